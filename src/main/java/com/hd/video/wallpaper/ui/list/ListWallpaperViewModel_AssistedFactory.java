/*
 * Creates ListWallpaperViewModel by reading an ApiService, AppPreferences and AppDatabase from
 * their Providers on each create call and passing them, in that order, to the constructor.
 */
package com.hd.video.wallpaper.ui.list;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.api.ApiService;
import app.data.prefs.AppPreferences;

import com.hd.video.wallpaper.di.storage.database.AppDatabase;

import javax.inject.Provider;

public final class ListWallpaperViewModel_AssistedFactory implements
    ViewModelAssistedFactory<ListWallpaperViewModel> {
  private final Provider<ApiService> api;

  private final Provider<AppPreferences> storage;

  private final Provider<AppDatabase> database;

  public ListWallpaperViewModel_AssistedFactory(Provider<ApiService> api,
      Provider<AppPreferences> storage, Provider<AppDatabase> database) {
    this.api = api;
    this.storage = storage;
    this.database = database;
  }

  @Override
  @NonNull
  public ListWallpaperViewModel create(SavedStateHandle handle) {
    // The argument order must match the ListWallpaperViewModel constructor. The SavedStateHandle
    // given here is not used.
    return new ListWallpaperViewModel(api.get(), storage.get(), database.get());
  }
}
