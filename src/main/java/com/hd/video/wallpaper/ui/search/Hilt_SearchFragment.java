/*
 * Gives a data-binding fragment its dependency injection by wrapping its context and asking a
 * lazily built FragmentComponentManager for the component that fills in SearchFragment's fields.
 * On the first onAttach, initializeComponentContext wraps the host context in a
 * FragmentContextWrapper and runs inject, and it does nothing on later attaches. getContext
 * returns that wrapper, so it is null until the first attach. Layout inflation goes through a
 * second wrapper tied to this fragment. ViewModels come from Hilt's fragment factory whenever it
 * supplies one.
 */
package com.hd.video.wallpaper.ui.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.video.wallpaper.core.ui.search.SearchFragmentComponent;

import com.hd.video.wallpaper.ui.base.fragment.BaseFragmentBinding;
import com.hd.video.wallpaper.ui.base.viewmodel.BaseViewModel;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SearchFragment<T extends ViewDataBinding, V extends BaseViewModel> extends BaseFragmentBinding<T, V>
        implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach; it also marks that inject has already run.
     */
    private ContextWrapper componentContext;
    /**
     * volatile so the double-checked lock in componentManager hands other threads a fully
     * constructed manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    private void initializeComponentContext() {
        if (componentContext == null) {
            // super.getContext() is read because this class's getContext would return the
            // still-null field.
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            // Inside the null check, so repeated attaches never inject twice.
            inject();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get a context bound to this fragment instead of the
        // bare host context.
        return LayoutInflater.from(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    public final FragmentComponentManager componentManager() {
        // The outer check skips locking once the manager exists; the inner one stops two racing
        // threads from both building one.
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
     * Overridable hook; componentManager calls it at most once per instance.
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
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory hiltViewModelFactory = DefaultViewModelFactories.getFragmentFactory(this);
        if (hiltViewModelFactory != null) {
            // If the Hilt factory is null, the superclass default factory is used.
            return hiltViewModelFactory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    /**
     * The cast means only a SearchFragment instance can be injected; any other subclass gets a
     * ClassCastException here.
     */
    public void inject() {
        ((SearchFragmentComponent) generatedComponent()).injectSearchFragment((SearchFragment) this);
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // The first attach passes because the wrapper is still null; a later attach must resolve
        // to the same activity, otherwise the check throws with the message shown.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // This overload skips the same-activity check and only initializes the context on first
        // use.
        initializeComponentContext();
    }
}
