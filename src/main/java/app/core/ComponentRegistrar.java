/*
 * Keeps the shared storage, asset loader, locale info, tracker and Gson as fields and, on
 * construction, registers the given Presenter in the ComponentRegistry singleton under
 * Presenter.KEY.
 */
package app.core;

import app.locale.LocaleInfo;
import app.persistence.JobScheduler;
import app.utility.AssetLoader;
import app.utility.Presenter;
import app.utility.tracking.Tracker;

import com.google.gson.Gson;

import java.util.Objects;

public class ComponentRegistrar {

    public final AssetLoader assetLoader;
    public final JobScheduler storage;
    public final LocaleInfo apiHelper;
    public final Tracker tracker;
    public final Gson gson;

    public ComponentRegistrar(
            JobScheduler storage,
            AssetLoader assetLoader,
            LocaleInfo apiHelper,
            Tracker tracker,
            Gson gson,
            Presenter presenter) {
        this.gson = gson;
        this.assetLoader = assetLoader;
        this.storage = storage;
        this.apiHelper = apiHelper;
        this.tracker = tracker;
        ComponentRegistry registry = ComponentRegistry.getInstance();
        // A null presenter throws NullPointerException here, after the fields are set but before
        // anything is registered.
        Objects.requireNonNull(presenter);
        registry.register(Presenter.KEY, presenter);
    }
}
