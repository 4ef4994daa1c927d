/*
 * A dialog that opens by growing a circular reveal out of the R.id.btn image and then pulses the
 * play icon in an endless loop. Tapping the accept button shrinks the reveal back onto that image
 * and dismisses the dialog. init only wires the click and a one-shot pre-draw hook, which calls
 * startAnimation once the layout has sizes. The reveal's end listener creates the pulse and stores
 * it in expandAnimation, and onDetach cancels it. callback fires from onDestroyView, and onDetach
 * clears both callback and the static tutorialDialog reference.
 */
package com.hd.video.wallpaper.ui.dialog

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import app.data.prefs.AppPreferences
import app.config.AppConfig
import com.hd.video.wallpaper.utils.setOnClick
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.hd.video.wallpaper.R
import com.hd.video.wallpaper.ui.base.dialog.BaseDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TutorialDialog : Hilt_TutorialDialog() {

    override val layoutId: Int
        get() = R.layout.dialog_tutorial

    override var canceledOnTouchOutside = true

    override var dim: Float = 0f

    var isCollectionStyle = true

    /**
     * Invoked from onDestroyView, so it runs however the dialog closes; cleared in onDetach so it
     * does not outlive the fragment.
     */
    var callback: (() -> Unit)? = null

    /**
     * Holds the pulse loop, which repeats infinitely and never ends on its own, so onDetach can
     * cancel it.
     */
    private var expandAnimation: Animator? = null

    @Inject
    lateinit var localStorage: AppPreferences


    /**
     * Lets the pre-draw listener start the reveal: run only calls startAnimation on the dialog.
     */
    private class StartAnimationRunnable(private val view: View, val dialog: TutorialDialog) : Runnable {

        override fun run() {
            dialog.startAnimation()
        }
    }

    override fun init(view: View) {
        setOnClick(view.findViewById<MaterialButton>(R.id.acceptPlaylistBtn)) { endAnimation() }

        // Defers the reveal until the first pre-draw pass, so the root view and R.id.btn have real
        // sizes and positions; the one-shot listener removes itself, so the reveal plays once.
        OneShotPreDrawListener.add(view, StartAnimationRunnable(view, this))
    }

    // Shrinks the dialog back onto the button, then closes it
    private fun endAnimation() {
        mView?.apply {
            // The button's x and y are relative to its parent; adding half the size gives its
            // center, e.g. x=100 and width=48 give 124.
            val layoutState = findViewById<ShapeableImageView>(R.id.btn)

            // The radius runs from the root's height down to the button's height, the reverse of
            // startAnimation; a 48 px button leaves a 48 px radius circle at the end.
            val revealAnimator = ViewAnimationUtils.createCircularReveal(this,
                    layoutState.x.toInt() + layoutState.width / 2,
                    layoutState.y.toInt() + layoutState.height / 2,
                    height.toFloat(),
                    layoutState.height.toFloat()
            )

            revealAnimator.duration = 500

            revealAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Tolerates state loss because the animation can finish after the host has
                    // saved its state.
                    dismissAllowingStateLoss()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })

            revealAnimator.start()
        }
    }

    private fun expandAnimation(): ObjectAnimator? {
        // Yields null when mView or the play icon is missing, and the caller then starts nothing.
        return mView?.findViewById<View>(R.id.imv_play_anim)?.let { icPlay ->
            val intervalAnimator = ObjectAnimator.ofPropertyValuesHolder(
                    icPlay,
                    PropertyValuesHolder.ofFloat("scaleX", 1.5f, 2.5f),
                    PropertyValuesHolder.ofFloat("scaleY", 1.5f, 2.5f),
                    PropertyValuesHolder.ofFloat("alpha", 1f, .5f)
            )

            // Each 500 ms leg scales from 1.5 to 2.5 and fades alpha from 1 to 0.5; REVERSE plays
            // it back, so one full pulse takes 1 s and INFINITE repeats it until cancelled.
            intervalAnimator.apply {
                duration = 500
                repeatMode = ObjectAnimator.REVERSE
                repeatCount = ObjectAnimator.INFINITE
            }

            // Sets the icon to VISIBLE when the pulse starts, so an icon hidden in the layout
            // appears only after the reveal.
            intervalAnimator.addListener(ShowViewOnStartListener(icPlay))
            intervalAnimator
        }
    }

    // Reveals the dialog from the button, then starts the pulsing animation
    internal fun startAnimation() {
        mView?.apply {
            val layoutState = findViewById<ShapeableImageView>(R.id.btn)

            // Grows the circle from the button's height to the root's height, centered on the
            // button.
            val revealAnimator = ViewAnimationUtils.createCircularReveal(this,
                    layoutState.x.toInt() + layoutState.width / 2,
                    layoutState.y.toInt() + layoutState.height / 2,
                    layoutState.height.toFloat(),
                    height.toFloat()
            )

            revealAnimator.duration = 500

            revealAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Stored before starting so onDetach can cancel the running loop.
                    expandAnimation = expandAnimation()
                    expandAnimation?.start()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })

            revealAnimator.start()
        }
    }

    override fun onResume() {
        super.onResume()
        // Full screen width and parent height, reapplied on every resume.
        setLayout(AppConfig.displayMetrics().widthPixels, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private class ShowViewOnStartListener(private val view: View) : Animator.AnimatorListener {

        override fun onAnimationStart(animator: Animator) {
            view.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animator: Animator) {
        }

        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationRepeat(animator: Animator) {
        }
    }

    override fun onDestroyView() {
        // Invoked before super, while the fragment still has its view.
        callback?.invoke()
        super.onDestroyView()
    }

    override fun onDetach() {
        callback = null
        // Drops the static reference on detach so the companion does not keep the fragment alive.
        tutorialDialog = null
        expandAnimation?.cancel()
        super.onDetach()
    }

    companion object {
        const val TAG = "TutorialDialog"

        @SuppressLint("StaticFieldLeak")
        var tutorialDialog: TutorialDialog? = null
    }
}
