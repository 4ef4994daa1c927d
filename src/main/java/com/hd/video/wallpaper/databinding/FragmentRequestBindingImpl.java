/*
 * Concrete binding for fragment_request. mapBindings fills a ten-slot array from the inflated
 * tree; five slots go to the base class fields and the root LinearLayout is kept here. The layout
 * binds no variables or observable fields. The dirty-flag cycle still runs: invalidateAll sets a
 * bit, requestRebind schedules a pass, and executeBindings clears the bit. Its only effect is to
 * keep hasPendingBindings accurate.
 */
package com.hd.video.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentRequestBindingImpl extends FragmentRequestBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is a position in the array mapBindings fills. The constructor reads slots 2,
        // 3, 5, 7 and 9, and slot 0 is the root, so changing a number here means changing the
        // matching cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.hd.video.wallpaper.R.id.appBarLayout, 1);
        sViewsWithIds.put(com.hd.video.wallpaper.R.id.backButton, 2);
        sViewsWithIds.put(com.hd.video.wallpaper.R.id.emailEDT, 3);
        sViewsWithIds.put(com.hd.video.wallpaper.R.id.subjectEDT, 5);
        sViewsWithIds.put(com.hd.video.wallpaper.R.id.detailedInfoEDT, 7);
        sViewsWithIds.put(com.hd.video.wallpaper.R.id.submitButton, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length and must exceed the highest slot used, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local observable field count, which matches the empty switch in
        // onFieldChange. The casts follow the base constructor's parameter order, so
        // detailedInfoEDT is taken from slot 7 before emailEDT from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings matched on this view. setRootTag then associates the
        // root view with this binding, so a later bind on that view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag bit exists, 0x1; setting it marks the binding dirty, and requestRebind
                // schedules executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock keeps a concurrent invalidateAll from
            // being lost. It also lets hasPendingBindings report false once the pass has run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
