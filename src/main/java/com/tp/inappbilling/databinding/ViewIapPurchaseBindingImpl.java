/*
 * Concrete binding for view_iap_purchase. mapBindings collects the thirty id-carrying views plus
 * the root into a 31-slot array. The private constructor casts each slot, passes it to
 * ViewIapPurchaseBinding, and keeps the root NestedScrollView in mboundView0. With no variables or
 * observed fields, mDirtyFlags only marks a requested rebind, which executeBindings clears.
 */
package com.tp.inappbilling.databinding;

import com.tp.inappbilling.R;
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

public class ViewIapPurchaseBindingImpl extends ViewIapPurchaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids to array slots 1 to 30; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final NestedScrollView mboundView0;

    /**
     * Starts at -1 so the binding counts as pending until the first executeBindings pass; the
     * constructor's invalidateAll then sets it to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewGroup, 1);
        sViewsWithIds.put(R.id.background, 2);
        sViewsWithIds.put(R.id.imgPremium, 3);
        sViewsWithIds.put(R.id.text1, 4);
        sViewsWithIds.put(R.id.tvRemoveAds, 5);
        sViewsWithIds.put(R.id.guideline1, 6);
        sViewsWithIds.put(R.id.guideline3, 7);
        sViewsWithIds.put(R.id.layoutFeature, 8);
        sViewsWithIds.put(R.id.tvRegular, 9);
        sViewsWithIds.put(R.id.tvUnlock, 10);
        sViewsWithIds.put(R.id.tvAdFree, 11);
        sViewsWithIds.put(R.id.tvChoosePlan, 12);
        sViewsWithIds.put(R.id.guideline2, 13);
        sViewsWithIds.put(R.id.viewMonth, 14);
        sViewsWithIds.put(R.id.viewBlack, 15);
        sViewsWithIds.put(R.id.rdbMonth, 16);
        sViewsWithIds.put(R.id.tvMonthly, 17);
        sViewsWithIds.put(R.id.tvMonthlyPrice, 18);
        sViewsWithIds.put(R.id.viewYear, 19);
        sViewsWithIds.put(R.id.viewBlackYear, 20);
        sViewsWithIds.put(R.id.rdbYear, 21);
        sViewsWithIds.put(R.id.tvYearly, 22);
        sViewsWithIds.put(R.id.tvYearlyPrice, 23);
        sViewsWithIds.put(R.id.tvYearSave, 24);
        sViewsWithIds.put(R.id.btnStartTrial, 25);
        sViewsWithIds.put(R.id.btnPurchaseVip, 26);
        sViewsWithIds.put(R.id.viewHelper, 27);
        sViewsWithIds.put(R.id.tvAutoRenew, 28);
        sViewsWithIds.put(R.id.tvTermOfUse, 29);
        // R.id.ivClose takes slot 30, the highest, which is why mapBindings below asks for 31
        // slots.
        sViewsWithIds.put(R.id.ivClose, 30);
    }

    public ViewIapPurchaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private ViewIapPurchaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast and placed in the superclass parameter order, for example bindings[2]
        // to background and bindings[26] to btnPurchaseVip; guideline1 and guideline3, from slots
        // 6 and 7, are cast only to View.
        super(bindingComponent, root, 0, (AppCompatImageView)bindings[2], (AppCompatTextView)bindings[26], (LinearLayout)bindings[25], (View)bindings[6], (Guideline)bindings[13], (View)bindings[7], (AppCompatImageView)bindings[3], (AppCompatImageView)bindings[30], (LinearLayout)bindings[8], (AppCompatImageView)bindings[16], (AppCompatImageView)bindings[21], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[11], (AppCompatTextView)bindings[28], (AppCompatTextView)bindings[12], (AppCompatTextView)bindings[17], (AppCompatTextView)bindings[18], (AppCompatTextView)bindings[9], (TextView)bindings[5], (AppCompatTextView)bindings[29], (AppCompatTextView)bindings[10], (AppCompatTextView)bindings[24], (AppCompatTextView)bindings[22], (AppCompatTextView)bindings[23], (View)bindings[15], (View)bindings[20], (ConstraintLayout)bindings[1], (View)bindings[27], (ConstraintLayout)bindings[14], (ConstraintLayout)bindings[19]);
        this.mboundView0 = (NestedScrollView)bindings[0];
        // Clears the root's plain tag; setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the same lock that hasPendingBindings and executeBindings use, so readers
            // on other threads see the new value.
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so the pass only resets the flag, and
        // hasPendingBindings reports false until invalidateAll runs again.
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }
}
