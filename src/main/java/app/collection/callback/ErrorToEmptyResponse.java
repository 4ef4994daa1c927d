/*
 * Turns any Throwable into a ResponseModel wrapping ResponseDefaults.defaultData(), so an Rx chain
 * can emit defaults in place of an error; a null input fails the not-null check instead.
 */
package app.collection.callback;

import kotlin.jvm.internal.Intrinsics;

import app.response.ResponseDefaults;

import com.hd.video.wallpaper.data.api.ResponseModel;

import io.reactivex.functions.Function;

/** Maps any error to a response carrying the default data. */
public final class ErrorToEmptyResponse<T, R> implements Function {
    public static final ErrorToEmptyResponse instance = new ErrorToEmptyResponse();

    public ErrorToEmptyResponse() {
    }

    @Override
	public Object apply(Object o) {
        Throwable it = (Throwable) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return new ResponseModel(ResponseDefaults.defaultData());
    }
}
