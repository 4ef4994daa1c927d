/*
 * Builds MainFragmentViewModel for Hilt's ViewModel factory from three injected providers: API
 * service, preferences and database.
 */
package com.hd.video.wallpaper.ui.main.fragment;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.api.ApiService;
import app.data.prefs.AppPreferences;

import com.hd.video.wallpaper.di.storage.database.AppDatabase;

import javax.inject.Provider;

public final class MainFragmentViewModel_AssistedFactory implements ViewModelAssistedFactory<MainFragmentViewModel> {
  private final Provider<ApiService> apiClient;

  private final Provider<AppPreferences> localStorage;

  private final Provider<AppDatabase> database;

  public MainFragmentViewModel_AssistedFactory(Provider<ApiService> apiClient,
      Provider<AppPreferences> localStorage, Provider<AppDatabase> database) {
    this.apiClient = apiClient;
    this.localStorage = localStorage;
    this.database = database;
  }

  @NonNull
  @Override
  public MainFragmentViewModel create(SavedStateHandle handle) {
    // Each call takes values from the providers when the ViewModel is created, not when the
    // factory is constructed. The SavedStateHandle argument is not used, so saved state never
    // reaches the ViewModel.
    return new MainFragmentViewModel(apiClient.get(), localStorage.get(), database.get());
  }
}
