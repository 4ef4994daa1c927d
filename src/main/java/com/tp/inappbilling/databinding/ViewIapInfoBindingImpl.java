/*
 * Concrete binding for view_iap_info. It maps the inflated tree into an array indexed by slot,
 * passes the eleven views that carry ids to the ViewIapInfoBinding constructor, and keeps the root
 * NestedScrollView itself. The layout has no variables or observed fields, so mDirtyFlags only
 * records that a rebind was requested, and executeBindings just clears it.
 */
package com.tp.inappbilling.databinding;

import com.tp.inappbilling.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewIapInfoBindingImpl extends ViewIapInfoBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 belongs to the
     * root, so the ids start at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final NestedScrollView mboundView0;

    /**
     * Starts with every bit set, so the binding reads as pending even before the constructor's
     * invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backgroundInfo, 1);
        sViewsWithIds.put(R.id.btnClose, 2);
        sViewsWithIds.put(R.id.imgCrown, 3);
        sViewsWithIds.put(R.id.imgLight, 4);
        sViewsWithIds.put(R.id.tvIntro, 5);
        sViewsWithIds.put(R.id.updateFeature, 6);
        sViewsWithIds.put(R.id.unlockFeature, 7);
        sViewsWithIds.put(R.id.tvUnlock, 8);
        sViewsWithIds.put(R.id.freeAdFeature, 9);
        sViewsWithIds.put(R.id.tvExpiredDate, 10);
        // Example: R.id.btnCancelSubs maps to 11, so bindings[11] becomes the btnCancelSubs field
        // in the constructor below.
        sViewsWithIds.put(R.id.btnCancelSubs, 11);
    }

    public ViewIapInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus the eleven ids listed above.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ViewIapInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must agree with the view type in the layout, or a ClassCastException is thrown
        // here.
        super(bindingComponent, root, 0, (ImageView)bindings[1], (TextView)bindings[11], (AppCompatImageView)bindings[2], (LinearLayout)bindings[9], (ImageView)bindings[3], (ImageView)bindings[4], (TextView)bindings[10], (TextView)bindings[5], (AppCompatTextView)bindings[8], (LinearLayout)bindings[7], (LinearLayout)bindings[6]);
        this.mboundView0 = (NestedScrollView)bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked because hasPendingBindings and executeBindings read and write the same flag under
        // the same monitor.
        synchronized (this) {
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
        // There are no expressions to evaluate, so clearing the flag is all the pass does;
        // hasPendingBindings then reports false until invalidateAll runs again.
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }
}
