/*
 * Holds the TextView named tag from item_search_suggestion_tag and offers static inflate and bind
 * entry points for that layout. The forms without a component pass
 * DataBindingUtil.getDefaultComponent to their deprecated counterparts. Those counterparts call
 * ViewDataBinding.inflateInternal or bind with the layout id and cast the result to this type.
 */
package com.hd.video.wallpaper.databinding;

import com.hd.video.wallpaper.R;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSearchSuggestionTagBinding extends ViewDataBinding {
    @NonNull
    public final TextView tag;
    /**
     * The local field count goes straight to ViewDataBinding; the subclass passes 0 because it
     * observes no fields.
     */
    public ItemSearchSuggestionTagBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , TextView tag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tag = tag;
    }

    @NonNull
    public static ItemSearchSuggestionTagBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the component overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSearchSuggestionTagBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSearchSuggestionTagBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root; otherwise root only
        // supplies layout parameters.
        return (ItemSearchSuggestionTagBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_search_suggestion_tag, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemSearchSuggestionTagBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ItemSearchSuggestionTagBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_search_suggestion_tag, null, false, component);
    }
    public static ItemSearchSuggestionTagBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSearchSuggestionTagBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Casts whatever binding ViewDataBinding.bind returns for this layout id.
        return (ItemSearchSuggestionTagBinding)bind(component, view, R.layout.item_search_suggestion_tag);
    }
}
