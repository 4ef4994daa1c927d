/*
 * Turns a video URL into a download that tries the original URL and, if that fails, a URL in which
 * the configured video storage part is replaced with the best storage root.
 */
package app.detail.pager;

import app.config.RemoteConfig;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.hd.video.wallpaper.ui.details.DetailViewModel;

import io.reactivex.functions.Function;

public final class VideoUrlMapper<T, R> implements Function {
  public final DetailViewModel owner;

  public VideoUrlMapper(DetailViewModel viewModel) {
    this.owner = viewModel;
  }

  @Override public Object apply(Object obj) {
    String url = (String) obj;
    Intrinsics.checkNotNullParameter(url, "url");
    String rootPath = owner.storage.getVideoBestStorageDownload();
    // The match is case-sensitive, and every occurrence is replaced.
    String replace = rootPath != null ? StringsKt.replace(url,
        RemoteConfig.config.getVideoStorage(), rootPath, false) : null;
    // With no storage root, the fallback is the original URL, so the same address is tried twice.
    if (replace == null) {
      replace = url;
    }
    // The original url first, then the same file under the storage root path.
    return owner.apiClient.downloadFile(url).onErrorResumeNext(
        owner.apiClient.downloadFile(replace).doOnSuccess(new ResponseLogger<>(replace)));
  }
}
