/*
 * Wires Hilt injection into the request fragment, which sits on the data-binding base fragment.
 * The first onAttach builds a context wrapper and injects the fragment through its subcomponent,
 * obtained from a component manager created on demand. getContext(), the layout inflater and the
 * default ViewModel factory then all route through Hilt. A fragment must stay with one activity
 * across attaches.
 */
package com.hd.video.wallpaper.ui.request;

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

public abstract class Hilt_RequestFragment<T extends ViewDataBinding, V extends BaseViewModel> extends BaseFragmentBinding<T, V> implements GeneratedComponentManager<Object> {

  /**
   * Created lazily by componentManager(). The volatile modifier plus componentManagerLock make the
   * check-lock-check pattern there safe across threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set once on first attach and never cleared here, so a non-null value also marks that inject()
   * has run.
   */
  private ContextWrapper componentContext;

  private void initializeComponentContext() {
    if(componentContext == null) {
      componentContext = new FragmentContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Runs on every inflater request, so each request gets a new wrapper around the inflater, tied
    // to this fragment.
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
   * Casts the component to RequestFragmentSubcomponent and injects this fragment as a
   * RequestFragment.
   */
  public void inject() {
    ((RequestFragmentSubcomponent) generatedComponent()).injectRequestFragment((RequestFragment) this);
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    Preconditions.checkState(contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // The superclass call runs first so that the fragment is attached to its host before
    // super.getContext() is read for the wrapper.
    super.onAttach(context);
    initializeComponentContext();
  }
}
