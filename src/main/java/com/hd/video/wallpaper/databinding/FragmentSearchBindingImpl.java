/*
 * Binds the search screen layout to a SearchViewModel and keeps the search view supplied with the
 * model's text-changed LiveData. Changes arrive through three paths, each of which requests a
 * rebind. setViewModel marks bit 0x2, onFieldChange marks bit 0x1 when the LiveData observed in
 * slot 0 emits, and invalidateAll sets bit 0x4. executeBindings then takes and clears those bits,
 * reads the LiveData again and hands it to searchView. Every read and write of the dirty bits
 * happens under synchronized(this).
 */
package com.hd.video.wallpaper.databinding;

import com.hd.video.wallpaper.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class FragmentSearchBindingImpl extends FragmentSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts with all bits set, so hasPendingBindings is true from construction; the constructor's
     * invalidateAll then narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array. Slot 0 (the root) and slot 1 (the search
        // view) are not listed here, which with slots 2 to 11 gives the 12 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 3);
        sViewsWithIds.put(R.id.backButton, 4);
        sViewsWithIds.put(R.id.cancelButton, 5);
        sViewsWithIds.put(R.id.filterTabs, 6);
        sViewsWithIds.put(R.id.topTrendsRv, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
        sViewsWithIds.put(R.id.wallpapersRv, 9);
        sViewsWithIds.put(R.id.suggestRv, 10);
        sViewsWithIds.put(R.id.noResultTV, 11);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, so a bit set after this point survives for
        // the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> textChangedVal = null;
        com.hd.video.wallpaper.ui.search.SearchViewModel viewModelLiveData = mViewModel;
        java.lang.String viewModelLiveDataGetValue = null;

        // 0x7 covers all three bits, so any change re-reads the LiveData. For example,
        // setViewModel (0x2) plus an emission (0x1) gives 0x3, and 0x3 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModelLiveData != null) {
                    // read viewModel.textChanged
                    textChangedVal = viewModelLiveData.getTextChanged();
                }
                // Points observation slot 0 at the current LiveData, or at none when the view
                // model is null, so later emissions return through onFieldChange with localFieldId
                // 0.
                updateLiveDataRegistration(0, textChangedVal);


                if (textChangedVal != null) {
                    // read viewModel.textChanged.getValue()
                    viewModelLiveDataGetValue = textChangedVal.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Hands over the LiveData object itself, which is null when no view model is set.
            this.searchView.setTextChanged(textChangedVal);
        }
    }

    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one local field, matching the single LiveData observed in slot 0; each view
        // slot is cast to the type the base constructor expects.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ProgressBar) bindings[8]
            , (com.hd.video.wallpaper.ui.custom.SearchView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the root and search view once mapping is done.
        this.mboundView0.setTag(null);
        this.searchView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them, since 0x4 alone already passes the
                // 0x7 test.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // 4 is the variable id of viewModel
        if (4 == variableId) {
            setViewModel((com.hd.video.wallpaper.ui.search.SearchViewModel) variable);
        }
        else {
            // Any other id is refused by returning false, and nothing is stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.hd.video.wallpaper.ui.search.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks bit 0x2 under the lock before notifyPropertyChanged(4) and the rebind request.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTextChanged, int fieldId) {
        // Only fieldId 0 marks the text bit and returns true to ask for a rebind; other ids return
        // false and leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }
}
