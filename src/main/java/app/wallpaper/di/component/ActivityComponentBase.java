/*
 * Routes MainActivity's injection through the MainActivityListener callback, next to the Hilt
 * activity entry points it implements; onMainActivityReady hands the activity to the abstract
 * inject.
 */
package app.wallpaper.di.component;

import app.main.listener.MainActivityListener;

import com.hd.video.wallpaper.ui.main.MainActivity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The per-activity component: the activity's view model factories, the fragment components and the
 * injection of MainActivity.
 */
public abstract class ActivityComponentBase implements ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        MainActivityListener, GeneratedComponent {

    public abstract void inject(MainActivity mainActivity);

    @Override
    public void onMainActivityReady(MainActivity activity) {
        // The activity's fields are filled only once it reports ready, so it must make this call
        // before using them.
        inject(activity);
    }
}
