/*
 * Gives typed access to the seven id'd views of the fragment_editor layout: a gesture-enabled full
 * image, a top bar with back button and title, a preview checkbox, a preview container and a
 * set-wallpaper text button. It also creates or attaches such a binding. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and delegate. The others pass
 * R.layout.fragment_editor to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.hd.video.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.hd.video.wallpaper.R;

public abstract class FragmentEditorBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ConstraintLayout containerTop;

  /**
   * A GestureImageView from the gestures library, cast from slot 1.
   */
  @NonNull
  public final GestureImageView imageViewFull;

  @NonNull
  public final MaterialCheckBox previewCheckbox;

  @NonNull
  public final FrameLayout previewLayout;

  /**
   * Declared as TextView, so click handling is attached through plain View listeners.
   */
  @NonNull
  public final TextView setWallpaperButton;

  @NonNull
  public final TextView titleTv;

  /**
   * Views arrive in field-name order, and FragmentEditorBindingImpl must pass its slots in the
   * same order. setWallpaperButton and titleTv are both TextViews, so swapping them would still
   * compile.
   */
  public FragmentEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, ConstraintLayout containerTop, GestureImageView imageViewFull,
      MaterialCheckBox previewCheckbox, FrameLayout previewLayout, TextView setWallpaperButton,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.containerTop = containerTop;
    this.imageViewFull = imageViewFull;
    this.previewCheckbox = previewCheckbox;
    this.previewLayout = previewLayout;
    this.setWallpaperButton = setWallpaperButton;
    this.titleTv = titleTv;
  }

  @NonNull
  public static FragmentEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and lets the four-argument form inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the returned root is unattached, as with inflate(inflater, null, false,
    // component).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_editor under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<FragmentEditorBinding>inflateInternal(inflater, R.layout.fragment_editor, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditorBinding>inflateInternal(inflater, R.layout.fragment_editor, null, false, component);
  }

  public static FragmentEditorBinding bind(@NonNull View view) {
    // Binds an already inflated view tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from fragment_editor.
    return (FragmentEditorBinding)bind(component, view, R.layout.fragment_editor);
  }
}
