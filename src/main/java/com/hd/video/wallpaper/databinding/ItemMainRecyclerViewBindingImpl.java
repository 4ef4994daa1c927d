/*
 * Concrete binding for item_main_recycler_view that maps four ids into a five-slot array and keeps
 * the data variable, but writes no values into views. The constructor passes each slot to the
 * parent, tags the root with this binding and marks the binding dirty. setVariable routes the data
 * id to setData, which only stores the model. executeBindings clears the dirty flags, so
 * hasPendingBindings turns false after each pass.
 */
package com.hd.video.wallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hd.video.wallpaper.R;

@SuppressWarnings("unchecked")
public class ItemMainRecyclerViewBindingImpl extends ItemMainRecyclerViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.favorite_status, 2);
        sViewsWithIds.put(R.id.status_live_photo_view, 3);
        sViewsWithIds.put(R.id.label_view, 4);
    }

    public ItemMainRecyclerViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMainRecyclerViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots come from sViewsWithIds (imageView 1, favorite_status 2, status_live_photo_view 3,
        // label_view 4), so favoriteStatus gets bindings[2] and labelView gets bindings[4].
        super(bindingComponent, root, 0
            , (com.hd.video.wallpaper.ui.custom.AnimCardView) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with 0x2 before scheduling a rebind.
                mDirtyFlags = 0x2L;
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
        // 2 is the id of the "data" variable
        if (2 == variableId) {
            setData((com.hd.video.wallpaper.data.model.WallpaperModel) variable);
        }
        else {
            // Any other id returns false, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.hd.video.wallpaper.data.model.WallpaperModel Data) {
        // Only stores the model; mDirtyFlags and the views are left as they are.
        this.mData = Data;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 local fields, so no field change ever arrives to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flags; no view is written in this pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
