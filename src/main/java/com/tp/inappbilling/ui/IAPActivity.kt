/*
 * Shows one of two screens, chosen once in onCreate from BillingManager.isSubscribed(): a purchase
 * screen for users without a subscription, or an info screen showing the current subscription's
 * expiry and a cancel option. On the purchase screen, the observable skuType drives which plan
 * card is highlighted and which product id is bought. The skuDetails LiveData fills in prices and
 * the yearly saving. Analytics event names pile up in listEvent and are handed, together with
 * iapFrom, to BillingManager's tracking callback in onDestroy. Every BillingManager access throws
 * if getInstance() returns null, so the manager must be set up before this activity starts.
 */
package com.tp.inappbilling.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import app.billing.BillingManager
import app.purchase.PurchaseListener

import com.tp.inappbilling.R
import com.tp.inappbilling.databinding.ActivityIapBinding

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.roundToInt

import kotlinx.coroutines.launch

class IAPActivity : AppCompatActivity() {

    companion object {
        const val ARG_APP_ID = "appId"
        const val IAP_FROM = "iap_from"
        const val WALL_OR_RING = "type"
        const val SHOW_VIP = "themes"

        /**
         * Builds the launch intent; wallOrRing is lowercased into the unlock headline on both
         * screens, and iapFrom goes out with the tracked events when the activity is destroyed.
         */
        @JvmStatic
        fun getStartIntent(
            context: Context,
            appId: String,
            wallOrRing: String,
            iapFrom: String
        ): Intent {
            val intent = Intent(context, IAPActivity::class.java)
            intent.putExtra(ARG_APP_ID, appId)
            intent.putExtra(WALL_OR_RING, wallOrRing)
            intent.putExtra(IAP_FROM, iapFrom)
            return intent;
        }
    }

    /**
     * Plan picked on the purchase screen; it selects the product id to buy and is stored back into
     * BillingManager.selectedPlan on destroy.
     */
    enum class BillingPeriod {
        MONTHLY,
        YEARLY
    }

