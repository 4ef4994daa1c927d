/*
 * Keeps every loaded wallpaper in allData and those passing the current filter in listData, which
 * alone backs the rows; setFilter rebuilds listData from allData, while setData and addData feed
 * both. Paging runs from onBindViewHolder: binding one of the last rows while either media type
 * still has more calls onLoadMore, and the owner sets both flags after each page. Attaching to a
 * RecyclerView registers a scroll listener that toggles the go-to-top button; detaching removes
 * it. Favourite marks come from DetailViewModel.favoriteIds when a page is added and again in
 * refreshAdapterIfNeed.
 */
package com.hd.video.wallpaper.ui.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.hd.video.wallpaper.data.model.WallpaperModel;
import com.hd.video.wallpaper.databinding.ItemMainRecyclerViewBinding;
import com.hd.video.wallpaper.ui.details.DetailViewModel;
import com.hd.video.wallpaper.utils.ViewsKt;

import java.util.ArrayList;
import java.util.List;

import app.analytics.EventTracker;
import app.analytics.ListSource;
import app.config.AppConfig;
import app.list.listener.ScreenType;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The two-column grid of wallpapers that the search results and the wallpaper lists show: a
 * filter (mix, photos, videos) over everything loaded, paging when the end comes near, a go-to-top
 * button and the favourite marks.
 */
