/*
 * Wires the activity_iap view tree: a NestedScrollView root in slot 0, a LinearLayout in slot 1,
 * and the included purchase and info layouts in slots 2 and 3. Both nested bindings are registered
 * as contained and observed. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to both nested bindings, so the outer binding also reports and runs
 * their work. mDirtyFlags is the only mutable state and is read and written under this object's
 * lock.
 */
package com.tp.inappbilling.databinding;

import com.tp.inappbilling.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityIapBindingImpl extends ActivityIapBinding {


  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;


  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The purchase and info layouts are included into the LinearLayout at index 1
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // Slots 2 and 3 must match the bindings[] indexes cast in the constructor, and 4 is the same
    // slot count passed to mapBindings.
    sIncludes.setIncludes(1, new String[] {"view_iap_purchase", "view_iap_info"},
        new int[] {2, 3},
        new int[] {R.layout.view_iap_purchase, R.layout.view_iap_info});
    sViewsWithIds = null;
  }


  /**
   * Bits: 0x1 means the info binding changed, 0x2 means the purchase binding changed, and 0x4
   * means full invalidation. Starting at -1 sets every bit, so the binding counts as pending even
   * before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final NestedScrollView mboundView0;

  @NonNull
  private final LinearLayout mboundView1;


  public ActivityIapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityIapBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field slot 0 observes the info binding and slot 1 observes the purchase binding, as
    // onFieldChange expects; info comes from bindings[3] and purchase from bindings[2].
    super(bindingComponent, root, 2
        , (com.tp.inappbilling.databinding.ViewIapInfoBinding) bindings[3]
        , (com.tp.inappbilling.databinding.ViewIapPurchaseBinding) bindings[2]
        );


    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);

    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);

    // Links each nested binding to this one, so their rebinds are driven through this binding's
    // executeBindings.
    setContainedBinding(this.viewIAPInfo);
    setContainedBinding(this.viewIAPPurchase);

    setRootTag(root);


    // Runs last because it calls into viewIAPPurchase and viewIAPInfo, which the super constructor
    // must assign first.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning instead of OR-ing replaces the two per-child bits with the single
      // full-invalidation bit.
      mDirtyFlags = 0x4L;
    }

    viewIAPPurchase.invalidateAll();
    viewIAPInfo.invalidateAll();
    // Schedules executeBindings instead of running it immediately.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }

    if (viewIAPPurchase.hasPendingBindings()) {
      return true;
    }
    if (viewIAPInfo.hasPendingBindings()) {
      return true;
    }

    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {

    // Stores nothing and reports success for every variable id.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Both nested bindings receive the same owner as this binding.
    viewIAPPurchase.setLifecycleOwner(lifecycleOwner);
    viewIAPInfo.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The case numbers match the local field slots passed in the constructor; any other slot
    // returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewIAPInfo((com.tp.inappbilling.databinding.ViewIapInfoBinding) object, fieldId);
      case 1 :
        return onChangeViewIAPPurchase((com.tp.inappbilling.databinding.ViewIapPurchaseBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewIAPInfo(com.tp.inappbilling.databinding.ViewIapInfoBinding ViewIAPInfo, int fieldId) {
    // Returning true tells the base class that the change needs a rebind; other field ids leave
    // the flags untouched.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewIAPPurchase(com.tp.inappbilling.databinding.ViewIapPurchaseBinding ViewIAPPurchase, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the children run, so a change reported during their execution
      // sets its bit again and is not lost.
      mDirtyFlags = 0;
    }
    executeBindingsOn(viewIAPPurchase);
    executeBindingsOn(viewIAPInfo);
  }
}
