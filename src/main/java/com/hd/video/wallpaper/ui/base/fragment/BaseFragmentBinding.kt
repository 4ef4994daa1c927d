/*
 * Adds data binding and a view model to BaseFragment, and takes the view model class from the
 * subclass's second generic type argument. onViewCreated binds the inflated view, makes this
 * fragment the binding's lifecycle owner and gets V from a ViewModelProvider scoped to this
 * fragment. If any of that throws, a startup event is reported and the fragment finishes, so init
 * is never called. On success the base onViewCreated runs init, and then the toast and progress
 * LiveData are observed on viewLifecycleOwner.
 */
package com.hd.video.wallpaper.ui.base.fragment

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.analytics.EventReporter
import app.analytics.StartupEvent
import com.hd.video.wallpaper.ui.base.dialog.ProgressDialogFragment
import com.hd.video.wallpaper.ui.base.viewmodel.BaseViewModel
import com.hd.video.wallpaper.utils.dismissLoading
import com.hd.video.wallpaper.utils.finishFragment
import com.hd.video.wallpaper.utils.showLoading
import java.lang.reflect.ParameterizedType

abstract class BaseFragmentBinding<T : ViewDataBinding, V : BaseViewModel> : BaseFragment() {
    open lateinit var dataBinding: T
    open lateinit var viewModel: V

    /**
     * Return false to handle a progress config in the subclass; the default true lets showLoading
     * and dismissLoading handle it.
     */
    open fun handleLoading(config: ProgressDialogFragment.ProgressConfig): Boolean = true

    /**
     * True only after onViewCreated has set both properties.
     */
    fun isInitialized() =
        ::viewModel.isInitialized && ::dataBinding.isInitialized

    fun observeLiveData(viewModel: BaseViewModel) {
        viewModel.toastLiveData.observe(
            viewLifecycleOwner,
            {
                // Int payloads are used as string resource ids; anything else is shown through
                // toString.
                if (it is Int)
                    showToast(it)
                else showToast(it.toString())
            }
        )
        viewModel.progressDialog.observe(viewLifecycleOwner, { config ->
            if (handleLoading(config)) {
                // Only true shows the loading dialog with the config's cancel flags; any other
                // value dismisses it.
                when (config.canGoBack) {
                    true -> showLoading(
                        config.canceledOnTouchOutside,
                        config.cancelable
                    )
                    else -> dismissLoading()
                }
            }
        })

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            // bind returns null for a view that is not a data binding layout, and !! turns that
            // into an exception caught below.
            dataBinding = DataBindingUtil.bind(view)!!
            dataBinding.lifecycleOwner = this@BaseFragmentBinding
            // The view model class is the second type argument given by the subclass
            viewModel = ViewModelProvider(this)[(javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<V>]
        } catch (ex: Exception) {
            EventReporter.trackStartupEvent(
                StartupEvent.FailConstructViewModel,
                "fragment"
            )
            finishFragment()
            return
        }
        // Called only after the binding and view model exist, so a subclass's init can use both.
        super.onViewCreated(view, savedInstanceState)
        observeLiveData(viewModel)
    }
}
