/*
 * Gives typed access to the fragment_personalization layout: two images, a settings ImageButton, a
 * log-in TextView, a Material TabLayout and a ViewPager. Every inflate overload and bind method
 * resolves to the data binding library with R.layout.fragment_personalization. When the caller
 * supplies no component, DataBindingUtil's default component is used.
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

public abstract class FragmentPersonalizationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgIapAvatar;

  @NonNull
  public final android.widget.ImageView imgLogIn;

  @NonNull
  public final android.widget.ImageButton settingsButton;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final android.widget.TextView tvLogIn;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * imgIapAvatar and imgLogIn share the ImageView type. If their arguments were swapped, the code
   * would still compile and each field would hold the other view, so argument order here must
   * match the subclass's casts.
   */
  protected FragmentPersonalizationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgIapAvatar,
      android.widget.ImageView imgLogIn,
      android.widget.ImageButton settingsButton,
      com.google.android.material.tabs.TabLayout tabLayout,
      android.widget.TextView tvLogIn,
      androidx.viewpager.widget.ViewPager viewPager) {
    // _localFieldCount is passed through to the library. FragmentPersonalizationBindingImpl passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIapAvatar = imgIapAvatar;
    this.imgLogIn = imgLogIn;
    this.settingsButton = settingsButton;
    this.tabLayout = tabLayout;
    this.tvLogIn = tvLogIn;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentPersonalizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the inflated root
    // comes back unattached.
    return ViewDataBinding.<FragmentPersonalizationBinding>inflateInternal(inflater, R.layout.fragment_personalization, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPersonalizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root is returned on its own for the caller to attach.
    return ViewDataBinding.<FragmentPersonalizationBinding>inflateInternal(inflater, R.layout.fragment_personalization, null, false, component);
  }

  public static FragmentPersonalizationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonalizationBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated tree instead of inflating a new one. The layout id tells the
    // library which binding class to create.
    return (FragmentPersonalizationBinding)bind(component, view, R.layout.fragment_personalization);
  }
}
