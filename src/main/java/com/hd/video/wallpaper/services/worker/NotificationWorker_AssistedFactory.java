/*
 * Creates NotificationWorker objects, pairing AppPreferences from an injected Provider with the
 * per-request Context and WorkerParameters.
 */
package com.hd.video.wallpaper.services.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import app.data.prefs.AppPreferences;

import javax.inject.Provider;

public final class NotificationWorker_AssistedFactory implements WorkerAssistedFactory<NotificationWorker> {
  private final Provider<AppPreferences> localStorage;

  public NotificationWorker_AssistedFactory(Provider<AppPreferences> localStorage) {
    this.localStorage = localStorage;
  }

  @NonNull
  @Override
  public NotificationWorker create(@NonNull Context context, @NonNull WorkerParameters params) {
    // localStorage is resolved anew for every worker created, not once when the factory is built.
    return new NotificationWorker(localStorage.get(), context, params);
  }
}
