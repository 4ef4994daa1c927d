/*
 * Injects the splash fragment's dependencies by wrapping its context for Hilt and asking a
 * FragmentComponentManager for the component that injects SplashFragment. The first onAttach
 * builds the wrapper and injects, and any later attach skips both. getContext returns the wrapper,
 * so it is null before attach. Inflation runs through a fragment-bound wrapper, and ViewModels use
 * Hilt's factory when one is returned.
 */
package com.hd.video.wallpaper.ui.splash;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.video.wallpaper.core.ui.splash.SplashFragmentComponent;

import com.hd.video.wallpaper.ui.base.fragment.BaseFragment;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SplashFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach, and its non-null state records that inject has already run.
     */
    private ContextWrapper componentContext;
    /**
     * volatile so the lazy creation in componentManager publishes a complete manager across
     * threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    private void initializeComponentContext() {
        if (componentContext == null) {
            // super.getContext() gives the raw host context; this class's getContext would return
            // null at this point.
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            // Guarded by the null check, so a re-attach does not inject again.
            inject();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is rewrapped so views get a context linked to this fragment.
        return LayoutInflater.from(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    public final FragmentComponentManager componentManager() {
        // The first check avoids the lock once the manager exists; the second check under the lock
        // keeps two threads from each creating one.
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
     * Overridable hook, called at most once per instance by componentManager.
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
            // If no Hilt factory is returned, the superclass default is used.
            return hiltViewModelFactory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    /**
     * Only a SplashFragment can be injected; the cast fails for any other subclass.
     */
    public void inject() {
        ((SplashFragmentComponent) generatedComponent()).injectSplashFragment((SplashFragment) this);
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Allowed when the wrapper is still null; otherwise the activity found from the wrapper
        // must be the one passed in, or the check throws.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // Unlike the Activity overload, this one performs no activity check.
        initializeComponentContext();
    }
}
