/*
 * Exposes the views of the item_more_app layout and a bindable MoreAppModel variable named item.
 * The views are an app icon, an app name, a thumbnail and a download MaterialButton. The subclass
 * passes the views into the constructor and implements setItem. Setting an item leads to a rebind
 * that writes the name into appName and loads the thumbnail into appIcon, and getItem returns the
 * stored model. Static inflate and bind overloads route to ViewDataBinding.inflateInternal and
 * ViewDataBinding.bind with this layout id, using DataBindingUtil.getDefaultComponent() when no
 * component is passed.
 */
package com.hd.video.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.hd.video.wallpaper.R;
import com.hd.video.wallpaper.data.model.MoreAppModel;

public abstract class ItemMoreAppBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ShapeableImageView appThumbnail;

  @NonNull
  public final MaterialButton downloadButton;

  /**
   * Read by the subclass's executeBindings; a null value leaves the name and image source null.
   */
  @Bindable
  public MoreAppModel mItem;

  /**
   * The root ConstraintLayout has no field here; the subclass keeps it privately.
   */
  public ItemMoreAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appIcon, TextView appName, ShapeableImageView appThumbnail,
      MaterialButton downloadButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.appName = appName;
    this.appThumbnail = appThumbnail;
    this.downloadButton = downloadButton;
  }

  public abstract void setItem(@Nullable MoreAppModel item);

  @Nullable
  public MoreAppModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMoreAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMoreAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMoreAppBinding>inflateInternal(inflater, R.layout.item_more_app, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMoreAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMoreAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: null parent and attachToRoot false.
    return ViewDataBinding.<ItemMoreAppBinding>inflateInternal(inflater, R.layout.item_more_app, null, false, component);
  }

  public static ItemMoreAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMoreAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_more_app layout.
    return (ItemMoreAppBinding)bind(component, view, R.layout.item_more_app);
  }
}
