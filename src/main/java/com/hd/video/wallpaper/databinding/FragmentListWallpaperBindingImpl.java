/*
 * Concrete binding for fragment_list_wallpaper that also owns the binding of an included
 * empty_layout. mapBindings fills nine slots: the root FrameLayout, seven views found by id, and
 * the included layout's binding. The constructor hands these to the base class in its field order.
 * Invalidating, checking for pending work, setting the lifecycle owner and executing bindings are
 * each passed on to emptyLayout after this binding handles its own dirty flag.
 */
package com.hd.video.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentListWallpaperBindingImpl extends FragmentListWallpaperBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are nine slots: 0 for the root, 1 to 6 and 8 for views with ids, and 7 for the
        // include. setIncludes(0, ...) records that the include is a child of the view in slot 0
        // and that its binding goes in slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"empty_layout"},
            new int[] {7},
            new int[] {com.hd.video.wallpaper.R.layout.empty_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.hd.video.wallpaper.R.id.refreshLayout, 1);
        sViewsWithIds.put(com.hd.video.wallpaper.R.id.recyclerView, 2);
        sViewsWithIds.put(com.hd.video.wallpaper.R.id.header, 3);
        sViewsWithIds.put(com.hd.video.wallpaper.R.id.statusBarView, 4);
        sViewsWithIds.put(com.hd.video.wallpaper.R.id.backButton, 5);
        sViewsWithIds.put(com.hd.video.wallpaper.R.id.titleTv, 6);
        // Slot 7 is missing from this table because the included binding fills it.
        sViewsWithIds.put(com.hd.video.wallpaper.R.id.scrollTopButton, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentListWallpaperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentListWallpaperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are made slot by slot. For example, bindings[5] is the back button even though it
        // is the first view argument, so renumbering the table means updating these casts.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (EmptyLayoutBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.baoyz.widget.PullRefreshLayout) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (com.hd.video.wallpaper.ui.custom.StatusBarView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers emptyLayout as contained, so its rebind requests go through this binding
        // instead of being scheduled on their own.
        setContainedBinding(this.emptyLayout);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The nested binding is marked dirty before this one requests its rebind, so the next
        // executeBindings pass finds both dirty.
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here too. Callers checking this
        // binding therefore see the state of the whole tree.
        if (emptyLayout.hasPendingBindings()) {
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
        // Forwarded so the included layout observes the same lifecycle owner as this binding.
        emptyLayout.setLifecycleOwner(lifecycleOwner);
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
        // After clearing its own flag under the lock, the binding runs the included layout's
        // pending bindings as the last step of the batch.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(emptyLayout);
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
