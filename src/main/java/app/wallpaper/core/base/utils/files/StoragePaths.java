package app.wallpaper.core.base.utils.files;

import com.hd.video.wallpaper.App;

import java.io.File;

/**
 * The app's cache folder of the feed's videos; ClearDataWorker empties it when the app closes.
 */
public final class StoragePaths {
    public static final StoragePaths instance = new StoragePaths();

    public File getCacheDir() {
        File dir = new File(App.Companion.getContext().getCacheDir(), "videos");
        // The folder is made on every call so callers can write into it; the result of mkdirs is
        // ignored.
        dir.mkdirs();
        return dir;
    }
}