public class SearchWallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public enum Filter { MIX, PHOTO, VIDEO }

    /**
     * Every loaded wallpaper in arrival order, whatever the filter, so changing the filter never
     * loses items.
     */
    private final List<WallpaperModel> allData = new ArrayList<>();
    /**
     * The filtered subset of allData that the rows show; positions passed to callbacks index this
     * list.
     */
    private final List<WallpaperModel> listData = new ArrayList<>();
    private Filter filter = Filter.MIX;
    private RequestManager requestManager;
    private Function3<? super View, ? super Integer, ? super WallpaperModel, Unit> onClickedItem;
    private Function0<Unit> onLoadMore;
    private ScreenType screenType = ScreenType.SEARCH;
    private ListSource trackScreen = ListSource.HASH_TAG_SEARCH_TREND;
    private View goToTopButton;
    private RecyclerView recyclerView;
    private int marginItem;
    /**
     * Row height over column width; the 1.78 default draws tall, screen-like cells.
     */
    private float ratioHeight = 1.78f;
    /**
     * Set by the owner after each page; paging stays on while either flag is true.
     */
    private boolean canLoadMorePhoto;
    private boolean canLoadMoreVideo;
    private boolean isHiddenAd = true;

    public static class WallpaperViewHolder extends RecyclerView.ViewHolder {
        public final ItemMainRecyclerViewBinding binding;

        public WallpaperViewHolder(ItemMainRecyclerViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
        listData.clear();
        for (WallpaperModel item : allData) {
            // Rebuilt from allData, so switching from VIDEO back to MIX brings back the photos
            // loaded meanwhile.
            if (matches(item)) {
                listData.add(item);
            }
        }
        notifyDataSetChanged();
    }

    private boolean matches(WallpaperModel item) {
        // MIX takes all; otherwise an item passes when being a video agrees with the filter being
        // VIDEO, so PHOTO takes exactly the non-videos.
        return filter == Filter.MIX || (filter == Filter.VIDEO) == item.isVideo();
    }

    /** Replaces the list. */
    public void setData(List<WallpaperModel> list) {
        allData.clear();
        // With allData cleared first, this empties listData but keeps the current filter, so the
        // new list is filtered the same way.
        setFilter(filter);
        addData(list);
    }

    /** Adds a page at the end. */
    public void addData(List<WallpaperModel> list) {
        for (WallpaperModel item : list) {
            // An item already marked favourite stays marked; the shared id set only adds marks
            // here.
            item.setFavorite(DetailViewModel.favoriteIds.contains(item.getId()) || item.isFavorite());
            allData.add(item);
            if (matches(item)) {
                listData.add(item);
            }
        }
        notifyDataSetChanged();
    }

    public void removeAll() {
        allData.clear();
        listData.clear();
        notifyDataSetChanged();
    }

    /** One image page and one video page as one list: a video after each image while both last. */
    public List<WallpaperModel> mixSearchResults(List<WallpaperModel> images, List<WallpaperModel> videos) {
        List<WallpaperModel> mixed = new ArrayList<>();
        // Example: 3 images and 1 video give image0, video0, image1, image2, so the longer list's
        // tail follows in order.
        int size = Math.max(images.size(), videos.size());
        for (int i = 0; i < size; i++) {
            if (i < images.size()) {
                mixed.add(images.get(i));
            }
            if (i < videos.size()) {
                mixed.add(videos.get(i));
            }
        }
        return mixed;
    }

    public List<WallpaperModel> getListData() {
        return listData;
    }

    public int getCount() {
        return listData.size();
    }

    public boolean isEmpty() {
        return listData.isEmpty();
    }

    public int getPositionInListData(int position) {
        // Only positions at or past the end become -1; any smaller value is returned unchanged.
        return position < listData.size() ? position : -1;
    }

    public void setCanLoadMorePhoto(boolean canLoadMorePhoto) {
        this.canLoadMorePhoto = canLoadMorePhoto;
    }

    public void setCanLoadMoreVideo(boolean canLoadMoreVideo) {
        this.canLoadMoreVideo = canLoadMoreVideo;
    }

    public boolean getCanLoadMore() {
        // Paging continues while either type has more, so one exhausted type does not stop the
        // other.
        return canLoadMorePhoto || canLoadMoreVideo;
    }

    public void setOnLoadMore(Function0<Unit> onLoadMore) {
        this.onLoadMore = onLoadMore;
    }

    public void setOnClickedItem(Function3<? super View, ? super Integer, ? super WallpaperModel, Unit> onClickedItem) {
        this.onClickedItem = onClickedItem;
    }

    public void setRequestManager(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public void setScreenType(ScreenType screenType) {
        this.screenType = screenType;
    }

    public ListSource getTrackScreen() {
        return trackScreen;
    }

    public void setTrackScreen(ListSource trackScreen) {
        this.trackScreen = trackScreen;
    }

    public int getMarginItem() {
        return marginItem;
    }

    public void setMarginItem(int marginItem) {
        this.marginItem = marginItem;
    }

    public float getRatioHeight() {
        return ratioHeight;
    }

    public void setRatioHeight(float ratioHeight) {
        this.ratioHeight = ratioHeight;
    }

    /** No native ad rows are placed in this list; the flag is kept for the open-ad events. */
    public void showOrHideAd(boolean hidden) {
        isHiddenAd = hidden;
    }

    /** Shows the button once the list is scrolled down; a tap scrolls back to the top. */
    public void setGoToTopButton(View button) {
        goToTopButton = button;
        // Starts hidden; the scroll listener shows it once the list is scrolled far enough.
        ViewsKt.setHidden(button, true);
        button.setOnClickListener(view -> {
            // recyclerView is null while detached, so a tap then only hides the button.
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);
            }
            ViewsKt.setHidden(button, true);
        });
    }

    /** Marks again the favourites changed on the detail screen. */
    public void refreshAdapterIfNeed() {
        for (int i = 0; i < listData.size(); i++) {
            WallpaperModel item = listData.get(i);
            boolean favorite = DetailViewModel.favoriteIds.contains(item.getId());
            // Only rows whose mark differs are rebound, and marks can be removed here, unlike in
            // addData, which only adds them.
            if (favorite != item.isFavorite()) {
                item.setFavorite(favorite);
                notifyItemChanged(i);
            }
        }
    }

    public void logTrackingTotalWall(String screen) {
        EventTracker.INSTANCE.trackKeyValues("e2_total_wall", new Pair<>("screen", screen),
                new Pair<>("total", listData.size()));
    }

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
            if (goToTopButton != null) {
                // Example: in a list 1600 px tall, an offset of 1200 px keeps the button hidden;
                // from 1600 px on it shows.
                ViewsKt.setHidden(goToTopButton, view.computeVerticalScrollOffset() < view.getHeight());
            }
        }
    };

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Removing the listener stops a detached list from toggling the button.
        recyclerView.removeOnScrollListener(scrollListener);
        this.recyclerView = null;
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMainRecyclerViewBinding binding = ItemMainRecyclerViewBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new WallpaperViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WallpaperViewHolder viewHolder = (WallpaperViewHolder) holder;
        WallpaperModel item = listData.get(position);
        ItemMainRecyclerViewBinding binding = viewHolder.binding;
        binding.setData(item);
        // Two columns with three margins: a 1080 px screen with marginItem 12 gives width 522 and,
        // at 1.78, a row height of 929.
        int width = (AppConfig.INSTANCE.getScreenWidth() - marginItem * 3) / 2;
        ViewGroup.LayoutParams params = binding.getRoot().getLayoutParams();
        // The height is set on every bind, so a changed ratioHeight applies to rows bound after
        // the change.
        params.height = (int) (width * ratioHeight);
        binding.getRoot().setLayoutParams(params);
        ViewsKt.setHidden(binding.favoriteStatus, !item.isFavorite());
        ViewsKt.setHidden(binding.statusLivePhotoView, !item.isVideo());
        ViewsKt.setHidden(binding.labelView, true);
        if (requestManager != null) {
            String url = item.toUrl();
            // Local files load by their url string, others through toImageModel; a failed load
            // falls back to getUrlFailMin's url.
            Object model = item.isFromLocalStorage() ? url : ViewsKt.toImageModel(url);
            requestManager.load(model)
                    .error(requestManager.load(item.getUrlFailMin(url)))
                    .centerCrop()
                    .into(binding.imageView);
        }
        holder.itemView.setOnClickListener(view -> {
            // The position is read at click time, since rows may have moved after binding; a row
            // being removed gives -1 and is ignored.
            int adapterPosition = holder.getAdapterPosition();
            if (onClickedItem != null && adapterPosition >= 0 && adapterPosition < listData.size()) {
                onClickedItem.invoke(view, adapterPosition, listData.get(adapterPosition));
            }
        });
        // The next page is asked for when the last rows are bound.
        if (position >= listData.size() - 4 && getCanLoadMore() && onLoadMore != null) {
            onLoadMore.invoke();
        }
    }
}
