/*
 * Gives typed access to the views of the activity_main layout: the ad container, the tab row with
 * its home, search, user and more-apps buttons, and the BaseViewPager. The inflate methods inflate
 * R.layout.activity_main through ViewDataBinding.inflateInternal, and the bind methods wrap a view
 * already inflated from it. Either way the data binding library returns the layout's concrete
 * binding, whose constructor fills the public final view fields once.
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

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout containerAds;

  @NonNull
  public final android.widget.ImageView homeButton;

  @NonNull
  public final android.widget.LinearLayout mainTabLayout;

  @NonNull
  public final android.widget.ImageView moreAppsButton;

  @NonNull
  public final android.widget.ImageView searchButton;

  @NonNull
  public final android.widget.ImageView userButton;

  @NonNull
  public final com.hd.video.wallpaper.ui.custom.BaseViewPager viewPager;

  /**
   * _localFieldCount is how many observable fields the base class tracks; each view argument is
   * stored as received and never reassigned.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout containerAds,
      android.widget.ImageView homeButton,
      android.widget.LinearLayout mainTabLayout,
      android.widget.ImageView moreAppsButton,
      android.widget.ImageView searchButton,
      android.widget.ImageView userButton,
      com.hd.video.wallpaper.ui.custom.BaseViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerAds = containerAds;
    this.homeButton = homeButton;
    this.mainTabLayout = mainTabLayout;
    this.moreAppsButton = moreAppsButton;
    this.searchButton = searchButton;
    this.userButton = userButton;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, which stays null unless the app
    // sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // The view must be the root inflated from activity_main.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