    private lateinit var loadingController: LoadingController
    private lateinit var binding: ActivityIapBinding
    /**
     * Starts as MONTHLY and is only ever set to enum values here. ObservableField.set notifies
     * callbacks only when the value actually changes, so tapping the already-selected card fires
     * nothing.
     */
    private var skuType = ObservableField<BillingPeriod>(BillingPeriod.MONTHLY)
    /**
     * Keeps the month and year card and radio views in opposite selected states. It reads binding,
     * so it is registered only after onCreate has inflated the layout.
     */
    private val typeChangeListener = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            when (skuType.get()) {
                BillingPeriod.MONTHLY -> {
                    binding.viewIAPPurchase.viewMonth.isSelected = true
                    binding.viewIAPPurchase.rdbMonth.isSelected = true
                    binding.viewIAPPurchase.viewYear.isSelected = false
                    binding.viewIAPPurchase.rdbYear.isSelected = false
                }
                BillingPeriod.YEARLY -> {
                    binding.viewIAPPurchase.viewMonth.isSelected = false
                    binding.viewIAPPurchase.rdbMonth.isSelected = false
                    binding.viewIAPPurchase.viewYear.isSelected = true
                    binding.viewIAPPurchase.rdbYear.isSelected = true
                }
            }
        }
    }
    /**
     * Each click appends its name, so repeated taps leave duplicates; the list is flushed to
     * tracking and emptied in onDestroy.
     */
    private val listEvent = mutableListOf<String>()
    private var iapFrom: String = ""

    @SuppressLint("SetTextI18n")
    private fun bindViewIAPPurchase() {
        binding.viewIAPPurchase.root.visibility = View.VISIBLE
        binding.viewIAPInfo.root.visibility = View.GONE
        binding.viewIAPPurchase.tvUnlock.text =
            String.format(getString(R.string.unlock_all_ringtones), intent.getStringExtra(WALL_OR_RING)?.toLowerCase(Locale.getDefault()) ?: "")

        (BillingManager.getInstance()
            ?: throw Exception("BillingManager has not initialized yet")).loading.observe(this, Observer {
            // While loading is true, placeholder texts replace the purchase labels; the observer
            // is bound to this activity's lifecycle.
            if (it) {
                binding.viewIAPPurchase.btnPurchaseVip.text = getString(R.string.iap_loading)
                binding.viewIAPPurchase.tvChoosePlan.text = getString(R.string.iap_change_plan)
                binding.viewIAPPurchase.tvAutoRenew.text = getString(R.string.iap_renew_notice)
            } else {
                binding.viewIAPPurchase.btnPurchaseVip.text = getString(R.string.iap_purchase)
                binding.viewIAPPurchase.tvChoosePlan.text = getString(R.string.iap_choose_plan)
                binding.viewIAPPurchase.tvAutoRenew.text = getString(R.string.iap_auto_renew)
            }
        })

        initSubscriptionListener()
        initEventIAPPurchase()
    }

    private fun confirmCancelSubscription() {
        // The lambda is only handed to the dialog; cancellation starts when the dialog invokes it.
        val dialog = IAPConfirmCancelDialog.newInstance {
            handleCancelSubscription()
        }
        dialog.show(supportFragmentManager, IAPConfirmCancelDialog.DIALOG_CONFIRM_CANCEL)
    }

    private fun handleCancelSubscription() {
        // The spinner is shown before the request and both callbacks hide it. Only success closes
        // the activity; on error the info screen stays open.
        loadingController.show()
        val billingManager = BillingManager.getInstance()
            ?: throw Exception("BillingManager has not initialized yet")
        billingManager.cancelSubscription(
            onSuccess = {
                Toast.makeText(this, R.string.cancel_success_message, Toast.LENGTH_SHORT).show()
                loadingController.hide()
                finish()
            },
            onError = {
                Toast.makeText(this, R.string.cancel_failed_message, Toast.LENGTH_SHORT).show()
                loadingController.hide()
            }
        )
    }

    private fun handleClickStartTrial() {
        // Both names are recorded for every tap, before the purchase outcome is known.
        listEvent.add("e0_iap_purchase_click_start")
        listEvent.add("e0_iap_purchase_click_start_trial")
        loadingController.show()

        val billingManager = BillingManager.getInstance()
            ?: throw Exception("BillingManager has not initialized yet")

        // Any value other than MONTHLY, including null, picks the yearly product id.
        val sku = if (skuType.get() == BillingPeriod.MONTHLY)
            "com.tp.produce.one_month" else "com.tp.produce.one_year"

        billingManager.startSubscription(
            this,
            sku,
            object : BillingManager.PurchaseListener {
                override fun onStart() {
                    // INVISIBLE hides the plan views while keeping their layout space.
                    binding.viewIAPPurchase.viewGroup.visibility = View.INVISIBLE
                }

                override fun onSuccess() {
                    loadingController.hide()
                    listEvent.add("e0_iap_purchase_success")
                    // The !! holds because skuType is only ever set to non-null values.
                    val type = skuType.get()!!
                    listEvent.add(
                        if (type == BillingPeriod.MONTHLY)
                            "e0_iap_purchase_success_monthly_"
                        else
                            "e0_iap_purchase_success_yearly_"
                    )
                    (application as? PurchaseListener)?.onPurchase(type)
                    // The application is told about the purchase only if it implements
                    // PurchaseListener; the screen closes either way.
                    finish()
                }

                // An error closes the screen without adding any event.
                override fun onError(responseCode: Int, message: String?) {
                    loadingController.hide()
                    finish()
                }

            }
        )
    }

    private fun initEventIAPPurchase() {
        skuType.addOnPropertyChangedCallback(typeChangeListener)
        // Registering a callback does not fire it, so notifyChange applies the default MONTHLY
        // highlight straight away.
        skuType.notifyChange()

        // The title is the billing app name followed by " PRO".
        binding.viewIAPPurchase.text1.text = SpannableString(StringBuilder().apply {
            append((BillingManager.getInstance()
                ?: throw Exception("BillingManager has not initialized yet")).appName)
            append(" PRO")
        })

        binding.viewIAPPurchase.viewYear.setOnClickListener {
            listEvent.add("e0_iap_choose_yearly")
            skuType.set(BillingPeriod.YEARLY)
        }
        binding.viewIAPPurchase.viewMonth.setOnClickListener {
            listEvent.add("e0_iap_choose_monthly")
            skuType.set(BillingPeriod.MONTHLY)
        }
        binding.viewIAPPurchase.ivClose.setOnClickListener {
            finish()
        }
        binding.viewIAPPurchase.tvTermOfUse.setOnClickListener {
            val openUrl = Intent(Intent.ACTION_VIEW)
            openUrl.data = Uri.parse("https://terms.example/home")
            startActivity(openUrl)
        }
        binding.viewIAPPurchase.btnStartTrial.setOnClickListener {
            handleClickStartTrial()
        }
    }

    private fun initSubscriptionListener() {
        (BillingManager.getInstance()
            ?: throw Exception("BillingManager has not initialized yet")).skuDetails.observe(this, Observer {
            // skuDetails is keyed by product id; a missing entry leaves its price text as it was.
            val month = it["com.tp.produce.one_month"]
            month?.run {
                binding.viewIAPPurchase.tvMonthlyPrice.text =
                    price
            }
            val year = it["com.tp.produce.one_year"]
            year?.run {
                binding.viewIAPPurchase.tvYearlyPrice.text =
                    price
                // Captured here because inside month?.run the name priceAmountMicros refers to the
                // monthly product's value.
                val yearPriceMicros = priceAmountMicros
                // Percentage saved by the yearly plan compared to twelve monthly payments
                val percent = month?.run {
                    // Example: yearly 12,000,000 micros and monthly 2,000,000 micros give raw
                    // 1.2e9 and rate 1.2e9 / 24,000,000 = 50, so percent is 100 - 50 = 50.
                    val raw = 100.0 * yearPriceMicros
                    val rate =
                        raw / (12.0 * priceAmountMicros)
                    // A yearly price above twelve monthly payments makes rate exceed 100, so
                    // percent goes negative; a missing monthly entry gives 0 through the elvis.
                    100 - rate.roundToInt()
                } ?: 0

                // Zero or negative savings clear the label instead of showing a saving.
                if (percent > 0) {
                    // Every occurrence of the characters 60 in the resource text is replaced with
                    // the computed percent.
                    binding.viewIAPPurchase.tvYearSave.text = getString(R.string.save_subscribe_one_year)
                        .replace("60", "$percent")
                } else {
                    binding.viewIAPPurchase.tvYearSave.text = ""
                }

            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingController = LoadingController(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_iap)
        // A missing extra becomes an empty string, which is then passed along with the tracked
        // events.
        iapFrom = intent.getStringExtra(IAP_FROM) ?: ""
        setContentView(binding.root)

        val isVip = (BillingManager.getInstance()
            ?: throw Exception("BillingManager has not initialized yet")).isSubscribed()

        // The choice is made only here, so a purchase made while the activity is open does not
        // switch it to the info screen; success instead calls finish().
        if (isVip) bindViewIAPInfo() else bindViewIAPPurchase()
    }

    /**
     * Detaches the purchase listener and skuType callback, records the last plan shown, then hands
     * over the collected events.
     */
    override fun onDestroy() {
        super.onDestroy()
        loadingController.enable(false)
        skuType.removeOnPropertyChangedCallback(typeChangeListener)
        (BillingManager.getInstance()
            ?: throw Exception("BillingManager has not initialized yet")).listener = null
        (BillingManager.getInstance()
            ?: throw Exception("BillingManager has not initialized yet")).selectedPlan =
            (skuType.get() ?: BillingPeriod.MONTHLY)
        (BillingManager.getInstance()
            ?: throw Exception("BillingManager has not initialized yet")).trackingCallback.addTrackingListEvent(
            listEvent,
            iapFrom
        )
        // Emptied after the hand-off so events are not reported twice if this method runs again.
        listEvent.clear()
    }

    private fun bindViewIAPInfo() {
        binding.viewIAPPurchase.root.visibility = View.GONE
        binding.viewIAPInfo.root.visibility = View.VISIBLE
        val wallOrRing =
            intent.getStringExtra(WALL_OR_RING)?.toLowerCase(Locale.getDefault()) ?: ""
        binding.viewIAPInfo.tvUnlock.text =
            String.format(getString(R.string.unlock_all_ringtones), wallOrRing.toLowerCase(Locale.getDefault()))

        // Runs in lifecycleScope, so the lookup is tied to this activity's lifecycle.
        lifecycleScope.launch {
            val sub = (BillingManager.getInstance()
                ?: throw Exception("BillingManager has not initialized yet")).getLastedSubscription()
            // With no subscription returned, the expiry text and cancel button keep their layout
            // defaults.
            sub?.run {
                try {
                    val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                    binding.viewIAPInfo.tvExpiredDate.text =
                        String.format(getString(R.string.expires), dateFormat.format(Date(activeUntilMillisec)))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                binding.viewIAPInfo.btnCancelSubs.visibility =
                    if (cancelReason.isEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }
        }
        initEventIAPInfo()
    }

    private fun initEventIAPInfo() {
        binding.viewIAPInfo.btnClose.setOnClickListener {
            finish()
        }
        binding.viewIAPInfo.btnCancelSubs.setOnClickListener {
            confirmCancelSubscription()
        }
    }

    override fun onResume() {
        super.onResume()
        // loadingController is enabled only between onResume and onStop, and disabled again in
        // onDestroy.
        loadingController.enable(true)
    }

    override fun onStop() {
        super.onStop()
        loadingController.enable(false)
    }
}
