/*
 * Holds the splash screen until the shared MainViewModel reports that home data has loaded, or for
 * three seconds when the remote flag or the TAG argument allows it, and then pops itself. The view
 * model comes from the activity's store and factory, so the activity holds the same instance. Both
 * exit paths go through dismiss, which isRunningSplash guards.
 */
package com.hd.video.wallpaper.ui.splash

import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import app.analytics.EventTracker
import app.config.RemoteConfig
import app.network.NetworkUtils
import com.hd.video.wallpaper.R
import com.hd.video.wallpaper.ui.base.activity.BaseActivity
import com.hd.video.wallpaper.ui.main.MainActivity
import com.hd.video.wallpaper.ui.main.MainViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment() {

    companion object {
        const val TAG = "SplashFragment"
        /**
         * Static, so it outlives the fragment instance; it keeps dismiss from running twice.
         */
        var isRunningSplash = false
    }

    private val mainViewModel : MainViewModel by createViewModelLazy(
        MainViewModel::class,
        storeProducer = ActivityViewModelStoreProvider(this),
        factoryProducer = ActivityViewModelFactoryProvider(this)
    )

    override var layoutId: Int = R.layout.fragment_splash

    private val maxDelay = 3000L

    private var startTime : Long = 0

    override fun init(view: View) {
        isRunningSplash = true

        durationDelayed = 0
        startTime = System.currentTimeMillis()

        // check show network setting
        openNetworkSettings()

        // Any emission, whatever its value, triggers an exit attempt.
        mainViewModel.hasLoadedDataHomeLiveData.observe(viewLifecycleOwner, Observer {
            dismiss()
        })

        // Fallback: leave the splash after the maximum delay when allowed
        postDelayed({
            val showNativeWhenRedirect = arguments?.getBoolean(TAG)
            // Without the flag or the argument, the splash waits only for the data signal.
            if (RemoteConfig.flag || showNativeWhenRedirect == true) {
                dismiss()
            }
        }, maxDelay)
    }

    @Synchronized
    private fun dismiss() {
        // When offline, nothing changes and the flag stays set, so a later call can still close
        // the splash.
        if (isRunningSplash && NetworkUtils.isNetworkAvailable()) {
            isRunningSplash = false

            val duration = System.currentTimeMillis() - startTime
            val minDelay = 2000L
            // Example: if data arrives after 500 ms, it waits 2000 ms more; if it arrives after
            // 2500 ms, it waits 200 ms.
            val open = if (duration > minDelay) 200L else minDelay
            postDelayed({
                // check intent
                (lifecycleActivity as? MainActivity)?.run { checkIntent(intent) }

                if (!openNetworkSettings()) {
                    (lifecycleActivity as BaseActivity<*, *>?)?.dismissNetworkDialog()
                }

                EventTracker.trackDuration("start_time", duration)
                (lifecycleActivity as? BaseActivity<*, *>)?.getNavigation()?.popFragment(this, false)
            }, open)
        }
    }

    override fun onBackPressed(): Boolean {
        lifecycleActivity?.finish()
        return false
    }

    /**
     * Clears the static flag so that it does not stay set after this fragment is gone.
     */
    override fun onDestroy() {
        isRunningSplash = false
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
