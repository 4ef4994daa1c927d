/*
 * Service factory that returns a new Presenter for each create call.
 */
package app.core;

import app.utility.Presenter;

/**
 * A Service Factory for Presenter objects
 */
public class PresenterFactory extends ServiceLocator.ServiceFactory {

    @Override
    public Object create() {
        return new Presenter();
    }

    public PresenterFactory(ServiceLocator serviceLocator) {
        serviceLocator.super(null);
    }
}
