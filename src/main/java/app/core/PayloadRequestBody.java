/*
 * OkHttp request body that sends a prepared Buffer in place of the wrapped body's content, while
 * keeping that body's content type.
 */
package app.core;

import androidx.annotation.NonNull;

import com.vungle.warren.VungleApiClient;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;

/**
 * Request body that writes a prepared payload buffer while keeping the content type of the
 * wrapped body.
 */
public class PayloadRequestBody extends RequestBody {
    public final RequestBody body;
    public final Buffer payload;

    public PayloadRequestBody(VungleApiClient.d request, RequestBody body,
                              Buffer payload) {
        this.body = body;
        this.payload = payload;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return payload.size();
    }

    @Override
    public void writeTo(@NonNull BufferedSink sink) throws IOException {
        // snapshot() copies the buffered bytes without consuming them, so the body can be written
        // more than once and contentLength stays the payload size.
        sink.write(payload.snapshot());
    }
}
