/*
 * Creates LastTimeChangedWallpaperWorker objects, giving each one the AppPreferences from an
 * injected Provider alongside the per-request Context and WorkerParameters.
 */
package com.hd.video.wallpaper.services.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import app.data.prefs.AppPreferences;

import javax.inject.Provider;

public final class LastTimeChangedWallpaperWorker_AssistedFactory implements WorkerAssistedFactory<LastTimeChangedWallpaperWorker> {
  private final Provider<AppPreferences> storage;

  public LastTimeChangedWallpaperWorker_AssistedFactory(Provider<AppPreferences> storage) {
    this.storage = storage;
  }

  @NonNull
  @Override
  public LastTimeChangedWallpaperWorker create(@NonNull Context context,
      @NonNull WorkerParameters params) {
    // The preferences are resolved through the Provider at each create call instead of being held
    // by the factory.
    return new LastTimeChangedWallpaperWorker(storage.get(), context, params);
  }
}
