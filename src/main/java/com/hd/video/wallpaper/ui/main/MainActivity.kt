/*
 * Hosts the app's four-tab pager (home, search, personalization, app suggestions) behind a splash
 * screen, and routes incoming intents such as viewed or shared media and notification payloads to
 * the editor, the live wallpaper picker, detail, category or search screens. On start, onCreate
 * shows the splash and asks for remote config whenever the network comes up. Each emission of the
 * view model's new-config state refreshes the fragments, runs loadAllData once to build the pager,
 * check the version, connect billing and load the banner, and then starts ads. Removing the splash
 * attaches the billing observers, which drive the VIP button and the IAP and login dialogs.
 * pagerAdapter exists only after the pager is built, so most accessors check isInitialized first.
 * Static state kept in DetailFragment and DetailViewModel is shared with those screens and cleared
 * in onDestroy.
 */
package com.hd.video.wallpaper.ui.main

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout

import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.hd.video.wallpaper.App
import com.hd.video.wallpaper.R
import com.hd.video.wallpaper.ads.OpenAdManager
import com.hd.video.wallpaper.data.model.CategoryModel
import com.hd.video.wallpaper.data.model.WallpaperModel
import com.hd.video.wallpaper.databinding.ActivityMainBinding
import com.hd.video.wallpaper.di.storage.database.AppDatabase
import com.hd.video.wallpaper.services.wallpaper.LiveWallpaper
import com.hd.video.wallpaper.services.worker.ClearDataWorker
import com.hd.video.wallpaper.ui.appsuggestion.AppSuggestionFragment
import com.hd.video.wallpaper.ui.base.activity.BaseActivity
import com.hd.video.wallpaper.ui.base.adapter.BaseFragmentPagerAdapter
import com.hd.video.wallpaper.ui.base.fragment.BaseFragment
import com.hd.video.wallpaper.ui.details.DetailFragment
import com.hd.video.wallpaper.ui.details.DetailViewModel
import com.hd.video.wallpaper.ui.dialog.ConfirmDialogFragment
import com.hd.video.wallpaper.ui.dialog.CongratulationDialog
import com.hd.video.wallpaper.ui.dialog.InviteRatingDialog
import com.hd.video.wallpaper.ui.dialog.SetSoundWallpaperDialog
import com.hd.video.wallpaper.ui.dialog.SetWallpaperDialog
import com.hd.video.wallpaper.ui.editor.EditorFragment
import com.hd.video.wallpaper.ui.home.HomeFragment
import com.hd.video.wallpaper.ui.list.ListWallpaperFragment
import com.hd.video.wallpaper.ui.personalization.PersonalizationFragment
import com.hd.video.wallpaper.ui.search.SearchFragment
import com.hd.video.wallpaper.ui.splash.SplashFragment
import com.hd.video.wallpaper.utils.findFragment
import com.hd.video.wallpaper.utils.finishFragment
import com.hd.video.wallpaper.utils.hasStoragePermission
import com.hd.video.wallpaper.utils.isAllGranted
import com.hd.video.wallpaper.utils.navigate
import com.hd.video.wallpaper.utils.network.NetworkListener
import com.hd.video.wallpaper.utils.popToRoot
import com.hd.video.wallpaper.utils.push
import com.hd.video.wallpaper.utils.requestPermissionStorage
import com.hd.video.wallpaper.utils.setBusy
import com.hd.video.wallpaper.utils.setHidden
import com.hd.video.wallpaper.utils.STORAGE_PERMISSION_CODE
import com.tp.inappbilling.ui.IAPActivity
import com.tp.inappbilling.ui.IAPConfirmDialog

