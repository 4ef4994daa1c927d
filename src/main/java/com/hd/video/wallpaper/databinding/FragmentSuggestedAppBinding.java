/*
 * Holds the view handles for the suggested-apps layout, fragment_suggested_app: a list, a progress
 * bar, a status bar and a title. Bindings are created through inflate or bind. The overloads
 * without a component add DataBindingUtil's default component and forward to the deprecated ones.
 * Those inflate or bind that layout and cast the result to this type.
 */
package com.hd.video.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.video.wallpaper.ui.custom.StatusBarView;

public abstract class FragmentSuggestedAppBinding extends ViewDataBinding {

    /**
     * The fields are final and set once by the constructor from views that the subclass supplies.
     */
    @NonNull
    public final RecyclerView appsRv;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final StatusBarView statusBar;

    @NonNull
    public final TextView titleText;

    /**
     * Views are taken by position, so the subclass must pass them in exactly this order.
     */
    public FragmentSuggestedAppBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView appsRv
        , ProgressBar progressBar
        , StatusBarView statusBar
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appsRv = appsRv;
        this.progressBar = progressBar;
        this.statusBar = statusBar;
        this.titleText = titleText;
    }

    public static @NonNull FragmentSuggestedAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot through unchanged, adding the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static @NonNull FragmentSuggestedAppBinding inflate(@NonNull LayoutInflater inflater) {
            // Inflates with no parent and without attaching.
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static @NonNull FragmentSuggestedAppBinding bind(@NonNull View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static @NonNull FragmentSuggestedAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate path ends in this overload or the next, both using the
        // fragment_suggested_app layout id.
        return (FragmentSuggestedAppBinding)ViewDataBinding.inflateInternal(inflater, com.hd.video.wallpaper.R.layout.fragment_suggested_app, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static @NonNull FragmentSuggestedAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentSuggestedAppBinding)ViewDataBinding.inflateInternal(inflater, com.hd.video.wallpaper.R.layout.fragment_suggested_app, null, false, bindingComponent);
    }

    @Deprecated
    public static @NonNull FragmentSuggestedAppBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an existing view rather than inflating a new one, then casts the result to this
        // type.
        return (FragmentSuggestedAppBinding)bind(bindingComponent, view, com.hd.video.wallpaper.R.layout.fragment_suggested_app);
    }
}
