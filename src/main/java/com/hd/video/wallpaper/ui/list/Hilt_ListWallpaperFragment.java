/*
 * Base for ListWallpaperFragment, binding-based like its parent BaseFragmentBinding, that joins a
 * dependency component on attach. onAttach builds a FragmentContextWrapper around the host context
 * once and then calls inject. Inject gives the fragment to ListWallpaperListener.onFragmentReady
 * on the component, which is taken from a lazily created FragmentComponentManager. The wrapper
 * then serves as this fragment's context and as the base of its layout inflater.
 */
package com.hd.video.wallpaper.ui.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.list.listener.ListWallpaperListener;

import com.hd.video.wallpaper.ui.base.fragment.BaseFragmentBinding;
import com.hd.video.wallpaper.ui.base.viewmodel.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ListWallpaperFragment<T extends ViewDataBinding, V extends BaseViewModel> extends BaseFragmentBinding<T, V> implements GeneratedComponentManager<Object> {
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Assigned before inject so that code run during injection already sees a non-null
      // getContext.
      componentContext = new FragmentContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @Override
  @MainThread
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrappedContext = componentContext;
    // findActivity resolves the stored wrapper back to its activity. A mismatch means the fragment
    // moved to a new host, and checkState throws IllegalStateException.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
  }

  /** @return The component managing the lifecycle of this {@link Fragment}. */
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

  /**
   * Not final, unlike componentManager, so a subclass can supply its own manager. The locked check
   * above means it is called at most once per fragment.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null before the first attach, so callers in early lifecycle steps must not assume a
    // context.
    return componentContext;
  }

  public void inject() {
    ((ListWallpaperListener) generatedComponent()).onFragmentReady((ListWallpaperFragment) this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Use the injected ViewModel factory when one is bound, else the default one.
    ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getFragmentFactory(this);
    return defaultFactory != null ? defaultFactory : super.getDefaultViewModelProviderFactory();
  }
}
