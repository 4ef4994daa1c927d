/*
 * Loads the category list and owns the grid adapter. getData waits 200 ms, then builds the
 * category URL from ApiEndpoints, the stored gender and the device name. It fetches on the io
 * scheduler, turns a failure into a response through ErrorToEmptyResponse, maps that to a list and
 * passes it through Top10CollectionMapper. On the main thread it may prepend the video category,
 * then hands the list to the adapter. The loading indicator shows on subscribe and is dismissed on
 * success and on error alike.
 */
package com.hd.video.wallpaper.ui.collection

import androidx.fragment.app.Fragment
import androidx.hilt.lifecycle.ViewModelInject
import app.api.ApiService
import app.collection.callback.ErrorToEmptyResponse
import app.collection.callback.ResponseDataMapper
import app.collection.callback.Top10CollectionMapper
import app.config.AppConfig
import app.config.feature.flags.FeatureFlags
import app.data.prefs.AppPreferences
import app.config.DeviceNames
import app.network.endpoint.ApiEndpoints
import com.bumptech.glide.Glide
import com.hd.video.wallpaper.App
import com.hd.video.wallpaper.R
import com.hd.video.wallpaper.data.api.ResponseModel
import com.hd.video.wallpaper.data.model.CategoryModel
import com.hd.video.wallpaper.ui.base.viewmodel.BaseViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class CollectionViewModel @ViewModelInject constructor(
    private val api: ApiService,
    private val storage: AppPreferences
) : BaseViewModel() {
    val adapter = CollectionAdapter()

    init {
        // Paging is switched off, because getData fetches the whole list in one request.
        adapter.canLoadMoreData(false)
    }

    @Suppress("UNCHECKED_CAST")
    fun getData() {
        // An adapter that already holds items is never refetched, while an empty adapter lets the
        // next call try again.
        if (adapter.isEmpty().not()) return
        // Dropping earlier subscriptions keeps a single fetch in flight when getData is called
        // twice in a row.
        composite.clear()
        composite.add(
            Single.timer(200L, TimeUnit.MILLISECONDS)
                .flatMap {
                    val gender = storage.gender
                    val baseUrl = ApiEndpoints.apiBaseUrl
                    val path = String.format(
                        ApiEndpoints.categoryPathFormat,
                        ApiEndpoints.categoryKey,
                        0.toString(),
                        100.toString(),
                        ApiEndpoints.clientParam(),
                        gender,
                        DeviceNames.getDeviceName(App.instance)
                    )
                    // onErrorReturn comes before map, so a failed request still reaches the data
                    // mapper and the top-ten step instead of ending the chain.
                    api.getCategories(baseUrl + path)
                        .onErrorReturn(ErrorToEmptyResponse.instance as Function<Throwable, ResponseModel<CategoryModel>>)
                        .map(ResponseDataMapper.instance as Function<ResponseModel<CategoryModel>, MutableList<CategoryModel>>)
                        .flatMap(Top10CollectionMapper<Any, Any>(this) as Function<MutableList<CategoryModel>, Single<MutableList<CategoryModel>>>)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    showLoading()
                }
                .doFinally { dismissLoading() }
                .subscribe({
                    // Index 0 puts the video entry ahead of anything the mapper prepended. For
                    // example, [top-ten, a, b] becomes [video, top-ten, a, b].
                    if (FeatureFlags.isLiveWallpaperSupported()) {
                        it.add(
                            0,
                            CategoryModel(
                                CategoryModel.VIDEO_CATEGORY_ID,
                                App.instance.getString(R.string.str_v)
                            )
                        )
                    }
                    adapter.setData(it)
                }, EmptyErrorConsumer.instance)
        )
    }

    /**
     * Changes the given list in place. When AppConfig.topDeviceCollection is set, only the first
     * wallpaper of the response is used: it becomes a tile at index 0 with the wallpaper's id and
     * url and with isTopTenDevice set. The fragment routes that flag to TOP_10_DEVICE. An empty
     * response, or an unset config, returns the list unchanged.
     */
    fun addTop10DeviceCollection(collectionList: MutableList<CategoryModel>): Single<MutableList<CategoryModel>> =
        AppConfig.topDeviceCollection?.let { pair ->
            api.getExpiringWallpapers(
                ApiEndpoints.wallpaperListUrl(pair.first, storage.gender),
                expiredTime
            )
                .map { response ->

                    val wallpaper = response.data.firstOrNull()
                    wallpaper?.let { wp ->
                        collectionList.add(0, CategoryModel(wp.id, App.instance.getString(R.string.smart_family)).apply {
                            this.url = wp.url
                            this.isTopTenDevice = true
                        })
                    }
                    collectionList
                }

        } ?: Single.just(collectionList)

    /**
     * Glide.with(fragment) ties image loads to the fragment's lifecycle. It must run before the
     * adapter binds, since binds use requestManager.
     */
    fun setup(fragment: Fragment) {
        val requestManager = Glide.with(fragment)
        adapter.requestManager = requestManager
    }

    /**
     * Discards every error it receives, so a failed load leaves the adapter as it was. A single
     * shared instance typed Any serves every call.
     */
    class EmptyErrorConsumer<T> : Consumer<T> {
        override fun accept(t: T) {
            // errors of the category request are ignored
        }

        companion object {
            @JvmField
            val instance = EmptyErrorConsumer<Any>()
        }
    }
}
