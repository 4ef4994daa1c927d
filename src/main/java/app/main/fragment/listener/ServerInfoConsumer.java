/*
 * Sets hasLoadDefaultImage on the view model when the first wallpaper list in fetched server info
 * holds at least one wallpaper.
 */
package app.main.fragment.listener;

import com.hd.video.wallpaper.data.model.ListWallpapersModel;
import com.hd.video.wallpaper.data.model.ServerInfoModel;
import com.hd.video.wallpaper.ui.main.fragment.MainFragmentViewModel;

import io.reactivex.functions.Consumer;

import kotlin.collections.CollectionsKt;

import java.util.Collection;

public final class ServerInfoConsumer<T> implements Consumer<ServerInfoModel> {
    public final MainFragmentViewModel viewModel;

    @Override
    public void accept(ServerInfoModel t){
        // An empty server info list gives null here and nothing changes. The flag is only ever set
        // to true here, never cleared.
        ListWallpapersModel model = CollectionsKt.firstOrNull(t.getServerInfo());
        if(model != null) {
            Collection wallpapers = model.getWallpapers();
            if(wallpapers != null && !wallpapers.isEmpty()) {
                viewModel.hasLoadDefaultImage = true;
            }
        }
    }

    public ServerInfoConsumer(MainFragmentViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
