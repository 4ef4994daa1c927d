/*
 * Holds the name TextView and the utilButton ImageButton of item_suggest_search, together with the
 * static entry points that inflate or bind that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent onward. The deprecated ones call
 * ViewDataBinding.inflateInternal or bind with R.layout.item_suggest_search and cast the result.
 */
package com.hd.video.wallpaper.databinding;

import com.hd.video.wallpaper.R;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSuggestSearchBinding extends ViewDataBinding {
    @NonNull
    public final TextView name;
    @NonNull
    public final ImageButton utilButton;
    /**
     * Receives the views already cast by the subclass, in the order name then utilButton; both
     * fields are final.
     */
    public ItemSuggestSearchBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , TextView name, ImageButton utilButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.name = name;
        this.utilButton = utilButton;
    }

    @NonNull
    public static ItemSuggestSearchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Same as passing no parent and attachToRoot false, with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSuggestSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSuggestSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout is added to root only when attachToRoot is true; otherwise root only supplies
        // layout parameters.
        return (ItemSuggestSearchBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_suggest_search, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemSuggestSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ItemSuggestSearchBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_suggest_search, null, false, component);
    }
    public static ItemSuggestSearchBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSuggestSearchBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Casts the binding from ViewDataBinding.bind for this layout id; the view must have been
        // inflated from that layout.
        return (ItemSuggestSearchBinding)bind(component, view, R.layout.item_suggest_search);
    }
}
