/*
 * Gives typed access to the five views of the fragment_config layout, a back ImageButton, a title
 * text view, two SwitchMaterial toggles and a country Spinner, and creates or attaches such a
 * binding. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate. The remaining overloads pass
 * R.layout.fragment_config to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.hd.video.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.hd.video.wallpaper.R;

public abstract class FragmentConfigBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Spinner countrySelect;

  @NonNull
  public final SwitchMaterial swDebug;

  @NonNull
  public final SwitchMaterial swLabel;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * Parameters follow field-name order, not layout order, and FragmentConfigBindingImpl passes its
   * slots in exactly this order. swDebug and swLabel share a type, so swapping them there would
   * still compile but would bind the wrong switch.
   */
  public FragmentConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, Spinner countrySelect, SwitchMaterial swDebug,
      SwitchMaterial swLabel, AppCompatTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.countrySelect = countrySelect;
    this.swDebug = swDebug;
    this.swLabel = swLabel;
    this.titleTv = titleTv;
  }

  @NonNull
  public static FragmentConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and lets the four-argument form inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the inflated root comes back unattached, as with inflate(inflater, null, false,
    // component).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_config under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<FragmentConfigBinding>inflateInternal(inflater, R.layout.fragment_config, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConfigBinding>inflateInternal(inflater, R.layout.fragment_config, null, false, component);
  }

  public static FragmentConfigBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from fragment_config.
    return (FragmentConfigBinding)bind(component, view, R.layout.fragment_config);
  }
}
