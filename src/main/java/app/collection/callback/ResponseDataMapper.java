package app.collection.callback;

import kotlin.jvm.internal.Intrinsics;

import app.response.ResponseDefaults;

import com.hd.video.wallpaper.data.api.ResponseModel;

import io.reactivex.functions.Function;

/** Unwraps the response data, falling back to the default data when it is empty. */
public final class ResponseDataMapper<T, R> implements Function {
    /**
     * Stateless, so one shared instance serves every stream.
     */
    public static final ResponseDataMapper instance = new ResponseDataMapper();

    public ResponseDataMapper() {
    }

    @Override
	public Object apply(Object o) {
        ResponseModel it = (ResponseModel) o;
        Intrinsics.checkNotNullParameter(it, "it");
        // An empty list is swapped for the default data, so downstream never gets an empty result
        // from this step.
        return it.getData().isEmpty() ? ResponseDefaults.defaultData() : it.getData();
    }
}
