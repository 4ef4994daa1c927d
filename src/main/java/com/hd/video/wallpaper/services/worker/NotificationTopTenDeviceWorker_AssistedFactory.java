/*
 * Creates NotificationTopTenDeviceWorker objects, handing each one the AppPreferences from an
 * injected Provider together with the Context and WorkerParameters for that request.
 */
package com.hd.video.wallpaper.services.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import app.data.prefs.AppPreferences;

import javax.inject.Provider;

public final class NotificationTopTenDeviceWorker_AssistedFactory implements WorkerAssistedFactory<NotificationTopTenDeviceWorker> {
  private final Provider<AppPreferences> localStorage;

  public NotificationTopTenDeviceWorker_AssistedFactory(Provider<AppPreferences> localStorage) {
    this.localStorage = localStorage;
  }

  @NonNull
  @Override
  public NotificationTopTenDeviceWorker create(@NonNull Context context,
      @NonNull WorkerParameters params) {
    // The preferences come from localStorage.get() on every call; the factory stores only the
    // Provider.
    return new NotificationTopTenDeviceWorker(localStorage.get(), context, params);
  }
}
