/*
 * Exposes the fragment_home layout's tab layout, btnGoVip image and view pager as typed final
 * fields. Every static inflate and bind entry point funnels into the data binding library with
 * R.layout.fragment_home. The overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent().
 */
package com.hd.video.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.hd.video.wallpaper.ui.home.HomeTabLayout;
import android.widget.ImageView;
import androidx.viewpager.widget.ViewPager;
import com.hd.video.wallpaper.R;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final HomeTabLayout homeTabLayout;

  @NonNull
  public final ImageView btnGoVip;

  @NonNull
  public final ViewPager homeViewPager;

  /**
   * Each field is assigned once here from a view already located by the concrete subclass.
   * _localFieldCount is the number of observable fields the subclass tracks, and
   * FragmentHomeBindingImpl passes 0.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeTabLayout homeTabLayout, ImageView btnGoVip, ViewPager homeViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeTabLayout = homeTabLayout;
    this.btnGoVip = btnGoVip;
    this.homeViewPager = homeViewPager;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This delegates to the four-argument overload, so the default component is looked up at each
    // call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the inflated root is
    // returned unattached.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the root's layout parameters have nothing to resolve against, and the
    // caller attaches the returned root itself.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view tree that was inflated elsewhere instead of inflating a new one. The layout
    // id tells the library which binding class to build for it.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
