/*
 * Gives typed access to the fragment_playlist layout: a delay-time icon and text, a rewarded-ad
 * icon, a set-wallpaper title and MaterialButton, a RecyclerView, and a FrameLayout holding an
 * included empty-playlist layout. Every inflate overload and bind method resolves to the data
 * binding library with R.layout.fragment_playlist. When the caller supplies no component,
 * DataBindingUtil's default component is used.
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

public abstract class FragmentPlaylistBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView delayTimeIcon;

  @NonNull
  public final android.widget.TextView delayTimeTV;

  @NonNull
  public final android.widget.ImageView iconRewardedAd;

  /**
   * This is the container view around the included layout, and it is not the included layout's own
   * root.
   */
  @NonNull
  public final android.widget.FrameLayout noImageLayout;

  /**
   * Declared as EmptyPlaylistLayoutBinding, not as a view. The included layout's root
   * LinearLayout, image and MaterialButton are reached through this binding.
   */
  @NonNull
  public final EmptyPlaylistLayoutBinding noImagesTV;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.google.android.material.button.MaterialButton setWallpaperButton;

  @NonNull
  public final android.widget.TextView titleSetWallpaper;

  /**
   * delayTimeIcon and iconRewardedAd are both ImageView, and delayTimeTV and titleSetWallpaper are
   * both TextView. Swapped arguments would still compile, so this order must match
   * FragmentPlaylistBindingImpl's casts.
   */
  protected FragmentPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView delayTimeIcon,
      android.widget.TextView delayTimeTV,
      android.widget.ImageView iconRewardedAd,
      android.widget.FrameLayout noImageLayout,
      EmptyPlaylistLayoutBinding noImagesTV,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.google.android.material.button.MaterialButton setWallpaperButton,
      android.widget.TextView titleSetWallpaper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delayTimeIcon = delayTimeIcon;
    this.delayTimeTV = delayTimeTV;
    this.iconRewardedAd = iconRewardedAd;
    this.noImageLayout = noImageLayout;
    this.noImagesTV = noImagesTV;
    this.recyclerView = recyclerView;
    this.setWallpaperButton = setWallpaperButton;
    this.titleSetWallpaper = titleSetWallpaper;
  }

  @NonNull
  public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the root is returned
    // unattached.
    return ViewDataBinding.<FragmentPlaylistBinding>inflateInternal(inflater, R.layout.fragment_playlist, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root itself.
    return ViewDataBinding.<FragmentPlaylistBinding>inflateInternal(inflater, R.layout.fragment_playlist, null, false, component);
  }

  public static FragmentPlaylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlaylistBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree to fragment_playlist instead of inflating one.
    return (FragmentPlaylistBinding)bind(component, view, R.layout.fragment_playlist);
  }
}
