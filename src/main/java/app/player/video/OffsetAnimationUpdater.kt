/*
 * Moves an OffsetView in a straight line while a ValueAnimator runs, setting its offsets to the
 * start position plus the animated fraction of dx and dy.
 */
package app.player.video

import android.animation.ValueAnimator

class OffsetAnimationUpdater(
    val view: OffsetView,
    val startValues: OffsetView.StartValues,
    val dx: Float,
    val dy: Float
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animated value must be a Float; with 0.5, a startX of 10 and a dx of 40, offsetX
        // becomes 30.
        val fraction = animation.animatedValue as Float
        view.offsetX = fraction * dx + startValues.startX
        view.offsetY = fraction * dy + startValues.startY
        view.invalidate()
    }
}
