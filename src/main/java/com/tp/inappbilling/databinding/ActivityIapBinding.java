/*
 * Binds the activity_iap layout and exposes the bindings of its two included sections, info and
 * purchase, as final fields. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_iap, and both bind overloads end in ViewDataBinding.bind with the same id. The
 * shorter overloads only add DataBindingUtil.getDefaultComponent(). ActivityIapBindingImpl
 * supplies the nested bindings and the dirty-flag logic.
 */
package com.tp.inappbilling.databinding;

import com.tp.inappbilling.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityIapBinding extends ViewDataBinding {
  @NonNull
  public final ViewIapInfoBinding viewIAPInfo;

  @NonNull
  public final ViewIapPurchaseBinding viewIAPPurchase;

  /**
   * _localFieldCount sizes the base class's table of observed objects; ActivityIapBindingImpl
   * passes 2, one slot for each nested binding.
   */
  public ActivityIapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewIapInfoBinding viewIAPInfo, ViewIapPurchaseBinding viewIAPPurchase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewIAPInfo = viewIAPInfo;
    this.viewIAPPurchase = viewIAPPurchase;
  }

  @NonNull
  public static ActivityIapBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, so the layout is inflated with no parent and is not
    // attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIapBinding>inflateInternal(inflater, R.layout.activity_iap, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIapBinding>inflateInternal(inflater, R.layout.activity_iap, null, false, component);
  }

  public static ActivityIapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIapBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the binding the mapper builds for the activity_iap id, which is
    // then cast to this type.
    return (ActivityIapBinding)ViewDataBinding.bind(component, view, R.layout.activity_iap);
  }
}
