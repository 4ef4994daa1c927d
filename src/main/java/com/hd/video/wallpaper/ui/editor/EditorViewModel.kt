/*
 * Decodes an image from a content Uri on the io scheduler into the image LiveData. It also writes
 * a cropped bitmap to the wallpaper slots chosen by a code, reporting true or false through
 * setWallpaperResult. Both jobs are added to the base class's composite and deliver their results
 * on the main thread. setWallpaper shows the loading state until the write ends, whether it
 * succeeds or fails.
 */
package com.hd.video.wallpaper.ui.editor

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.prefs.AppPreferences
import com.hd.video.wallpaper.App
import com.hd.video.wallpaper.ui.base.viewmodel.BaseViewModel
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Reads the shared image and sets the part of it the user cropped as the wallpaper of the home
 * screen (code 1), the lock screen (2) or both (3), the codes of SetWallpaperDialog.
 */
class EditorViewModel @ViewModelInject constructor(
    private val storage: AppPreferences
) : BaseViewModel() {

    private val image = MutableLiveData<Bitmap>()
    private val setWallpaperResult = MutableLiveData<Boolean>()

    fun getImage(): LiveData<Bitmap> = image

    fun getSetWallpaperResult(): LiveData<Boolean> = setWallpaperResult

    fun loadImage(uri: Uri) {
        composite.add(
            Single.fromCallable {
                // Both !! turn a null stream or an undecodable image into an error, which the
                // subscriber below turns into a null image.
                App.instance.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it)!! }
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ image.value = it }, { image.value = null })
        )
    }

    fun setWallpaper(bitmap: Bitmap, code: Int) {
        // Any code other than 1 or 2, e.g. 3, sets both the home and the lock screen.
        val which = when (code) {
            1 -> WallpaperManager.FLAG_SYSTEM
            2 -> WallpaperManager.FLAG_LOCK
            else -> WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK
        }
        showLoading()
        composite.add(
            Completable.fromAction {
                // The null crop hint uses the whole bitmap, and true allows the wallpaper to be
                // backed up.
                WallpaperManager.getInstance(App.instance).setBitmap(bitmap, null, true, which)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { dismissLoading() }
                .subscribe({ setWallpaperResult.value = true }, { setWallpaperResult.value = false })
        )
    }
}
