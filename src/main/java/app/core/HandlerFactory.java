/*
 * Service factory that builds a fresh HandlerImpl on each create call.
 */
package app.core;

/**
 * A Service Factory for HandlerImpl
 */
public class HandlerFactory extends ServiceLocator.ServiceFactory {
    @Override
    public Object create() {
        return new HandlerImpl();
    }

    public HandlerFactory(ServiceLocator serviceLocator) {
        serviceLocator.super(null);
    }
}
