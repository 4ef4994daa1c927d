package app.billing

import android.app.Activity
import android.app.Application
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import app.api2.ApiClient
import app.billing.model.ApiResult
import app.billing.model.RegisterSubsRequest
import app.billing.model.ResultStatus
import app.billing.model.SubscriptionEntity
import app.config.ApiTimingTracker
import app.config.DeviceNames
import app.config.TokenProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.tp.inappbilling.R
import com.tp.inappbilling.room.BillingDatabase
import com.tp.inappbilling.ui.IAPActivity
import com.tp.inappbilling.utils.SingleLiveEvent
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Acts as the Play Billing purchase listener. The init block posts the last signed-in Google
 * account and stores this object in the companion's instance, so getInstance returns the most
 * recently constructed manager, or null before any is built.
 */
class BillingManager(
  val app: Application,
  val appId: String,
  val appName: String
) : PurchasesUpdatedListener {

  companion object {
    @JvmField
    var instance: BillingManager? = null

    fun getInstance(): BillingManager? = instance
  }

  /**
   * Set by startSubscription just before the billing flow opens and cleared once
   * onPurchasesUpdated has processed it. While it is null, purchase updates are ignored.
   */
  private var pendingSku: String? = null
  /**
   * Every coroutine launched by this class runs in this IO scope, so database and network work
   * stays off the main thread.
   */
  val coroutineScope = CoroutineScope(Dispatchers.IO + CoroutineName("BillingInApp"))
  /**
   * Assigned only in startConnection. isBillingReady guards it with isInitialized, but
   * startSubscription and checkBillingReady read it directly and throw if startConnection has not
   * run yet.
   */
  lateinit var billingClient: BillingClient
  /**
   * Keyed by SKU. startSubscription looks details up here, so a SKU missing from the map produces
   * an error instead of a billing flow.
   */
  var skuDetails = MutableLiveData<HashMap<String, SkuDetails>>()
  val subscribed = MutableLiveData<Boolean>()
  var subscriptions = mutableListOf<SubscriptionEntity>()
  val connected = MutableLiveData(false)

  val repository: ApiClient = ApiClient.getInstance(app)
  val authState = SingleLiveEvent<AuthState>()
  var loading = MutableLiveData<Boolean>(false)
  var pendingAccountRequest: String? = null
  @JvmField
  var selectedPlan = IAPActivity.BillingPeriod.MONTHLY
  /**
   * The Application must implement ApiTimingTracker, otherwise construction fails with a
   * ClassCastException.
   */
  val trackingCallback = app as ApiTimingTracker
  val account = MutableLiveData<GoogleSignInAccount?>()
  var listener: PurchaseListener? = null

  init {
    setAccount(GoogleSignIn.getLastSignedInAccount(app))
    instance = this
  }

  /* Connects to Play Billing, follows the stored subscriptions and restores the user's subscription from the server */
  fun startConnection() {
    // This class is registered as the purchase listener, so every purchase result from the flow
    // arrives in onPurchasesUpdated.
    billingClient = BillingClient.newBuilder(app).setListener(this).enablePendingPurchases().build()
    billingClient.startConnection(BillingConnectionListener(this))
    coroutineScope.launch {
      DatabaseListener(this@BillingManager).listenDataFromDatabase()
    }
    coroutineScope.launch {
      UserSubscriptionLoader(this@BillingManager).loadUserSubscription()
    }
  }

  /* Logs the signed-in Google account into the server, which restores its subscription */
  fun restore() {
    coroutineScope.launch {
      LoginServerCoroutine(this@BillingManager).loginServer()
    }
  }

  fun startSubscription(activity: Activity, sku: String, listener: PurchaseListener) {
    this.listener = listener
    val details = skuDetails.value?.get(sku)
    if (details == null) {
      listener.onError(-1, "Purchase not update in google client")
      return
    }
    listener.onStart()
    // Recorded after onStart so that onPurchasesUpdated can match the incoming purchase against
    // this SKU.
    pendingSku = sku
    billingClient.launchBillingFlow(
      activity, BillingFlowParams.newBuilder().setSkuDetails(details).build()
    )
  }

  fun cancelSubscription(onSuccess: () -> Unit, onError: () -> Unit) {
    coroutineScope.launch {
      CancelSubscriptionCoroutine(this@BillingManager, onSuccess, onError).cancel()
    }
  }

  private fun updateAccount(accNew: GoogleSignInAccount?) {
    account.postValue(accNew)
    if (accNew != null) {
      pendingAccountRequest = null
    }
  }

  interface PurchaseListener {
    fun onStart()
    fun onSuccess()
    fun onError(responseCode: Int, message: String?)
  }

  /**
   * Runs on the IO scope. It marks the matching purchase locally, registers it with the server,
   * then stores the server copy and notifies the listener on the main thread. Every failed or
   * unmatched path reports error -1 to the listener, except server errors.
   */
  private suspend fun processPendingSku(
    sku: String,
    billingResult: BillingResult,
    purchases: List<Purchase>?
  ) {
    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
      // Only the first SKU of each purchase is compared, and acknowledged purchases are skipped,
      // so the first unacknowledged purchase for this SKU is used.
      val inputPurchase = purchases.find { purchase ->
        purchase.skus[0] == sku && !purchase.isAcknowledged
      }

      if (inputPurchase != null) {
        Timber.d("PurchaseToken received")
        var isUpdateSubscription = false
        // Marks the stored row for the bought SKU as a local purchase with the new token and
        // unmarks every other row. Example: rows A (local) and B, buying B sets A to false and B
        // to true with the new token, and isUpdateSubscription becomes true.
        subscriptions.forEach {
          var isPurchased = false
          var purchaseToken = it.purchaseToken
          if (it.sku == inputPurchase.skus[0]) {
            isPurchased = true
            purchaseToken = inputPurchase.purchaseToken
          }
          if (it.isLocalPurchase != isPurchased) {
            it.isLocalPurchase = isPurchased
            it.purchaseToken = purchaseToken
            isUpdateSubscription = true
          }
        }

        // Save local purchase first
        if (isUpdateSubscription) {
          coroutineScope.launch {
            database.subscriptionStatusDao().insertAll(subscriptions)
          }
        }

        // Register the purchase with the server
        val result = withContext(Dispatchers.IO) {
          verifyPurchase(inputPurchase.skus[0], inputPurchase.purchaseToken)
        }
        if (result.status == ResultStatus.SUCCESS) {
          // Assumes a SUCCESS result always carries data; a null body would throw here.
          result.data!!.let {
            // Save purchase response result
            updateSubscriptionsFromNetwork(it)
            withContext(Dispatchers.Main) {
              listener?.onSuccess()
              Toast.makeText(
                app,
                String.format(app.getString(R.string.success_subscribe_msg), appName),
                Toast.LENGTH_LONG
              ).show()
            }

            // Clear state for account case
            if (account.value == null) {
              // Posted only when no Google account is signed in.
              authState.postValue(AuthState.Success())
            }
          }
        } else if (result.status == ResultStatus.ERROR) {
          Timber.e("Login failed code ${result.code} ${result.message}")
          // Only these two codes delete the stored subscriptions and post Expired. Any other error
          // is just logged and the listener is not called.
          if (result.code == 521 ||
            result.code == 513
          ) {
            clearUserSubscription()
            authState.postValue(AuthState.Expired())
          }
        }
      } else {
        // The billing result was OK but no unacknowledged purchase matched the pending SKU.
        withContext(Dispatchers.Main) {
          listener?.onError(-1, "Purchase not update in google client")
        }
      }
    } else {
      withContext(Dispatchers.Main) {
        listener?.onError(-1, "Purchase not update in google client")
      }
    }
  }

  suspend fun verifyPurchase(
    sku: String,
    purchaseToken: String
  ): ApiResult<SubscriptionEntity> {
    // Falls back to an empty token when the Application does not provide one.
    val token = if (app is TokenProvider) {
      (app as TokenProvider).getCurrentToken()
    } else {
      ""
    }
    val deviceId = DeviceNames.getAndroidId(app.applicationContext)
    val packageName = app.packageName
    // Null when no Google account is signed in, so the request then carries no email.
    val accountEmail = GoogleSignIn.getLastSignedInAccount(app)?.email
    val regisSub = RegisterSubsRequest(
      token, appId, deviceId, purchaseToken, packageName, sku, accountEmail
    )
    return repository.registerSubscription(token, regisSub)
  }

  /**
   * The server entity comes first, followed by other local purchases whose SKU differs; this list
   * replaces the stored rows, so the server copy replaces any local row for the same SKU.
   */
  fun updateSubscriptionsFromNetwork(remoteSubscription: SubscriptionEntity) {
    val subEntity = mutableListOf<SubscriptionEntity>()
    subEntity.add(remoteSubscription)
    subscriptions.forEach {
      if (it.isLocalPurchase && remoteSubscription.sku != it.sku) {
        subEntity.add(it)
      }
    }
    // Save out the current subscription to database
    coroutineScope.launch {
      // The write is launched rather than awaited, so this method returns before the rows are
      // replaced.
      database.subscriptionStatusDao()
        .insertAllInTransaction(subEntity)
    }
  }

  /**
   * connected turns true only when it was not already true, subscription status has been set (is
   * non-null), and the client is ready. Otherwise nothing changes. postValue delivers the change
   * to observers later.
   */
  fun checkBillingReady() {
    if (connected.value != true && subscribed.value != null) {
      if (billingClient.isReady) {
        connected.postValue(true)
      }
    }
  }

  val database: BillingDatabase
    get() {
      val appContext = app.applicationContext
      // The outer check avoids taking the lock once the database exists. The re-check inside
      // synchronized stops two threads from each building a database.
      return BillingDatabase.INSTANCE ?: synchronized(BillingDatabase) {
        BillingDatabase.INSTANCE ?: Room.databaseBuilder(
          appContext.applicationContext,
          BillingDatabase::class.java,
          BillingDatabase.DATABASE_NAME
        ).addMigrations(BillingDatabase.migrationFrom1To2).build().also {
          BillingDatabase.INSTANCE = it
        }
      }
    }


  /**
   * Posts the account asynchronously. Only a non-null account clears pendingAccountRequest;
   * passing null leaves any pending request in place.
   */
  fun setAccount(accNew: GoogleSignInAccount?) {
    account.postValue(accNew)
    if (accNew != null) {
      pendingAccountRequest = null
    }
  }

  override fun onPurchasesUpdated(
    billingResult: BillingResult, purchases: MutableList<Purchase>?
  ) {
    // The SKU is processed and then cleared, so later updates with no new startSubscription are
    // ignored. If processing throws, pendingSku stays set.
    coroutineScope.launch {
      pendingSku?.let {
        processPendingSku(it, billingResult, purchases)
        pendingSku = null
      }
    }
  }

  /* Removes all stored subscriptions from the database */
  fun clearUserSubscription() {
    coroutineScope.launch {
      database.subscriptionStatusDao().deleteAll()
    }
  }

  /**
   * Returns the first row of getAll, or null when the table is empty; which row comes first
   * depends on the DAO query.
   */
  suspend fun getLastedSubscription(): SubscriptionEntity? {
    val listItem = database.subscriptionStatusDao().getAll()
    return listItem.getOrElse(0) {
      // if the list is empty
      null
    }
  }

  fun isSubscribed(): Boolean {
    // False both when the status is false and when it has not been set yet.
    return subscribed.value == true
  }

  fun isBillingReady(): Boolean {
    // The isInitialized check lets this be called safely before startConnection, returning false.
    return this::billingClient.isInitialized && billingClient.isReady
  }

}
