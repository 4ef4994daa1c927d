/*
 * Adds Hilt injection to the main fragment, which is built on the data-binding base fragment. The
 * first attach wraps the host context and calls inject() through the component that
 * componentManager() creates lazily. After that, getContext() and the layout inflater hand out
 * fragment-aware wrappers, and ViewModels come from Hilt's factory when it has one. A later attach
 * to a different activity fails the state check.
 */
package com.hd.video.wallpaper.ui.main.fragment;

import app.main.fragment.listener.MainFragmentListener;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;


import com.hd.video.wallpaper.ui.base.fragment.BaseFragmentBinding;
import com.hd.video.wallpaper.ui.base.viewmodel.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MainFragment<T extends ViewDataBinding, V extends BaseViewModel> extends BaseFragmentBinding<T, V> implements GeneratedComponentManager<Object> {

  /**
   * Volatile so that the double-checked read in componentManager() only ever sees a fully built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper componentContext;

  /**
   * Both onAttach overloads may call this, but the work happens once because componentContext
   * stays set, so inject() runs once per instance. It reads super.getContext() because the
   * override below returns this field, which is still null at this point.
   */
  private void initializeComponentContext() {
    if(componentContext == null) {
      componentContext = new FragmentContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  /**
   * Hands the fragment, cast to MainFragment, to the component's onMainFragmentReady. The cast
   * throws ClassCastException if a different subclass reaches here.
   */
  public void inject() {
    ((MainFragmentListener) generatedComponent()).onMainFragmentReady((MainFragment) this);
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Throws IllegalStateException when a fragment that already has a context is attached to
    // another activity. Re-attaching to the same activity passes.
    Preconditions.checkState(contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
  }
}
