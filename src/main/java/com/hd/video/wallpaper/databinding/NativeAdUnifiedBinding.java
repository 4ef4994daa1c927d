/*
 * Holds typed references to the eleven views of the native_ad_unified layout. These include the
 * NativeAdView, the icon, headline, advertiser, rating, media and call-to-action views, an iconAd
 * TextView, two ConstraintLayout barriers, and the FrameLayout rootView. Instances come from
 * inflating the layout or binding an already inflated view. Each short overload supplies
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated longer form that names the
 * layout resource. The fields are final and are set once by a subclass constructor.
 */
package com.hd.video.wallpaper.databinding;

import com.hd.video.wallpaper.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

@SuppressWarnings("unchecked")
public abstract class NativeAdUnifiedBinding extends ViewDataBinding {
    @NonNull
    public final TextView adAdvertiser;

    @NonNull
    public final ShapeableImageView adAppIcon;

    @NonNull
    public final MaterialButton adCallToAction;

    @NonNull
    public final TextView adHeadline;

    @NonNull
    public final MediaView adMedia;

    @NonNull
    public final RatingBar adStars;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final Barrier barrier2;

    @NonNull
    public final TextView iconAd;

    @NonNull
    public final NativeAdView nativeAdView;

    /**
     * This is the root of the inflated tree. nativeAdView and every other field are views found
     * inside it.
     */
    @NonNull
    public final FrameLayout rootView;

    /**
     * Parameters are in alphabetical order by field name, and each is stored unchanged in its
     * final field.
     */
    public NativeAdUnifiedBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView adAdvertiser, ShapeableImageView adAppIcon, MaterialButton adCallToAction,
            TextView adHeadline, MediaView adMedia,
            RatingBar adStars, Barrier barrier, Barrier barrier2, TextView iconAd,
            NativeAdView nativeAdView, FrameLayout rootView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adAdvertiser = adAdvertiser;
        this.adAppIcon = adAppIcon;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adMedia = adMedia;
        this.adStars = adStars;
        this.barrier = barrier;
        this.barrier2 = barrier2;
        this.iconAd = iconAd;
        this.nativeAdView = nativeAdView;
        this.rootView = rootView;
    }

    @NonNull
    public static NativeAdUnifiedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NativeAdUnifiedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The parent is null and attachToRoot is false, so the returned view is detached and has
        // no container layout params.
        return ViewDataBinding.<NativeAdUnifiedBinding>inflateInternal(inflater, R.layout.native_ad_unified, null, false, component);
    }

    @NonNull
    public static NativeAdUnifiedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NativeAdUnifiedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the inflated tree is added to root. Otherwise root only
        // supplies layout params.
        return ViewDataBinding.<NativeAdUnifiedBinding>inflateInternal(inflater, R.layout.native_ad_unified, root, attachToRoot, component);
    }

    public static NativeAdUnifiedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NativeAdUnifiedBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets ViewDataBinding choose the binding class for the view, and the cast
        // narrows its generic result.
        return (NativeAdUnifiedBinding)bind(component, view, R.layout.native_ad_unified);
    }
}
