/*
 * Gives typed access to the five views of the item_view_pager_details layout, and creates
 * instances either by inflating that layout or by binding a view that is already inflated. Each
 * short inflate or bind overload fills in DataBindingUtil.getDefaultComponent() and forwards to
 * its deprecated longer form, which names the layout resource and hands off to ViewDataBinding. A
 * concrete subclass supplies the views through the constructor, so the fields stay fixed for the
 * life of the binding.
 */
package com.hd.video.wallpaper.databinding;

import com.hd.video.wallpaper.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class ItemViewPagerDetailsBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;

    @NonNull
    public final FrameLayout containerVideo;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView ivIconSound;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Each field is assigned once here and never reassigned. _localFieldCount tells
     * ViewDataBinding how many observable fields the subclass watches.
     */
    public ItemViewPagerDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cardView, FrameLayout containerVideo, ImageView imageView, ImageView ivIconSound,
            ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.containerVideo = containerVideo;
        this.imageView = imageView;
        this.ivIconSound = ivIconSound;
        this.progressBar = progressBar;
    }

    @NonNull
    public static ItemViewPagerDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemViewPagerDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the inflated tree is added to root. If it is false, root only
        // supplies layout params for the returned view.
        return ViewDataBinding.<ItemViewPagerDetailsBinding>inflateInternal(inflater, R.layout.item_view_pager_details, root, attachToRoot, component);
    }

    @NonNull
    public static ItemViewPagerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemViewPagerDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent, the returned view gets no container layout params, so the caller
        // must attach it somewhere itself.
        return ViewDataBinding.<ItemViewPagerDetailsBinding>inflateInternal(inflater, R.layout.item_view_pager_details, null, false, component);
    }

    public static ItemViewPagerDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemViewPagerDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets ViewDataBinding pick the binding class for this view, and the cast
        // narrows its generic result.
        return (ItemViewPagerDetailsBinding)bind(component, view, R.layout.item_view_pager_details);
    }
}
