/*
 * Builds PlaylistViewModel for Hilt's ViewModel factory from injected database and preferences
 * providers.
 */
package com.hd.video.wallpaper.ui.playlist;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.data.prefs.AppPreferences;

import com.hd.video.wallpaper.di.storage.database.AppDatabase;

import javax.inject.Provider;

public final class PlaylistViewModel_AssistedFactory implements ViewModelAssistedFactory<PlaylistViewModel> {
  private final Provider<AppDatabase> appDatabase;

  private final Provider<AppPreferences> localStorage;

  public PlaylistViewModel_AssistedFactory(Provider<AppDatabase> appDatabase,
      Provider<AppPreferences> localStorage) {
    this.appDatabase = appDatabase;
    this.localStorage = localStorage;
  }

  @NonNull
  @Override
  public PlaylistViewModel create(SavedStateHandle handle) {
    // The providers are resolved on each create call and passed in constructor order, database
    // then preferences. The SavedStateHandle is ignored.
    return new PlaylistViewModel(appDatabase.get(), localStorage.get());
  }
}
