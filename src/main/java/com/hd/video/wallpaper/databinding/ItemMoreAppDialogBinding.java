/*
 * Exposes the icon and title views of the item_more_app_dialog layout and a bindable MoreAppModel
 * variable named item. The constructor stores views supplied by a subclass, setItem is left
 * abstract for that subclass, and getItem returns the stored model. Static inflate overloads go
 * through ViewDataBinding.inflateInternal and bind overloads through ViewDataBinding.bind, both
 * with this layout id. When no component is given, they substitute
 * DataBindingUtil.getDefaultComponent().
 */
package com.hd.video.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.video.wallpaper.R;
import com.hd.video.wallpaper.data.model.MoreAppModel;

public abstract class ItemMoreAppDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconMoreApp;

  @NonNull
  public final TextView titleMoreApp;

  /**
   * Null until a model is stored through setItem.
   */
  @Bindable
  public MoreAppModel mItem;

  public ItemMoreAppDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconMoreApp, TextView titleMoreApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconMoreApp = iconMoreApp;
    this.titleMoreApp = titleMoreApp;
  }

  public abstract void setItem(@Nullable MoreAppModel item);

  @Nullable
  public MoreAppModel getItem() {
    // Returns whatever was last stored, including null.
    return mItem;
  }

  @NonNull
  public static ItemMoreAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMoreAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMoreAppDialogBinding>inflateInternal(inflater, R.layout.item_more_app_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMoreAppDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMoreAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: null parent and attachToRoot false.
    return ViewDataBinding.<ItemMoreAppDialogBinding>inflateInternal(inflater, R.layout.item_more_app_dialog, null, false, component);
  }

  public static ItemMoreAppDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMoreAppDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_more_app_dialog layout.
    return (ItemMoreAppDialogBinding)bind(component, view, R.layout.item_more_app_dialog);
  }
}
