/*
 * Holds the imageView and title views of item_search_theme_suggestion and supplies static
 * factories for that layout. The convenience inflate and bind forms add
 * DataBindingUtil.getDefaultComponent and defer to the deprecated overloads. Those overloads hand
 * the layout id to ViewDataBinding.inflateInternal or bind and cast the binding they get back.
 */
package com.hd.video.wallpaper.databinding;

import com.hd.video.wallpaper.R;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSearchThemeSuggestionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView title;
    /**
     * The subclass supplies both views in this order, ImageView first and TextView second, already
     * cast from its mapped array.
     */
    public ItemSearchThemeSuggestionBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , ImageView imageView, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.title = title;
    }

    @NonNull
    public static ItemSearchThemeSuggestionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Defers to the component overload, so the view is created without a parent and is not
        // attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSearchThemeSuggestionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSearchThemeSuggestionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root with attachToRoot false is used only for layout parameters; the view is
        // added to it only when attachToRoot is true.
        return (ItemSearchThemeSuggestionBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_search_theme_suggestion, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemSearchThemeSuggestionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ItemSearchThemeSuggestionBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_search_theme_suggestion, null, false, component);
    }
    public static ItemSearchThemeSuggestionBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSearchThemeSuggestionBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Casts the binding that ViewDataBinding.bind returns for this layout id and view.
        return (ItemSearchThemeSuggestionBinding)bind(component, view, R.layout.item_search_theme_suggestion);
    }
}
