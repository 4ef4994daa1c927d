/*
 * Maps the downloaded body for one wallpaper to that wallpaper's id. Along the way it saves the
 * body through FileStorage under the file name the view model derives for the wallpaper.
 */
package app.main.fragment.listener;

import app.storage.FileStorage;

import kotlin.jvm.internal.Intrinsics;

import com.hd.video.wallpaper.data.model.WallpaperModel;
import com.hd.video.wallpaper.ui.main.fragment.MainFragmentViewModel;

import java.io.File;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

public final class WallpaperVideoCacheMapper<T, R> implements Function<ResponseBody, Object> {
    public final MainFragmentViewModel viewModel;
    public final WallpaperModel wallpaper;

    @Override
    public Object apply(ResponseBody res){
        Intrinsics.checkNotNullParameter(res, "res");
        Intrinsics.checkNotNullExpressionValue(wallpaper, "it");
        File file = FileStorage.INSTANCE.saveToFile(res, viewModel.getFileName(wallpaper));
        // The cache path is written onto the wallpaper only when the file exists. The id is
        // returned either way, so the result alone does not show whether saving worked.
        if(file.exists()) {
            wallpaper.setPathCacheVideo(file.getPath());
        }

        return wallpaper.getId();
    }

    public WallpaperVideoCacheMapper(MainFragmentViewModel viewModel, WallpaperModel wallpaper) {
        this.viewModel = viewModel;
        this.wallpaper = wallpaper;
    }
}
