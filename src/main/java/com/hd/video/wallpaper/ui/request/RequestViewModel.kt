/*
 * Sends a wallpaper request built as a single URL. submit trims the three fields, URL-encodes them
 * into ApiEndpoints.requestQueryFormat along with the package, app version and Android ID, and
 * then runs an Rx Single. That Single waits one second, calls apiClient.getString, and reports its
 * result on the main thread. The loading indicator shows on subscribe and is dismissed when the
 * Single finishes either way.
 */
package com.hd.video.wallpaper.ui.request

import androidx.hilt.lifecycle.ViewModelInject
import app.config.DeviceNames
import app.network.endpoint.ApiEndpoints
import app.api.ApiService
import app.data.prefs.AppPreferences
import app.network.NetworkUtils
import com.hd.video.wallpaper.App
import com.hd.video.wallpaper.R
import com.hd.video.wallpaper.data.model.ErrorResponse
import com.hd.video.wallpaper.ui.base.viewmodel.BaseViewModel
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

class RequestViewModel @ViewModelInject constructor(
    private val apiClient: ApiService,
    private val storage: AppPreferences
) : BaseViewModel() {
    fun submit(email: String, subject: String, detailed: String) {
        // Each field is trimmed, then encoded as it is formatted into the query.
        val trimmedEmail = email.trim()
        val topic = subject.trim()
        val desc = detailed.trim()
        // Request URL: base URL followed by the filled-in query format
        val url = ApiEndpoints.baseUrl + String.format(
            ApiEndpoints.requestQueryFormat,
            URLEncoder.encode(topic, "UTF-8"),
            URLEncoder.encode(desc, "UTF-8"),
            URLEncoder.encode(trimmedEmail, "UTF-8"),
            ApiEndpoints.appPackage,
            ApiEndpoints.getAppVersion(),
            DeviceNames.getAndroidId(App.getContext())
        )
        // The URL is built before the Single is created, so encoding happens on the calling
        // thread. Only the request itself runs after the one-second delay.
        composite.add(
            io.reactivex.Single.just(url)
                .delay(1L, TimeUnit.SECONDS)
                .flatMap {
                    apiClient.getString(it)
                }
                .doOnSubscribe {
                    showLoading(false, true)
                }
                .doFinally {
                    dismissLoading()
                }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({
                    // The untrimmed email parameter is saved, so the form's next prefill shows
                    // exactly what the user typed.
                    storage.emailRequest = email
                    showToast(R.string.request_sent)

                }, {
                    // A failure is still treated as sent when it is an ErrorResponse with isOnline
                    // true, or any other error while NetworkUtils reports a network. Otherwise
                    // nothing is shown here, and doFinally still dismisses the loading indicator.
                    if ((it is ErrorResponse && it.isOnline) ||
                        (it !is ErrorResponse && NetworkUtils.isNetworkAvailable())) {

                        storage.emailRequest = email
                        showToast(R.string.request_sent)
                    }
                })
        )
    }
}
