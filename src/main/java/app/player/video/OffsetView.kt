package app.player.video

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * A view with an offset ([offsetX], [offsetY]) that an animation moves from its
 * [StartValues].
 */
open class OffsetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    var offsetX = 0f
    var offsetY = 0f

    /**
     * Only holds the offsets an animation starts from; creating one does not change offsetX or
     * offsetY.
     */
    class StartValues(val startX: Float, val startY: Float)
}
