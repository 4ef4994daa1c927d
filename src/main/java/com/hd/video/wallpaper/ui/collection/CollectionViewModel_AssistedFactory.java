/*
 * Builds CollectionViewModel instances for the lifecycle library's assisted-factory mechanism,
 * holding Providers for the API service and the preferences store.
 */
package com.hd.video.wallpaper.ui.collection;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.api.ApiService;
import app.data.prefs.AppPreferences;

import javax.inject.Provider;

public final class CollectionViewModel_AssistedFactory implements ViewModelAssistedFactory<CollectionViewModel> {
  private final Provider<ApiService> api;

  private final Provider<AppPreferences> storage;

  public CollectionViewModel_AssistedFactory(Provider<ApiService> api,
      Provider<AppPreferences> storage) {
    this.api = api;
    this.storage = storage;
  }

  @Override
  @NonNull
  public CollectionViewModel create(@NonNull SavedStateHandle handle
  ) {
    // Each call asks both Providers again, and the SavedStateHandle it receives is not passed to
    // the view model.
    return new CollectionViewModel(api.get(), storage.get());
  }
}
