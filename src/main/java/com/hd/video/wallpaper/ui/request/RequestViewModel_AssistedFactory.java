/*
 * Builds RequestViewModel for Hilt's ViewModel factory from injected API service and preferences
 * providers.
 */
package com.hd.video.wallpaper.ui.request;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.api.ApiService;
import app.data.prefs.AppPreferences;

import javax.inject.Provider;

public final class RequestViewModel_AssistedFactory implements ViewModelAssistedFactory<RequestViewModel> {
  private final Provider<ApiService> apiClient;

  private final Provider<AppPreferences> storage;

  public RequestViewModel_AssistedFactory(Provider<ApiService> apiClient,
      Provider<AppPreferences> storage) {
    this.apiClient = apiClient;
    this.storage = storage;
  }

  @NonNull
  @Override
  public RequestViewModel create(SavedStateHandle handle) {
    // Values come from the providers at each create call, not when the factory is built. The
    // SavedStateHandle goes unused.
    return new RequestViewModel(apiClient.get(), storage.get());
  }
}
