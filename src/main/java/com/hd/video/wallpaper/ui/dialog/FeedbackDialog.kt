/*
 * Collects star-rated feedback from a dialog with five reason checkboxes and two text fields. It
 * builds a Feedback object with app, device and account details and hands it to the main
 * activity's view model. On send, handleFeedBack first opens at most one follow-up dialog and logs
 * events based on the checked boxes. The feedback is then sent, a submit event is tracked and the
 * dialog closes. The reason text comes from the checked boxes via getListKeyString. The device
 * summary comes from Build fields, ActivityManager memory info and StatFs on the data directory,
 * all formatted by getMemorySizeHumanized.
 */
package com.hd.video.wallpaper.ui.dialog

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import app.config.AppConfig
import app.network.endpoint.ApiEndpoints
import app.analytics.EventReporter
import app.analytics.RatePopupEvent
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.hd.video.wallpaper.App
import com.hd.video.wallpaper.R
import com.hd.video.wallpaper.data.model.Feedback
import com.hd.video.wallpaper.ui.base.dialog.BaseDialogFragment
import com.hd.video.wallpaper.ui.main.MainActivity
import com.hd.video.wallpaper.ui.request.RequestFragment
import com.hd.video.wallpaper.utils.tagName
import java.text.DecimalFormat

/**
 * rating is passed through unchanged as the star value of the Feedback.
 */
class FeedbackDialog(private val rating: Int) : BaseDialogFragment() {
    override var layoutId: Int = R.layout.dialog_feedback
    override var canceledOnTouchOutside = false
    override var dim = 0.7f

    /**
     * Both fields are assigned in init. Reading either before init throws
     * UninitializedPropertyAccessException, so getFeedbackContent depends on init having run.
     */
    lateinit var editText: EditText
    lateinit var edtNeededFeature: EditText

    /**
     * Returns null when mView is null, and the caller then adds no labels. Otherwise each reason
     * checkbox maps to a fixed label. The ids are not in label order: checkBox5 carries label 3
     * and checkBox3 carries label 5.
     */
    private fun getListKeyString(): Map<MaterialCheckBox, String>? {
        return mView?.run {
            val chkRequirement = findViewById<MaterialCheckBox>(R.id.checkBox1)
            val chkHardToUse = findViewById<MaterialCheckBox>(R.id.checkBox2)
            val chkBadSuggests = findViewById<MaterialCheckBox>(R.id.checkBox5)
            val chkNoContent = findViewById<MaterialCheckBox>(R.id.checkBox4)
            val chkNeededFeature = findViewById<MaterialCheckBox>(R.id.checkBox3)
            mapOf(
                chkRequirement to "1_Mat_nhieu_thoi_gian_tai_hinh_nen",
                chkHardToUse to "2_Kho_su_dung",
                chkBadSuggests to "3_Ban_dich_khong_tot",
                chkNoContent to "4_Khong_tim_thay_content",
                chkNeededFeature to "5_Khong_co_tinh_nang_mong_muon"
            )
        }
    }


    override fun init(view: View) {
        super.init(view)
        editText = view.findViewById<AppCompatEditText>(R.id.editText)
        edtNeededFeature = view.findViewById<AppCompatEditText>(R.id.edtNeededFeature)
        // checkBox2 drives editText through listener type 0, and checkBox3 drives edtNeededFeature
        // through type 1.
        view.findViewById<MaterialCheckBox>(R.id.checkBox2)
            .setOnCheckedChangeListener(FeedbackCheckedChangeListener(type = 0, view))
        view.findViewById<MaterialCheckBox>(R.id.checkBox3)
            .setOnCheckedChangeListener(FeedbackCheckedChangeListener(type = 1, view))

        // The host activity must be a MainActivity or the cast throws. Every step that calls
        // requireActivity runs before dismiss.
        view.findViewById<MaterialButton>(R.id.btn_send).setOnClickListener {
            handleFeedBack(view)
            (requireActivity() as MainActivity).viewModel.sendFeedback(getFeedback())
            EventReporter.trackEvent(RatePopupEvent.SubmitFeedback)
            dismiss()
        }

        view.findViewById<MaterialButton>(R.id.btn_cancel).setOnClickListener { dismiss() }
    }

    /**
     * Content and device info are computed at send time from the current checkbox and field state.
     */
    private fun getFeedback(): Feedback {
        val feedback = Feedback()
        feedback.setAppId(AppConfig.appId)
            .setCountry(ApiEndpoints.instance.country)
            .setMobileId(AppConfig.mobileId)
            .setContent(getFeedbackContent())
            .setDeviceInfo(getDeviceInfo())
            .setEmail(App.getInstance().localStorage.email)
            .setFCMToken(App.getInstance().localStorage.fcmToken)
            .setStar(rating)
        return feedback
    }

    /**
     * At most one follow-up dialog opens, in priority order: checkBox4 opens
     * InstructionSendRequestDialog, else checkBox2 opens UserIssuesDialog, else checkBox3 opens
     * ThankDialog. For example, if checkBox2 and checkBox3 are both ticked, only UserIssuesDialog
     * opens.
     */
    private fun handleFeedBack(view: View) {
        val chkNoContent = view.findViewById<MaterialCheckBox>(R.id.checkBox4)
        if (chkNoContent.isChecked) {
            InstructionSendRequestDialog().show(
                requireActivity().supportFragmentManager,
                InstructionSendRequestDialog::class.tagName()
            )
            // Inside the checkBox4 branch, checkBox2 only adds a FeedbackHard event with hardtype
            // other, and UserIssuesDialog is not shown.
            if (view.findViewById<MaterialCheckBox>(R.id.checkBox2).isChecked) {
                EventReporter.trackEventWithParams(RatePopupEvent.FeedbackHard, "hardtype" to "other")
            }
            // Both flags are sent as the strings 1 or 0. A host that is not a MainActivity counts
            // as not searched.
            val searched = if ((requireActivity() as? MainActivity)?.hasSearched == true) 1 else 0
            val requested = if (RequestFragment.hasRequested) 1 else 0
            EventReporter.trackEventWithParams(
                RatePopupEvent.FeedbackNoContent,
                "searched" to searched.toString(),
                "requested" to requested.toString()
            )
        } else {
            if (view.findViewById<MaterialCheckBox>(R.id.checkBox2).isChecked) {
                UserIssuesDialog().show(requireActivity().supportFragmentManager, UserIssuesDialog::class.tagName())
            } else {
                if (view.findViewById<MaterialCheckBox>(R.id.checkBox3).isChecked) {
                    ThankDialog().show(requireActivity().supportFragmentManager, ThankDialog::class.tagName())
                }
            }
        }
    }

