/*
 * Turns a wallpaper response into a result for the online notification worker. It may post one
 * notification, then schedules the next run from listRef and reports success.
 */
package app.notify.worker

import androidx.work.ListenableWorker
import app.image.ImageLoader
import com.hd.video.wallpaper.data.api.ResponseModel
import com.hd.video.wallpaper.data.model.NotifyModel
import com.hd.video.wallpaper.data.model.WallpaperModel
import com.hd.video.wallpaper.services.worker.NotificationOnlineWorker
import io.reactivex.functions.Function
import java.util.Random
import kotlin.jvm.internal.Ref
import kotlin.math.min

class NotifyAndScheduleMapper(
    val owner: NotificationOnlineWorker.OnlineWorkerContext,
    val notifyRef: Ref.ObjectRef<*>,
    val listRef: Ref.ObjectRef<*>
) : Function<ResponseModel<WallpaperModel>, ListenableWorker.Result> {

    override fun apply(model: ResponseModel<WallpaperModel>): ListenableWorker.Result {
        val wallpapers = model.data
        // Only the first ten wallpapers are candidates: with 25 results, one of indices 0 to 9 is
        // picked at random. With none, no notification is posted, but the next run is still
        // scheduled.
        val length = min(wallpapers.size, 10)
        if (length > 0) {
            val wallpaper = wallpapers[Random().nextInt(length)]
            val bitmap = ImageLoader.instance.loadBitmap(wallpaper.toUrl(false, true), null)
            owner.worker.pushNotification(notifyRef.element as NotifyModel, wallpaper, bitmap)
        }
        owner.worker.nextSchedule(listRef.element as List<*>)
        return ListenableWorker.Result.success()
    }
}
