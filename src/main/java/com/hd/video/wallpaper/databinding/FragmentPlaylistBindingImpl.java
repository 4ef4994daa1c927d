/*
 * Concrete binding for fragment_playlist that also owns the binding of an included
 * empty_playlist_layout. mapBindings fills nine slots, which the constructor casts into the base
 * class's fields. Two tagged views, the root and the include's FrameLayout container, are located
 * and then have their tags cleared. Invalidation, pending-work checks, the lifecycle owner and
 * binding execution are each passed on to the nested noImagesTV binding after this binding's own
 * dirty flag.
 */
package com.hd.video.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPlaylistBindingImpl extends FragmentPlaylistBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are nine slots: root 0, id'd views 1 to 6, the FrameLayout holding the include 7,
        // and the included binding 8. setIncludes(7, ...) names the view in slot 7 as the
        // include's parent.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(7,
            new String[] {"empty_playlist_layout"},
            new int[] {8},
            new int[] {com.hd.video.wallpaper.R.layout.empty_playlist_layout});
        // Slots 7 and 8 have no entries in this table because they are filled through tags and the
        // include record.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.hd.video.wallpaper.R.id.titleSetWallpaper, 1);
        sViewsWithIds.put(com.hd.video.wallpaper.R.id.delayTimeIcon, 2);
        sViewsWithIds.put(com.hd.video.wallpaper.R.id.delayTimeTV, 3);
        sViewsWithIds.put(com.hd.video.wallpaper.R.id.iconRewardedAd, 4);
        sViewsWithIds.put(com.hd.video.wallpaper.R.id.setWallpaperButton, 5);
        sViewsWithIds.put(com.hd.video.wallpaper.R.id.recyclerView, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentPlaylistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPlaylistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow slot numbers, not argument order. For example, bindings[1] is
        // titleSetWallpaper, which is the last argument, and bindings[7] is the container
        // FrameLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (EmptyPlaylistLayoutBinding) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // noImageLayout has no entry in the id table, so, like the root, it was located through
        // its layout tag. That tag is cleared once the view is held.
        this.noImageLayout.setTag(null);
        // Registers noImagesTV as contained, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.noImagesTV);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The nested binding is marked dirty before this one requests a rebind, so the next
        // executeBindings pass covers both.
        noImagesTV.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout makes this binding report pending as well.
        if (noImagesTV.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the included layout, so both bindings follow one
        // lifecycle.
        noImagesTV.setLifecycleOwner(lifecycleOwner);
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
        // After clearing its own flag under the lock, the binding runs noImagesTV's pending
        // bindings as the last step of the batch.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(noImagesTV);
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
