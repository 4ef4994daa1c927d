/*
 * Creates FCMWorker objects from an AppPreferences Provider and an ApiService Provider, plus the
 * Context and WorkerParameters given at creation.
 */
package com.hd.video.wallpaper.services.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import app.data.prefs.AppPreferences;
import app.api.ApiService;

import javax.inject.Provider;

public final class FCMWorker_AssistedFactory implements WorkerAssistedFactory<FCMWorker> {
  private final Provider<AppPreferences> storage;

  private final Provider<ApiService> api;

  public FCMWorker_AssistedFactory(Provider<AppPreferences> storage, Provider<ApiService> api) {
    this.storage = storage;
    this.api = api;
  }

  @NonNull
  @Override
  public FCMWorker create(@NonNull Context context, @NonNull WorkerParameters params) {
    // Each call resolves both Providers anew, so the factory caches nothing between workers.
    return new FCMWorker(storage.get(), api.get(), context, params);
  }
}
