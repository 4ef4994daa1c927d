/*
 * Hosts the personal area: a three-page pager of playlist, favorites and downloads linked to a tab
 * bar, a settings button, and a sign-in row that mirrors the billing account. init binds the
 * layout and the settings button, and viewIsVisible then builds the pager and wires the sign-in
 * row. navigateToTab can run before the pager exists; in that case it stores the index, and
 * setUpTabLayout applies it later. findFragment and the refresh helpers reach pages through the
 * adapter and do nothing until it exists.
 */
package com.hd.video.wallpaper.ui.personalization

import android.view.View
import app.hd.video.wallpaper.ui.personalization.IapLogOutListener
import com.bumptech.glide.Glide
import com.hd.video.wallpaper.utils.dismissLoading
import com.hd.video.wallpaper.utils.setOnClick
import com.google.android.material.tabs.TabLayout
import com.hd.video.wallpaper.R
import com.hd.video.wallpaper.databinding.FragmentPersonalizationBinding
import com.hd.video.wallpaper.ui.base.adapter.BaseFragmentPagerAdapter
import com.hd.video.wallpaper.ui.base.fragment.BaseFragment
import com.hd.video.wallpaper.ui.list.ListWallpaperFragment
import com.hd.video.wallpaper.ui.main.MainActivity
import com.hd.video.wallpaper.ui.playlist.PlaylistFragment
import com.hd.video.wallpaper.ui.settings.SettingsFragment
import com.tp.inappbilling.ui.IAPConfirmDialog
import app.analytics.EventReporter
import app.analytics.ListOpenEvent
import app.billing.BillingManager
import app.list.listener.ScreenType
import dagger.hilt.android.AndroidEntryPoint
import com.hd.video.wallpaper.utils.navigate

@AndroidEntryPoint
class PersonalizationFragment : Hilt_PersonalizationFragment() {

    /**
     * Reports list-open events only for the favorites tab (1) and the downloads tab (2); selecting
     * the playlist tab (0) sends nothing.
     */
    private class TabChangeListener : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {}
        override fun onTabUnselected(tab: TabLayout.Tab?) {}

        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                when (it.position) {

                    1 -> {
                        EventReporter.trackEvent(ListOpenEvent.OpenFavoriteList)
                    }

                    2 -> {
                        EventReporter.trackEvent(ListOpenEvent.OpenDownloadList)
                    }
                }
            }
        }
    }

    private lateinit var dataBinding: FragmentPersonalizationBinding

    private lateinit var adapter: BaseFragmentPagerAdapter

    /**
     * Tab index requested before the adapter existed; setUpTabLayout reads it once when building
     * the pager.
     */
    private var currentPosition = 0

    override val layoutId: Int = R.layout.fragment_personalization

    override fun init(view: View) {
        dataBinding = FragmentPersonalizationBinding.bind(view)
        dataBinding.settingsButton.setOnClickListener {
            val classNameWithFragment =
                "${this::class.java.name}_${SettingsFragment::class.java.name}"
            navigate(SettingsFragment::class, null, classNameWithFragment, true)
        }
    }

    fun navigateToTab(screenType: ScreenType?, animate: Boolean = false) {
        screenType?.let {
            // Indices follow the addData order in setUpTabLayout; any other screen type returns
            // without changing anything.
            val id = when (it) {
                ScreenType.DOWNLOAD -> {
                    2
                }

                ScreenType.FAVORITE -> {
                    1
                }

                ScreenType.PLAYLIST -> {
                    0
                }

                else -> return
            }
            // With the pager built, the tab switches at once if the index is in range; otherwise
            // the index is kept for later, e.g. FAVORITE before setup stores 1.
            if (::adapter.isInitialized) {
                if (id < adapter.count) {
                    dataBinding.viewPager.setCurrentItem(id, animate)
                }
            } else {
                currentPosition = id
            }
        }
    }

    override fun viewIsVisible() {
        setUpTabLayout()
        setUpLogInIap()
    }

    private fun setUpLogInIap() {
        // All three views share one handler: with no account it starts Google sign-in through
        // MainActivity, if that is the host; with an account it shows a log-out confirmation
        // dialog.
        setOnClick(dataBinding.imgIapAvatar, dataBinding.imgLogIn, dataBinding.tvLogIn) {
            val accountObserver =
                BillingManager.instance?.account ?: throw Exception("BillingManager has not initialized yet")
            if (accountObserver.value == null) {
                val mainActivity = lifecycleActivity as? MainActivity
                mainActivity?.googleLogin?.startSignIn()
            } else {
                IAPConfirmDialog.newInstance(IapLogOutListener(this))
                    .show(childFragmentManager, "log_out")
            }
        }
        (BillingManager.instance ?: throw Exception("BillingManager has not initialized yet"))
            .account.observe(this) {
                if (it != null) {
                    dismissLoading()
                    it.photoUrl?.let { avatarUri ->
                        // request model is the avatar uri
                        Glide.with(this).asDrawable().load(avatarUri).into(dataBinding.imgIapAvatar)
                    }
                    dataBinding.tvLogIn.text = it.displayName
                    dataBinding.imgLogIn.setImageResource(R.drawable.ic_google_avatar)
                } else {
                    dataBinding.tvLogIn.text = getString(R.string.sign_in_to_backup)
                    dataBinding.imgIapAvatar.setImageResource(R.drawable.ic_personal_signin_unsign)
                    dataBinding.imgLogIn.setImageResource(R.drawable.ic_google_signin)
                }
            }
    }

    private fun setUpTabLayout() {
        dataBinding.viewPager.apply {
            // With three pages and a limit of 2, every page stays alive next to the current one.
            offscreenPageLimit = 2
            adapter = BaseFragmentPagerAdapter(childFragmentManager).apply {
                // Saves the new adapter in the field, which is what lets navigateToTab and
                // findFragment start using it.
                this@PersonalizationFragment.adapter = this
                addData(getString(R.string.play_list), PlaylistFragment())
                addData(
                    getString(R.string.favorites),
                    ListWallpaperFragment.newInstance(ScreenType.FAVORITE))
                addData(
                    getString(R.string.downloads),
                    ListWallpaperFragment.newInstance(ScreenType.DOWNLOAD)
                )
            }
            // Index 0 is skipped because it is already the first page shown; other stored indices
            // are applied 200 ms later through a posted call rather than immediately.
            if (currentPosition < this@PersonalizationFragment.adapter.count && currentPosition > 0) {
                this@PersonalizationFragment.postDelayed({
                    dataBinding.viewPager.setCurrentItem(currentPosition)
                }, 200)
            }
        }
        dataBinding.tabLayout.apply {
            setupWithViewPager(dataBinding.viewPager)
            // Added after setupWithViewPager, so both swipes and tab taps reach TabChangeListener.
            addOnTabSelectedListener(TabChangeListener())
        }
    }

    fun trackingTab() {

    }

    fun refreshListWallpapersOnDevice() {
        // Positions must match the addData order: 0 playlist, 1 favorites, 2 downloads.
        findFragment<PlaylistFragment>(position = 0)?.refreshData()
        findFragment<ListWallpaperFragment>(position = 1)?.refreshData()
        findFragment<ListWallpaperFragment>(position = 2)?.refreshData()
    }

    fun updatePlaylistFragmentView() {
        findFragment<PlaylistFragment>(position = 0)?.updateAutoView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Unchecked cast: returns null when the adapter is not built yet or when the page at that
     * position is not a T.
     */
    fun <T : BaseFragment> findFragment(position: Int): T? {
        return if (::adapter.isInitialized) adapter.getFragment(position) as? T else null
    }
}
