/*
 * Creates LoggerWorker objects, pairing AppPreferences from an injected Provider with the Context
 * and WorkerParameters supplied for each request.
 */
package com.hd.video.wallpaper.services.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import app.data.prefs.AppPreferences;

import javax.inject.Provider;

public final class LoggerWorker_AssistedFactory implements WorkerAssistedFactory<LoggerWorker> {
  private final Provider<AppPreferences> localStorage;

  public LoggerWorker_AssistedFactory(Provider<AppPreferences> localStorage) {
    this.localStorage = localStorage;
  }

  @NonNull
  @Override
  public LoggerWorker create(@NonNull Context context, @NonNull WorkerParameters params) {
    // localStorage.get() runs on every call, so the factory itself keeps only the Provider.
    return new LoggerWorker(localStorage.get(), context, params);
  }
}
