/*
 * Holds final references to the three views of the item_collection_view_color layout: a
 * LinearLayout and two TextViews. It also provides the static factories that produce an instance.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and every
 * bind overload ends in ViewDataBinding.bind. Overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent(). The subclass passes in the resolved views, so the fields
 * are ready as soon as construction returns.
 */
package com.hd.video.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.video.wallpaper.R;

public abstract class ItemCollectionViewColorBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final TextView tvSeeAll;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views arrive already found in the inflated hierarchy; this constructor only stores them
   * after the base class is set up.
   */
  public ItemCollectionViewColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout parentView, TextView tvSeeAll, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentView = parentView;
    this.tvSeeAll = tvSeeAll;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemCollectionViewColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view;
    // with true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCollectionViewColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCollectionViewColorBinding>inflateInternal(inflater, R.layout.item_collection_view_color, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCollectionViewColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCollectionViewColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and without parent layout parameters.
    return ViewDataBinding.<ItemCollectionViewColorBinding>inflateInternal(inflater, R.layout.item_collection_view_color, null, false, component);
  }

  public static ItemCollectionViewColorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCollectionViewColorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_collection_view_color layout.
    return (ItemCollectionViewColorBinding)bind(component, view, R.layout.item_collection_view_color);
  }
}
