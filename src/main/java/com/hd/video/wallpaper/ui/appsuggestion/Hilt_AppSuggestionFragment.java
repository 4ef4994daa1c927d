/*
 * Supplies the injection setup for AppSuggestionFragment. The first attach builds a
 * FragmentContextWrapper and injects the fragment through a lazily created
 * FragmentComponentManager. From then on, getContext returns that wrapper, and layout inflaters
 * are wrapped the same way. View models are built by the Hilt factory when
 * DefaultViewModelFactories supplies one.
 */
package com.hd.video.wallpaper.ui.appsuggestion;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.wallpaper.di.component.FragmentComponentBase;

import com.hd.video.wallpaper.ui.base.fragment.BaseFragmentBinding;
import com.hd.video.wallpaper.ui.base.viewmodel.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AppSuggestionFragment<T extends ViewDataBinding, V extends BaseViewModel> extends BaseFragmentBinding<T, V> implements GeneratedComponentManager<Object> {
  /**
   * This is set on first attach and never cleared here, so getContext returns null before the
   * fragment is attached.
   */
  private ContextWrapper componentContext;

  /**
   * Marked volatile so that the double-checked lock in componentManager publishes a fully built
   * manager to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private void initializeComponentContext() {
    // The null check makes injection happen once, even though both onAttach overloads reach this
    // method.
    if (componentContext == null) {
      componentContext = new FragmentContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the returned inflater get a FragmentContextWrapper tied to this
    // fragment as their context.
    return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
  }

  /**
   * @return The component managing the injected dependencies for this object.
   */
  public final FragmentComponentManager componentManager() {
    // The first check skips locking once the manager exists. The second check, made under
    // componentManagerLock, stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component managing the injected dependencies for this object.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * @return The component for injecting into the BaseFragmentBinding subclass
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns the wrapper instead of super.getContext(), so callers see the context tied to the
    // injection component.
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // A factory from Hilt takes precedence; the superclass default is used only when it
    // returns null.
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  /**
   * Casts the component to FragmentComponentBase and this fragment to AppSuggestionFragment, so
   * injection only succeeds when the concrete fragment is AppSuggestionFragment.
   */
  public void inject() {
    ((FragmentComponentBase) generatedComponent()).inject((AppSuggestionFragment) this);
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // Passes on the first attach, or on a repeat attach whose activity is the one behind the
    // existing wrapper. Any other activity fails the check.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // This overload skips the activity check and only performs the one-time initialization.
    super.onAttach(context);
    initializeComponentContext();
  }
}
