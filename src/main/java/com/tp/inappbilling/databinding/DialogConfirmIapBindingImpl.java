/*
 * Maps the dialog_confirm_iap views into six slots: the root ConstraintLayout in slot 0, then
 * title1, description1, description2, btnYes and btnNo in slots 1 to 5, found by id. There are no
 * variables or observed fields, so state is a single dirty bit. invalidateAll sets that bit and
 * schedules a rebind, and executeBindings only clears it.
 */
package com.tp.inappbilling.databinding;

import com.tp.inappbilling.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogConfirmIapBindingImpl extends DialogConfirmIapBinding {


  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;


  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers here are the bindings[] indexes used in the constructor; mapBindings is given 6
    // so slot 5 fits.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title1, 1);
    sViewsWithIds.put(R.id.description1, 2);
    sViewsWithIds.put(R.id.description2, 3);
    sViewsWithIds.put(R.id.btnYes, 4);
    sViewsWithIds.put(R.id.btnNo, 5);
  }


  /**
   * -1 counts as pending until invalidateAll sets the flag to 0x1.
   */
  private long mDirtyFlags = -1L;


  public DialogConfirmIapBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DialogConfirmIapBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );


    // Clears the root's binding tag; the id-mapped views carry none.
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
      // Clearing is the whole job, because no expression writes into these views.
      mDirtyFlags = 0;
    }

  }
}
