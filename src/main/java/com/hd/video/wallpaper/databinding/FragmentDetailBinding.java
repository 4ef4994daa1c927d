/*
 * Gives typed access to the 22 id'd views of the fragment_detail layout: a top bar, a ViewPager
 * with an animation image, an action row of download, set, favorite and playlist controls with
 * their labels, a BottomRecyclerView and a preview container. It also creates or attaches such a
 * binding. The overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * delegate. The others pass R.layout.fragment_detail to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind.
 */
package com.hd.video.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.imageview.ShapeableImageView;
import com.hd.video.wallpaper.R;
import com.hd.video.wallpaper.ui.custom.BottomRecyclerView;

public abstract class FragmentDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionsLayout;

  @NonNull
  public final ImageButton backButton;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View backgroundView;

  /**
   * A custom class from ui.custom; FragmentDetailBindingImpl casts slot 20 to it, so the layout
   * must use that exact class there.
   */
  @NonNull
  public final BottomRecyclerView bottomRecyclerView;

  @NonNull
  public final FrameLayout containerTop;

  /**
   * Filled from bindings slot 0, the root of the mapped tree, so this field is the layout's top
   * view.
   */
  @NonNull
  public final FrameLayout containerViewPager;

  @NonNull
  public final AppCompatImageButton downloadAndDeleteButton;

  @NonNull
  public final TextView downloadAndDeleteTv;

  @NonNull
  public final AppCompatImageView downloadButtonAnimationHelper;

  @NonNull
  public final FrameLayout favoriteButton;

  @NonNull
  public final TextView favoriteTv;

  @NonNull
  public final ImageView heartImageView;

  @NonNull
  public final ImageView iconRewardedAd;

  /**
   * A Material ShapeableImageView, cast from slot 7.
   */
  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView imageViewAnimation;

  @NonNull
  public final ImageButton playListButton;

  @NonNull
  public final TextView playListTv;

  @NonNull
  public final FrameLayout previewLayout;

  @NonNull
  public final ImageView screenSwitch;

  @NonNull
  public final ImageButton setButton;

  @NonNull
  public final TextView setTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ViewPager viewPager;

  /**
   * All 22 views arrive in field-name order, and FragmentDetailBindingImpl must pass its slots in
   * the same order. Same-typed groups make a swap compile silently: five TextViews, four
   * FrameLayouts, three ImageButtons and three ImageViews.
   */
  public FragmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionsLayout, ImageButton backButton, View backgroundView,
      BottomRecyclerView bottomRecyclerView, FrameLayout containerTop,
      FrameLayout containerViewPager, AppCompatImageButton downloadAndDeleteButton,
      TextView downloadAndDeleteTv, AppCompatImageView downloadButtonAnimationHelper,
      FrameLayout favoriteButton, TextView favoriteTv, ImageView heartImageView,
      ImageView iconRewardedAd, ShapeableImageView imageViewAnimation, ImageButton playListButton,
      TextView playListTv, FrameLayout previewLayout, ImageView screenSwitch, ImageButton setButton,
      TextView setTv, TextView titleTv, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionsLayout = actionsLayout;
    this.backButton = backButton;
    this.backgroundView = backgroundView;
    this.bottomRecyclerView = bottomRecyclerView;
    this.containerTop = containerTop;
    this.containerViewPager = containerViewPager;
    this.downloadAndDeleteButton = downloadAndDeleteButton;
    this.downloadAndDeleteTv = downloadAndDeleteTv;
    this.downloadButtonAnimationHelper = downloadButtonAnimationHelper;
    this.favoriteButton = favoriteButton;
    this.favoriteTv = favoriteTv;
    this.heartImageView = heartImageView;
    this.iconRewardedAd = iconRewardedAd;
    this.imageViewAnimation = imageViewAnimation;
    this.playListButton = playListButton;
    this.playListTv = playListTv;
    this.previewLayout = previewLayout;
    this.screenSwitch = screenSwitch;
    this.setButton = setButton;
    this.setTv = setTv;
    this.titleTv = titleTv;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and lets the four-argument form inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the returned root is unattached, as with inflate(inflater, null, false,
    // component).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_detail under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<FragmentDetailBinding>inflateInternal(inflater, R.layout.fragment_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentDetailBinding>inflateInternal(inflater, R.layout.fragment_detail, null, false, component);
  }

  public static FragmentDetailBinding bind(@NonNull View view) {
    // Binds an already inflated view tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from fragment_detail.
    return (FragmentDetailBinding)bind(component, view, R.layout.fragment_detail);
  }
}
