/*
 * Starts the app: onCreate publishes this instance for the companion accessors, injects
 * workerFactory and localStorage from AppComponent, then sets AppConfig and starts analytics,
 * activity tracking, OpenAdManager and a BillingManager. The injected fields back the WorkManager
 * configuration, the push token and the purchase callback, so those can be read only after
 * injection. ApiTimingTracker calls are forwarded to one AnalyticsTracker created along with the
 * App.
 */
package com.hd.video.wallpaper

import android.app.Application
import android.content.Context
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import app.analytics.AnalyticsTracker as EventAnalytics
import app.billing.BillingManager
import app.config.ApiTimingTracker
import app.config.AppConfig
import app.config.RemoteConfig
import app.config.TokenProvider
import app.data.prefs.AppPreferences
import app.network.endpoint.ApiEndpoints
import app.purchase.PurchaseListener
import app.tracking.LifecycleTracker
import app.wallpaper.di.component.AppComponent
import app.wallpaper.di.component.module.NetworkModule
import com.hd.video.wallpaper.ads.OpenAdManager
import com.hd.video.wallpaper.di.storage.Storage
import com.tp.inappbilling.ui.IAPActivity
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.managers.ComponentSupplier
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import wallpaper.player.AnalyticsTracker

/**
 * The application and the root of the dependency graph: [AppComponent] is built on first use and
 * injects the worker factory and the preferences here.
 */
class App : Application(), GeneratedComponentManager<Any>, Configuration.Provider, TokenProvider,
    PurchaseListener, ApiTimingTracker by AnalyticsTracker() {

    lateinit var workerFactory: HiltWorkerFactory

    lateinit var localStorage: AppPreferences

    @Volatile
    private var doingCallRequest = false

    @Volatile
    private var doingDownloadData = false

    /**
     * The supplier hands this App to the application context module, so the graph's application
     * context is the App itself.
     */
    private val componentManager = ApplicationComponentManager(ComponentSupplier {
        AppComponent(ApplicationContextModule(this), NetworkModule(), Storage())
    })

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        // Assigned first so instance, getInstance and the context helpers work for the code later
        // in this method; before this they throw UninitializedPropertyAccessException.
        app = this
        (generatedComponent() as AppComponent).inject(this)
        super.onCreate()
        AppConfig.context = this
        AppConfig.appName = getString(R.string.app_name)
        EventAnalytics.INSTANCE.initConfig()
        // Application.onCreate runs before the first activity is created, so registering here lets
        // the tracker see every activity.
        registerActivityLifecycleCallbacks(LifecycleTracker.instance)
        OpenAdManager.start()
        BillingManager(this, RemoteConfig.appId, AppConfig.appName)
    }

    /**
     * WorkManager asks for this when it initialises on demand; Hilt's factory lets workers receive
     * injected dependencies.
     */
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setWorkerFactory(workerFactory).build()

    override fun getCurrentToken(): String = localStorage.fcmToken

    override fun getIAPServer(): String = ApiEndpoints.serverUrl

    /**
     * Any billing period bought marks the user as VIP; the period itself is not used.
     */
    override fun onPurchase(billingPeriod: IAPActivity.BillingPeriod) = localStorage.setVipMember(true)

    fun setDoingCallRequest(doing: Boolean) {
        doingCallRequest = doing
    }

    fun setDoingDownloadData(doing: Boolean) {
        doingDownloadData = doing
    }

    companion object {
        private lateinit var app: App

        /**
         * Renamed on the JVM because the default getter name, getInstance, would clash with the
         * function below.
         */
        @get:JvmName("instance")
        val instance: App
            get() = app

        fun getInstance(): App = app

        fun getAppContext(): Context = app.applicationContext

        fun getContext(): Context = app.applicationContext

        fun context(): Context = app.applicationContext
    }
}
