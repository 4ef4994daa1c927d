/*
 * Creates SplashViewModel instances for ViewModelAssistedFactory by pulling one value from each of
 * three Providers at each create call and passing them to the constructor. The SavedStateHandle
 * argument is ignored.
 */
package com.hd.video.wallpaper.ui.splash;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.api.ApiService;
import app.data.prefs.AppPreferences;

import com.hd.video.wallpaper.di.storage.database.AppDatabase;

import javax.inject.Provider;

public final class SplashViewModel_AssistedFactory implements ViewModelAssistedFactory<SplashViewModel> {
    private final Provider<ApiService> api;
    private final Provider<AppDatabase> database;
    private final Provider<AppPreferences> storage;

    /**
     * The parameter order is api, preferences, database, unlike the field order; create passes
     * them in that parameter order.
     */
    public SplashViewModel_AssistedFactory(Provider<ApiService> api, Provider<AppPreferences> storage, Provider<AppDatabase> database) {
        this.api = api;
        this.storage = storage;
        this.database = database;
    }

    @Override
    @NonNull
    public SplashViewModel create(SavedStateHandle handle) {
        // Provider lookups are deferred to this call, so nothing is resolved when the factory is
        // constructed.
        return new SplashViewModel(this.api.get(), this.storage.get(), this.database.get());
    }
}
