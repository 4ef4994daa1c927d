/*
 * The exit dialog shows a vertical list of suggested apps fed through the public adapterMoreApp,
 * and tapping an item opens that model's url. The exit button runs callbackYes and then dismisses;
 * the cancel button only dismisses. The caller fills the adapter and sets callbackYes, while the
 * dialog asks its base class for a 0.7 dim and takes 85% of the screen width.
 */
package com.hd.video.wallpaper.ui.dialog

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig
import app.wallpaper.core.common.util.UrlUtils
import com.google.android.material.button.MaterialButton
import com.hd.video.wallpaper.R
import com.hd.video.wallpaper.data.model.MoreAppModel
import com.hd.video.wallpaper.databinding.ItemMoreAppDialogBinding
import com.hd.video.wallpaper.ui.base.adapter.BaseAdapterList
import com.hd.video.wallpaper.ui.base.dialog.BaseDialogFragment

/**
 * The exit dialog: the suggested apps (a tap opens the app's store page), "exit" runs [callbackYes],
 * "cancel" closes the dialog.
 */
class MoreAppDialog : BaseDialogFragment() {
    override val layoutId: Int = R.layout.dialog_more_app
    override var canceledOnTouchOutside = true
    override var dim = 0.7f

    /**
     * Defaults to doing nothing, so unless a caller sets it the exit button only closes the
     * dialog.
     */
    var callbackYes: () -> Unit = {}

    /**
     * Created with the dialog rather than in init(), so callers can reach it once the instance
     * exists; each row binds its MoreAppModel to the layout's item variable.
     */
    val adapterMoreApp = BaseAdapterList<MoreAppModel, ItemMoreAppDialogBinding>(
        { R.layout.item_more_app_dialog }, { dataBinding, item, _ -> dataBinding.item = item })

    override fun init(view: View) {
        super.init(view)
        adapterMoreApp.setOnClickedItem { _, moreAppModel -> UrlUtils.openUrl(moreAppModel.url) }
        view.findViewById<RecyclerView>(R.id.moreAppRv).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = adapterMoreApp
        }
        view.findViewById<MaterialButton>(R.id.btn_yes).setOnClickListener {
            callbackYes()
            dismissAllowingStateLoss()
        }
        view.findViewById<MaterialButton>(R.id.btn_cancel).setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun onStart() {
        super.onStart()
        setLayout(AppConfig.screenWidth() * 85 / 100, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object
}
