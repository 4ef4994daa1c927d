package com.hd.video.wallpaper.data.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;
import com.hd.video.wallpaper.R;

import java.io.Serializable;

import app.network.endpoint.ApiEndpoints;

/**
 * A wallpaper of the content API and the row of the Wallpaper table. The flags after lastUpdated
 * are kept on the device only; the fields marked @Ignore are not stored.
 */
@Entity(tableName = "Wallpaper")
public class WallpaperModel implements Serializable {

    public static final String CONTENT_TYPE_VIDEO = "video";

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "id")
    @SerializedName("id")
    private String id = "";

    @ColumnInfo(name = "name")
    @SerializedName("name")
    private String name;

    @ColumnInfo(name = "url")
    @SerializedName("url")
    private String url;

    /**
     * The JSON key is lowercase hashtag while the column is hashTag.
     */
    @ColumnInfo(name = "hashTag")
    @SerializedName("hashtag")
    private String hashTag;

    @ColumnInfo(name = "categories")
    @SerializedName("categories")
    private String categories;

    @ColumnInfo(name = "imgSize")
    @SerializedName("imgSize")
    private String imgSize;

    @ColumnInfo(name = "count")
    @SerializedName("count")
    private String count;

    @ColumnInfo(name = "lang")
    @SerializedName("lang")
    private String lang;

    @ColumnInfo(name = "playlistCachePath")
    private String playlistCachePath;

    @ColumnInfo(name = "hasShownRewardAd")
    private boolean hasShownRewardAd;

    @ColumnInfo(name = "hasDownloaded")
    private boolean hasDownloaded;

    @ColumnInfo(name = "isFavorite")
    private boolean isFavorite;

    @ColumnInfo(name = "isPlaylist")
    private boolean isPlaylist;

    @ColumnInfo(name = "lastUpdated")
    @SerializedName("lastUpdated")
    private long lastUpdated;

    @ColumnInfo(name = "isTopDevices")
    private boolean isTopDevices;

    @ColumnInfo(name = "contentType")
    @SerializedName("contentType")
    private String contentType;

    @ColumnInfo(name = "isParallax")
    @SerializedName("isParallax")
    private boolean isParallax;

    /**
     * Read by getCanCropImage: 0 allows cropping, any other value, such as 1, shows the image
     * whole.
     */
    @ColumnInfo(name = "screenRatio")
    @SerializedName("screenRatio")
    private int screenRatio;

    /**
     * Read from the JSON key sound but not stored, so a model loaded from the table has false
     * here.
     */
    @Ignore
    @SerializedName("sound")
    private boolean enableVideoSound;

    @Ignore
    private transient String pathCache;

    @Ignore
    private transient String pathCacheFullVideo;

    /**
     * Starts as the mute icon, so a new model counts as muted; Java deserialization skips
     * initialisers of transient fields and leaves 0, which isMuted also reads as muted.
     */
    @Ignore
    private transient int soundIcon = R.drawable.ic_layer_mute;

    /**
     * Gson calls this no-argument constructor when it builds a model, so field initialisers such
     * as the mute icon apply to parsed items.
     */
    public WallpaperModel() {
    }

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHashTag() {
        return hashTag;
    }

    public void setHashTag(String hashTag) {
        this.hashTag = hashTag;
    }

    public String getCategories() {
        return categories;
    }

    public void setCategories(String categories) {
        this.categories = categories;
    }

    public String getImgSize() {
        return imgSize;
    }

    public void setImgSize(String imgSize) {
        this.imgSize = imgSize;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getPlaylistCachePath() {
        return playlistCachePath;
    }

    public void setPlaylistCachePath(String playlistCachePath) {
        this.playlistCachePath = playlistCachePath;
    }

    public boolean getHasShownRewardAd() {
        return hasShownRewardAd;
    }

    public void setHasShownRewardAd(boolean hasShownRewardAd) {
        this.hasShownRewardAd = hasShownRewardAd;
    }

    public boolean getHasDownloaded() {
        return hasDownloaded;
    }

    public void setHasDownloaded(boolean hasDownloaded) {
        this.hasDownloaded = hasDownloaded;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public boolean isPlaylist() {
        return isPlaylist;
    }

    public void setPlaylist(boolean playlist) {
        isPlaylist = playlist;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public boolean isTopDevices() {
        return isTopDevices;
    }

    public void setTopDevices(boolean topDevices) {
        isTopDevices = topDevices;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public boolean isParallax() {
        return isParallax;
    }

    public void setParallax(boolean parallax) {
        isParallax = parallax;
    }

    public int getScreenRatio() {
        return screenRatio;
    }

    public void setScreenRatio(int screenRatio) {
        this.screenRatio = screenRatio;
    }

    public boolean isEnableVideoSound() {
        return enableVideoSound;
    }

    public String getPathCache() {
        return pathCache;
    }

    /**
     * Sets the field that getPathCache returns, despite the different name.
     */
    public void setPathCacheVideo(String pathCache) {
        this.pathCache = pathCache;
    }

    public String getPathCacheFullVideo() {
        return pathCacheFullVideo;
    }

    public void setPathCacheFullVideo(String pathCacheFullVideo) {
        this.pathCacheFullVideo = pathCacheFullVideo;
    }

    public int getSoundIcon() {
        return soundIcon;
    }

    public void setSoundIcon(int soundIcon) {
        this.soundIcon = soundIcon;
    }

    /**
     * Only the sound-on icon means unmuted; the default mute icon, 0 or any other drawable id all
     * count as muted.
     */
    public boolean isMuted() {
        return soundIcon != R.drawable.ic_layer_sound_on;
    }

    /**
     * Items read from the device's media store carry a content:// url instead of a server file.
     */
    public boolean isFromLocalStorage() {
        // A null url is not local, so isVideo then falls back to contentType and toUrl to
        // ApiEndpoints.fileUrl.
        return url != null && url.startsWith("content://");
    }

    public boolean isVideo() {
        if (isFromLocalStorage()) {
            return url.contains("/video/");
        }
        // Calling equals on the constant makes a null contentType simply not a video.
        return CONTENT_TYPE_VIDEO.equals(contentType);
    }

    /**
     * Images made for the screen's ratio are shown whole; the others are cropped to fill it.
     */
    public boolean getCanCropImage() {
        return screenRatio == 0;
    }

    /**
     * Returns the same id as getId.
     */
    public String getRealId() {
        return id;
    }

    public String toUrl() {
        // Defaults to the small preview: min true, thumb false.
        return toUrl(true, false);
    }

    /**
     * Local items are their own url. A server item is the small preview when min is set, the
     * medium thumbnail when thumb is set, else the original file (the clip for a video).
     */
    public String toUrl(boolean min, boolean thumb) {
        if (isFromLocalStorage()) {
            // min and thumb are ignored for local items.
            return url;
        }
        return ApiEndpoints.fileUrl(url, min, thumb);
    }

    /**
     * Works on the url argument, not this item's url; this variant passes false to
     * ApiEndpoints.getUrlFail and getUrlFailThumb passes true.
     */
    public String getUrlFailMin(String url) {
        return ApiEndpoints.getUrlFail(url, false);
    }

    public String getUrlFailThumb(String url) {
        return ApiEndpoints.getUrlFail(url, true);
    }
}
