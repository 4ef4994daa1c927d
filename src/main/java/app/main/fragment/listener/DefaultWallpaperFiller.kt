/*
 * Replaces an empty server response with a page of default wallpapers as an RxJava mapping step.
 * apply returns the response unchanged unless its ServerInfo list is empty or its first entry has
 * an empty wallpaper list. Even then, the swap happens only while owner.hasLoadDefaultImage is
 * still false, and that flag is set on the first swap.
 */
package app.main.fragment.listener

import app.config.RemoteConfig
import com.hd.video.wallpaper.data.model.ListWallpapersModel
import com.hd.video.wallpaper.data.model.ServerInfoModel
import com.hd.video.wallpaper.ui.main.fragment.MainFragmentViewModel
import io.reactivex.functions.Function
import java.util.Locale

class DefaultWallpaperFiller(val owner: MainFragmentViewModel) :
    Function<ServerInfoModel, ServerInfoModel> {

    override fun apply(response: ServerInfoModel): ServerInfoModel {
        var serverInfoModel = response
        val serverInfo = serverInfoModel.ServerInfo.firstOrNull()
        val wallpapers = serverInfo?.wallpapers
        val isEmpty = serverInfo != null && wallpapers?.isEmpty() == true
        if ((serverInfoModel.ServerInfo.isEmpty() || isEmpty) && !owner.hasLoadDefaultImage) {
            owner.hasLoadDefaultImage = true
            val wallpaper = ServerInfoModel()
            val listWallpapers = ListWallpapersModel()
            val country = RemoteConfig.country.lowercase(Locale.ENGLISH)
            listWallpapers.country = country
            listWallpapers.wallpapers = owner.defaultImages
            // The page id is one past the stored pageIndex, so a pageIndex of 2 gives "3".
            listWallpapers.pageId = (owner.localStorage.pageIndex + 1).toString()
            wallpaper.ServerInfo = listOf(listWallpapers)
            serverInfoModel = wallpaper
        }
        return serverInfoModel
    }

}
