/*
 * Shows a vertical list of suggested apps loaded by AppSuggestionViewModel, logs each click to
 * analytics and then opens the app's URL. The view model's load starts in init, but the list is
 * attached to the RecyclerView only when the page becomes visible, and only once. reloadData and
 * getMoreAppModels check isInitialized first, so calls that arrive before setup do nothing.
 */
package com.hd.video.wallpaper.ui.appsuggestion

import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.analytics.EventTracker
import app.wallpaper.core.common.util.UrlUtils
import com.bumptech.glide.Glide
import com.hd.video.wallpaper.utils.setHidden
import com.hd.video.wallpaper.R
import com.hd.video.wallpaper.data.model.MoreAppModel
import com.hd.video.wallpaper.databinding.FragmentSuggestedAppBinding
import com.hd.video.wallpaper.ui.base.dialog.ProgressDialogFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AppSuggestionFragment : Hilt_AppSuggestionFragment<FragmentSuggestedAppBinding, AppSuggestionViewModel>() {
    override val layoutId: Int = R.layout.fragment_suggested_app



    /**
     * The progress bar inside this layout follows config.canGoBack.
     */
    override fun handleLoading(config: ProgressDialogFragment.ProgressConfig): Boolean {
        dataBinding.progressBar.setHidden(!config.canGoBack)
        return false
    }

    override fun init(view: View) {
        super.init(view)
        // Glide bound to the fragment ties the thumbnail loads in the view model's adapter to this
        // fragment's lifecycle, so this must be set before any row binds.
        viewModel.requestManager = Glide.with(this)
        viewModel.getMoreApp()
        addScrollBottomBar(dataBinding.appsRv)
    }

    @Synchronized
    private fun setupRecyclerView() {
        // Because of this early return, repeated visibility changes do not reset the layout
        // manager or add another click handler; @Synchronized keeps two calls from both passing
        // the check.
        if (dataBinding.appsRv.adapter != null) return
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        dataBinding.appsRv.layoutManager = layoutManager
        dataBinding.appsRv.adapter = viewModel.adapterMoreApp
        dataBinding.appsRv.setHasFixedSize(true)
        // Each tap first increments a counter grouped by app id, then logs a Firebase event with
        // that app's id, name, a value of 1 and the shared group id, then opens its URL.
        viewModel.adapterMoreApp.setOnClickedItem { _, moreAppModel ->
            EventTracker.client?.group("appclickid=${moreAppModel.id}")?.increment("e2_more_app_click_app", 1)
            val bundle = bundleOf(
                "item_id" to moreAppModel.id,
                "item_name" to moreAppModel.name,
                "value" to 1L,
                "group_id" to AnalyticsTracker.groupId
            )
            // If Firebase throws, the catch lets UrlUtils.openUrl still run.
            try {
                AnalyticsTracker.firebaseAnalytics.logEvent("e2_more_app_click_app", bundle)
            } catch (e: Exception) {
                // Analytics errors are ignored
            }
            UrlUtils.openUrl(moreAppModel.url)
        }
    }

    /**
     * viewModel.data is the full fetched list, which can be longer than the four rows shown.
     */
    fun getMoreAppModels(): List<MoreAppModel> =
        if (isInitialized()) viewModel.data else emptyList()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * getMoreApp itself returns early once the adapter has items, so this only refetches after an
     * empty or failed load.
     */
    override fun reloadData() {
        if (isInitialized()) {
            viewModel.getMoreApp()
        }
    }


    // Called when the page becomes selected: sets up the list
    // and reloads the more app items if needed
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (isInitialized() && menuVisible) {
            setupRecyclerView()
            viewModel.getMoreApp()
        }
    }

}
