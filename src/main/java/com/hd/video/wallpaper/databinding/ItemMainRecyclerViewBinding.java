/*
 * Exposes the five views of the item_main_recycler_view layout and a bindable WallpaperModel
 * variable named data. The views are an AnimCardView root, an image, a favorite icon, a live-photo
 * status icon and a MaterialButton label. The constructor stores view references supplied by the
 * subclass. setData is abstract and left to that subclass, while getData reads mData. Static
 * inflate and bind overloads route to ViewDataBinding.inflateInternal and ViewDataBinding.bind
 * with this layout id, using DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.hd.video.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.hd.video.wallpaper.R;
import com.hd.video.wallpaper.data.model.WallpaperModel;
import com.hd.video.wallpaper.ui.custom.AnimCardView;

public abstract class ItemMainRecyclerViewBinding extends ViewDataBinding {
  @NonNull
  public final AnimCardView cardView;

  @NonNull
  public final ImageView favoriteStatus;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final MaterialButton labelView;

  @NonNull
  public final ImageView statusLivePhotoView;

  @Bindable
  public WallpaperModel mData;

  public ItemMainRecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnimCardView cardView, ImageView favoriteStatus, AppCompatImageView imageView,
      MaterialButton labelView, ImageView statusLivePhotoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.favoriteStatus = favoriteStatus;
    this.imageView = imageView;
    this.labelView = labelView;
    this.statusLivePhotoView = statusLivePhotoView;
  }

  /**
   * The subclass decides what else, beyond storing the model, happens when data is set.
   */
  public abstract void setData(@Nullable WallpaperModel data);

  @Nullable
  public WallpaperModel getData() {
    // Returns whatever was last stored, including null.
    return mData;
  }

  @NonNull
  public static ItemMainRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMainRecyclerViewBinding>inflateInternal(inflater, R.layout.item_main_recycler_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMainRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: null parent and attachToRoot false.
    return ViewDataBinding.<ItemMainRecyclerViewBinding>inflateInternal(inflater, R.layout.item_main_recycler_view, null, false, component);
  }

  public static ItemMainRecyclerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMainRecyclerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_main_recycler_view layout.
    return (ItemMainRecyclerViewBinding)bind(component, view, R.layout.item_main_recycler_view);
  }
}
