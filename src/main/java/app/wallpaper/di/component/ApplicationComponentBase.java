package app.wallpaper.di.component;

import com.hd.video.wallpaper.App;

import dagger.hilt.android.components.ApplicationComponent;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The application component as Hilt's runtime reaches it: the builders of the activity-retained
 * and service components, and the injection of App.
 */
public abstract class ApplicationComponentBase implements ApplicationComponent,
        HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {

    /**
     * App.onCreate calls this before super.onCreate, so workerFactory and localStorage are set
     * before anything else in the app reads them.
     */
    public abstract void inject(App app);
}
