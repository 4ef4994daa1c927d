/*
 * Fetches the suggested-app list for the stored gender and shows at most four of them in an
 * adapter that the fragment attaches. The full response is kept in data, while the adapter gets a
 * run of consecutive items that starts at a random index and wraps around to the start. The
 * fragment must set requestManager before rows bind, or thumbnails are not loaded.
 */
package com.hd.video.wallpaper.ui.appsuggestion

import androidx.hilt.lifecycle.ViewModelInject
import app.network.endpoint.ApiEndpoints
import app.data.prefs.AppPreferences
import app.api.ApiService
import com.bumptech.glide.RequestManager
import com.hd.video.wallpaper.R
import com.hd.video.wallpaper.data.model.MoreAppModel
import com.hd.video.wallpaper.databinding.ItemMoreAppBinding
import com.hd.video.wallpaper.ui.base.adapter.BaseAdapterList
import com.hd.video.wallpaper.ui.base.viewmodel.BaseViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Random
import java.util.concurrent.TimeUnit

class AppSuggestionViewModel @ViewModelInject constructor(
    private val apiClient: ApiService,
    private val localStorage: AppPreferences
) : BaseViewModel() {

    /**
     * When this is null, the safe calls in onBindViewHolder skip the thumbnail load.
     */
    var requestManager: RequestManager? = null
    private val maxItem = 4

    /**
     * This holds the whole last response, not the trimmed list shown.
     */
    var data: List<MoreAppModel> = emptyList()
    val adapterMoreApp: BaseAdapterList<MoreAppModel, ItemMoreAppBinding> =
        object : BaseAdapterList<MoreAppModel, ItemMoreAppBinding>({ R.layout.item_more_app }, { dataBinding, item, position -> dataBinding.item = item }) {
            // The flag is only stored here and starts false.
            private var enabled: Boolean = false
            override fun setEnabled(isEnabled: Boolean) {
                this.enabled = isEnabled
            }

            override fun isEnabled(): Boolean {
                return enabled
            }

            override fun onBindViewHolder(holder: BaseViewHolder<MoreAppModel, ItemMoreAppBinding>, position: Int) {
                super.onBindViewHolder(holder, position)
                requestManager?.load(getData(position).getToUrl())?.into(holder.dataBinding.appThumbnail)
                // The listener captures the position at bind time and calls whatever handler the
                // fragment registered.
                holder.dataBinding.downloadButton.setOnClickListener { onClickedItem?.invoke(position, getData(position)) }
            }
        }

    fun getMoreApp() {
        // A filled adapter means one successful load per ViewModel; after an empty or failed
        // result, the next call tries again.
        if (!adapterMoreApp.isEmpty()) return
        // Clearing the composite disposes any request still pending, so only one is in flight.
        composite.clear()
        val url = ApiEndpoints.buildUrl(ApiEndpoints.moreAppPath, localStorage.gender)
        // The request waits 500 ms, runs on the io scheduler and delivers on the main thread. The
        // error handler does nothing, so a failure leaves the list empty.
        composite.add(Single.timer(500, TimeUnit.MILLISECONDS)
            .flatMap { apiClient.getMoreApps(url) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoading(true) }
            .doFinally { dismissLoading() }
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { showLoading() }
            .doFinally { dismissLoading() }
            .subscribe({
                {
                data = it.data
                val count = data.size
                // For example, with count 10 and a start of 8, the shown items are 8, 9, 0 and 1.
                // Since count is above maxItem, no item repeats.
                if (count > maxItem) {
                    val newList = ArrayList<MoreAppModel>()
                    var i = Random().nextInt(count)
                    while (true) {
                        newList.add(data[i])
                        if (newList.size == maxItem) {
                            adapterMoreApp.data = newList
                            break
                        }
                        i++
                        if (i == count) {
                            i = 0
                        }
                    }
                } else {
                    // With four or fewer items, or none, the whole list is shown as is.
                    adapterMoreApp.data = it.data
                }
            }() }, {}))
        }







}
