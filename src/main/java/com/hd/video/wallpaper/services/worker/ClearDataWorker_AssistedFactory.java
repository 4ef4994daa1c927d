/*
 * Creates ClearDataWorker objects. Each one gets an AppDatabase drawn from an injected Provider,
 * plus the Context and WorkerParameters supplied when the worker is requested.
 */
package com.hd.video.wallpaper.services.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import com.hd.video.wallpaper.di.storage.database.AppDatabase;

import javax.inject.Provider;

public final class ClearDataWorker_AssistedFactory implements WorkerAssistedFactory<ClearDataWorker> {
  private final Provider<AppDatabase> database;

  public ClearDataWorker_AssistedFactory(Provider<AppDatabase> database) {
    this.database = database;
  }

  @NonNull
  @Override
  public ClearDataWorker create(@NonNull Context context, @NonNull WorkerParameters params) {
    // The database is fetched from its Provider on every create call, not once when the factory is
    // built.
    return new ClearDataWorker(database.get(), context, params);
  }
}
