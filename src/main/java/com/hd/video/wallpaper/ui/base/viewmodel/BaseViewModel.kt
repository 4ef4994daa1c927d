package com.hd.video.wallpaper.ui.base.viewmodel

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.hd.video.wallpaper.ui.base.dialog.ProgressDialogFragment
import io.reactivex.disposables.CompositeDisposable

/**
 * Toasts and the loading dialog go to the fragment through LiveData; Rx work is kept in
 * [composite] and disposed with the view model.
 */
abstract class BaseViewModel : ViewModel() {
    val composite = CompositeDisposable()

    /** How long (ms) the responses this view model asks for may be served from the cache. */
    open val expiredTime: Long = 1000L * 60L * 60L * 24L

    private val _toastLiveData = MutableLiveData<Any>()
    val toastLiveData: LiveData<Any> get() = _toastLiveData

    private val _progressDialog = MutableLiveData<ProgressDialogFragment.ProgressConfig>()
    val progressDialog: LiveData<ProgressDialogFragment.ProgressConfig> get() = _progressDialog

    /**
     * Posted, so any thread may call it. Several posts before the main thread runs may deliver
     * only the last one.
     */
    fun showToast(@StringRes id: Int) = _toastLiveData.postValue(id)

    fun showToast(text: String) = _toastLiveData.postValue(text)

    fun showLoading(canceledOnTouchOutside: Boolean = false, cancelable: Boolean = false) =
        _progressDialog.postValue(ProgressDialogFragment.ProgressConfig(true, canceledOnTouchOutside, cancelable))

    fun dismissLoading() =
        _progressDialog.postValue(ProgressDialogFragment.ProgressConfig(false, false, false))

    override fun onCleared() {
        // clear disposes the running work and leaves composite usable.
        composite.clear()
        super.onCleared()
    }
}
