/*
 * Rx mapping step that writes a downloaded response body to the media storage file named after the
 * URL, reports the load time as success or failure, and returns the page position paired with that
 * file.
 */
package app.detail.pager;

import app.analytics.EventReporter;
import app.analytics.EventTracker;
import app.wallpaper.media.MediaStorage;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import com.hd.video.wallpaper.data.model.WallpaperModel;

import java.io.File;

import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

public final class DownloadResultMapper<T, R> implements Function {
  public final String url;
  public final WallpaperModel wallpaper;
  public final long startTime;
  public final Integer position;

  public DownloadResultMapper(String url, WallpaperModel wallpaper, long startTime, Integer position) {
    this.url = url;
    this.wallpaper = wallpaper;
    this.startTime = startTime;
    this.position = position;
  }

  @Override public Object apply(Object obj) {
    ResponseBody res = (ResponseBody) obj;
    Intrinsics.checkNotNullParameter(res, "res");
    File writeResponse = MediaStorage.instance.writeResponse(res, MediaStorage.instance.toFileName(url));
    // Success is reported only for wallpapers not from local storage, with a non-empty URL, and
    // only the first time sentEvents.add accepts that URL; a missing file reports a failed load
    // time and a load-fail event.
    if (writeResponse.exists()) {
      if (!wallpaper.isFromLocalStorage() && url.length() > 0) {
        if (EventReporter.sentEvents.add(url)) {
          EventTracker.INSTANCE.trackWallLoadTime(wallpaper,
              System.currentTimeMillis() - this.startTime, "success");
        }
      }
    } else {
      EventTracker.INSTANCE.trackWallLoadTime(wallpaper, System.currentTimeMillis() - startTime, "fail");
      EventTracker.INSTANCE.trackWallpaperEvent("e2_load_fail", wallpaper);
    }
    // The pair is returned even when the write failed, so the file in it may not exist.
    return new Pair<>(this.position, writeResponse);
  }
}
