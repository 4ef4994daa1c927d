/*
 * Gives typed access to the empty_playlist_layout views, a LinearLayout, a tutorial image and a
 * MaterialButton, held in public final fields the constructor fills once. The inflate methods
 * inflate R.layout.empty_playlist_layout through ViewDataBinding.inflateInternal, and the bind
 * methods wrap a view already inflated from it, so callers reach these views without looking them
 * up by id.
 */
package com.hd.video.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.hd.video.wallpaper.R;

public abstract class EmptyPlaylistLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout emptyPlaylistLayout;

  @NonNull
  public final android.widget.ImageView icEmptyPlaylistTutorial;

  @NonNull
  public final com.google.android.material.button.MaterialButton noImagesButton;

  protected EmptyPlaylistLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout emptyPlaylistLayout,
      android.widget.ImageView icEmptyPlaylistTutorial,
      com.google.android.material.button.MaterialButton noImagesButton) {
    // _localFieldCount counts the observable fields the base class tracks; each view is stored as
    // received and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyPlaylistLayout = emptyPlaylistLayout;
    this.icEmptyPlaylistTutorial = icEmptyPlaylistTutorial;
    this.noImagesButton = noImagesButton;
  }

  @NonNull
  public static EmptyPlaylistLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, null unless the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyPlaylistLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<EmptyPlaylistLayoutBinding>inflateInternal(inflater, R.layout.empty_playlist_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyPlaylistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyPlaylistLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<EmptyPlaylistLayoutBinding>inflateInternal(inflater, R.layout.empty_playlist_layout, null, false, component);
  }

  public static EmptyPlaylistLayoutBinding bind(@NonNull View view) {
    // The view must be the root inflated from empty_playlist_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyPlaylistLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (EmptyPlaylistLayoutBinding)bind(component, view, R.layout.empty_playlist_layout);
  }
}
