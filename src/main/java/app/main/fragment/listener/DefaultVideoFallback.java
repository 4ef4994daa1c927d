/*
 * Fallback for a failed video request, whatever the error. The first error seen while
 * hasLoadDefaultVideo is false sets that flag and yields the view model's default videos. Any
 * later error yields an empty ResponseModel, so the defaults are served once. LocalVideoMerger
 * reads and sets the same flag.
 */
package app.main.fragment.listener;

import kotlin.jvm.internal.Intrinsics;

import com.hd.video.wallpaper.data.api.ResponseModel;
import com.hd.video.wallpaper.ui.main.fragment.MainFragmentViewModel;

import io.reactivex.functions.Function;

public final class DefaultVideoFallback<T, R> implements Function<Throwable, ResponseModel> {
    public final MainFragmentViewModel viewModel;

    @Override
    public ResponseModel apply(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");

        if (!viewModel.hasLoadDefaultVideo) {
            viewModel.hasLoadDefaultVideo = true;
            return new ResponseModel(viewModel.getDefaultVideos());
        } else {
            return new ResponseModel();
        }
    }

    public DefaultVideoFallback(MainFragmentViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
