/*
 * Builds DetailViewModel instances for the lifecycle library's assisted-factory mechanism, keeping
 * Providers for the API service, the AppDatabase and the preferences store rather than the objects
 * themselves.
 */
package com.hd.video.wallpaper.ui.details;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.api.ApiService;
import com.hd.video.wallpaper.di.storage.database.AppDatabase;
import app.data.prefs.AppPreferences;

import javax.inject.Provider;

public final class DetailViewModel_AssistedFactory implements ViewModelAssistedFactory<DetailViewModel> {
  private final Provider<ApiService> apiClient;

  private final Provider<AppDatabase> database;

  private final Provider<AppPreferences> storage;

  public DetailViewModel_AssistedFactory(Provider<ApiService> apiClient,
      Provider<AppDatabase> database, Provider<AppPreferences> storage) {
    this.apiClient = apiClient;
    this.database = database;
    this.storage = storage;
  }

  @Override
  @NonNull
  public DetailViewModel create(@NonNull SavedStateHandle handle
  ) {
    // Every call asks all three Providers again and passes their results in that order; the
    // SavedStateHandle is not used.
    return new DetailViewModel(apiClient.get(), database.get(), storage.get());
  }
}
