/*
 * Fills the preview binding from one scan of the inflated tree, taking each view from the index
 * array that mapBindings builds. It also keeps the root ConstraintLayout privately, since the base
 * class does not expose it. No expressions are evaluated, so the dirty flag only marks that a
 * rebind was requested.
 */
package com.hd.video.wallpaper.databinding;

import com.hd.video.wallpaper.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutPreviewBindingImpl extends LayoutPreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot in the bindings array. Slot 0 is left for the root, so slots 1 to
        // 9 hold the nine named views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.previewDateTime, 1);
        sViewsWithIds.put(R.id.imageGoogle, 2);
        sViewsWithIds.put(R.id.newsGoogle, 3);
        sViewsWithIds.put(R.id.photosGoogle, 4);
        sViewsWithIds.put(R.id.callGoogle, 5);
        sViewsWithIds.put(R.id.messageGoogle, 6);
        sViewsWithIds.put(R.id.storeGoogle, 7);
        sViewsWithIds.put(R.id.chromeGoogle, 8);
        sViewsWithIds.put(R.id.cameraGoogle, 9);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 10 covers the root plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical order, so slots are read out of
        // sequence. For example, callGoogle comes from slot 5 and cameraGoogle from slot 9.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[9]
            , (ImageView) bindings[8]
            , (ImageView) bindings[2]
            , (ImageView) bindings[6]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            , (ImageView) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag. Then setRootTag links this binding to the root, and
        // invalidateAll requests the first pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag ever set. It replaces the all-ones initial value as soon
                // as the constructor calls this method.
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
        // Ignores the id and value, stores nothing, and returns true.
        boolean variableSet = true;
            return variableSet;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