import app.signin.GoogleSignInHelper
import app.signin.SignInCallback
import app.billing.AuthState
import app.billing.BillingManager
import app.config.UserTier
import io.reactivex.plugins.RxJavaPlugins
import app.metrics.MetricsManager
import app.ads.AdManager
import app.ads.AdModelBus
import app.ads.AdStatus
import app.ads.AdType
import app.config.RemoteConfig
import app.data.prefs.AppPreferences
import core.wallpaper.app.common.store.StoreNavigator
import app.analytics.EventReporter
import app.analytics.EventTracker
import app.analytics.NotificationEvent
import app.analytics.PermissionEvent
import app.analytics.RatePopupEvent
import app.analytics.SearchEvent
import app.main.listener.DismissOnlyDialogListener
import app.main.listener.GoogleLoginConfirmListener
import app.main.listener.GoogleLoginRetryListener
import app.main.listener.IAPExpireDialogListener
import app.main.listener.IAPGoogleLoginListener
import app.list.listener.ScreenType
import app.cache.EventHub
import app.network.NetworkUtils
import app.config.feature.flags.FeatureFlags

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt entry point, so localStorage and database are injected by the time super.onCreate returns
 * and can be used in the rest of onCreate.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding, MainViewModel>() {

	companion object {
		const val	TAG	= "MainActivity"
	}

	override val viewId = R.id.container

	override val layoutId: Int = R.layout.activity_main

	/**
	 * One-shot guard for loadAllData. It is set only once the network is available, so an offline
	 * start retries on the next config emission.
	 */
	private var	isLoadedData		= false
	var	hasSearched			= false
	/**
	 * Holds an image opened with ACTION_VIEW while the storage permission request is pending.
	 * onRequestPermissionsResult uses it and then clears it.
	 */
	private var	tempImageUri		: Uri?					= null
	@Inject
	lateinit var localStorage		: AppPreferences
	/**
	 * Time of the last IAP attempt. Starting at zero, the waiting-interval check in
	 * getCanInviteVip passes on the first call because now minus zero is the full epoch time.
	 */
	private var lastShowInviteVip	= 0L
	@Inject
	lateinit var database			: AppDatabase
	/**
	 * Starts true, so setVisibilityNavigationTab(true, ...) does nothing until the bar has been
	 * hidden once.
	 */
	private var isShowedBottomBar	= true
	/**
	 * Set when showDialogRating is called while the activity cannot show a dialog. onResume
	 * retries the dialog and clears the flag.
	 */
	private var isWaitingForRatingDialog		= false
	/**
	 * Kept so that a new show or hide can cancel a translation that is still running.
	 */
	private var bottomBarAnimator	: ViewPropertyAnimator?	= null
	/**
	 * One-shot flag for the rating dialog. loadAllData seeds it from preferences, and
	 * showDialogRating sets it once the dialog is scheduled.
	 */
	private var _hasShownDialogRating			= false
	/**
	 * Permission snapshot taken in onStop and compared in onResume to detect changes made outside
	 * the app.
	 */
	private var hasAllowedPermissionStorage		= false
	/**
	 * Creation time of this activity. onDestroy uses it to count whole minutes of use.
	 */
	private var timeStartApp				= System.currentTimeMillis()

	/**
	 * Assigned only in setUpGoogleLogin. Because isSupportGoogleLogin returns true, it is set
	 * during every onCreate before billing observers can read it.
	 */
	lateinit var googleLogin		: GoogleSignInHelper
	/**
	 * Created in setupViewPager and replaced on a layout rebuild. Callers that may run before the
	 * pager exists check isInitialized.
	 */
	private lateinit var pagerAdapter	: BaseFragmentPagerAdapter

	/**
	 * Minutes come from integer division of elapsed milliseconds. For example, 185000 ms gives 3,
	 * which logs "e2_use_app_3m" and sends the Adjust event for minute 3. Values of 0 or above 10
	 * skip the raw event, and the Adjust mapping covers only 1 to 6.
	 */
	private fun addTrackingTimeUserOnScreen() {
		val minute = ((System.currentTimeMillis() - timeStartApp) / 60000).toInt()
		if (minute in 1..10) {
			val keyEvent = String.format("e2_use_app_%dm", minute)
			EventReporter.logRawEvent(keyEvent)
			EventTracker.trackKeyValues("e2_use_app_time", "minute" to "$minute")
		}
		trackingTimeUseAppInAdjust(minute)
	}

	/**
	 * Runs on every connectivity gain but fetches at most once per load. onDestroy resets
	 * RemoteConfig.isLoaded so the next activity fetches again.
	 */
	private fun downloadConfig() {
		if (RemoteConfig.isLoaded) return
		viewModel.loadConfig()
	}

	/**
	 * All three groups must hold: the time since the last attempt exceeds the remote waiting
	 * interval, the billing checks pass, and one of two user conditions is true. Because && binds
	 * tighter than ||, the last group reads as (new user and opened within 3 minutes) or (open
	 * count exactly 2 and tier DT02). For example, a new user last opened 120000 ms ago passes,
	 * since 120000 ≤ 180000.
	 */
	private fun getCanInviteVip() : Boolean {
		val now = System.currentTimeMillis()
		return (now - lastShowInviteVip > RemoteConfig.config.waitingForShowingVip) &&
			BillingManager.instance!!.run {
				// The invite needs billing to be ready and no active subscription. It is also
				// blocked when the subscription state is still unknown (null) but an account
				// request is pending. That case is routed to the email dialog in showIAPScreen
				// instead.
				isBillingReady() && !isSubscribed() && !(subscribed.value == null && pendingAccountRequest.isNullOrEmpty().not())
			} && (localStorage.isNewUser() && now - localStorage.getOpenedLastTime() <= TimeUnit.MINUTES.toMillis(3) ||
			localStorage.getOpenAppCount() == 2 && RemoteConfig.getDeviceType() == UserTier.DT02)
	}

	/**
	 * Returns false without a MIME type or uri. Images always return true, whether the editor
	 * opens now or waits for permission. For videos the result is whatever startWallpaperServices
	 * returns, and the SHARE_INTENT extra selects its sound flag.
	 */
	private fun handleMediaFileLocal(intent: Intent?, uri: Uri?): Boolean {
		val mimeType	= intent?.type ?: return false
		if (uri == null) return false
		val shareIntent	= intent.getStringExtra("SHARE_INTENT")

		return when {
			mimeType.startsWith("image/") -> {
				// A viewed image needs storage permission; keep the uri until it is granted
				if (intent.action == Intent.ACTION_VIEW) {
					// requestPermissionStorage returning false means the permission is not held
					// yet, so the uri waits for onRequestPermissionsResult.
					if (!requestPermissionStorage()) tempImageUri = uri
					else startEditorFragment(uri)
				} else startEditorFragment(uri)
				true
			}
			mimeType.startsWith("video/") -> {
				// Handle video file, then set it as live wallpaper
				when (shareIntent) {
					"" -> startWallpaperServices(uri.toString(), false)
					else -> startWallpaperServices(uri.toString(), true)
				}
			}
			else -> false
		}
	}

	/**
	 * An intent carrying the custom notification action is handed to the Bundle overload with its
	 * NOTIFICATION extra. Otherwise the extras are read as a push payload in a fixed order:
	 * objectId first, then wallId, then cateId, and finally the Bundle overload with the extras
	 * themselves, which expects DATA and ACTION keys.
	 */
	private fun handleNotification(intent: Intent?) {
		val bundle = intent?.extras ?: return
		val objectId: String? = bundle.getString("objectId")
		val wallId: String? = bundle.getString("wallId")
		val category: String? = bundle.getString("cateId")
		val action = intent.action
		// Counted for every intent that carries extras, before its type is known.
		EventReporter.trackEvent(NotificationEvent.NotificationOpenAll)
		if (action == "com.hd.video.wallpaper.notification") {
			handleNotification(intent.getBundleExtra("NOTIFICATION"))
		} else {
			if (!handleObjectFCM(objectId, bundle.getString("TITLE"))) when {
				wallId != null -> {
					EventTracker.trackEach("e3_noti_open", "type" to "wallId")
					// Opens the detail screen with a one-item list at index 0, built only from the
					// payload fields. It is pushed on top of the current stack.
					getNavigation().push(DetailFragment.instance(ScreenType.NOTIFY,
						listOf(WallpaperModel().apply {
							id = wallId
							name = bundle.getString("name")
							url  = bundle.getString("url")
							hashTag = bundle.getString("hashtag")
						}), 0))
				}
				category != null -> {
					EventTracker.trackEach("e3_noti_open", "type" to "cateId")
					// Navigate to Category
					getNavigation().popToRoot()
					getNavigation().push(
						ListWallpaperFragment.newInstance(ScreenType.CATEGORY,
							CategoryModel(
								id = category,
								name = bundle.getString("name"),
								pic = bundle.getString("url")
							)
						), tag = "CATEGORY", addToBackStack = true)
				}
				else -> { handleNotification(bundle) }
			}
		}
	}

	/**
	 * objectId has the form "prefix:value", and only the first two parts are used. For example,
	 * "hashtag:cats" searches "cats" titled with the notification title or "cats", and
	 * "keysearch:a:b" searches "a". Blank ids, ids without a colon and unknown prefixes return
	 * false so the caller falls through to wallId and cateId.
	 */
	private fun handleObjectFCM(objectId: String?, title: String?): Boolean {
		if (objectId.isNullOrBlank()) return false
		val keys = objectId.split(":")
		if (keys.size > 1) when {
			keys[0].startsWith("keysearch") -> {
				EventTracker.trackEach("e3_noti_open", "type" to "keysearch")
				goToSearchScreen(keys[1], keys[1]) }
			keys[0].startsWith("hashtag") -> {
				EventTracker.trackEach("e3_noti_open", "type" to "hashtag")
				goToSearchScreen(keys[1], title ?: keys[1]) }
			keys[0].startsWith("moreapp") -> {
				EventTracker.trackEach("e3_noti_open", "type" to "moreapp")
				StoreNavigator.openApp(keys[1]) }
			else -> return false
		} else return false

		return true
	}

	/**
	 * A successful fetch stores the token in preferences. A failed fetch is ignored and leaves the
	 * stored token unchanged.
	 */
	private fun initFcm() {
		FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
			if (!task.isSuccessful) {
				return@OnCompleteListener
			}
			localStorage.setFcmToken(task.result)
		})
	}

	/**
	 * Runs after every config emission. It clears the App request and download flags before
	 * starting the ad manager.
	 */
	private fun initializeAds() {
		App.instance.setDoingCallRequest(false)
		App.instance.setDoingDownloadData(false)
		// Initialize ad services if not already started
		AdManager.start(this)
	}

	/**
	 * The flag is set before the work, so a step that fails later is not retried in this activity.
	 * Busy mode set in onCreate ends one second later, together with notification scheduling.
	 */
	private fun loadAllData() {
		if (isLoadedData || NetworkUtils.isNetworkAvailable().not()) return
		isLoadedData = true
		setupViewPager()
		checkVersion()
		// Restore purchases and connect to the billing service
		BillingManager.instance!!.startConnection()
		// A rating count of exactly 4 makes the dialog eligible again. Any other count takes the
		// stored rated state, so a user who already rated is not asked.
		_hasShownDialogRating = when (localStorage.getCountRatings()) {
			4-> false
			else-> localStorage.isRateApp()
		}
		// Load ad
		if (RemoteConfig.config.isHiddenBannerAd.not())
			AdManager.loadBanner(dataBinding.containerAds)
		postDelayed({
			dataBinding.root.setBusy(false)
			viewModel.scheduleNotification()
		}, 1000L)
	}

	/**
	 * The fetch timeout is TimeUnit.HOURS.toSeconds(1), which is 3600 seconds.
	 */
	private fun setFirebaseConfig() {
		FirebaseRemoteConfig.getInstance().setConfigSettingsAsync(
			FirebaseRemoteConfigSettings.Builder()
				.setFetchTimeoutInSeconds(TimeUnit.HOURS.toSeconds(1))
				.build())
	}

	@Synchronized
	private fun setUpBilling() {
		if (BillingManager.instance!!.authState.hasObservers())
			return
		BillingManager.instance!!.run {
			authState.observe(this@MainActivity) {
				when (it) {
					is AuthState.Expired -> { // Verification expired, retry
						(pagerAdapter.getFragment(0) as HomeFragment).setUpVipButton()
						IAPConfirmDialog.newInstance(IAPExpireDialogListener(this@MainActivity))
							.show(supportFragmentManager, "vip_expired")
					}
					is AuthState.EmailSent -> {
						// Signs out of Google before the dialog so the user can pick the account
						// matching the email passed in the "email" argument.
						if (isSupportGoogleLogin().not()) return@observe
						googleLogin.signOut()
						val dialog	= IAPConfirmDialog.newInstance(GoogleLoginConfirmListener(this@MainActivity))
						val bundle	= Bundle().apply { putString("email", it.email) }
						dialog.arguments = bundle
						dialog.show(supportFragmentManager, "email_error")
					}
					is AuthState.Cancelled -> {
						IAPConfirmDialog.newInstance(DismissOnlyDialogListener())
							.show(supportFragmentManager, "get_vip_error")
					}
					is AuthState.Failure -> { // Failed to login GG account
						if (isSupportGoogleLogin().not()) return@observe
						googleLogin.signOut()
						IAPConfirmDialog.newInstance(IAPGoogleLoginListener(this@MainActivity))
							.show(supportFragmentManager, "login_error")
					}
					is AuthState.Idle -> {
						if (isSupportGoogleLogin().not()) return@observe
						IAPConfirmDialog.newInstance(GoogleLoginRetryListener(this@MainActivity))
							.show(supportFragmentManager, "invite_login")
					}
				}
			}
			// getFragment returns null until the pager exists, so early billing events update
			// nothing.
			connected.observe(this@MainActivity) {
				val fragment: HomeFragment? = getFragment(0)
				fragment?.setUpVipButton()
			}
			subscribed.observe(this@MainActivity) {
				// Persists every subscription value, including null, before refreshing the VIP
				// button.
				localStorage.setVipMember(it)
				val fragment: HomeFragment? = getFragment(0)
				fragment?.setUpVipButton()
			}
		}
	}

	/**
	 * A successful sign-in triggers a billing restore, and failures are ignored. The sign-in
	 * client is created only while activityRef still holds the activity.
	 */
	private fun setUpGoogleLogin() {
		if (isSupportGoogleLogin().not())  return
		googleLogin = GoogleSignInHelper(this, RemoteConfig.googleLoginKey)
		googleLogin.callback = object : SignInCallback {
			override fun onFailure(th: Throwable?) { }
			override fun onSuccess() { BillingManager.instance?.restore() }
		}
		googleLogin.activityRef.get()?.let {
			val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
				.requestEmail()
				.requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
				.build()
			googleLogin.signInClient = GoogleSignIn.getClient(it, gso)
		}
	}

	/**
	 * Listeners must be attached before performClick. The click runs onTabSelectedListener, which
	 * moves to page 0 and marks home selected. After a rebuild the home button may still be
	 * selected, and then the click takes the reselection path that refreshes home.
	 */
	private fun setupBottomNavigationBar() {
		// Setup on click listeners for all navigation tabs
		arrayOf(dataBinding.homeButton, dataBinding.searchButton,
			dataBinding.userButton, dataBinding.moreAppsButton)
			.forEach { it.setOnClickListener(onTabSelectedListener) }
		// Set home tab as initial selection programmatically
		dataBinding.homeButton.performClick()
	}

	/**
	 * Any open editor is closed without animation, along with the shared wallpaper dialog and the
	 * search keyboard, so only one editor shows. The uri travels under the "EditorFragment" key.
	 */
	private fun startEditorFragment(uri: Uri) {
		val editor	= getNavigation().findFragment(EditorFragment::class)
		editor?.finishFragment(animated = false)
		SetWallpaperDialog.setWallpaperDialog?.dismiss()
		getFragment<SearchFragment>(1)?.setShowKeyboard(false)
		getNavigation().navigate(EditorFragment::class,
			bundleOf("EditorFragment" to uri),
			replace = false)
	}

	/**
	 * Returns false when remote config disables video or the feature flag reports no live
	 * wallpaper support. The preview model stored in DetailFragment is read back by
	 * onActivityResult, whose request code 3 matches the picker launch here. The method returns
	 * true once a launch is started or the dialog is shown, even if the launch later throws.
	 */
	private fun startWallpaperServices(uri: String, isSoundVideo: Boolean): Boolean {
		if (RemoteConfig.config.isSupportedVideo.not()) {
			showLongToast(R.string.str_same_video_no_support)
			return false
		}
		if (FeatureFlags.isLiveWallpaperSupported()) {
			DetailFragment.previewWallpaperModel = 3 to WallpaperModel().apply { pathCacheFullVideo = uri }
			// Videos shared with an empty SHARE_INTENT extra open the picker directly with sound
			// turned off; all others (no extra too) go through the sound dialog first.
			if (isSoundVideo) SetSoundWallpaperDialog().also { dialog ->
				dialog.callback = { _ ->
					try {
						startActivityForResult(Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
							.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
								ComponentName(App.instance, LiveWallpaper::class.java)),
							3)
					} catch (e: Exception) {
						showToast(R.string.str_not_support)
					}
				}
			}.also {
				// Resets the shared sound flag before the dialog appears, so onActivityResult
				// reads only a value set after this point.
				SetSoundWallpaperDialog.isSoundVideo = false
			}.show(supportFragmentManager, "SetSoundWallpaperDialog") else {
				try {
					SetSoundWallpaperDialog.isSoundVideo = false
					startActivityForResult(Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
						.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
							ComponentName(App.instance, LiveWallpaper::class.java)),
						3)
				} catch (e: Exception) {
					showToast(R.string.str_not_support)
				}
			}
		} else {
			showToast(R.string.str_not_support)
			return false
		}

		return true
	}

	/**
	 * Minutes 1 to 6 each map to a fixed Adjust event token. Any other value returns without
	 * tracking.
	 */
	private fun trackingTimeUseAppInAdjust(timeOnScreenInMinute : Int) {
		val adjustEvent = when (timeOnScreenInMinute) {
			1			->	AdjustEvent("4whzlm")
			2			->	AdjustEvent("1mi4we")
			3			->	AdjustEvent("53omal")
			4			->	AdjustEvent("4sjp7x")
			5			->	AdjustEvent("xgxru7")
			6			->	AdjustEvent("vaw3wb")
			else		->	null
		}?: return
		Adjust.trackEvent(adjustEvent)
	}

	/**
	 * Only request code 3, the live wallpaper picker, is handled. On RESULT_OK the saved path is
	 * pathCacheFullVideo, falling back to toUrl(). A missing path or any other result shows the
	 * download error.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)

		if (requestCode == 3) {
			if (resultCode == RESULT_OK) {
				val pathCacheFullVideo: String? = DetailFragment.previewWallpaperModel?.second?.run {
					pathCacheFullVideo ?: toUrl()
				}
				if (pathCacheFullVideo != null) {
					// Registers the save observer once before the first save, so its result is
					// shown as a dialog or toast.
					setupObserverSaveVideo()
					viewModel.saveWallpaperVideo(pathCacheFullVideo, SetSoundWallpaperDialog.isSoundVideo)
				} else showToast(R.string.str_download_service_error)
			} else showToast(R.string.str_download_service_error)
		}
		// Cleared after every result, whatever the request code, so a stale preview is never
		// reused.
		DetailFragment.previewWallpaperModel = null
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		delayMillis = 0L
		super.onCreate(savedInstanceState)
		EventTracker.initTracker()
		// Cleared by loadAllData one second after the data loads.
		dataBinding.root.setBusy(true)
		viewModel.resetPageId()
		// Show splash screen
		getNavigation().navigate(SplashFragment::class,
			Bundle().apply { putBoolean("SplashFragment",
				viewModel.getHasOldConfig()) },
			replace = false, animated = true)
		// Errors RxJava cannot deliver to a subscriber go to this handler, which ignores them.
		RxJavaPlugins.setErrorHandler { }
		setFirebaseConfig()
		OpenAdManager.isNewInstanceActivity(true)
		// Monitor network status to ensure remote config is refreshed on connectivity changes
		NetworkListener().observe(this) {
			// Each time connectivity returns, config is requested unless it is already loaded.
			if (it)	downloadConfig()
		}
		initFcm()
		initAppLovin()
		setupObservers()
		AdManager.shown = localStorage.isAdsRemoved()
		setUpGoogleLogin()

		// With a config kept from an earlier run, the pager loads at once instead of waiting for a
		// new config emission.
		if (viewModel.getHasOldConfig()) loadAllData()
	}

	/**
	 * The REPLACE policy keeps a single pending ClearDataWorker. After super, the static caches in
	 * DetailFragment and DetailViewModel are reset because they outlive this activity. The
	 * EventHub key matches the one subscribed in setupObservers.
	 */
	override fun onDestroy() {
		addTrackingTimeUserOnScreen()
		AdManager.cancel()
		RemoteConfig.isLoaded = false
		val workRequest = OneTimeWorkRequestBuilder<ClearDataWorker>().build()
		WorkManager.getInstance(App.instance).enqueueUniqueWork("ClearDataWorker",
			ExistingWorkPolicy.REPLACE, workRequest)
		super.onDestroy()
		DetailFragment.mListData.clear()
		DetailFragment.previewWallpaperModel = null
		DetailFragment.downloadWallCount = -1
		DetailViewModel.favoriteIds.clear()
		DetailViewModel.downloadedIds.clear()
		EventTracker.clearAllData()
		EventHub.instance.unsubscribe("SHOW_OR_HIDE_ADSMainActivity")
	}

	/**
	 * Hashtag notifications are scheduled here and cancelled in onResume, so they can fire only
	 * while the activity is paused.
	 */
	override fun onPause() {
		AdManager.pause()
		if (isInitialized())
			viewModel.scheduleNotificationHashTags()
		if (EventTracker.client != null) MetricsManager.scheduleFlush(true)
		super.onPause()
	}
	/**
	 * A rating dialog that was deferred while the app was in the background is shown now.
	 */
	override fun onResume() { super.onResume()
		AdManager.resume(this)
		if (isInitialized()) viewModel.cancelNotificationHashTags()
		if (isWaitingForRatingDialog) {
			showDialogRating()
			isWaitingForRatingDialog = false
		}
		// Rebuild the tabs when the system language has changed
		val newLocale =
			Locale.getDefault().language.lowercase(Locale.ENGLISH)
		// A language change outside the splash posts a full pager rebuild. Storing the new
		// language first prevents the next resume from rebuilding again.
		if (newLocale != RemoteConfig.currentLanguage &&
			SplashFragment.isRunningSplash.not()) {
			post {
				RemoteConfig.currentLanguage = newLocale
				getNavigation().popToRoot()
				setupViewPager(true)
			}
		}
		// Refresh device wallpapers if the storage permission was changed outside the app
		hasAllowedPermissionStorage.apply {
			val isAllowed = hasStoragePermission()
			if (this != isAllowed) {
				hasAllowedPermissionStorage = isAllowed
				getFragment<PersonalizationFragment>(2)?.refreshListWallpapersOnDevice()
			}
		}
	}

	/**
	 * isForce skips getCanInviteVip. The timestamp is updated before the billing check, so an
	 * attempt rejected by billing still restarts the waiting interval.
	 */
	fun showIAPScreen(isForce: Boolean = false, iapFrom: String): Boolean {
		val canShowIAP = isForce || getCanInviteVip()
		if (!canShowIAP) return false
		lastShowInviteVip = System.currentTimeMillis()
		val subscribed = BillingManager.instance!!.apply {
			if (isBillingReady().not()) return false
		}.subscribed.value
		// The IAP screen opens when the subscription state is known or no account request is
		// pending. Otherwise an EmailSent state is posted, which the setUpBilling observer turns
		// into the email dialog, and the method returns false.
		if (subscribed != null || BillingManager.instance!!.pendingAccountRequest.isNullOrEmpty()) {
			startActivity(IAPActivity.getStartIntent(this,
				BillingManager.instance!!.appId,
				getString(R.string.cancel_anytime), iapFrom))
		} else {
			BillingManager.instance!!.authState.postValue(AuthState.EmailSent(
				BillingManager.instance!!.pendingAccountRequest!!))
			return false
		}
		return true
	}

	/**
	 * Needs a DATA string and dispatches on ACTION. The bundle is cleared at the end so the same
	 * payload is not handled twice. The early returns before that point leave it intact.
	 */
	private fun handleNotification(bundle: Bundle?) {
		if (bundle == null) return
		val data: String = bundle.getString("DATA")?: return
		when (bundle.getString("ACTION")) {
			"NotificationWeekendWorker"-> {
				val title = bundle.getString("TITLE")
				// DATA is expected to look like "keysearch:text". Removing the prefix leaves the
				// search text.
				goToSearchScreen(data.replace("keysearch:", ""), title) }
			"FCMWorker"									-> {
				// DATA is a JSON object. Gson reads JSON numbers as Double, so a numeric field
				// such as {"wallId": 12} becomes null through the as? String casts.
				val notification = Gson().fromJson(data, Map::class.java) ?: return
				val title: String? = notification["TITLE"] as? String
				val objectId: String? = notification["objectId"] as? String
				val wallId: String? = notification["wallId"] as? String
				val category: String? = notification["cateId"] as? String

				// Same precedence as the intent overload, except that the wallId path clears the
				// stack before opening the detail screen.
				if (!handleObjectFCM(objectId, title)) when {
					wallId != null -> {
						EventTracker.trackEach("e3_noti_open", "type" to "wallId")
						getNavigation().popToRoot()
						getNavigation().push(DetailFragment.instance(ScreenType.NOTIFY,
							listOf(WallpaperModel().apply {
								id = wallId
								name = notification["name"] as? String
								hashTag = notification["hashtag"] as? String
								url  = notification["url"] as? String
							}), 0))
					}
					category != null -> {
						EventTracker.trackEach("e3_noti_open", "type" to "cateId")
						// Navigate to Category
						getNavigation().popToRoot()
						getNavigation().push(
							ListWallpaperFragment.newInstance(ScreenType.CATEGORY,
								CategoryModel(
									id = category,
									name = notification["name"] as? String,
									pic = notification["url"] as? String
								)
							), tag = "CATEGORY", addToBackStack = true)
					}
				}
			}
			"DEVICE_WALLPAPER_SEARCH" -> {
				val fragment = ListWallpaperFragment.newInstance(ScreenType.TOP_10_DEVICE,
					CategoryModel(CategoryModel.TOP_TEN_DEVICE, null))
				getNavigation().push(fragment, tag = "TOP_10_DEVICE", replace = false,
					addToBackStack = true)
				// Records that the top device list was shown.
				localStorage.setShowedTopDevice(true)
			}
			"LastTimeChangedWallpaperWorker", "NotificationHashTagsWorker",
			"NotificationOnlineWorker"	-> try {
				// DATA holds a notification type number. Non-numeric data and any error in the
				// handler are swallowed.
				handleLastTimeChangedWallpaperNotification(data.toInt())
			} catch (_: Exception) { }

			else -> {}
		}
		bundle.clear()
	}

	/**
	 * latest_version_app has the form "<number>_<flag>". "45_required" gives 45 to true, and since
	 * 45 > 40 the forced dialog shows. "38" gives no dialog, and non-numeric text counts as 0. The
	 * other two keys override the interstitial unit and interval only when they are non-blank or
	 * numeric. The listener is tied to this activity.
	 */
	private fun checkVersion() {
		FirebaseRemoteConfig.getInstance().fetchAndActivate()
			.addOnCompleteListener(this) { task ->
			if (task.isSuccessful) {
				FirebaseRemoteConfig.getInstance().getString("latest_version_app").let { newVersion ->
					val s = newVersion.trim()
					if (s.isNotEmpty())	s.split("_").run {
						val v = if (isNotEmpty()) {
							(get(0).toIntOrNull()?: 0) to (getOrNull(1)?.contains("required")?: false) } else 0 to false
						if (v.first <= 40) return@run
						showDialogVersion(v.second)
					}
				}
				FirebaseRemoteConfig.getInstance().getString("inters_ad_unit").let { newInterUnit ->
					val s = newInterUnit.trim()
					if (s.isNotEmpty())	AdManager.interAdUnitId = s
				}
				FirebaseRemoteConfig.getInstance().getString("inters_ad_interval").let { newInterInterval ->
					newInterInterval.trim().toLongOrNull()?.let { interval ->
						RemoteConfig.config.waitingShowInter = interval
					}
				}
			}
		}
	}

	/**
	 * ACTION_VIEW takes the intent data. ACTION_SEND takes only the first clipData item. Any other
	 * action gives null.
	 */
	private fun getUriFromIntent(
		intent: Intent?
	): Uri? {
		return when (intent?.action) {
			Intent.ACTION_VIEW	->	intent.data
			Intent.ACTION_SEND	->	{
				val clipData = intent.clipData
				if (clipData != null && clipData.itemCount > 0) {
					clipData.getItemAt(0).uri
				} else null
			}
			else				->	null
		}
	}

	/**
	 * The tab position is the button's index among mainTabLayout's children, which must match the
	 * pager order. Selection state is updated last, so isSelected still reflects the previous tab
	 * when the reselection check runs.
	 */
	private val onTabSelectedListener = View.OnClickListener { view ->
		val position = dataBinding.mainTabLayout.children.indexOf(view)

		// Switch ViewPager page to selected tab
		dataBinding.viewPager.setCurrentItem(position, true)

		// Handle re-selection of current tab (refresh home or reset search)
		if (view.isSelected) {
			val fragment = pagerAdapter.getFragment(position)
			when (position) {
				// Reselecting home first closes a child screen. Only when there is none does it
				// refresh the main list.
				0 -> (fragment as HomeFragment).let { if (it.popChildFragment().not()) it.refreshMainFragment() }
				1 -> (fragment as SearchFragment).backMainSearch()
			}
			fragment.reloadData()
		}

		// Track specific events for certain tabs
		when (position) {
			1 -> {
				EventReporter.trackEventWithParams(SearchEvent.OpenSearch, "fromui" to (viewModel.getSearchOpenFromUI()))
			}
			2 -> { (pagerAdapter.getFragment(position) as PersonalizationFragment).trackingTab() }
		}

		// Update UI state for tab selection
		dataBinding.mainTabLayout.children.forEachIndexed { index, child ->
			child.isSelected = (position == index)
		}
	}

	/**
	 * setCurrentItem updates the current item synchronously, so getCurrentFragment after
	 * navigateToTab already returns the search fragment.
	 */
	private fun goToSearchScreen(text: String? = null, title: String? = null) {
		if (getCurrentFragment() is SearchFragment)	Unit
		else navigateToTab(1)
		(getCurrentFragment() as? SearchFragment)?.searchWallpaper(text, title)
	}

	/**
	 * Types 0 to 4 map to the D1, D2, D4, D7 and weekly notifications, and any other value does
	 * nothing. The weekly type reads the stored content choice at index 4 to pick home, best
	 * hashtag, top downloads or, for any other value, search. An index error there is absorbed by
	 * the caller's catch.
	 */
	private fun handleLastTimeChangedWallpaperNotification(type: Int) {
		when (type) {
			0 -> {
				EventReporter.trackEvent(NotificationEvent.DayOneNotificationOpen)
				EventTracker.trackNotification("e3_noti_open", "D1")
				if (getCurrentFragment() is HomeFragment) return
				navigateToTab(0)
			}
			1 -> {
				EventReporter.trackEvent(NotificationEvent.DayTwoNotificationOpen)
				EventTracker.trackNotification("e3_noti_open", "D2")
				openBestHashTagScreen()
			}
			2 -> {
				EventReporter.trackEvent(NotificationEvent.DayFourNotificationOpen)
				EventTracker.trackNotification("e3_noti_open", "D4")
				if (getCurrentFragment() is SearchFragment) return
				navigateToTab(1)
			}
			3 -> {
				EventReporter.trackEvent(NotificationEvent.DaySevenNotificationOpen)
				EventTracker.trackNotification("e3_noti_open", "D7")
				openTopDownloadScreen()
			}
			4 -> {
				EventReporter.trackEvent(NotificationEvent.WeeklyNotificationOpen)
				EventTracker.trackNotification("e3_noti_open", "RepeatEachWeek")
				when (localStorage.getContentNotificationTypes()[4]) {
					0 -> {
						if (getCurrentFragment() is HomeFragment) return
						navigateToTab(0)
					}
					1 -> openBestHashTagScreen()
					2 -> openTopDownloadScreen()
					else -> {
						if (getCurrentFragment() is SearchFragment) return
						navigateToTab(1)
					}
				}
			}
		}
	}

	private fun initAppLovin() {}

	/**
	 * Returns true, so every isSupportGoogleLogin guard in this class passes.
	 */
	private fun isSupportGoogleLogin() = true

	/**
	 * The hashtag is read on the IO dispatcher and navigation happens back on Main. A result of
	 * "none" falls back to a top downloads search with the flag set to true. The coroutine belongs
	 * to lifecycleScope and is cancelled when the activity is destroyed.
	 */
	private fun openBestHashTagScreen() { lifecycleScope.launch {
		withContext(Dispatchers.IO) {
			val hashTag = database.hashTagsDao().getBestHashTag(true, 1)
			withContext(Dispatchers.Main) {
				if (getCurrentFragment() !is SearchFragment) navigateToTab(1)
				when (hashTag) {
					"none" -> {
						getString(R.string.top_downloads).apply {
							(getCurrentFragment() as SearchFragment?)?.searchWallpaper(this, this, true)
						} }

					else   -> {
						(getCurrentFragment() as SearchFragment?)?.searchWallpaper(hashTag, hashTag, false) }
				} } } } }

	private fun openTopDownloadScreen() {
		val name = getString(R.string.top_downloads)
		(if (getCurrentFragment() is SearchFragment) Unit else navigateToTab(1))
		(getCurrentFragment() as SearchFragment?)?.searchWallpaper(name, name, true)
	}

	/**
	 * Runs only once the pager exists and the new-config LiveData currently holds true. It reaches
	 * pager fragments that have loaded data, their added child fragments, and added fragments on
	 * the navigation back stack.
	 */
	internal fun refreshDataIfNeed() {
		if (::pagerAdapter.isInitialized && viewModel.getNewConfigState().value == true) {
			pagerAdapter.getAllFragments().forEach { it.run {
				if (isDataLoaded) refreshDataIfNeed()
				if (isAdded) childFragmentManager.fragments.forEach {
					(it as? BaseFragment)?.refreshDataIfNeed() }
			} }
			getNavigation().getBackStackFragments().forEach { (it as? BaseFragment)?.run {
				if (isAdded) refreshDataIfNeed()
			} }
		}
	}

	/**
	 * hasObservers ensures a single lifetime observer, which reports every later save result as a
	 * dialog or toast.
	 */
	private fun setupObserverSaveVideo() {
		if (viewModel.getSaveWallpaperLiveData().hasObservers()) return
			else viewModel.getSaveWallpaperLiveData().observe(this) { successful ->
				if (successful) CongratulationDialog.show(supportFragmentManager)
				else showToast(R.string.str_download_service_error)
			}
	}

	private fun setupObservers() {
		// The emitted value is ignored, so every emission, false included, runs the refresh, the
		// one-shot data load and the ad start.
		viewModel.getNewConfigState().observe(this) {
			// Refresh screen data based on new config
			refreshDataIfNeed()
			// Load data after config refresh
			loadAllData()
			// Load storage data if network is available
			if (NetworkUtils.isNetworkAvailable()) {
				viewModel.getOriginStorage()
				viewModel.getBestStorage()
			}
			// Initialize ad system
			initializeAds()
		}
		// Hides the banner container while the open ad with the "OpenAdsTag" tag is showing, and
		// shows it again for any other status.
		EventHub.instance.subscribe("SHOW_OR_HIDE_ADSMainActivity",
			AdModelBus::class) { data -> data.run {
				if (tag == "OpenAdsTag" && type == AdType.OPEN)
					dataBinding.containerAds.setHidden(status == AdStatus.OPENED)
		} }
	}

	/**
	 * Does nothing when an adapter is already set, unless refreshLayout is true, which rebuilds
	 * all four tabs with new fragment instances. An offscreenPageLimit of 3 keeps all four pages
	 * alive next to the current one.
	 */
	private fun setupViewPager(refreshLayout: Boolean = false) {
		if (!refreshLayout && dataBinding.viewPager.adapter != null)
			return
		dataBinding.viewPager.isTouched = false
		dataBinding.viewPager.offscreenPageLimit = 3

		pagerAdapter = BaseFragmentPagerAdapter(supportFragmentManager).apply {
			addData(HomeFragment(), SearchFragment(), PersonalizationFragment(),
				AppSuggestionFragment())
		}

		dataBinding.viewPager.adapter = pagerAdapter
		setupBottomNavigationBar()
		setVisibilityNavigationTab(true, false)
	}

	private fun showDialogVersion(isRequired: Boolean) {
		if (isFinishing) return
		// A required update opens the package named in remote config. An optional one opens this
		// app's own store page.
		val packageName = if (isRequired) // Force Update will redirect to other app
			FirebaseRemoteConfig.getInstance().getString("update_pkg_name_key").trim()
		else this.packageName
		val message = if (isRequired) getString(R.string.ask_update_version) else {
			getString(R.string.notice_update_version, getString(R.string.app_name)) }
		// A required update cannot be cancelled and has no "later" action.
		ConfirmDialogFragment.show(supportFragmentManager, message,
			positiveText = getString(R.string.update),
			negativeText = getString(R.string.later),
			isCancelable = isRequired.not(),
			negativeListener = if (isRequired) null else ({ }),
			listener = { StoreNavigator.openApp(packageName) })
	}

	/**
	 * After routing media and notification content, the intent is emptied so that reading it
	 * again, for example after recreation, does not repeat the navigation.
	 */
	fun checkIntent(intent: Intent?) { getUriFromIntent(intent)?.let {
		handleMediaFileLocal(intent, it) }
		handleNotification(intent)
		if (intent != null) {
			intent.extras?.clear()
			intent.replaceExtras(null as Bundle?)
			intent.action   = null
			intent.data     = null
			intent.flags    = 0
		}
	}

	/**
	 * Removing the splash attaches billing. Removing any other fragment makes sure the pager
	 * exists.
	 */
	override fun didRemoveFragment(fragment: Fragment) { super.didRemoveFragment(fragment)
		if (fragment is SplashFragment) setUpBilling()
		else setupViewPager(false)
	}

	/**
	 * Returns null until the pager is built, so callers treat every screen check as failing until
	 * then.
	 */
	override fun getCurrentFragment(): BaseFragment? {
		if (!::pagerAdapter.isInitialized) return null
		return pagerAdapter.getFragment(dataBinding.viewPager.currentItem)
	}

	/**
	 * The cast to T is unchecked, so asking for the wrong fragment type fails only where the
	 * result is used as T.
	 */
	@Suppress("UNCHECKED_CAST")
	fun <T : BaseFragment> getFragment(position: Int): T? =
		if (::pagerAdapter.isInitialized) pagerAdapter.findFragment(position) as T? else null

	/**
	 * Builds the pager if it is missing and ignores out-of-range tabs. Only tab 2 receives
	 * screenType. The bar is shown without animation.
	 */
	fun navigateToTab(tab: Int, screenType: ScreenType? = null) {
		setupViewPager(false)
		if (!::pagerAdapter.isInitialized || tab < 0 || tab >= pagerAdapter.count)
			return
		dataBinding.viewPager.setCurrentItem(tab, true)
		if (tab == 2) pagerAdapter.getFragment(tab).let { fragment ->
			(fragment as PersonalizationFragment).navigateToTab(screenType)
		}
		setVisibilityNavigationTab(true, false)
		dataBinding.mainTabLayout.children.forEachIndexed { index, view ->
			view.isSelected = tab == index
		}
	}

	override fun onNewIntent(intent: Intent?) { super.onNewIntent(intent)
		checkIntent(intent)
	}

	override fun onRequestPermissionsResult(
		requestCode: Int,
		permissions: Array<String>,
		grantResults: IntArray
	) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		// STORAGE_PERMISSION_CODE is the storage request. The editor opens only if every permission
		// was granted.
		if (requestCode == STORAGE_PERMISSION_CODE && grantResults.isAllGranted()) {
			// The stored image opens in the editor only if every permission was granted. The uri
			// is cleared after any permission result, including other request codes.
			tempImageUri?.run(::startEditorFragment)
			EventReporter.trackEvent(PermissionEvent.AllowPermission)
		}
		tempImageUri = null
	}

	override fun onStop() { super.onStop()
		// Baseline that onResume compares against to detect permission changes made in settings.
		hasAllowedPermissionStorage = hasStoragePermission()
	}

	fun pauseOrPlayVideo(play: Boolean) {
		if (isFinishing || !::pagerAdapter.isInitialized) return
		(pagerAdapter.getFragment(0) as HomeFragment).pauseOrPlayVideo(play)
	}

	/**
	 * A shown bar has translation 0. A hidden bar moves down by its bottom margin plus its height,
	 * for example 8 + 56 = 64 px, so it leaves the screen completely. Repeating the current state
	 * returns early, and any running animation is cancelled first.
	 */
	fun setVisibilityNavigationTab(isShow: Boolean, animate: Boolean = true) {
		if (isShow == isShowedBottomBar) return
		isShowedBottomBar = isShow
		bottomBarAnimator?.cancel()
		with(dataBinding.mainTabLayout.layoutParams as FrameLayout.LayoutParams) {
			if (isShow) 0 else bottomMargin + dataBinding.mainTabLayout.height
		}.let { dy ->
			if (animate) {
				dataBinding.mainTabLayout.animate().translationY(dy.toFloat())
					.setDuration(200L).also { bottomBarAnimator = it }.start()
			} else {
				dataBinding.mainTabLayout.translationY = dy.toFloat()
			}
		}
	}

	/**
	 * On a tab other than home, back returns to tab 0 and reports false. On home it reports true.
	 */
	override fun shouldOverrideBackPressed(): Boolean {
		return if (dataBinding.viewPager.currentItem != 0) {
			navigateToTab(0, null)
			false
		} else true
	}

	/**
	 * When the activity is finishing, destroyed or in the background, the request is deferred to
	 * onResume. Otherwise it shows at most once per activity, one second later, and returns true
	 * when scheduled.
	 */
	fun showDialogRating(): Boolean { if (isFinishing || isDestroyed || isAppInForeground.not()) {
		isWaitingForRatingDialog = true
		return false
	}
		if (_hasShownDialogRating) return false
		_hasShownDialogRating = true
		postDelayed({ InviteRatingDialog().show(supportFragmentManager, InviteRatingDialog::class.java.name)
			EventReporter.trackEvent(RatePopupEvent.ShowInviteRate) }, 1000L)
		return true
	}

	/**
	 * A single Runnable instance, so removeCallbacks in showNavigationTab can cancel a pending
	 * show.
	 */
	private val showNavigationBarRunnable = Runnable {
		setVisibilityNavigationTab(true, true)
	}

	/**
	 * Each call restarts the delay. With the default 3000 ms, calls at 0 and 2 s show the bar at 5
	 * s.
	 */
	fun showNavigationTab(delay: Long = 3000L) {
		removeCallbacks(showNavigationBarRunnable)
		postDelayed(showNavigationBarRunnable, delay)
	}
}
