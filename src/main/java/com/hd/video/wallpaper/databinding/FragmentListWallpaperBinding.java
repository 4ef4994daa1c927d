/*
 * Gives typed access to the fragment_list_wallpaper layout: a header with a back button, title and
 * status bar view, a pull-to-refresh RecyclerView, a scroll-to-top image, and the nested binding
 * of an included empty_layout. Every static inflate and bind method resolves to the library's
 * inflate or bind with this layout id. When the caller gives no binding component, the default one
 * is filled in.
 */
package com.hd.video.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.hd.video.wallpaper.R;

public abstract class FragmentListWallpaperBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton backButton;

  /**
   * Unlike the other fields, this holds the included layout's own binding, not a view. The
   * included views are reached through it, and FragmentListWallpaperBindingImpl drives its
   * rebinds.
   */
  @NonNull
  public final EmptyLayoutBinding emptyLayout;

  @NonNull
  public final android.widget.LinearLayout header;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.baoyz.widget.PullRefreshLayout refreshLayout;

  @NonNull
  public final android.widget.ImageView scrollTopButton;

  @NonNull
  public final com.hd.video.wallpaper.ui.custom.StatusBarView statusBarView;

  @NonNull
  public final android.widget.TextView titleTv;

  /**
   * Parameters follow field order, not layout order. The subclass picks each one out of the mapped
   * array by slot and must pass them in exactly this order.
   */
  protected FragmentListWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageButton backButton,
      EmptyLayoutBinding emptyLayout,
      android.widget.LinearLayout header,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.baoyz.widget.PullRefreshLayout refreshLayout,
      android.widget.ImageView scrollTopButton,
      com.hd.video.wallpaper.ui.custom.StatusBarView statusBarView,
      android.widget.TextView titleTv) {
    // _localFieldCount goes to the library for observable-field tracking. The subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.emptyLayout = emptyLayout;
    this.header = header;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollTopButton = scrollTopButton;
    this.statusBarView = statusBarView;
    this.titleTv = titleTv;
  }

  @NonNull
  public static FragmentListWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This delegates to the four-argument overload, so every inflate path ends in inflateInternal
    // with R.layout.fragment_list_wallpaper.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentListWallpaperBinding>inflateInternal(inflater, R.layout.fragment_list_wallpaper, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentListWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parent null and attachToRoot false mean the caller adds the returned root wherever it is
    // needed.
    return ViewDataBinding.<FragmentListWallpaperBinding>inflateInternal(inflater, R.layout.fragment_list_wallpaper, null, false, component);
  }

  public static FragmentListWallpaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListWallpaperBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on an already inflated tree instead of inflating one. The layout id selects the
    // binding class the library builds.
    return (FragmentListWallpaperBinding)bind(component, view, R.layout.fragment_list_wallpaper);
  }
}
