/*
 * Binds the dialog_confirm_iap layout and exposes its root ConstraintLayout, a title, two
 * descriptions, a MaterialButton btnNo and an AppCompatTextView btnYes as final fields. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.dialog_confirm_iap, and
 * each bind overload ends in ViewDataBinding.bind with that id. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). DialogConfirmIapBindingImpl supplies the
 * view references from its slots.
 */
package com.tp.inappbilling.databinding;

import com.tp.inappbilling.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DialogConfirmIapBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnNo;

  @NonNull
  public final AppCompatTextView btnYes;

  @NonNull
  public final ConstraintLayout containerConstraintLayout;

  @NonNull
  public final AppCompatTextView description1;

  @NonNull
  public final AppCompatTextView description2;

  @NonNull
  public final AppCompatTextView title1;

  /**
   * Views are passed in name order; the subclass takes them from slots 5, 4, 0, 2, 3 and 1 and
   * passes 0 observed fields.
   */
  public DialogConfirmIapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnNo, AppCompatTextView btnYes, ConstraintLayout containerConstraintLayout,
      AppCompatTextView description1, AppCompatTextView description2,
      AppCompatTextView title1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.containerConstraintLayout = containerConstraintLayout;
    this.description1 = description1;
    this.description2 = description2;
    this.title1 = title1;
  }

  @NonNull
  public static DialogConfirmIapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogConfirmIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice but drops the component argument in favour of
    // the default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_confirm_iap and returns the binding attached to it.
    return ViewDataBinding.<DialogConfirmIapBinding>inflateInternal(inflater, R.layout.dialog_confirm_iap, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogConfirmIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmIapBinding>inflateInternal(inflater, R.layout.dialog_confirm_iap, null, false, component);
  }

  public static DialogConfirmIapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfirmIapBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a dialog_confirm_iap layout; the mapper's binding for
    // that id is cast to this type.
    return (DialogConfirmIapBinding)ViewDataBinding.bind(component, view, R.layout.dialog_confirm_iap);
  }
}
