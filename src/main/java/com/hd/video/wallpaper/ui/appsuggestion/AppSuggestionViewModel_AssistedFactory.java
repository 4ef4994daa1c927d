/*
 * Creates AppSuggestionViewModel objects from an ApiService Provider and an AppPreferences
 * Provider, for use through Hilt's ViewModel support.
 */
package com.hd.video.wallpaper.ui.appsuggestion;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.data.prefs.AppPreferences;
import app.api.ApiService;

import javax.inject.Provider;

public final class AppSuggestionViewModel_AssistedFactory implements ViewModelAssistedFactory<AppSuggestionViewModel> {
  private final Provider<ApiService> apiClient;

  private final Provider<AppPreferences> localStorage;

  public AppSuggestionViewModel_AssistedFactory(Provider<ApiService> apiClient,
      Provider<AppPreferences> localStorage) {
    this.apiClient = apiClient;
    this.localStorage = localStorage;
  }

  @NonNull
  @Override
  public AppSuggestionViewModel create(@NonNull SavedStateHandle handle) {
    // The SavedStateHandle is not passed on; the view model receives only the two resolved
    // dependencies, with the API client first.
    return new AppSuggestionViewModel(apiClient.get(), localStorage.get());
  }
}
