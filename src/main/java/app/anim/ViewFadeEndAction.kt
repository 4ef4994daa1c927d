package app.anim

import android.view.View
import com.hd.video.wallpaper.utils.setHidden

/**
 * The end of a fade-out: the faded view is hidden.
 */
class ViewFadeEndAction(private val view: View) : Runnable {
    /**
     * Hiding at the end rather than at the start keeps the view visible while it fades.
     */
    override fun run() {
        view.setHidden(true)
    }
}
