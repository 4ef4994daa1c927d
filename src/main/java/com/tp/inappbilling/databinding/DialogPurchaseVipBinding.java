/*
 * Binds the dialog_purchase_vip layout and exposes its close ImageView, an image, a label, an
 * explanation text, and the watch-ads and purchase MaterialButtons as final fields. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.dialog_purchase_vip, and each
 * bind overload ends in ViewDataBinding.bind with that id. The short overloads pass
 * DataBindingUtil.getDefaultComponent(). The root view is not a field here;
 * DialogPurchaseVipBindingImpl keeps it privately.
 */
package com.tp.inappbilling.databinding;

import com.tp.inappbilling.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DialogPurchaseVipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final AppCompatTextView explainTv;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView labelDialog;

  @NonNull
  public final MaterialButton purchaseBtn;

  @NonNull
  public final MaterialButton watchAdsBtn;

  /**
   * Arguments are in name order; the subclass reads them from slots 6, 3, 1, 2, 5 and 4 and passes
   * 0 observed fields.
   */
  public DialogPurchaseVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeBtn, AppCompatTextView explainTv, AppCompatImageView image,
      AppCompatTextView labelDialog, MaterialButton purchaseBtn, MaterialButton watchAdsBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.explainTv = explainTv;
    this.image = image;
    this.labelDialog = labelDialog;
    this.purchaseBtn = purchaseBtn;
    this.watchAdsBtn = watchAdsBtn;
  }

  @NonNull
  public static DialogPurchaseVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPurchaseVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the returned root is not added to the parent, which then only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPurchaseVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPurchaseVipBinding>inflateInternal(inflater, R.layout.dialog_purchase_vip, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogPurchaseVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPurchaseVipBinding>inflateInternal(inflater, R.layout.dialog_purchase_vip, null, false, component);
  }

  public static DialogPurchaseVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPurchaseVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper's binding for the dialog_purchase_vip id is cast to this type, so the view should
    // be that layout's root.
    return (DialogPurchaseVipBinding)ViewDataBinding.bind(component, view, R.layout.dialog_purchase_vip);
  }
}
