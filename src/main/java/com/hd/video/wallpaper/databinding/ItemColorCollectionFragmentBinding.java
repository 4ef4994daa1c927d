/*
 * Exposes ivColor, the single ShapeableImageView of the item_color_collection_fragment layout,
 * along with static factories that inflate or bind that layout. Inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout id, and bind overloads end in
 * ViewDataBinding.bind. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.hd.video.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.hd.video.wallpaper.R;

public abstract class ItemColorCollectionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivColor;

  /**
   * ivColor is the layout's root view; the subclass passes bindings[0] here.
   */
  public ItemColorCollectionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView ivColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivColor = ivColor;
  }

  @NonNull
  public static ItemColorCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemColorCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemColorCollectionFragmentBinding>inflateInternal(inflater, R.layout.item_color_collection_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemColorCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemColorCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout parameters.
    return ViewDataBinding.<ItemColorCollectionFragmentBinding>inflateInternal(inflater, R.layout.item_color_collection_fragment, null, false, component);
  }

  public static ItemColorCollectionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemColorCollectionFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an item_color_collection_fragment layout for this cast to succeed.
    return (ItemColorCollectionFragmentBinding)bind(component, view, R.layout.item_color_collection_fragment);
  }
}
