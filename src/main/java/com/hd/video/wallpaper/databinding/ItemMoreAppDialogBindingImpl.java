package com.hd.video.wallpaper.databinding;

import android.app.Activity;
import android.app.FragmentManager;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.image.ImageLoadListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.Util;

import java.util.Objects;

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
        // Three slots: the root layout at index 0, the icon at 1 and the title at 2, matching the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMoreAppDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the layout's binding markers so the views can hold ordinary
        // tags afterward.
        this.iconMoreApp.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleMoreApp.setTag(null);
        setRootTag(root);
        // Queues the first bind so the row is filled even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the "rebind everything" flag; it falls inside the 0x3 mask tested in
                // executeBindings.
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
        // Only variable id 3 (item) is accepted; any other id returns false so the caller knows it
        // was not applied.
        if (3 == variableId) {
            setItem((com.hd.video.wallpaper.data.model.MoreAppModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null item is allowed; the bind then passes a null thumbnail to Glide and a null title to
     * the text view.
     */
    @Override
    public void setItem(@Nullable com.hd.video.wallpaper.data.model.MoreAppModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed without dropping any pending full-rebind bit.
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
        // Copying and zeroing the flags under the lock means a setItem arriving during the bind
        // sets a fresh bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemThumbnail = null;
        java.lang.String itemName = null;
        com.hd.video.wallpaper.data.model.MoreAppModel item = mItem;

        // 0x3 covers both the item bit and the full-rebind bit, so either one triggers a refresh.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.thumbnail
                    itemThumbnail = item.getThumbnail();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BaseRequestOptions baseOptions = ((RequestOptions) new RequestOptions().diskCacheStrategy(DiskCacheStrategy.b_5)).e();
            RequestOptions options = (RequestOptions) baseOptions;
            RequestManagerRetriever retriever = Glide.c(this.iconMoreApp.getContext());
            // pick the request manager of the fragment or activity hosting the icon
            RequestManager requestManager;
            // The hosting fragment is found only when this check is false. Otherwise the load is
            // tied to the application context and is not bound to any fragment or activity
            // lifecycle.
            if (!Util.g()) {
                Objects.requireNonNull(this.iconMoreApp.getContext(),
                        "Unable to obtain a request manager for a view without a Context");
                Activity activity = RequestManagerRetriever.a(this.iconMoreApp.getContext());
                if (activity != null) {
                    if (activity instanceof FragmentActivity) {
                        FragmentActivity fragmentActivity = (FragmentActivity) activity;
                        Fragment supportFragment = null;
                        // The shared map is cleared before and after the search so no earlier
                        // lookup leaves entries behind and fragments are not kept alive.
                        retriever.tempViewToSupportFragment.clear();
                        RequestManagerRetriever.findAllSupportFragmentsWithViews(
                                fragmentActivity.getSupportFragmentManager().getFragments(),
                                retriever.tempViewToSupportFragment);
                        View activityRoot = fragmentActivity.findViewById(android.R.id.content);
                        // Walks up from the icon to the content root and stops at the first view
                        // that belongs to a fragment. It also stops when the parent is not a View,
                        // so the cast on the next step cannot fail.
                        for (View current = this.iconMoreApp; !current.equals(activityRoot); current = (View) current.getParent()) {
                            supportFragment = retriever.tempViewToSupportFragment.get(current);
                            if (supportFragment != null || !(current.getParent() instanceof View)) {
                                break;
                            }
                        }
                        retriever.tempViewToSupportFragment.clear();
                        // If no fragment owns the icon, the load follows the activity's lifecycle.
                        requestManager = supportFragment != null ? retriever.get(supportFragment) : retriever.get(fragmentActivity);
                    } else {
                        android.app.Fragment fragment = null;
                        retriever.tempViewToFragment.clear();
                        retriever.b(activity.getFragmentManager(), retriever.tempViewToFragment);
                        View activityRoot = activity.findViewById(android.R.id.content);
                        for (View current = this.iconMoreApp; !current.equals(activityRoot); current = (View) current.getParent()) {
                            fragment = retriever.tempViewToFragment.get(current);
                            if (fragment != null || !(current.getParent() instanceof View)) {
                                break;
                            }
                        }
                        retriever.tempViewToFragment.clear();
                        if (fragment == null) {
                            requestManager = retriever.get(activity);
                        } else {
                            // A platform fragment that is not attached has no activity, so the
                            // load is rejected here and no request is tied to a missing lifecycle.
                            if (fragment.getActivity() == null) {
                                throw new IllegalArgumentException("You cannot start a load on a fragment before it is attached");
                            }
                            if (!Util.g()) {
                                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                                requestManager = retriever.fragmentGet(fragment.getActivity(), childFragmentManager, fragment,
                                        fragment.isVisible());
                            } else {
                                requestManager = retriever.f(fragment.getActivity().getApplicationContext());
                            }
                        }
                    }
                } else {
                    // A context that is not backed by an activity falls back to the
                    // application-scoped manager.
                    requestManager = retriever.f(this.iconMoreApp.getContext().getApplicationContext());
                }
            } else {
                requestManager = retriever.f(this.iconMoreApp.getContext().getApplicationContext());
            }
            RequestBuilder requestBuilder = requestManager.k();
            // The thumbnail string is set directly as the model. The flag is set along with it, as
            // the builder requires once a model is present.
            requestBuilder.K = itemThumbnail;
            requestBuilder.P = true;
            requestBuilder.w(new ImageLoadListener<>(this.iconMoreApp));
            requestBuilder.apply(options).into(this.iconMoreApp);
            // The title is set after the image load starts, and it is cleared when the item or its
            // name is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleMoreApp, itemName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
