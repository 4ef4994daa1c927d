package com.hd.video.wallpaper.ui.main

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.api.ApiService
import app.config.RemoteConfig
import app.data.prefs.AppPreferences
import app.main.listener.LanguageFallbackErrorConsumer
import app.main.listener.LanguageSaveConsumer
import app.network.endpoint.ApiEndpoints
import com.hd.video.wallpaper.App
import com.hd.video.wallpaper.data.model.Feedback
import com.hd.video.wallpaper.di.storage.database.AppDatabase
import com.hd.video.wallpaper.services.worker.DownloadNotificationDataWorker
import com.hd.video.wallpaper.services.worker.LastTimeChangedWallpaperWorker
import com.hd.video.wallpaper.services.worker.NotificationHashTagsWorker
import com.hd.video.wallpaper.services.worker.NotificationTopTenDeviceWorker
import com.hd.video.wallpaper.services.worker.NotificationWorker
import com.hd.video.wallpaper.ui.base.viewmodel.BaseViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The main screen's view model: loads the config (the country and language of the content), keeps
 * the page ids of the feed, schedules the local notifications, sends feedback and saves the video
 * chosen as live wallpaper. [hasLoadedDataHomeLiveData] tells the splash that the home data is in.
 */
class MainViewModel @ViewModelInject constructor(
    val apiClient: ApiService,
    val localStorage: AppPreferences,
    val database: AppDatabase
) : BaseViewModel() {

    /**
     * Gets true once the config is loaded and applied, and false when loading fails.
     */
    private val newConfigState = MutableLiveData<Boolean>()
    private val saveWallpaperLiveData = MutableLiveData<Boolean>()
    val hasLoadedDataHomeLiveData = MutableLiveData<Boolean>()
    /**
     * Stays "home" until a screen sets where search was opened from.
     */
    private var searchOpenFromUI = "home"

    fun getNewConfigState(): LiveData<Boolean> = newConfigState

    fun getSaveWallpaperLiveData(): LiveData<Boolean> = saveWallpaperLiveData

    /**
     * True when a config was saved on an earlier run.
     */
    fun getHasOldConfig(): Boolean = localStorage.getConfig() != null

    fun getSearchOpenFromUI(): String = searchOpenFromUI

    fun setSearchOpenFromUI(from: String) {
        searchOpenFromUI = from
    }

    /** The feed starts again from the first page of wallpapers and videos. */
    fun resetPageId() {
        localStorage.setDefaultWallPageId(1)
        localStorage.setDefaultVideoPageId(1)
    }

    /** The server's country gives the language of the content; without it, the device's. */
    fun loadConfig() {
        // The consumers settle the emitter with a language. Work runs on io, and the result lands
        // on the main thread so LiveData can be set directly.
        composite.add(Single.create<String> { emitter ->
            apiClient.getServerInfo(ApiEndpoints.apiBaseUrl + "serverinfo?country=" + localStorage.getCountry())
                .map { it.ServerInfo.first().country!! }
                .subscribe(LanguageSaveConsumer<Any>(this, emitter), LanguageFallbackErrorConsumer<Any>(this, emitter))
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ language ->
                ApiEndpoints.updateLocale(language)
                // The current language comes from the device locale, not from the emitted language
                // string.
                RemoteConfig.currentLanguage = Locale.getDefault().language.lowercase(Locale.ENGLISH)
                RemoteConfig.isLoaded = true
                // Set last, so observers see true only after the locale and RemoteConfig are
                // updated.
                newConfigState.value = true
            }, { newConfigState.value = false }))
    }

    /** Keeps the server's [country] and returns the language of the content, e.g. "en_US". */
    fun saveLanguage(country: String): String {
        // Locale.ENGLISH keeps case mapping independent of the device locale, since a Turkish
        // locale would alter "I". For example, "US" is stored as "us" and gives "en_US" on an
        // English device.
        localStorage.setCountry(country.lowercase(Locale.ENGLISH))
        RemoteConfig.country = country.lowercase(Locale.ENGLISH)
        return Locale.getDefault().language.lowercase(Locale.ENGLISH) + "_" + country.uppercase(Locale.ENGLISH)
    }

    /** Where the original videos are kept, when the server tells. */
    fun getOriginStorage() {
        // A reply without fullStorage leaves the current video storage as it is. Errors are
        // ignored.
        composite.add(apiClient.getOriginStorage(ApiEndpoints.apiBaseUrl + "storage")
            .subscribeOn(Schedulers.io())
            .subscribe({ storage ->
                storage.fullStorage?.let { RemoteConfig.config.videoStorage = it }
            }, { }))
    }

    /** The storage videos are downloaded from; the config's video storage until one is known. */
    fun getBestStorage() {
        // Only filled when null or empty, so a storage already chosen is kept.
        if (localStorage.getVideoBestStorageDownload().isNullOrEmpty()) {
            localStorage.setVideoBestStorageDownload(RemoteConfig.config.videoStorage)
        }
    }

    fun sendFeedback(feedback: Feedback) {
        // Both the result and any failure are ignored, so the caller never learns whether feedback
        // arrived.
        composite.add(apiClient.sendFeedback(ApiEndpoints.apiBaseUrl + "feedback", feedback)
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { }))
    }

    /** The live wallpaper plays the video saved here, with its sound or muted. */
    fun saveWallpaperVideo(path: String, withSound: Boolean) {
        localStorage.putString("key_save_video_path", path)
        localStorage.setSoundVideo(withSound)
        // postValue lets this be called from any thread.
        saveWallpaperLiveData.postValue(true)
    }

    /**
     * The notifications that wait for the user: the server's scheduled ones, the reminders to
     * change the wallpaper, the top of the device and the weekend's; each kept if already pending.
     */
    fun scheduleNotification() {
        // With notifications off nothing is scheduled, but work scheduled earlier is not
        // cancelled.
        if (localStorage.isOnNotify().not()) return
        val workManager = WorkManager.getInstance(App.instance)
        // KEEP means a second call does not restart work that is already pending, so delays are
        // not pushed back on each launch. This work waits for a network connection.
        workManager.enqueueUniqueWork("DownloadNotificationDataWorker", ExistingWorkPolicy.KEEP,
            OneTimeWorkRequestBuilder<DownloadNotificationDataWorker>()
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build())
        workManager.enqueueUniqueWork("LastTimeChangedWallpaperWorker", ExistingWorkPolicy.KEEP,
            OneTimeWorkRequestBuilder<LastTimeChangedWallpaperWorker>()
                .setInitialDelay(1, TimeUnit.DAYS).build())
        // Skipped once the device is marked top-ten.
        if (localStorage.isTopTenDevice().not())
            workManager.enqueueUniqueWork("NotificationTopTenDeviceWorker", ExistingWorkPolicy.KEEP,
                OneTimeWorkRequestBuilder<NotificationTopTenDeviceWorker>()
                    .setInitialDelay(3, TimeUnit.DAYS).build())
        workManager.enqueueUniqueWork("NotificationWorker", ExistingWorkPolicy.KEEP,
            OneTimeWorkRequestBuilder<NotificationWorker>()
                .setInitialDelay(7, TimeUnit.DAYS).build())
    }

    /** While the app is in the background, the best hashtag is offered a day later. */
    fun scheduleNotificationHashTags() {
        if (localStorage.isOnNotify().not()) return
        // REPLACE restarts the one-day delay on each call, unlike the KEEP work above.
        WorkManager.getInstance(App.instance).enqueueUniqueWork("NotificationHashTagsWorker",
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequestBuilder<NotificationHashTagsWorker>()
                .setInitialDelay(1, TimeUnit.DAYS).build())
    }

    fun cancelNotificationHashTags() {
        WorkManager.getInstance(App.instance).cancelUniqueWork("NotificationHashTagsWorker")
    }
}
