/*
 * Maps the dialog_purchase_vip views into seven slots: the root FrameLayout in slot 0 and the six
 * id-mapped views in slots 1 to 6. The root is held privately, while the others go to the base
 * class's public fields. With no variables or observed fields, a single dirty bit tracks whether a
 * rebind is pending. executeBindings only clears that bit.
 */
package com.tp.inappbilling.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.tp.inappbilling.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogPurchaseVipBindingImpl extends DialogPurchaseVipBinding {


  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;


  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers must match the bindings[] indexes cast in the constructor; mapBindings is given
    // 7 so slot 6 fits.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(R.id.labelDialog, 2);
    sViewsWithIds.put(R.id.explainTv, 3);
    sViewsWithIds.put(R.id.watchAdsBtn, 4);
    sViewsWithIds.put(R.id.purchaseBtn, 5);
    sViewsWithIds.put(R.id.closeBtn, 6);
  }


  /**
   * -1 means pending until the constructor's invalidateAll sets the flag to 0x1.
   */
  private long mDirtyFlags = -1L;


  /**
   * The base class has no field for the root, so it is kept here to clear its tag.
   */
  @NonNull
  private final FrameLayout mboundView0;

  public DialogPurchaseVipBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DialogPurchaseVipBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (com.google.android.material.button.MaterialButton) bindings[4]
        );


    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);

    // Records this binding on the root view, so a later bind call on that view returns this
    // binding instead of creating a new one.
    setRootTag(root);


    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }

    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }

    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {

    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }

  }
}
