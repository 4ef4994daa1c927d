package com.hd.video.wallpaper.ui.playlist

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.data.prefs.AppPreferences
import com.bumptech.glide.Glide
import com.hd.video.wallpaper.App
import com.hd.video.wallpaper.R
import com.hd.video.wallpaper.data.model.WallpaperModel
import com.hd.video.wallpaper.di.storage.database.AppDatabase
import com.hd.video.wallpaper.services.worker.PeriodicWallpaperChangeWorker
import com.hd.video.wallpaper.ui.base.viewmodel.BaseViewModel
import com.hd.video.wallpaper.ui.dialog.SelectTimePeriodDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * The playlist (the wallpapers marked isPlaylist) and its auto change: a unique periodic work
 * that sets the next playlist item every [AppPreferences.getWcDelayTime] minutes.
 */
class PlaylistViewModel @ViewModelInject constructor(
    private val database: AppDatabase,
    private val localStorage: AppPreferences
) : BaseViewModel() {

    val adapter = PlaylistAdapter()

    /**
     * Read through a getter, so each use goes back to WorkManager.getInstance.
     */
    private val workManager: WorkManager get() = WorkManager.getInstance(App.instance)

    /** The auto-change work; a state that is not finished means the service is on. */
    val serviceState: LiveData<List<WorkInfo>> =
        workManager.getWorkInfosForUniqueWorkLiveData(PeriodicWallpaperChangeWorker.TAG)

    private val _queueStatus = MutableLiveData<Boolean>()

    /** True while the playlist has wallpapers (the grid shows), false for the empty state. */
    val queueStatus: LiveData<Boolean> get() = _queueStatus

    fun setup(fragment: Fragment) {
        adapter.requestManager = Glide.with(fragment)
    }

    fun retrieveWallpaperQueue() {
        composite.add(
            database.wallpaper().getPlaylist()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    adapter.setData(it.toMutableList())
                    // An empty playlist gives false, which shows the empty state.
                    _queueStatus.value = it.isNotEmpty()
                }, {
                    // On error the state follows whatever the grid already shows.
                    _queueStatus.value = !adapter.isEmpty()
                })
        )
    }

    fun removeWallpaper(item: WallpaperModel) {
        // Removal clears the flag and keeps the row. The list is reloaded after the update.
        item.isPlaylist = false
        composite.add(
            database.wallpaper().update(item)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ retrieveWallpaperQueue() }, {})
        )
    }

    /** Starts (or restarts) the auto change every [minutes] on the screens of [code]. */
    fun schedule(minutes: Int, code: Int) {
        // The flags are saved before enqueueing, so settings show the new period even while the
        // work is being replaced.
        localStorage.wcDelayTime = minutes
        localStorage.isAutoChangeOn = true
        // WorkManager raises periods below 15 minutes to its minimum interval.
        val request = PeriodicWorkRequest.Builder(
            PeriodicWallpaperChangeWorker::class.java, minutes.toLong(), TimeUnit.MINUTES
        ).setInputData(Data.Builder().putInt(PeriodicWallpaperChangeWorker.KEY_CODE, code).build())
            .build()
        // REPLACE cancels the running schedule, so the new period and code take effect.
        workManager.enqueueUniquePeriodicWork(
            PeriodicWallpaperChangeWorker.TAG, ExistingPeriodicWorkPolicy.REPLACE, request
        )
    }

    fun cancelServicesPlayList() {
        localStorage.isAutoChangeOn = false
        workManager.cancelUniqueWork(PeriodicWallpaperChangeWorker.TAG)
    }

    /**
     * Keeps [defaultTime] as the delay when it is one of the offered periods (else the saved one),
     * shows it in [textView] and returns it.
     */
    fun updateCurrentSettings(textView: TextView, defaultTime: Int): Int {
        // For example, 60 is kept when it is offered. Otherwise the saved delay is used and
        // written back unchanged.
        val minutes = if (defaultTime in SelectTimePeriodDialog.listDurations) defaultTime
        else localStorage.wcDelayTime
        localStorage.wcDelayTime = minutes
        val resources = textView.resources
        textView.text = when {
            // Days are tested first because every whole day is also whole hours. 2880 shows as 2
            // days, 120 as 2 hours and 90 as 90 minutes.
            minutes % (24 * 60) == 0 -> resources.getQuantityString(R.plurals.playlist_period_days, minutes / (24 * 60), minutes / (24 * 60))
            minutes % 60 == 0 -> resources.getQuantityString(R.plurals.playlist_period_hours, minutes / 60, minutes / 60)
            else -> resources.getQuantityString(R.plurals.playlist_period_minutes, minutes, minutes)
        }
        return minutes
    }
}
