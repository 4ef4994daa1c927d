/*
 * Base for MainActivity that connects it to an activity-level dependency component before its own
 * setup runs. onCreate first calls inject, which casts the component to MainActivityListener and
 * passes the activity to onMainActivityReady, then continues into BaseActivity. The
 * ActivityComponentManager behind generatedComponent is built lazily under a lock. View models use
 * the factory from DefaultViewModelFactories when one exists.
 */
package com.hd.video.wallpaper.ui.main;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.main.listener.MainActivityListener;

import com.hd.video.wallpaper.ui.base.activity.BaseActivity;
import com.hd.video.wallpaper.ui.base.viewmodel.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MainActivity<T extends ViewDataBinding, V extends BaseViewModel> extends BaseActivity<T, V> implements GeneratedComponentManager<Object> {
  /**
   * Declared volatile to pair with the double check in componentManager, so other threads never
   * read a half-built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /** @return The component managing the lifecycle of this {@link Activity}. */
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Injecting before super.onCreate means the base class's onCreate already has whatever inject
    // supplies.
    inject();
    super.onCreate(savedInstanceState);
  }

  public void inject() {
    ((MainActivityListener) generatedComponent()).onMainActivityReady((MainActivity) this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Use the injected ViewModel factory when one is bound, else the default one.
    ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getActivityFactory(this);
    return defaultFactory != null ? defaultFactory : super.getDefaultViewModelProviderFactory();
  }
}
