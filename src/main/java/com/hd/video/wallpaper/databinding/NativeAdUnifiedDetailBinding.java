/*
 * Gives typed access to the ten views of the native_ad_unified_detail layout. These are a
 * ConstraintLayout named cardView, a StatusBarView, a NativeAdView, the icon, headline,
 * advertiser, rating, media and call-to-action views, and one barrier. Instances are created by
 * inflating that layout or by binding an existing view. The short overloads add
 * DataBindingUtil.getDefaultComponent() and delegate to deprecated longer forms that name the
 * layout resource. The fields are final and are set once by a subclass constructor.
 */
package com.hd.video.wallpaper.databinding;

import com.hd.video.wallpaper.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.hd.video.wallpaper.ui.custom.StatusBarView;

@SuppressWarnings("unchecked")
public abstract class NativeAdUnifiedDetailBinding extends ViewDataBinding {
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

    /**
     * This field is a ConstraintLayout, so only ConstraintLayout and View methods are available on
     * it.
     */
    @NonNull
    public final ConstraintLayout cardView;

    @NonNull
    public final NativeAdView nativeAdView;

    @NonNull
    public final StatusBarView statusBar;

    /**
     * Parameters are in alphabetical order by field name, and every one is stored unchanged in its
     * final field.
     */
    public NativeAdUnifiedDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView adAdvertiser, ShapeableImageView adAppIcon, MaterialButton adCallToAction,
            TextView adHeadline, MediaView adMedia,
            RatingBar adStars, Barrier barrier, ConstraintLayout cardView,
            NativeAdView nativeAdView,
            StatusBarView statusBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adAdvertiser = adAdvertiser;
        this.adAppIcon = adAppIcon;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adMedia = adMedia;
        this.adStars = adStars;
        this.barrier = barrier;
        this.cardView = cardView;
        this.nativeAdView = nativeAdView;
        this.statusBar = statusBar;
    }

    @NonNull
    public static NativeAdUnifiedDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NativeAdUnifiedDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the inflated tree is added to root. If it is false, root is
        // used only to build layout params for the returned view.
        return ViewDataBinding.<NativeAdUnifiedDetailBinding>inflateInternal(inflater, R.layout.native_ad_unified_detail, root, attachToRoot, component);
    }

    @NonNull
    public static NativeAdUnifiedDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NativeAdUnifiedDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the returned view has no container layout params and is not
        // attached anywhere.
        return ViewDataBinding.<NativeAdUnifiedDetailBinding>inflateInternal(inflater, R.layout.native_ad_unified_detail, null, false, component);
    }

    public static NativeAdUnifiedDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NativeAdUnifiedDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Passing the layout id lets ViewDataBinding pick the binding class for this view, and the
        // cast narrows the generic return.
        return (NativeAdUnifiedDetailBinding)bind(component, view, R.layout.native_ad_unified_detail);
    }
}
