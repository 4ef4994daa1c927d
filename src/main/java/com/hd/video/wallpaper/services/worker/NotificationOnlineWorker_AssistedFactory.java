/*
 * Creates NotificationOnlineWorker objects. Each one gets an AppPreferences and an ApiService,
 * each taken from its own Provider, plus the Context and WorkerParameters given at creation time.
 */
package com.hd.video.wallpaper.services.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import app.data.prefs.AppPreferences;
import app.api.ApiService;

import javax.inject.Provider;

public final class NotificationOnlineWorker_AssistedFactory implements WorkerAssistedFactory<NotificationOnlineWorker> {
  private final Provider<AppPreferences> storage;

  private final Provider<ApiService> api;

  public NotificationOnlineWorker_AssistedFactory(Provider<AppPreferences> storage,
      Provider<ApiService> api) {
    this.storage = storage;
    this.api = api;
  }

  @NonNull
  @Override
  public NotificationOnlineWorker create(@NonNull Context context,
      @NonNull WorkerParameters params) {
    // Both Providers are queried on each create, so every worker receives whatever instance its
    // binding yields at that moment.
    return new NotificationOnlineWorker(storage.get(), api.get(), context, params);
  }
}
