/*
 * Hosts a two-tab pager (home feed and category) and passes visibility, back-press and refresh
 * events to the home tab. init binds the layout and builds the pager adapter, which findFragment
 * and navigateToTab rely on later. Both check that it is set up first, so calls made before init
 * return null or false. Tab changes are sent to the activity-scoped MainViewModel. The VIP icon is
 * read from AppPreferences at setup and on each refreshDataIfNeed.
 */
package com.hd.video.wallpaper.ui.home

import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import app.data.prefs.AppPreferences
import app.image.ImageLoader
import com.hd.video.wallpaper.App
import com.hd.video.wallpaper.R
import com.hd.video.wallpaper.databinding.FragmentHomeBinding
import com.hd.video.wallpaper.ui.appsuggestion.AppSuggestionFragment
import com.hd.video.wallpaper.ui.base.adapter.BaseFragmentPagerAdapter
import com.hd.video.wallpaper.ui.base.fragment.BaseFragment
import com.hd.video.wallpaper.ui.collection.CollectionFragment
import com.hd.video.wallpaper.ui.dialog.MoreAppDialog
import com.hd.video.wallpaper.ui.main.MainActivity
import com.hd.video.wallpaper.ui.main.MainViewModel
import com.hd.video.wallpaper.ui.main.fragment.MainFragment
import com.hd.video.wallpaper.ui.main.fragment.MainFragmentAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {

    private lateinit var dataBinding: FragmentHomeBinding
    private lateinit var adapter: BaseFragmentPagerAdapter

    /**
     * activityViewModels gives the same instance that the host activity and its other fragments
     * get.
     */
    private val mainActivityViewModel: MainViewModel by activityViewModels()

    @Inject
    lateinit var localStorage: AppPreferences

    override val layoutId: Int
        get() = R.layout.fragment_home

    override fun init(view: View) = with(view) {
        super.init(view)
        dataBinding = FragmentHomeBinding.bind(this)
        setupView()
    }

    private fun setupView() {
        setUpTabLayout()
        setUpVipButton()
    }

    private fun setUpTabLayout() {
        val fragments = listOf(
            getString(R.string.home) to MainFragment(),
            getString(R.string.category) to CollectionFragment()
        )
        adapter = BaseFragmentPagerAdapter(childFragmentManager).apply {
            addData(fragments)
        }
        dataBinding.homeViewPager.adapter = adapter
        dataBinding.homeTabLayout.apply {
            setupWithViewPager(dataBinding.homeViewPager)
        }
        // Index 0 is the home tab and any other index reports "category", which matches the order
        // of the fragments list.
        dataBinding.homeTabLayout.onSearchTabChanged = { selected ->
            mainActivityViewModel.setSearchOpenFromUI(if (selected == 0) "home" else "category")
        }
    }

    /**
     * Public so callers can redraw the icon after the VIP status changes, because it only reflects
     * the preference at the time of the call.
     */
    fun setUpVipButton() {
        dataBinding.btnGoVip.setImageResource(
            if (localStorage.isVipMember) {
                R.drawable.ic_is_vip
            } else {
                R.drawable.ic_not_vip
            }
        )
        dataBinding.btnGoVip.setOnClickListener {
            (lifecycleActivity as MainActivity?)?.showIAPScreen(true, iapFrom = "home")
        }
    }


    fun pauseOrPlayVideo(isPlay: Boolean) {
        findFragment<MainFragment>(0)?.pauseOrPlayVideo(isPlay)
    }

    /**
     * The view check skips pausing or playing when this fragment has no view, when the child pager
     * and MainFragment may not exist.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (view != null) {
            pauseOrPlayVideo(menuVisible)
        }
    }

    override fun refreshDataIfNeed() {
        setUpVipButton()
    }

    /**
     * This always returns true, so the activity never handles back itself. The app leaves only
     * through the dialog's yes callback.
     */
    override fun onBackPressed(): Boolean {
        if (!super.onBackPressed() && !navigateToTab(0)) {
            val mainFragment = findFragment<MainFragment>(0)
            // The dialog appears only when scrollToTop returns false, so a press on a scrolled
            // home feed does nothing more than scroll it.
            if (mainFragment != null && !mainFragment.scrollToTop()) {
                // Before leaving, show the exit dialog with the suggested apps
                val activity = lifecycleActivity
                val listMoreApp = if (activity is MainActivity) {
                    (activity.getFragment(3) as AppSuggestionFragment?)?.getMoreAppModels().orEmpty()
                } else {
                    emptyList()
                }
                // The lock on MoreAppDialog and the lookup of the "javaClass" tag keep a second
                // dialog from being added while one is attached.
                synchronized(MoreAppDialog) {
                    if (childFragmentManager.findFragmentByTag("javaClass") == null) {
                        MoreAppDialog().apply {
                            adapterMoreApp.setData(listMoreApp)
                            // This resets the static tracking flag and load counter before
                            // finishing the activity.
                            callbackYes = {
                                Toast.makeText(
                                    App.getAppContext(),
                                    this@HomeFragment.getString(R.string.thanks),
                                    Toast.LENGTH_SHORT
                                ).show()
                                MainFragmentAdapter.didTrackingHomePage = false
                                ImageLoader.loadCount = 0
                                this@HomeFragment.lifecycleActivity?.finish()
                            }
                        }.show(childFragmentManager, "javaClass")
                    }
                }
            }
        }
        return true
    }


    /**
     * If another tab is showing, this only switches to home. Otherwise it calls back on
     * MainFragment.
     */
    fun refreshMainFragment() {
        if (!navigateToTab(0)) {
            findFragment<MainFragment>(0)?.back()
        }
    }

    private fun navigateToTab(tab: Int): Boolean {
        if (!this::dataBinding.isInitialized) {
            return false
        }
        // Example: on tab 1 with tab 0 requested, the pager animates to 0 and true is returned. If
        // tab 0 is already showing, false lets the caller try its next step.
        if (tab != dataBinding.homeViewPager.currentItem) {
            dataBinding.homeViewPager.setCurrentItem(tab, true)
            return true
        }
        return false
    }

    fun <T : BaseFragment> findFragment(position: Int): T? {
        if (this::adapter.isInitialized) {
            // Positions follow the order in setUpTabLayout: 0 is MainFragment and 1 is
            // CollectionFragment.
            return adapter.getFragment(position) as? T
        }
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
