/*
 * Maps a fetched video page to the list to show: the videos in the cached pair's second element,
 * followed by a copy of the fetched ones. It also stores a page id in preferences. When both
 * sources are empty and defaults have not been served yet, it returns the view model's default
 * videos instead. The hasLoadDefaultVideo flag it sets is the same one DefaultVideoFallback
 * checks.
 */
package app.main.fragment.listener;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.hd.video.wallpaper.data.api.ResponseModel;
import com.hd.video.wallpaper.ui.main.fragment.MainFragmentViewModel;

import app.data.prefs.AppPreferences;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class LocalVideoMerger<T, R> implements Function<ResponseModel, List> {
    public final MainFragmentViewModel viewModel;
    public final Pair cached;

    // Stores the next page id, then appends the fetched videos to the cached ones
    @Override
    public List apply(ResponseModel remoteList) {
        Intrinsics.checkNotNullParameter(remoteList, "it");

        AppPreferences prefs = viewModel.localStorage;
        String pageId = remoteList.getPageId();
        Integer parsedPageId;
        int nextPageId;
        // A numeric pageId from the response is stored as it is. A missing or non-numeric one
        // stores the saved id plus one. Example: "7" stores 7, while null or "x" with 3 saved
        // stores 4.
        if(pageId != null && (parsedPageId = StringsKt.toIntOrNull(pageId)) != null) {
            nextPageId = parsedPageId;
        } else {
            nextPageId = viewModel.localStorage.getDefaultVideoPageId() + 1;
        }

        prefs.setDefaultVideoPageId(nextPageId);
        ArrayList<Object> arr = new ArrayList<>();
        List result = arr;
        arr.addAll((Collection) cached.getSecond());
        arr.addAll(CollectionsKt.toList(remoteList.getData()));
        if (arr.isEmpty() && !viewModel.hasLoadDefaultVideo) {
            viewModel.hasLoadDefaultVideo = true;
            result = viewModel.getDefaultVideos();
        }
        return result;
    }

    public LocalVideoMerger(MainFragmentViewModel viewModel, Pair cached) {
        this.viewModel = viewModel;
        this.cached = cached;
    }
}
