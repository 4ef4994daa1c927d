package app.main.fragment.listener

import app.config.RemoteConfig
import com.hd.video.wallpaper.data.model.ListWallpapersModel
import com.hd.video.wallpaper.data.model.ServerInfoModel
import com.hd.video.wallpaper.ui.main.fragment.MainFragmentViewModel
import io.reactivex.functions.Function
import java.util.Locale

class DefaultWallpaperFiller(val owner: MainFragmentViewModel.ServerInfoFilter) :
    Function<ServerInfoModel, ServerInfoModel> {

    /**
     * Replaces an empty server response with the default images, at most once per view model.
     */
    override fun apply(response: ServerInfoModel): ServerInfoModel {
        var serverInfoModel = response
        val serverInfo = serverInfoModel.serverInfo.firstOrNull()
        val wallpapers = serverInfo?.wallpapers
        // True only when the payload parsed and its wallpaper list is empty; a failed parse leaves
        // this false.
        val isEmpty = serverInfo != null && wallpapers?.isEmpty() == true
        // The flag limits the fallback to one use, so a second empty response passes through
        // unchanged.
        if ((serverInfoModel.serverInfo.isEmpty() || isEmpty) && !owner.viewModel.hasLoadDefaultImage) {
            owner.viewModel.hasLoadDefaultImage = true
            val wallpaper = ServerInfoModel()
            val listWallpapers = ListWallpapersModel()
            val country = RemoteConfig.country.lowercase(Locale.ENGLISH)
            listWallpapers.country = country
            listWallpapers.wallpapers = owner.viewModel.defaultImages
            // The page id is one past the stored index, e.g. index 2 gives "3".
            listWallpapers.pageId = (owner.viewModel.localStorage.pageIndex + 1).toString()
            wallpaper.serverInfo = listOf(listWallpapers)
            serverInfoModel = wallpaper
        }
        return serverInfoModel
    }

}
