package com.tp.inappbilling.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete purchase binding with no variables. A single dirty flag tracks whether a pass is
 * pending.
 */
public class ViewIapPurchaseBindingImpl extends ViewIapPurchaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final NestedScrollView mboundView0;

    /**
     * Starts as all bits set, and the constructor narrows it to 1. Any non-zero value means
     * pending.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slot 0 is the root, so the ids take slots 1 to 30. Each slot is unique and dense, which
        // mapBindings relies on.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362601, 1);
        sViewsWithIds.put(2131361902, 2);
        sViewsWithIds.put(2131362189, 3);
        sViewsWithIds.put(2131362514, 4);
        sViewsWithIds.put(2131362573, 5);
        sViewsWithIds.put(2131362148, 6);
        sViewsWithIds.put(2131362150, 7);
        sViewsWithIds.put(2131362216, 8);
        sViewsWithIds.put(2131362572, 9);
        sViewsWithIds.put(2131362580, 10);
        sViewsWithIds.put(2131362559, 11);
        sViewsWithIds.put(2131362562, 12);
        sViewsWithIds.put(2131362149, 13);
        sViewsWithIds.put(2131362605, 14);
        sViewsWithIds.put(2131362599, 15);
        sViewsWithIds.put(2131362382, 16);
        sViewsWithIds.put(2131362570, 17);
        sViewsWithIds.put(2131362571, 18);
        sViewsWithIds.put(2131362607, 19);
        sViewsWithIds.put(2131362600, 20);
        sViewsWithIds.put(2131362383, 21);
        sViewsWithIds.put(2131362584, 22);
        sViewsWithIds.put(2131362585, 23);
        sViewsWithIds.put(2131362583, 24);
        sViewsWithIds.put(2131361941, 25);
        sViewsWithIds.put(2131361938, 26);
        sViewsWithIds.put(2131362602, 27);
        sViewsWithIds.put(2131362561, 28);
        sViewsWithIds.put(2131362578, 29);
        sViewsWithIds.put(2131362203, 30);
    }

    public ViewIapPurchaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 31 is the root plus 30 mapped ids. Raise it along with any new
        // sViewsWithIds entry.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private ViewIapPurchaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each bindings index must equal the slot of that view's id above. For example, slot 26
        // becomes btnPurchaseVip, slot 1 becomes viewGroup and slot 30 becomes ivClose.
        super(bindingComponent, root, 0, (AppCompatImageView)bindings[2], (AppCompatTextView)bindings[26], (LinearLayout)bindings[25], (View)bindings[6], (Guideline)bindings[13], (View)bindings[7], (AppCompatImageView)bindings[3], (AppCompatImageView)bindings[30], (LinearLayout)bindings[8], (AppCompatImageView)bindings[16], (AppCompatImageView)bindings[21], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[11], (AppCompatTextView)bindings[28], (AppCompatTextView)bindings[12], (AppCompatTextView)bindings[17], (AppCompatTextView)bindings[18], (AppCompatTextView)bindings[9], (TextView)bindings[5], (AppCompatTextView)bindings[29], (AppCompatTextView)bindings[10], (AppCompatTextView)bindings[24], (AppCompatTextView)bindings[22], (AppCompatTextView)bindings[23], (View)bindings[15], (View)bindings[20], (ConstraintLayout)bindings[1], (View)bindings[27], (ConstraintLayout)bindings[14], (ConstraintLayout)bindings[19]);
        this.mboundView0 = (NestedScrollView)bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces one initial pass, so hasPendingBindings reports true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Shares its lock with hasPendingBindings and executeBindings, so a request made
            // during a pass stays visible.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and keeps nothing, because the layout declares no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions, so running bindings only marks the binding clean.
            this.mDirtyFlags = 0L;
            return;
        }
    }
}
