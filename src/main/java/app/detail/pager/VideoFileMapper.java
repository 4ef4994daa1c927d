/*
 * Rx mapping step that saves a video response body into media storage under a name derived from
 * the video URL, then returns that file.
 */
package app.detail.pager;

import app.analytics.DownloadEvent;
import app.analytics.EventReporter;
import app.wallpaper.media.MediaStorage;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

public final class VideoFileMapper<T, R> implements Function {
  public final String videoUrl;

  public VideoFileMapper(String videoUrl) {
    this.videoUrl = videoUrl;
  }

  @Override public Object apply(Object obj) {
    ResponseBody it = (ResponseBody) obj;
    Intrinsics.checkNotNullParameter(it, "it");
    File writeResponse = MediaStorage.instance.writeResponse(it, MediaStorage.instance.toFileName(
        videoUrl));
    // Both success events are logged only when the file exists; otherwise the file is returned
    // without logging.
    if (writeResponse.exists()) {
      EventReporter.logEventOnly(DownloadEvent.DownloadSuccessVideo);
      EventReporter.logEventOnly(DownloadEvent.DownloadSuccessAll);
    }
    return writeResponse;
  }
}
