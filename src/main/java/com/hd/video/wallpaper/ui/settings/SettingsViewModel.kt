package com.hd.video.wallpaper.ui.settings

import com.hd.video.wallpaper.ui.base.viewmodel.BaseViewModel

/**
 * The settings screen keeps its state in the preferences; its view model only carries the base
 * toasts and loading.
 */
class SettingsViewModel : BaseViewModel()
