/*
 * Exposes the RecyclerView of the item_recycler_view_search_fragment layout and the static ways to
 * obtain a binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout id, and both bind overloads end in ViewDataBinding.bind. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent, and the concrete result is cast to this
 * abstract type.
 */
package com.hd.video.wallpaper.databinding;

import com.hd.video.wallpaper.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemRecyclerViewSearchFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Called by the subclass with the view it mapped; the field is final, so it stays fixed for
     * the binding's lifetime.
     */
    public ItemRecyclerViewSearchFragmentBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ItemRecyclerViewSearchFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Goes through the component overload, which inflates with no parent and does not attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRecyclerViewSearchFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerViewSearchFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, a given root only supplies layout parameters and the new view
        // is not added to it.
        return (ItemRecyclerViewSearchFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_recycler_view_search_fragment, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerViewSearchFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ItemRecyclerViewSearchFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_recycler_view_search_fragment, null, false, component);
    }
    public static ItemRecyclerViewSearchFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRecyclerViewSearchFragmentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must already hold this layout; the result is cast to this type.
        return (ItemRecyclerViewSearchFragmentBinding)bind(component, view, R.layout.item_recycler_view_search_fragment);
    }
}
