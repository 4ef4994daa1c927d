/*
 * Binding base for the preview_layout_lock_screen layout. It exposes no view fields or variables,
 * so callers reach its content through the root view alone. Every inflate and bind factory passes
 * R.layout.preview_layout_lock_screen to ViewDataBinding, using DataBindingUtil's default
 * component unless one is given.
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

public abstract class PreviewLayoutLockScreenBinding extends ViewDataBinding {
  /**
   * Takes no view arguments; subclasses supply only the component, the root and the observable
   * field count.
   */
  protected PreviewLayoutLockScreenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PreviewLayoutLockScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreviewLayoutLockScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<PreviewLayoutLockScreenBinding>inflateInternal(inflater, R.layout.preview_layout_lock_screen, root, attachToRoot, component);
  }

  @NonNull
  public static PreviewLayoutLockScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreviewLayoutLockScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<PreviewLayoutLockScreenBinding>inflateInternal(inflater, R.layout.preview_layout_lock_screen, null, false, component);
  }

  public static PreviewLayoutLockScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreviewLayoutLockScreenBinding bind(@NonNull View view, @Nullable Object component) {
    return (PreviewLayoutLockScreenBinding)bind(component, view, R.layout.preview_layout_lock_screen);
  }
}
