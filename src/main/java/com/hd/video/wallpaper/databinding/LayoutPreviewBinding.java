/*
 * Exposes the nine views of the layout_preview layout (eight ImageViews and one TextView) as final
 * fields. Instances are built by inflating that layout or by binding an existing view. The short
 * inflate and bind overloads add DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated forms, and only those forms name the layout resource. The root view is not among the
 * fields.
 */
package com.hd.video.wallpaper.databinding;

import com.hd.video.wallpaper.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class LayoutPreviewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView callGoogle;

    @NonNull
    public final ImageView cameraGoogle;

    @NonNull
    public final ImageView chromeGoogle;

    @NonNull
    public final ImageView imageGoogle;

    @NonNull
    public final ImageView messageGoogle;

    @NonNull
    public final ImageView newsGoogle;

    @NonNull
    public final ImageView photosGoogle;

    @NonNull
    public final TextView previewDateTime;

    @NonNull
    public final ImageView storeGoogle;

    /**
     * Parameters arrive in alphabetical order rather than layout order, so each argument must be
     * matched to its view by name and type. All of them are assigned once and never change.
     */
    public LayoutPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView callGoogle, ImageView cameraGoogle, ImageView chromeGoogle, ImageView imageGoogle,
            ImageView messageGoogle, ImageView newsGoogle, ImageView photosGoogle,
            TextView previewDateTime, ImageView storeGoogle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.callGoogle = callGoogle;
        this.cameraGoogle = cameraGoogle;
        this.chromeGoogle = chromeGoogle;
        this.imageGoogle = imageGoogle;
        this.messageGoogle = messageGoogle;
        this.newsGoogle = newsGoogle;
        this.photosGoogle = photosGoogle;
        this.previewDateTime = previewDateTime;
        this.storeGoogle = storeGoogle;
    }

    @NonNull
    public static LayoutPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the inflated tree is added to root. If it is false, root is
        // used only to build layout params.
        return ViewDataBinding.<LayoutPreviewBinding>inflateInternal(inflater, R.layout.layout_preview, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent leaves the returned view without container layout params, so the caller
        // must attach it itself.
        return ViewDataBinding.<LayoutPreviewBinding>inflateInternal(inflater, R.layout.layout_preview, null, false, component);
    }

    public static LayoutPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutPreviewBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding class to build for the view, and the
        // cast narrows the result.
        return (LayoutPreviewBinding)bind(component, view, R.layout.layout_preview);
    }
}
