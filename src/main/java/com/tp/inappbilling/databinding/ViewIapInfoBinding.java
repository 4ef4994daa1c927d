/*
 * Holds typed references to the eleven views of the view_iap_info layout, so callers reach them as
 * fields instead of looking them up by id. The static inflate overloads build the view tree from
 * R.layout.view_iap_info through ViewDataBinding.inflateInternal. The bind overloads wrap a tree
 * that is already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). ViewIapInfoBindingImpl subclasses this type and hands
 * each view to the constructor.
 */
package com.tp.inappbilling.databinding;

import com.tp.inappbilling.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, and every field is final and set once by the constructor, so a subclass must locate
 * all the views before calling it.
 */
public abstract class ViewIapInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backgroundInfo;

    @NonNull
    public final TextView btnCancelSubs;

    /**
     * An AppCompatImageView rather than a plain ImageView, so AppCompat tint methods are callable
     * on it without a cast.
     */
    @NonNull
    public final AppCompatImageView btnClose;

    @NonNull
    public final LinearLayout freeAdFeature;

    @NonNull
    public final ImageView imgCrown;

    @NonNull
    public final ImageView imgLight;

    @NonNull
    public final TextView tvExpiredDate;

    @NonNull
    public final TextView tvIntro;

    @NonNull
    public final AppCompatTextView tvUnlock;

    @NonNull
    public final LinearLayout unlockFeature;

    @NonNull
    public final LinearLayout updateFeature;

    /**
     * The view arguments are stored as given, so the subclass must pass them in exactly this
     * parameter order; _localFieldCount goes to ViewDataBinding, and ViewIapInfoBindingImpl passes
     * 0.
     */
    public ViewIapInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backgroundInfo, TextView btnCancelSubs, AppCompatImageView btnClose,
            LinearLayout freeAdFeature, ImageView imgCrown, ImageView imgLight, TextView tvExpiredDate,
            TextView tvIntro, AppCompatTextView tvUnlock, LinearLayout unlockFeature, LinearLayout updateFeature) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundInfo = backgroundInfo;
        this.btnCancelSubs = btnCancelSubs;
        this.btnClose = btnClose;
        this.freeAdFeature = freeAdFeature;
        this.imgCrown = imgCrown;
        this.imgLight = imgLight;
        this.tvExpiredDate = tvExpiredDate;
        this.tvIntro = tvIntro;
        this.tvUnlock = tvUnlock;
        this.unlockFeature = unlockFeature;
        this.updateFeature = updateFeature;
    }

    @Deprecated
    @NonNull
    public static ViewIapInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters for the inflated top view;
        // with true, that view is also added to root.
        return ViewDataBinding.<ViewIapInfoBinding>inflateInternal(inflater, R.layout.view_iap_info, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewIapInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewIapInfoBinding>inflateInternal(inflater, R.layout.view_iap_info, null, false, component);
    }

    @NonNull
    public static ViewIapInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the process-wide default component held by DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewIapInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewIapInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view_iap_info tree; ViewDataBinding uses the layout id to
        // pick the matching binding before the cast.
        return (ViewIapInfoBinding)ViewDataBinding.bind(component, view, R.layout.view_iap_info);
    }

    public static ViewIapInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
