/*
 * Concrete binding for item_more_app that shows a MoreAppModel: its name goes into appName, and
 * its thumbnail is loaded with Glide and cropped to a circle in appIcon. setItem stores the model,
 * sets dirty bit 0x1 and requests a rebind. executeBindings takes and clears the flags under the
 * lock, then reads the name and thumbnail and writes both views. invalidateAll sets bit 0x2, so a
 * rebind also runs when no model has been set. The thumbnail view and the download button are only
 * mapped by id, and no value is bound to them.
 */
package com.hd.video.wallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.hd.video.wallpaper.R;

@SuppressWarnings("unchecked")
public class ItemMoreAppBindingImpl extends ItemMoreAppBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 (the root) and slots 1 and 2 (appIcon, appName) are not listed; mapBindings fills
        // them from the layout itself.
        sViewsWithIds.put(R.id.app_thumbnail, 3);
        sViewsWithIds.put(R.id.download_button, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMoreAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMoreAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            );
        // Clears the plain view tags on the bound views; setRootTag then links the root to this
        // binding.
        this.appIcon.setTag(null);
        this.appName.setTag(null);
        // Kept here because the parent class has no field for the root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone still passes the 0x3 test in executeBindings, so the next pass
                // re-reads the current item.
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
        // 3 is the id of the "item" variable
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
            // ORs rather than sets, so a pending 0x2 from invalidateAll survives: after
            // construction the flags are 0x2, and setItem makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 3, the same id setVariable accepts for item.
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
            // Copying and clearing under one lock means a setItem that arrives during this pass
            // sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        java.lang.String itemThumbnail = null;
        // Read once into a local so the whole pass uses one model even if mItem changes meanwhile.
        com.hd.video.wallpaper.data.model.MoreAppModel item = mItem;
    
        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves itemName and itemThumbnail null, and those nulls are still
                // written to the views below.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.thumbnail
                    itemThumbnail = item.getThumbnail();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // load the item's thumbnail into the icon view
            RequestBuilder request = Glide.with(this.appIcon.getContext()).asDrawable();
            request = request.load(itemThumbnail);
            ((RequestBuilder) request.circleCrop()).into(this.appIcon);
            // Written in the same branch as the image load, so name and icon are refreshed
            // together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appName, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
