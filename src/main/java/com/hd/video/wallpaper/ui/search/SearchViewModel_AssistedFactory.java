/*
 * Builds a SearchViewModel from three injected Providers, calling each one's get at the moment
 * create runs and not when the factory is built. The SavedStateHandle passed to create is not
 * used.
 */
package com.hd.video.wallpaper.ui.search;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.api.ApiService;
import app.data.prefs.AppPreferences;

import com.hd.video.wallpaper.di.storage.database.AppDatabase;

import javax.inject.Provider;

public final class SearchViewModel_AssistedFactory implements ViewModelAssistedFactory<SearchViewModel> {
    private final Provider<ApiService> apiClient;
    private final Provider<AppDatabase> database;
    private final Provider<AppPreferences> storage;

    /**
     * The parameter order (api, preferences, database) differs from the field order, and create
     * passes values in that same parameter order.
     */
    public SearchViewModel_AssistedFactory(Provider<ApiService> apiClient, Provider<AppPreferences> storage, Provider<AppDatabase> database) {
        this.apiClient = apiClient;
        this.storage = storage;
        this.database = database;
    }

    @Override
    @NonNull
    public SearchViewModel create(SavedStateHandle handle) {
        // A lookup happens on every call, so each new ViewModel gets whatever each Provider
        // returns at that time.
        return new SearchViewModel(this.apiClient.get(), this.storage.get(), this.database.get());
    }
}
