/*
 * Binds the detail native ad layout by scanning the inflated tree once, collecting views into an
 * array by slot, and passing each slot to the matching base field. The root ConstraintLayout fills
 * cardView. No expressions are bound, so the dirty-flag methods only mark and clear a requested
 * rebind.
 */
package com.hd.video.wallpaper.databinding;

import com.hd.video.wallpaper.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.hd.video.wallpaper.ui.custom.StatusBarView;

public class NativeAdUnifiedDetailBindingImpl extends NativeAdUnifiedDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so the nine entries use slots 1 to 9. The adHeadline field
        // is filled from the view with id ad_headline, not from an adHeadline id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.nativeAdView, 2);
        sViewsWithIds.put(R.id.adAppIcon, 3);
        sViewsWithIds.put(R.id.ad_headline, 4);
        sViewsWithIds.put(R.id.adAdvertiser, 5);
        sViewsWithIds.put(R.id.adStars, 6);
        sViewsWithIds.put(R.id.barrier, 7);
        sViewsWithIds.put(R.id.adMedia, 8);
        sViewsWithIds.put(R.id.adCallToAction, 9);
    }

    public NativeAdUnifiedDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 10 equals the root plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private NativeAdUnifiedDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in base-constructor order. For example, adAdvertiser comes from slot 5,
        // cardView from slot 0 and statusBar from slot 1.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (ShapeableImageView) bindings[3]
            , (MaterialButton) bindings[9]
            , (TextView) bindings[4]
            , (MediaView) bindings[8]
            , (RatingBar) bindings[6]
            , (Barrier) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (NativeAdView) bindings[2]
            , (StatusBarView) bindings[1]
            );
        // cardView holds slot 0, the root. Its plain tag is cleared, then setRootTag links this
        // binding to root, and invalidateAll requests the first pass.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with bit 0, the single flag this binding
                // uses.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flag. It is 1 after invalidateAll and 0 once this runs, so
        // hasPendingBindings goes from true to false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
