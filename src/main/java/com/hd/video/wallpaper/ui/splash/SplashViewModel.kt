/*
 * Splash view model with no members of its own; Hilt's view model injection supplies its API
 * service, preferences and database.
 */
package com.hd.video.wallpaper.ui.splash

import androidx.hilt.lifecycle.ViewModelInject
import app.api.ApiService
import app.data.prefs.AppPreferences
import com.hd.video.wallpaper.di.storage.database.AppDatabase
import com.hd.video.wallpaper.ui.base.viewmodel.BaseViewModel

class SplashViewModel @ViewModelInject constructor(
    private val api: ApiService,
    private val storage: AppPreferences,
    private val database: AppDatabase
) : BaseViewModel() {

}
