/*
 * Combines favorite, trending and local wallpaper lists into one list with owner.mixWallpaper, as
 * an RxJava three-argument function. apply pairs that list with resultFactory's third element,
 * which passes through unchanged.
 */
package app.main.fragment.listener

import com.hd.video.wallpaper.data.model.WallpaperModel
import com.hd.video.wallpaper.ui.main.fragment.MainFragmentViewModel
import io.reactivex.functions.Function3

class WallpaperMixer(
    val owner: MainFragmentViewModel,
    val resultFactory: Triple<*, *, *>
) : Function3<List<WallpaperModel>, List<WallpaperModel>, List<WallpaperModel>, Pair<Any?, Any?>> {

    override fun apply(
        favoriteList: List<WallpaperModel>,
        trendings: List<WallpaperModel>,
        localWallpapers: List<WallpaperModel>
    ): Pair<Any?, Any?> {
        val mixedList = owner.mixWallpaper(favoriteList, trendings, localWallpapers)
        return Pair(resultFactory.third, mixedList)
    }
}
