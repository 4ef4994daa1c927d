/*
 * Declares the app's persisted settings as typed getters and setters, along with generic access by
 * key: raw strings through putString and getString, JSON-backed objects through putValue and
 * getObject, and remove. The implementation in this document keeps everything in one
 * SharedPreferences file and supplies a default for most getters when nothing is stored. Several
 * members are second names for others, such as getPageIndex for getDefaultWallPageId and
 * isAdsRemoved for isVipMember.
 */
package app.data.prefs;

import app.reflect.ClassReference;

import com.hd.video.wallpaper.data.model.ConfigModel;

import java.util.List;
import java.util.Set;

public interface AppPreferences {
    String getFcmToken();

    void setCountry(String value);

    String getVideoBestStorageDownload();

    void setRepeatAskViewDownloaded(boolean value);

    String getAuthorization();

    void setTopTenDevice(boolean value);

    int getDefaultWallPageId();

    void setScenarioChangedWallpaperIndex(int index);

    int getOpenAppCount();

    void setDefaultWallPageId(int pageId);

    long getOpenedLastTime();

    int getWcDelayTime();

    void setVipMember(boolean value);

    void setVideoWallpaperUnsupported(boolean value);

    <T> T getObject(String key, ClassReference<T> clazz);

    void setWcDelayTime(int delay);

    boolean isAutoChangeOn();

    void setEmailRequest(String value);

    String getChooseSex();

    /**
     * Adds revenue to a stored running total and reports that total to analytics once it reaches
     * the implementation's threshold, after which the total starts again from zero.
     */
    void reportRevenue(double revenue, String currency);

    void setVideoBestStorageDownload(String value);

    boolean isLabelFilter();

    void setOpenAppCount(int count);

    void setLabelFilter(boolean value);

    boolean isRateApp();

    void setContentNotificationTypes(int[] value);

    /**
     * A value written here is not JSON; it is read back with getString, not getObject.
     */
    void putString(String key, String value);

    void setFcmToken(String value);

    void setFirstTimeIntro(boolean value);

    void setAutoPlayVideo(boolean value);

    boolean isVideoWallpaperUnsupported();

    int getCurrentPlaylistIndex();

    void setCurrentPlaylistIndex(int index);

    void setChooseSex(String value);

    void setLastDayOpenApp(String value);

    int getCountRatings();

    String getEmailRequest();

    void remove(String key);

    void setOnNotify(boolean value);

    void setFirstTimeInstallAuto(boolean value);

    /**
     * Unlike getChooseSex, which returns null when unset, the implementation falls back to "male".
     */
    String getGender();

    String getString(String key);

    boolean isOnNotify();

    boolean isFirstTimeIntro();

    void setRateApp(boolean value);

    int getDefaultVideoPageId();

    String getCountry();

    /**
     * The implementation returns a new array of five zeros when nothing is stored.
     */
    int[] getContentNotificationTypes();

    boolean isHasClickedPlaylist();

    void setGotAutoInstallReward(boolean value);

    <T> void putValue(String key, T value);

    boolean isTopTenDevice();

    void setOpenedLastTime(long time);

    boolean isAutoPlayVideo();

    ConfigModel getConfig();

    boolean isGotAutoInstallReward();

    boolean isSoundVideo();

    /**
     * True while the stored open-app count is below 2, so 0 or 1 opens count as new.
     */
    boolean isNewUser();

    void setCurrentListTopics(Set<String> value);

    void setSoundVideo(boolean value);

    boolean isVipMember();

    void setAutoChangeOn(boolean value);

    String getLastDayOpenApp();

    int getScenarioChangedWallpaperIndex();

    void setAspectRatio(Float value);

    /** The ratio set in Settings, null while none is stored. */
    Float getAspectRatio();

    void setCountRatings(int count);

    Set<String> getCurrentListTopics();

    void setHasClickedPlaylist(boolean value);

    void setDefaultVideoPageId(int pageId);

    void setParallaxFiles(List<String> value);

    int getPageIndex();

    boolean isNotificationEnabled();

    Set<String> getSubscribedTopics();

    void setSubscribedTopics(Set<String> value);

    String getEmail();

    boolean isAdsRemoved();

    void setShowedTopDevice(boolean value);

    boolean isFirstTimeInstallAuto();
}
