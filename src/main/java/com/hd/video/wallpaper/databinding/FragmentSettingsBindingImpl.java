/*
 * Concrete binding for the settings layout, which has no variables and no observed fields, so a
 * rebind only clears the dirty state. The constructor maps 20 view slots, hands 19 of them to the
 * base constructor and keeps slot 0 as the root ConstraintLayout. It then calls invalidateAll to
 * request a first rebind. The dirty flag is a single pending bit, read by hasPendingBindings and
 * cleared by executeBindings, both under the object lock.
 */
package com.hd.video.wallpaper.databinding;

import com.hd.video.wallpaper.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * -1 makes hasPendingBindings true from the start, before the constructor sets the flag to
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Ids take slots 1 to 19 and the root takes slot 0, hence 20 in mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 3);
        sViewsWithIds.put(R.id.backButton, 4);
        sViewsWithIds.put(R.id.titleTv, 5);
        sViewsWithIds.put(R.id.coupleWallpaperBlock, 6);
        sViewsWithIds.put(R.id.privacyPolicyButton, 7);
        sViewsWithIds.put(R.id.resetButton, 8);
        sViewsWithIds.put(R.id.contactButton, 9);
        sViewsWithIds.put(R.id.notificationSwitchBlock, 10);
        sViewsWithIds.put(R.id.notificationSwitch, 11);
        sViewsWithIds.put(R.id.autoPlaySwitchBlock, 12);
        sViewsWithIds.put(R.id.autoplaySwitch, 13);
        sViewsWithIds.put(R.id.requestItem, 14);
        sViewsWithIds.put(R.id.localImageBlock, 15);
        sViewsWithIds.put(R.id.aspectRatioView, 16);
        sViewsWithIds.put(R.id.editText, 17);
        sViewsWithIds.put(R.id.chooseTv, 18);
        sViewsWithIds.put(R.id.restartBtn, 19);
    }

    @Override
    public void executeBindings() {
        // There is nothing to write to the views, so binding only marks the state clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields because nothing is observed. The views follow the base
        // constructor's parameter order, not slot order; for example aspectRatioView comes from
        // slot 16 and autoPlaySwitchBlock from slot 12.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[13]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.EditText) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (com.hd.video.wallpaper.ui.custom.StatusBarView) bindings[1]
            , (android.widget.TextView) bindings[5]
           );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag bit exists, so setting it to 0x1 is the whole invalidation.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as accepted, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change here never requests a rebind.
        return false;
    }
}
