/*
 * Service factory that builds the CacheManager from services resolved through the locator passed
 * in.
 */
package app.core;

import app.cache.policy.CacheJournal;
import app.cache.policy.CacheManager;
import app.persistence.DatabaseConfig;

import java.util.concurrent.TimeUnit;

public class CacheFactory extends ServiceLocator.ServiceFactory {
    public final ServiceLocator injector;

    public CacheFactory(ServiceLocator injector) {
        injector.super(null);
        this.injector = injector;
    }

    @Override
    public Object create() {
        DatabaseConfig database = injector.resolve(DatabaseConfig.class);
        // The journal is named clever_cache and the last argument is 90 days, 7,776,000,000 ms.
        return new CacheManager(database, new CacheJournal(database, "clever_cache"),
                new CachePolicy(database, injector.resolve(HandlerImpl.class), 0.1f), TimeUnit.DAYS.toMillis(90L));
    }
}
