/*
 * Holds the view handles for a collection list item, item_collection_view: two images and a title.
 * inflate creates that layout and bind wraps an existing one. The overloads without a component
 * use DataBindingUtil's default component and forward to the deprecated overloads. Those do the
 * work and cast the result to this type.
 */
package com.hd.video.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCollectionViewBinding extends ViewDataBinding {

  /**
   * Set once in the constructor and never reassigned, like the other two fields.
   */
  @NonNull
  public final ImageView iconVideoCategory;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleTv;

  /**
   * Views arrive by position. iconVideoCategory and imageView are both ImageView, so swapping them
   * would still compile.
   */
  public ItemCollectionViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconVideoCategory, ImageView imageView, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconVideoCategory = iconVideoCategory;
    this.imageView = imageView;
    this.titleTv = titleTv;
  }

  public static @NonNull ItemCollectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static @NonNull ItemCollectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static @NonNull ItemCollectionViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static @NonNull ItemCollectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Every inflate path ends here or in the next overload, using the item_collection_view layout
    // id.
    return (ItemCollectionViewBinding)ViewDataBinding.inflateInternal(inflater, com.hd.video.wallpaper.R.layout.item_collection_view, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static @NonNull ItemCollectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemCollectionViewBinding)ViewDataBinding.inflateInternal(inflater, com.hd.video.wallpaper.R.layout.item_collection_view, null, false, bindingComponent);
  }

  @Deprecated
  public static @NonNull ItemCollectionViewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps an existing view and casts the result to this binding type.
    return (ItemCollectionViewBinding)bind(bindingComponent, view, com.hd.video.wallpaper.R.layout.item_collection_view);
  }
}
