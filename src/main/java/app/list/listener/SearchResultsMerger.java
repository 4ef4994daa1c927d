/*
 * Zips an image search response and a video search response into one list built by the view
 * model's adapter. Each response advances its own page counter only when it returned items, and
 * sets its own load-more flag from hasNext. A category held by the view model is dropped from the
 * images and, on a refresh, put back at the front.
 */
package app.list.listener;

import kotlin.jvm.internal.Intrinsics;

import com.hd.video.wallpaper.data.api.ResponseModel;
import com.hd.video.wallpaper.data.model.WallpaperModel;
import com.hd.video.wallpaper.ui.list.ListWallpaperViewModel;

import io.reactivex.functions.BiFunction;

public final class SearchResultsMerger<T1, T2, R> implements BiFunction {
    public final ListWallpaperViewModel viewModel;
    public final Boolean refresh;

    @Override
    public Object apply(Object image, Object video) {
        ResponseModel imageRes = (ResponseModel) image;
        ResponseModel videoRes = (ResponseModel) video;
        Intrinsics.checkNotNullParameter(imageRes, "image");
        Intrinsics.checkNotNullParameter(videoRes, "video");

        // An empty page leaves the counter unchanged.
        if (!imageRes.getData().isEmpty())
            viewModel.setPagerNumber(viewModel.getPagerNumber() + 1);

        if (!videoRes.getData().isEmpty())
            viewModel.setPagerNumberVideo(viewModel.getPagerNumberVideo() + 1);

        //Remove categoryModel if is affected into image searched list
        if (viewModel.categoryModel != null)
            for (int i = 0; i < imageRes.getData().size(); i++) {
                // Only the first image whose URL equals the category's is removed; the break ends
                // the loop as soon as the list has shifted.
                if (Intrinsics.areEqual(((WallpaperModel) imageRes.getData().get(i)).getUrl(), viewModel.getCategoryModel().getUrl())) {
                    imageRes.getData().remove(i);
                    break;
                }
            }

        // Example: images [A, C, B] where C has the category URL become [A, B] above, then [K, A,
        // B] here, K being the category as a WallpaperModel; without refresh they stay [A, B].
        if (refresh && viewModel.categoryModel != null)
            imageRes.getData().add(0, viewModel.getCategoryModel().toWallpaperModel());

        viewModel.getAdapter().setCanLoadMorePhoto(imageRes.getHasNext());
        viewModel.getAdapter().setCanLoadMoreVideo(videoRes.getHasNext());
        return viewModel.getAdapter().mixSearchResults(imageRes.getData(), videoRes.getData());
    }

    public SearchResultsMerger(ListWallpaperViewModel viewModel, Boolean refresh) {
        this.viewModel = viewModel;
        this.refresh = refresh;
    }
}
