/*
 * Lists the device's shared-storage media as wallpaper entries, newest first. The `call` method
 * queries the MediaStore Files collection for images, and also videos when the live-wallpaper
 * feature flag is on. Each row becomes a `WallpaperModel` holding the row id, display name and a
 * content URI string. The cursor is closed whether iteration finishes or throws. A shared
 * `instance` can be reused because `call` keeps no state between runs.
 */
package app.wallpaper.media;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.hd.video.wallpaper.App;
import com.hd.video.wallpaper.data.model.WallpaperModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.config.feature.flags.FeatureFlags;
import kotlin.io.CloseableKt;

public final class MediaWallpaperLoader<V> implements Callable {
    public static final MediaWallpaperLoader instance = new MediaWallpaperLoader<>();

    @Override
    public Object call() {
        ArrayList wallpapers = new ArrayList();

        Uri collection = MediaStore.Files.getContentUri("external");
        String[] projection = {"_id", "_display_name", "media_type"};
        // media_type 1 is an image, 3 is a video
        StringBuilder selectionBuilder = new StringBuilder("media_type = 1");
        // With the flag on, the selection reads "media_type = 1 OR media_type = 3"; with it off,
        // only images match.
        selectionBuilder.append(FeatureFlags.isLiveWallpaperSupported() ? " OR media_type = 3" : "");
        String selection = selectionBuilder.toString();
        String sortOrder = "date_added DESC";

        Cursor cursor = App.Companion.getInstance().getContentResolver().query(collection, projection, selection, null, sortOrder);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    WallpaperModel wallpaper = new WallpaperModel();

                    long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                    // The selection admits only types 1 and 3, so any row that is not 3 is treated
                    // as an image.
                    boolean isVideo = cursor.getInt(cursor.getColumnIndexOrThrow("media_type")) == 3;
                    wallpaper.setId(String.valueOf(id));
                    wallpaper.setName(cursor.getString(cursor.getColumnIndexOrThrow("_display_name")));

                    Uri contentUri = (isVideo ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    Uri fileURI = ContentUris.withAppendedId(contentUri, id);
                    wallpaper.setUrl(fileURI.toString());

                    wallpapers.add(wallpaper);
                }
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    // Closes the cursor and attaches any close failure to e as a suppressed
                    // exception before e propagates.
                    CloseableKt.closeFinally(cursor, e);
                }
            }
            CloseableKt.closeFinally(cursor, null);
        }
        // A null cursor or a query with no rows yields an empty list.
        return wallpapers;
    }
}
