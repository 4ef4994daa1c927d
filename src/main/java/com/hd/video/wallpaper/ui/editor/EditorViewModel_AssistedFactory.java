/*
 * Builds EditorViewModel instances on request, reading the AppPreferences from the Provider given
 * at construction each time create runs.
 */
package com.hd.video.wallpaper.ui.editor;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.data.prefs.AppPreferences;

import javax.inject.Provider;

public final class EditorViewModel_AssistedFactory implements
    ViewModelAssistedFactory<EditorViewModel> {
  private final Provider<AppPreferences> storage;

  public EditorViewModel_AssistedFactory(Provider<AppPreferences> storage) {
    this.storage = storage;
  }

  @Override
  @NonNull
  public EditorViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is not passed on, so the view model receives only the preferences.
    return new EditorViewModel(storage.get());
  }
}
