/*
 * Service factory that returns the static ServiceLocator.appConfig rather than building a new
 * object.
 */
package app.core;

public class ConfigProvider extends ServiceLocator.ServiceFactory {

    public ConfigProvider(ServiceLocator serviceLocator) {
        serviceLocator.super(null);
    }

    @Override
    public Object create() {
        return ServiceLocator.appConfig;
    }

}
