/*
 * Binds the dialog_confirm_cancel_iap layout and exposes its root ConstraintLayout, two
 * description texts, and the yes and no TextViews as final fields. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload ends in
 * ViewDataBinding.bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). DialogConfirmCancelIapBindingImpl fills the view
 * references from its mapped slots.
 */
package com.tp.inappbilling.databinding;

import com.tp.inappbilling.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogConfirmCancelIapBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNo;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final ConstraintLayout containerConstraintLayout;

  @NonNull
  public final AppCompatTextView description1;

  @NonNull
  public final TextView description2;

  /**
   * Parameters arrive in name order, not layout order; the subclass passes 0 for _localFieldCount
   * because this binding observes nothing.
   */
  public DialogConfirmCancelIapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnNo, TextView btnYes,
      ConstraintLayout containerConstraintLayout, AppCompatTextView description1,
      TextView description2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.containerConstraintLayout = containerConstraintLayout;
    this.description1 = description1;
    this.description2 = description2;
  }

  @NonNull
  public static DialogConfirmCancelIapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogConfirmCancelIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the parent only supplies layout parameters; with true,
    // the inflated root is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmCancelIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmCancelIapBinding>inflateInternal(inflater, R.layout.dialog_confirm_cancel_iap, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogConfirmCancelIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmCancelIapBinding>inflateInternal(inflater, R.layout.dialog_confirm_cancel_iap, null, false, component);
  }

  public static DialogConfirmCancelIapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfirmCancelIapBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding the mapper returns for this layout id is cast to this type.
    return (DialogConfirmCancelIapBinding)ViewDataBinding.bind(component, view, R.layout.dialog_confirm_cancel_iap);
  }
}
