/*
 * Maps the dialog_confirm_cancel_iap views into five slots: the root ConstraintLayout in slot 0,
 * and the views with ids description1, description2, btnYes and btnNo in slots 1 to 4. No
 * variables or fields are observed, so the dirty state is a single bit, 0x1. invalidateAll sets
 * that bit and executeBindings clears it without touching any view.
 */
package com.tp.inappbilling.databinding;

import com.tp.inappbilling.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogConfirmCancelIapBindingImpl extends DialogConfirmCancelIapBinding {


  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;


  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id's slot number is the bindings[] index the constructor casts; the count 5 passed to
    // mapBindings covers slots 0 to 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.description1, 1);
    sViewsWithIds.put(R.id.description2, 2);
    sViewsWithIds.put(R.id.btnYes, 3);
    sViewsWithIds.put(R.id.btnNo, 4);
  }


  /**
   * -1 keeps the binding pending until the constructor's invalidateAll narrows the flag to 0x1.
   */
  private long mDirtyFlags = -1L;


  public DialogConfirmCancelIapBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DialogConfirmCancelIapBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );


    // Only the root has a tag to clear, because the other views were found by id.
    this.containerConstraintLayout.setTag(null);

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
