/*
 * Creates PeriodicWallpaperChangeWorker objects. Each one gets AppPreferences and AppDatabase,
 * each drawn from its own injected Provider, plus the Context and WorkerParameters supplied for
 * that request.
 */
package com.hd.video.wallpaper.services.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import app.data.prefs.AppPreferences;

import com.hd.video.wallpaper.di.storage.database.AppDatabase;

import javax.inject.Provider;

public final class PeriodicWallpaperChangeWorker_AssistedFactory implements WorkerAssistedFactory<PeriodicWallpaperChangeWorker> {
  private final Provider<AppPreferences> localStorage;

  private final Provider<AppDatabase> database;

  public PeriodicWallpaperChangeWorker_AssistedFactory(Provider<AppPreferences> localStorage,
      Provider<AppDatabase> database) {
    this.localStorage = localStorage;
    this.database = database;
  }

  @NonNull
  @Override
  public PeriodicWallpaperChangeWorker create(@NonNull Context context,
      @NonNull WorkerParameters params) {
    // Preferences come before the database, matching the worker's parameter order. Both Providers
    // are resolved freshly for each worker.
    return new PeriodicWallpaperChangeWorker(localStorage.get(), database.get(), context, params);
  }
}
