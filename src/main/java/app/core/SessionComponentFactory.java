/*
 * Builds a SessionComponent by resolving its request manager, active request ids, JobScheduler,
 * API client, job callback and provider holder from the locator, plus the executor taken from
 * ExecutorProvider.
 */
package app.core;

import app.job.task.JobCallback;
import app.persistence.JobScheduler;
import app.provider.Providers.ProviderHolder;
import app.utility.ExecutorProvider;

import com.vungle.warren.VungleApiClient;

/**
 * A Service Factory for SessionComponent objects
 */
public class SessionComponentFactory extends ServiceLocator.ServiceFactory {

    public final ServiceLocator injector;

    public SessionComponentFactory(ServiceLocator serviceLocator) {
        serviceLocator.super(null);
        this.injector = serviceLocator;
    }


    @Override
    public Object create() {
        // The argument order must match the SessionComponent constructor, and the executor comes
        // from the provider instead of being resolved directly.
        return new SessionComponent(injector.resolve(RequestManager.class),
                injector.resolve(ActiveRequestIds.class),
                injector.resolve(JobScheduler.class),
                injector.resolve(VungleApiClient.class),
                injector.resolve(JobCallback.class),
                injector.resolve(ProviderHolder.class),
                injector.resolve(ExecutorProvider.class).getExecutor());
    }
}
