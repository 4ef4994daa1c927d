/*
 * Connects TutorialDialog to Hilt dependency injection. The first onAttach wraps the host context
 * in a FragmentContextWrapper, stores it and runs inject(), which gives this dialog to the
 * component built lazily by componentManager. getContext, the layout inflater and the default
 * ViewModel factory all rely on that wrapper or component.
 */
package com.hd.video.wallpaper.ui.dialog;

import app.dialog.listener.TutorialDialogListener;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.hd.video.wallpaper.ui.base.dialog.BaseDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_TutorialDialog extends BaseDialogFragment implements GeneratedComponentManager<Object> {

    /**
     * Null until the first attach; this null is the guard that keeps inject() from running more
     * than once.
     */
    private ContextWrapper componentContext;

    /**
     * volatile so that a manager assigned inside the lock is visible, fully built, to threads
     * reading without the lock.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    private void initializeComponentContext() {
        if (componentContext == null) {
            // Must use super.getContext(), because this class's getContext returns this field,
            // which is still null here.
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            inject();
        }
    }

    @Override
    @NonNull
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater receive a context tied to this dialog instead of
        // only the activity.
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    @NonNull
    public final FragmentComponentManager componentManager() {
        // The outer check avoids locking once the manager is set; the inner one stops two threads
        // that both saw null from building two.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @NonNull
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrappedContext = componentContext;
        // True on the first attach, when there is no wrapper, or when the wrapper already belongs
        // to this activity; any other activity makes checkState throw IllegalStateException.
        boolean createdFromFactory = wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity;
        Preconditions.checkState(createdFromFactory,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initializeComponentContext();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
    }

    @Override
    public Context getContext() {
        // Null before the first attach.
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        // The superclass factory is used only when Hilt provides none for this dialog.
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    // Hands this dialog to the generated component for field injection.
    public void inject() {
        TutorialDialogListener callback = (TutorialDialogListener) generatedComponent();
        // The cast requires this object to be a TutorialDialog, otherwise ClassCastException is
        // thrown.
        callback.onTutorialDone((TutorialDialog) this);
    }
}
