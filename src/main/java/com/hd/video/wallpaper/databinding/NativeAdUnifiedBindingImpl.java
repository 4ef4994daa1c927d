/*
 * Builds the native ad binding from one scan of the inflated tree. mapBindings fills an array
 * using the slot numbers in sViewsWithIds, and the constructor hands each slot to the matching
 * base field. No expressions are bound, so the flag methods only track whether a rebind was
 * requested.
 */
package com.hd.video.wallpaper.databinding;

import com.hd.video.wallpaper.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public class NativeAdUnifiedBindingImpl extends NativeAdUnifiedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root FrameLayout, so mapped views start at 1. The ten entries fill
        // slots 1 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nativeAdView, 1);
        sViewsWithIds.put(R.id.adAppIcon, 2);
        sViewsWithIds.put(R.id.iconAd, 3);
        sViewsWithIds.put(R.id.adHeadline, 4);
        sViewsWithIds.put(R.id.barrier, 5);
        sViewsWithIds.put(R.id.adAdvertiser, 6);
        sViewsWithIds.put(R.id.adStars, 7);
        sViewsWithIds.put(R.id.barrier2, 8);
        sViewsWithIds.put(R.id.adMedia, 9);
        sViewsWithIds.put(R.id.adCallToAction, 10);
    }

    public NativeAdUnifiedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 11 covers the root plus ten mapped ids. A slot number of 11 or more
        // would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private NativeAdUnifiedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real class. For example, slot 10 is read as the
        // MaterialButton for adCallToAction, and slot 0 as the FrameLayout rootView.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (ShapeableImageView) bindings[2]
            , (MaterialButton) bindings[10]
            , (TextView) bindings[4]
            , (MediaView) bindings[9]
            , (RatingBar) bindings[7]
            , (Barrier) bindings[5]
            , (Barrier) bindings[8]
            , (TextView) bindings[3]
            , (NativeAdView) bindings[1]
            , (FrameLayout) bindings[0]
            );
        // The root's plain tag is cleared before setRootTag links this binding to it, and then
        // invalidateAll requests the first pass.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, so hasPendingBindings returns true until executeBindings clears
                // it back to 0.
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
        // Returns true for any id and value, even null, without storing anything.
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
