/*
 * Keeps the app's settings in one named SharedPreferences file, encrypting each string written
 * through putString with a key hashed from the file name. Typed values pass through putValue,
 * which turns them into JSON before that same encryption, and getObject undoes both steps, so each
 * key has to be read back the way it was written: raw strings with getString, JSON values with
 * getObject. The topic set is the exception, stored as a plain string set with no encryption. Most
 * getters fall back to a default when a key is absent or cannot be parsed, and reportRevenue keeps
 * a running revenue total in the same store.
 */
package app.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.analytics.AnalyticsTracker;
import app.analytics.EventTracker;
import app.config.RemoteConfig;
import app.image.CryptoHelper;
import app.json.JsonMapper;
import app.reflect.ClassReference;
import app.reflect.ClassReferences;

import com.hd.video.wallpaper.data.model.ConfigModel;
import com.hd.video.wallpaper.utils.HashesKt;

import kotlin.jvm.JvmClassMappingKt;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class SharedAppPreferences implements AppPreferences {
    public final String preferencesName;
    public final SharedPreferences preferences;
    /**
     * Computed once in the constructor by passing the file name as both arguments, then used for
     * every encrypt and decrypt call of this instance.
     */
    public final String encryptionKey;

    public SharedAppPreferences(Context context, String name) {
        this.preferencesName = name;
        // Mode 0 is Context.MODE_PRIVATE, so the file is private to the app.
        this.preferences = context.getSharedPreferences(name, 0);
        this.encryptionKey = HashesKt.hashKey(name, name);
    }

    @Override
    public void putString(String key, String value) {
        SharedPreferences.Editor editor = this.preferences.edit();
        // A null value is written as null, which SharedPreferences treats as removing the key;
        // apply updates memory at once and writes to disk in the background.
        editor.putString(key, value != null ? CryptoHelper.instance.encrypt(value, this.encryptionKey) : null);
        editor.apply();
    }

    @Override
    public <T> void putValue(String key, T value) {
        // The value becomes JSON first, e.g. Boolean true becomes true and an int array becomes
        // [0,0,0,0,0], and is then encrypted by putString; null clears the key.
        putString(key, value != null ? new JsonMapper().toJson(value) : null);
    }

    @Override
    public void remove(String key) {
        // Only the key name is involved, so no encryption step is needed.
        this.preferences.edit().remove(key).apply();
    }

    @Override
    public String getString(String key) {
        // A missing key returns null without ever calling decrypt.
        String string = this.preferences.getString(key, null);
        if (string != null) {
            return CryptoHelper.instance.decrypt(string, this.encryptionKey);
        }
        return null;
    }

    @Override
    public <T> T getObject(String key, ClassReference<T> clazz) {
        String string = getString(key);
        if (string != null) {
            try {
                JsonMapper jsonMapper = new JsonMapper();
                Class javaClass = clazz.getJavaClass();
                // Parses the decrypted JSON into the requested class; the cast below goes through
                // the boxed form, so Integer.TYPE casts with Integer and the primitive class
                // references used by the getters work.
                Object value = jsonMapper.fromJson(string, javaClass);
                return (T) JvmClassMappingKt.getJavaObjectType(JvmClassMappingKt.getKotlinClass(javaClass)).cast(value);
            } catch (Exception unused) {
                // Any parse or cast failure is swallowed, so callers see a malformed or mistyped
                // value the same as a missing key.
                return null;
            }
        }
        return null;
    }

    /**
     * Revenue accumulated but not yet reported; 0 when nothing is stored.
     */
    public final float getTroasCache() {
        Float object = getObject("TroasCache", ClassReferences.of(Float.TYPE));
        return object != null ? object.floatValue() : 0.0f;
    }

    @Override
    public void reportRevenue(double revenue, String currency) {
        // The double revenue is added to the float total and narrowed back to float. Example: a
        // stored 0.004 plus 0.003 gives 0.007, below the threshold, so 0.007 is stored and nothing
        // is logged.
        float troasCache = (float) (getTroasCache() + revenue);
        Object[] logArgs = {">>>>>>>> previousTroasCache: " + getTroasCache() + " currentTroasCache: " + troasCache};
        double total = troasCache;
        // Example continued: a further 0.005 brings the total to 0.012, which reaches 0.01, so
        // 0.012 is logged with the currency and the total is reset.
        if (total >= 0.01) {
            Bundle bundle = new Bundle();
            bundle.putDouble("value", total);
            bundle.putString("currency", currency);
            AnalyticsTracker.firebaseAnalytics.logEvent("daily_ads_revenue", bundle);
            troasCache = 0.0f;
        }
        // Saved on both paths: the reset 0 after a report, otherwise the grown total.
        putValue("TroasCache", troasCache);
    }

    @Override
    public void setAspectRatio(Float value) {
        putValue("ASPECT_RATIO", value);
    }

    @Override
    public Float getAspectRatio() {
        return getObject("ASPECT_RATIO", ClassReferences.of(Float.TYPE));
    }

    @Override
    public ConfigModel getConfig() {
        return getObject("CONFIG_DATA_APP", ClassReferences.of(ConfigModel.class));
    }

    @Override
    public int getCountRatings() {
        Integer object = getObject("COUNT_RATINGS", ClassReferences.of(Integer.TYPE));
        return object != null ? object.intValue() : 0;
    }

    @Override
    public int getCurrentPlaylistIndex() {
        Integer object = getObject("currentPlaylistIndex", ClassReferences.of(Integer.TYPE));
        return object != null ? object.intValue() : 0;
    }

    @Override
    public String getFcmToken() {
        String str = getString("FCM_TOKEN");
        return str == null ? "" : str;
    }

    @Override
    public String getGender() {
        String str = getString("key_choose_sex");
        // getChooseSex reads the same key but returns null when unset, while this getter falls
        // back to "male".
        return str == null ? "male" : str;
    }

    @Override
    public String getChooseSex() {
        return getString("key_choose_sex");
    }

    @Override
    public long getOpenedLastTime() {
        Long object = getObject("OPENED_LAST_TIME", ClassReferences.of(Long.TYPE));
        return object != null ? object.longValue() : 0L;
    }

    @Override
    public int getWcDelayTime() {
        Integer object = getObject("wcDelayTime", ClassReferences.of(Integer.TYPE));
        // Falls back to 15 when no delay is stored or it cannot be parsed.
        return object != null ? object.intValue() : 15;
    }

    @Override
    public boolean isAutoChangeOn() {
        // The boolean getters share this pattern, returning the stored flag or a default when the
        // key is missing or unparsable: false here and for first_time_intro, gotAutoInstallReward,
        // labelFilter, rate_app_key, TOP_TEN_DEVICE, isVipMember and videoWallpaperUnsupported.
        Object object = getObject("key_on_auto_change", ClassReferences.of(Boolean.TYPE));
        if (object == null) {
            return false;
        }
        return ((Boolean) object).booleanValue();
    }

    @Override
    public boolean isAutoPlayVideo() {
        // One of the flags that default to true, as do hasClickedPlaylist, on_notify, SOUND_VIDEO
        // and firstTimeInstallAuto.
        Object object = getObject("auto_play_video", ClassReferences.of(Boolean.TYPE));
        if (object == null) {
            return true;
        }
        return ((Boolean) object).booleanValue();
    }

    @Override
    public boolean isFirstTimeIntro() {
        Object object = getObject("first_time_intro", ClassReferences.of(Boolean.TYPE));
        if (object == null) {
            return false;
        }
        return ((Boolean) object).booleanValue();
    }

    @Override
    public boolean isGotAutoInstallReward() {
        Object object = getObject("gotAutoInstallReward", ClassReferences.of(Boolean.TYPE));
        if (object == null) {
            return false;
        }
        return ((Boolean) object).booleanValue();
    }

    @Override
    public boolean isHasClickedPlaylist() {
        Object object = getObject("hasClickedPlaylist", ClassReferences.of(Boolean.TYPE));
        if (object == null) {
            return true;
        }
        return ((Boolean) object).booleanValue();
    }

    @Override
    public boolean isLabelFilter() {
        Object object = getObject("labelFilter", ClassReferences.of(Boolean.TYPE));
        if (object == null) {
            return false;
        }
        return ((Boolean) object).booleanValue();
    }

    @Override
    public boolean isNewUser() {
        // Based on the stored open count: 0 or 1 gives true, 2 or more gives false.
        return getOpenAppCount() < 2;
    }

    @Override
    public boolean isOnNotify() {
        Object object = getObject("on_notify", ClassReferences.of(Boolean.TYPE));
        if (object == null) {
            return true;
        }
        return ((Boolean) object).booleanValue();
    }

    @Override
    public boolean isRateApp() {
        Object object = getObject("rate_app_key", ClassReferences.of(Boolean.TYPE));
        if (object == null) {
            return false;
        }
        return ((Boolean) object).booleanValue();
    }

    @Override
    public boolean isSoundVideo() {
        Object object = getObject("SOUND_VIDEO", ClassReferences.of(Boolean.TYPE));
        if (object == null) {
            return true;
        }
        return ((Boolean) object).booleanValue();
    }

    @Override
    public boolean isTopTenDevice() {
        Object object = getObject("TOP_TEN_DEVICE", ClassReferences.of(Boolean.TYPE));
        if (object == null) {
            return false;
        }
        return ((Boolean) object).booleanValue();
    }

    @Override
    public boolean isVipMember() {
        Object object = getObject("isVipMember", ClassReferences.of(Boolean.TYPE));
        if (object == null) {
            return false;
        }
        return ((Boolean) object).booleanValue();
    }

    @Override
    public boolean isVideoWallpaperUnsupported() {
        Object object = getObject("videoWallpaperUnsupported", ClassReferences.of(Boolean.TYPE));
        if (object == null) {
            return false;
        }
        return ((Boolean) object).booleanValue();
    }

    @Override
    public String getLastDayOpenApp() {
        // Read as a JSON string because setLastDayOpenApp writes through putValue, unlike the keys
        // that use getString.
        String str = getObject("last_day_open_app", ClassReferences.of(String.class));
        return str == null ? "" : str;
    }

    @Override
    public int getScenarioChangedWallpaperIndex() {
        Object object = getObject("scenario_changed_wallpaper_index", ClassReferences.of(Integer.TYPE));
        if (object == null) {
            return 0;
        }
        return ((Integer) object).intValue();
    }

    @Override
    public void setChooseSex(String value) {
        putString("key_choose_sex", value);
        // Besides storing the choice, it hands the value to EventTracker.
        EventTracker.INSTANCE.setSex(value);
    }

    @Override
    public void setCountry(String value) {
        putString("setting_country", value);
    }

    @Override
    public void setCountRatings(int count) {
        putValue("COUNT_RATINGS", count);
    }

    @Override
    public void setCurrentListTopics(Set<String> value) {
        // Stored as a plain string set with no JSON or encryption, so it is read only through
        // getStringSet in getCurrentListTopics.
        this.preferences.edit().putStringSet("currentListTopics", value).apply();
    }

    @Override
    public void setCurrentPlaylistIndex(int index) {
        putValue("currentPlaylistIndex", Integer.valueOf(index));
    }

    @Override
    public void setDefaultWallPageId(int pageId) {
        putValue("default_wall_page_id", pageId);
    }

    @Override
    public void setEmailRequest(String value) {
        putString("email_request", value);
    }

    @Override
    public void setFcmToken(String value) {
        putString("FCM_TOKEN", value);
    }

    @Override
    public void setFirstTimeInstallAuto(boolean value) {
        putValue("firstTimeInstallAuto", Boolean.valueOf(value));
    }

    @Override
    public void setFirstTimeIntro(boolean value) {
        putValue("first_time_intro", Boolean.valueOf(value));
    }

    @Override
    public void setGotAutoInstallReward(boolean value) {
        putValue("gotAutoInstallReward", Boolean.valueOf(value));
    }

    @Override
    public void setHasClickedPlaylist(boolean value) {
        putValue("hasClickedPlaylist", Boolean.valueOf(value));
    }

    @Override
    public void setLabelFilter(boolean value) {
        putValue("labelFilter", Boolean.valueOf(value));
    }

    @Override
    public void setLastDayOpenApp(String value) {
        putValue("last_day_open_app", value);
    }

    @Override
    public void setOnNotify(boolean value) {
        putValue("on_notify", Boolean.valueOf(value));
    }

    @Override
    public void setRateApp(boolean value) {
        putValue("rate_app_key", Boolean.valueOf(value));
    }

    @Override
    public void setRepeatAskViewDownloaded(boolean value) {
        putValue("repeat_ask_view_downloaded_wall", Boolean.valueOf(value));
    }

    @Override
    public void setScenarioChangedWallpaperIndex(int scenarioChangedWallpaperIndex) {
        putValue("scenario_changed_wallpaper_index", Integer.valueOf(scenarioChangedWallpaperIndex));
    }

    @Override
    public void setSoundVideo(boolean value) {
        putValue("SOUND_VIDEO", Boolean.valueOf(value));
    }

    @Override
    public void setTopTenDevice(boolean value) {
        putValue("TOP_TEN_DEVICE", Boolean.valueOf(value));
    }

    @Override
    public void setVideoBestStorageDownload(String value) {
        putString("KEY_VIDEO_BEST_STORAGE_DOWNLOAD", value);
    }

    @Override
    public void setVipMember(boolean value) {
        putValue("isVipMember", Boolean.valueOf(value));
    }

    @Override
    public void setVideoWallpaperUnsupported(boolean value) {
        putValue("videoWallpaperUnsupported", Boolean.valueOf(value));
    }

    @Override
    public void setWcDelayTime(int delay) {
        putValue("wcDelayTime", Integer.valueOf(delay));
    }

    @Override
    public void setAutoChangeOn(boolean value) {
        putValue("key_on_auto_change", Boolean.valueOf(value));
    }

    @Override
    public String getCountry() {
        String str = getString("setting_country");
        if (str == null) {
            // With no stored country, RemoteConfig.defaultCountry is returned.
            str = RemoteConfig.defaultCountry;
        }
        return str;
    }

    @Override
    public Set<String> getCurrentListTopics() {
        // Both a missing key and a null result from the store give an empty set.
        Set<String> stringSet = this.preferences.getStringSet("currentListTopics", new HashSet<>());
        if (stringSet == null) {
            return new HashSet<>();
        }
        return stringSet;
    }

    @Override
    public String getVideoBestStorageDownload() {
        return getString("KEY_VIDEO_BEST_STORAGE_DOWNLOAD");
    }

    @Override
    public int[] getContentNotificationTypes() {
        int[] object = getObject("index_of_content_notification_type", ClassReferences.of(int[].class));
        if (object == null) {
            // A new array of five zeros is returned each time nothing is stored, so callers never
            // share the default.
            return new int[]{0, 0, 0, 0, 0};
        }
        return object;
    }

    @Override
    public String getAuthorization() {
        return getString("authorization");
    }

    @Override
    public int getDefaultWallPageId() {
        Integer pageId = getObject("default_wall_page_id", ClassReferences.of(Integer.TYPE));
        // A missing value becomes 1, and any stored value of 0 or below is also raised to 1; e.g.
        // 0 or -3 give 1, while 4 stays 4.
        int pageIdValue = pageId != null ? pageId : 1;
        return pageIdValue > 0 ? pageIdValue : 1;
    }

    @Override
    public int getDefaultVideoPageId() {
        Integer pageId = getObject("default_video_page_id", ClassReferences.of(Integer.TYPE));
        int pageIdValue = pageId != null ? pageId : 1;
        return pageIdValue > 0 ? pageIdValue : 1;
    }

    @Override
    public String getEmailRequest() {
        String str = getString("email_request");
        return str == null ? "" : str;
    }

    @Override
    public int getOpenAppCount() {
        Integer object = getObject("count_open_app", ClassReferences.of(Integer.TYPE));
        return object != null ? object.intValue() : 0;
    }

    @Override
    public void setOpenedLastTime(long time) {
        // The long is boxed and stored as a JSON number, read back through getObject with
        // Long.TYPE in getOpenedLastTime.
        putValue("OPENED_LAST_TIME", time);
    }

    @Override
    public void setOpenAppCount(int count) {
        putValue("count_open_app", count);
    }

    @Override
    public void setAutoPlayVideo(boolean value) {
        putValue("auto_play_video", Boolean.valueOf(value));
    }

    @Override
    public void setContentNotificationTypes(int[] value) {
        // Stored as a JSON array, matching the int[] read in getContentNotificationTypes.
        putValue("index_of_content_notification_type", value);
    }

    @Override
    public void setDefaultVideoPageId(int pageId) {
        putValue("default_video_page_id", pageId);
    }

    @Override
    public void setParallaxFiles(List<String> value) {
        putValue("PARALLAX_FILES", value);
    }

    @Override
    public int getPageIndex() {
        // Second name for getDefaultWallPageId, so it carries the same clamp to at least 1.
        return getDefaultWallPageId();
    }

    @Override
    public boolean isNotificationEnabled() {
        // Second name for isOnNotify, defaulting to true when unset.
        return isOnNotify();
    }

    @Override
    public Set<String> getSubscribedTopics() {
        // Same data as getCurrentListTopics: the plain string set, not an encrypted value.
        return getCurrentListTopics();
    }

    @Override
    public void setSubscribedTopics(Set<String> value) {
        setCurrentListTopics(value);
    }

    @Override
    public String getEmail() {
        return getEmailRequest();
    }

    @Override
    public boolean isAdsRemoved() {
        // Mirrors the isVipMember flag, so it is false when unset.
        return isVipMember();
    }

    @Override
    public void setShowedTopDevice(boolean value) {
        // Writes the same TOP_TEN_DEVICE flag that isTopTenDevice reads.
        setTopTenDevice(value);
    }

    @Override
    public boolean isFirstTimeInstallAuto() {
        // Read from the key setFirstTimeInstallAuto writes; with nothing stored the result is
        // true.
        Object object = getObject("firstTimeInstallAuto", ClassReferences.of(Boolean.TYPE));
        if (object == null) {
            return true;
        }
        return ((Boolean) object).booleanValue();
    }
}
