/*
 * Binds item_search_theme_suggestion, whose root is an AnimCardView holding the imageView and
 * title views, and carries no variables. Both children come from the id table, so mapBindings
 * needs three slots and only the root's tag is cleared. executeBindings writes nothing and only
 * resets the pending flag, which makes hasPendingBindings false.
 */
package com.hd.video.wallpaper.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSearchThemeSuggestionBindingImpl extends ItemSearchThemeSuggestionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The two ids map to slots 1 and 2, which the private constructor casts to ImageView and
        // TextView in that order.
        sViewsWithIds.put(com.hd.video.wallpaper.R.id.imageView, 1);
        sViewsWithIds.put(com.hd.video.wallpaper.R.id.title, 2);
    }
    // views
    @NonNull
    private final com.hd.video.wallpaper.ui.custom.AnimCardView mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;
    /**
     * @param root The view associated with this binding.
     */
    public ItemSearchThemeSuggestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Three slots: the root plus the two id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSearchThemeSuggestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root must be an AnimCardView, or this cast throws a ClassCastException.
        this.mboundView0 = (com.hd.video.wallpaper.ui.custom.AnimCardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and requests a rebind; hasPendingBindings stays true until executeBindings
        // runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything.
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
