/*
 * Binds one MoreAppModel to a row made of a LinearLayout root, an icon ImageView and a title
 * TextView. setItem and invalidateAll set bits in mDirtyFlags and ask for a rebind.
 * executeBindings then takes and clears those bits under the lock, reads the name and thumbnail of
 * the current item, and pushes them into the two views. Bit 0x1 marks a new item and bit 0x2 a
 * full refresh, and either bit leads to the same update.
 */
package com.hd.video.wallpaper.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.image.ImageLoadListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class ItemMoreAppDialogBindingImpl extends ItemMoreAppDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;
    /**
     * @param root The view associated with this binding.
     */
    public ItemMoreAppDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Three slots are mapped: root at 0, icon at 1, title at 2. With no id table, mapBindings
        // finds the children through their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMoreAppDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the binding tags after mapping frees each view's tag field; setRootTag then
        // records this binding on the root view.
        this.iconMoreApp.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleMoreApp.setTag(null);
        setRootTag(root);
        // Called last, so the first rebind sees every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than ORing it, which drops a pending 0x1; this does no harm
                // because 0x2 alone refreshes both views.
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
        // Id 3 is the only variable handled, and it is the same id setItem reports to observers;
        // any other id returns false and is not stored.
        if (3 == variableId) {
            setItem((com.hd.video.wallpaper.data.model.MoreAppModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.hd.video.wallpaper.data.model.MoreAppModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORing keeps a 0x2 that invalidateAll may already have set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means a setItem arriving during the update sets
            // fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemThumbnail = null;
        java.lang.String itemName = null;
        // Read once, so both views take their values from the same model reference.
        com.hd.video.wallpaper.data.model.MoreAppModel item = mItem;

        // Example: after setItem alone dirtyFlags is 0x1, and 0x1 & 0x3 is 1, so the fields are
        // read; a null item leaves both strings null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.thumbnail
                    itemThumbnail = item.getThumbnail();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Nothing is read from or written to Glide's disk cache, and the image is shown
            // without any transformation.
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).dontTransform();
            // The request follows the lifecycle of the fragment or activity hosting the icon. The
            // thumbnail string is the model.
            Glide.with(this.iconMoreApp).load(itemThumbnail).listener(new ImageLoadListener<>(this.iconMoreApp)).apply(options).into(this.iconMoreApp);
            // The name is passed as is, so a null item sets null text on the title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleMoreApp, itemName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
