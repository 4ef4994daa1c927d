/*
 * Hosts the category grid. On init it hands the view model's adapter a Glide manager tied to this
 * fragment and sets up a two-column vertical grid with 8dp spacing. It also installs a click
 * handler that picks a ScreenType, logs the choice and pushes ListWallpaperFragment. Loading runs
 * through viewModel.getData from both reloadData and a switch to menu-visible, and each path is
 * guarded by isInitialized so nothing loads before init. getData returns at once when the adapter
 * already has items, so repeated visibility changes do not fetch again.
 */
package com.hd.video.wallpaper.ui.collection

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.EventReporter
import app.analytics.ListOpenEvent
import app.data.prefs.AppPreferences
import app.list.listener.ScreenType
import com.hd.video.wallpaper.utils.dpToPx
import com.hd.video.wallpaper.R
import com.hd.video.wallpaper.databinding.FragmentCollectionBinding
import com.hd.video.wallpaper.ui.custom.ItemDecorationRecyclerView
import com.hd.video.wallpaper.ui.list.ListWallpaperFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.hd.video.wallpaper.utils.push

@AndroidEntryPoint
class CollectionFragment : Hilt_CollectionFragment<FragmentCollectionBinding, CollectionViewModel>() {

    @Inject
    lateinit var localStorage: AppPreferences

    override val layoutId = R.layout.fragment_collection
    private fun setupRecyclerView() {
        viewModel.setup(this)

        val layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
        dataBinding.recyclerView.layoutManager = layoutManager
        dataBinding.recyclerView.setHasFixedSize(true)
        // The adapter and the decoration are given the same margin value, so both work from one
        // spacing.
        ItemDecorationRecyclerView(8.toFloat().dpToPx()).let { item ->
            viewModel.adapter.marginItem = item.marginItem
            dataBinding.recyclerView.addItemDecoration(item)
        }
        viewModel.adapter.setOnClickedItem { _: View, _: Int, model ->
            val screen: ScreenType = when {
                model.isTopTenDevice -> {
                    localStorage.setTopTenDevice(true)
                    ScreenType.TOP_10_DEVICE
                }
                model.isVideo -> ScreenType.LIVE_WALL
                else -> ScreenType.CATEGORY
            }
            EventReporter.trackEventWithParams(ListOpenEvent.OpenCategoryList, "categoryid" to model.id)

            this@CollectionFragment.push(
                ListWallpaperFragment.newInstance(screen, model),
                null,
                "CATEGORY",
                false,
                0,
                true
            )
        }
        // The adapter is attached last, after setup has given it a requestManager and the click
        // handler is set, so the first bind already has both.
        dataBinding.recyclerView.adapter = viewModel.adapter
    }

    override fun onBackPressed() = false
    override fun init(view: View) {
        super.init(view)
        setupRecyclerView()
        addScrollBottomBar(dataBinding.recyclerView)
    }

    override fun onResume() {
        super.onResume()
        EventReporter.trackEvent(ListOpenEvent.OpenCategory)
        EventReporter.trackScreenView(lifecycleActivity, "CategoryScreen")
    }

    override fun reloadData() {
        if (!isInitialized()) return
        viewModel.getData()
    }

    /**
     * Only a change to visible starts a load. Hiding the fragment does nothing, and the
     * isInitialized guard skips calls that arrive before init.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (!isInitialized()) return
        if (menuVisible) {
            viewModel.getData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
