/*
 * Creates MainViewModel from an ApiService, AppPreferences and AppDatabase, each read from its
 * Provider when create is called rather than when the factory is built.
 */
package com.hd.video.wallpaper.ui.main;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.api.ApiService;
import app.data.prefs.AppPreferences;

import com.hd.video.wallpaper.di.storage.database.AppDatabase;

import javax.inject.Provider;

public final class MainViewModel_AssistedFactory implements ViewModelAssistedFactory<MainViewModel> {
  private final Provider<ApiService> apiClient;

  private final Provider<AppPreferences> localStorage;

  private final Provider<AppDatabase> database;

  public MainViewModel_AssistedFactory(Provider<ApiService> apiClient,
      Provider<AppPreferences> localStorage, Provider<AppDatabase> database) {
    this.apiClient = apiClient;
    this.localStorage = localStorage;
    this.database = database;
  }

  @Override
  @NonNull
  public MainViewModel create(SavedStateHandle handle) {
    // Uses the same three-dependency order as the MainViewModel constructor. The SavedStateHandle
    // is ignored.
    return new MainViewModel(apiClient.get(), localStorage.get(), database.get());
  }
}
