/*
 * Rx consumer called with the response of the fallback download; it checks that its message array
 * is non-null and leaves the response as it is.
 */
package app.detail.pager;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

import okhttp3.ResponseBody;

public final class ResponseLogger<T> implements Consumer {
  public final String url;

  public ResponseLogger(String url) {
    this.url = url;
  }

  @Override public void accept(Object obj) {
    ResponseBody it = (ResponseBody) obj;
    Intrinsics.checkNotNullParameter(new Object[] { "retryDownloadVideo response", url }, "objects");
  }
}
