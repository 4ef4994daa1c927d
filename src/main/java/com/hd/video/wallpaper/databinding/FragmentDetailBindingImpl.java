/*
 * Concrete binding for fragment_detail that maps all 22 views in one pass and hands them to the
 * superclass in field-name order. Unlike the other bindings, it has no separate root field: the
 * root in slot 0 is passed on as containerViewPager. The layout has no variables, so rebinding
 * only clears the dirty flag.
 */
package com.hd.video.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.video.wallpaper.R;

public class FragmentDetailBindingImpl extends FragmentDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow layout order, 1 to 21; slot 0 is the root, which has no entry here.
        sViewsWithIds.put(R.id.backgroundView, 1);
        sViewsWithIds.put(R.id.containerTop, 2);
        sViewsWithIds.put(R.id.backButton, 3);
        sViewsWithIds.put(R.id.titleTv, 4);
        sViewsWithIds.put(R.id.screenSwitch, 5);
        sViewsWithIds.put(R.id.viewPager, 6);
        sViewsWithIds.put(R.id.imageViewAnimation, 7);
        sViewsWithIds.put(R.id.actionsLayout, 8);
        sViewsWithIds.put(R.id.downloadAndDeleteButton, 9);
        sViewsWithIds.put(R.id.iconRewardedAd, 10);
        sViewsWithIds.put(R.id.downloadButtonAnimationHelper, 11);
        sViewsWithIds.put(R.id.downloadAndDeleteTv, 12);
        sViewsWithIds.put(R.id.setButton, 13);
        sViewsWithIds.put(R.id.setTv, 14);
        sViewsWithIds.put(R.id.favoriteButton, 15);
        sViewsWithIds.put(R.id.heartImageView, 16);
        sViewsWithIds.put(R.id.favoriteTv, 17);
        sViewsWithIds.put(R.id.playListButton, 18);
        sViewsWithIds.put(R.id.playListTv, 19);
        sViewsWithIds.put(R.id.bottomRecyclerView, 20);
        sViewsWithIds.put(R.id.previewLayout, 21);
    }

    public FragmentDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the root plus the 21 ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders slots into parameter order; for example actionsLayout (slot 8) is the first
        // view argument, and viewPager (slot 6) is the last.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageButton) bindings[3]
            , (android.view.View) bindings[1]
            , (com.hd.video.wallpaper.ui.custom.BottomRecyclerView) bindings[20]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        // Because the root is exposed as containerViewPager, its tag is cleared through that field
        // before setRootTag attaches this binding to root.
        this.containerViewPager.setTag(null);
        setRootTag(root);
        // Schedules a first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; hasPendingBindings reports true until executeBindings
                // clears it.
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
        // Returns true for any variableId and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed objects, no field change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions exist, so executing only resets the dirty flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