    /**
     * Each checked reason adds a newline and its label. For checkBox3, a second line follows with
     * the feedback_information string and the edtNeededFeature text. mapOf keeps insertion order,
     * so if checkBox3 and checkBox2 are both checked, label 2 still comes before label 5.
     */
    private fun getFeedbackContent(): String {
        val appName = getString(R.string.app_name)
        var content = ""
        getListKeyString()?.filter { it.key.isChecked }?.forEach {
            content += "\n" + if (it.key.id == R.id.checkBox3) {
                "${it.value}\n${getString(R.string.feedback_information)}:${edtNeededFeature.text}"
            } else
                it.value

        }

        // The free text has no leading newline, so it follows the last label directly.
        if (editText.text?.isNotEmpty() == true) {
            content += getString(R.string.feedback) + ":" + editText.text.toString()
        }
        // The app name and the assembled content fill the two arguments of the feedback_format
        // string resource.
        return resources.getString(R.string.feedback_format, appName, content)
    }

    override fun onStart() {
        super.onStart()
        // The width is 90 percent of the screen in integer math: a screen width of 1080 gives 972.
        setLayout(AppConfig.screenWidth * 90 / 100, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Builds a report of newline-prefixed key : value lines. RAM figures come from a MemoryInfo
     * that getMemoryInfo fills in place.
     */
    private fun getDeviceInfo(): String {
        val activityManager = requireContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memInfo)
        val totalMemory = memInfo.totalMem
        val availableMemory = memInfo.availMem
        return StringBuilder().apply {
            append("\nVERSION.RELEASE : ").append(Build.VERSION.RELEASE)
            append("\nVERSION.SDK.NUMBER : ").append(Build.VERSION.SDK_INT)
            // reduce joins the ABIs with semicolons, for example arm64-v8a;armeabi-v7a, and needs
            // a non-empty array.
            append("\nCPU : ").append(Build.SUPPORTED_ABIS.reduce { acc, abi -> "$acc;$abi" })
            append("\nHardware : ").append(Build.HARDWARE)
            append("\nModel : ").append(Build.MODEL)
            append("\nManufacturer : ").append(Build.MANUFACTURER)
            append("\nScreen size : ").append(
                "${AppConfig.screenWidth}x${AppConfig.screenHeight}"
            )
            append("\nScreen density : ").append(AppConfig.displayMetrics().density)
            append("\nTotal memory : ").append(getMemorySizeHumanized(totalMemory))
            append("\nFree memory : ").append(getMemorySizeHumanized(availableMemory))
            append("\nTotal internal storage : ").append(getTotalInternalMemorySize())
            append("\nFree internal storage : ").append(getAvailableInternalMemorySize())
        }.toString()
    }

    /**
     * Picks the largest unit whose value is strictly above 1, with base 1024 and up to two
     * decimals. For example, 3221225472 bytes gives 3 GB, while exactly 1024 bytes gives 1 KB not
     * above 1, so the result is 1024 Bytes.
     */
    private fun getMemorySizeHumanized(memorySizeInBytes: Long): String {
        val decimalFormat = DecimalFormat("#.##")
        val kiloByte: Double = memorySizeInBytes / 1024.0
        val megaByte = memorySizeInBytes / (1024.0 * 1024.0)
        val gigaByte = memorySizeInBytes / (1024.0 * 1024.0 * 1024.0)
        val teraByte = memorySizeInBytes / (1024.0 * 1024.0 * 1024.0 * 1024.0)
        return when {
            teraByte > 1 -> {
                "${decimalFormat.format(teraByte)} TB"
            }
            gigaByte > 1 -> {
                "${decimalFormat.format(gigaByte)} GB"
            }
            megaByte > 1 -> {
                "${decimalFormat.format(megaByte)} MB"
            }
            kiloByte > 1 -> {
                "${decimalFormat.format(kiloByte)} KB"
            }
            else -> {
                "${decimalFormat.format(memorySizeInBytes)} Bytes"
            }
        }
    }

    /**
     * Multiplies block count by block size, both as Long, to get the total size of the data
     * partition.
     */
    private fun getTotalInternalMemorySize(): String {
        val path = Environment.getDataDirectory()
        val stat = StatFs(path.path)
        val blockSize = stat.blockSizeLong
        val totalBlocks = stat.blockCountLong
        return getMemorySizeHumanized(totalBlocks * blockSize)
    }

    /**
     * availableBlocksLong counts only the blocks usable by apps, which can be fewer than all free
     * blocks.
     */
    private fun getAvailableInternalMemorySize(): String {
        val path = Environment.getDataDirectory()
        val stat = StatFs(path.path)
        val blockSize = stat.blockSizeLong
        val availableBlocks = stat.availableBlocksLong
        return getMemorySizeHumanized(availableBlocks * blockSize)
    }
}
