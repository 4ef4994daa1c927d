/*
 * Creates NotificationHashTagsWorker objects. Each one gets AppPreferences, ApiService and
 * AppDatabase from three injected Providers, plus the Context and WorkerParameters passed in for
 * that request.
 */
package com.hd.video.wallpaper.services.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import app.data.prefs.AppPreferences;
import app.api.ApiService;

import com.hd.video.wallpaper.di.storage.database.AppDatabase;

import javax.inject.Provider;

public final class NotificationHashTagsWorker_AssistedFactory implements WorkerAssistedFactory<NotificationHashTagsWorker> {
  private final Provider<AppPreferences> storage;

  private final Provider<ApiService> api;

  private final Provider<AppDatabase> database;

  public NotificationHashTagsWorker_AssistedFactory(Provider<AppPreferences> storage,
      Provider<ApiService> api, Provider<AppDatabase> database) {
    this.storage = storage;
    this.api = api;
    this.database = database;
  }

  @NonNull
  @Override
  public NotificationHashTagsWorker create(@NonNull Context context,
      @NonNull WorkerParameters params) {
    // The dependencies go in the order storage, api, database, followed by context and params.
    // Each Provider is resolved again on every call.
    return new NotificationHashTagsWorker(storage.get(), api.get(), database.get(), context, params);
  }
}
