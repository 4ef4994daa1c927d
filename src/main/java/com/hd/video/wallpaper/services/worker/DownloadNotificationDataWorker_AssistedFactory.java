/*
 * Creates DownloadNotificationDataWorker objects. Each one gets an AppPreferences and an
 * ApiService, both drawn from injected Providers, plus the Context and WorkerParameters passed in
 * for that request.
 */
package com.hd.video.wallpaper.services.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import app.data.prefs.AppPreferences;
import app.api.ApiService;

import javax.inject.Provider;

public final class DownloadNotificationDataWorker_AssistedFactory implements WorkerAssistedFactory<DownloadNotificationDataWorker> {
  private final Provider<AppPreferences> storage;

  private final Provider<ApiService> api;

  public DownloadNotificationDataWorker_AssistedFactory(Provider<AppPreferences> storage,
      Provider<ApiService> api) {
    this.storage = storage;
    this.api = api;
  }

  @NonNull
  @Override
  public DownloadNotificationDataWorker create(@NonNull Context context,
      @NonNull WorkerParameters params) {
    // The arguments go in the order the worker constructor expects: preferences, then API, then
    // context and params. Both Providers are queried afresh on each call.
    return new DownloadNotificationDataWorker(storage.get(), api.get(), context, params);
  }
}
