package app.utility;

import java.util.concurrent.TimeUnit;

/**
 * Default timeout: 4 seconds while connected, otherwise no timeout.
 */
public class DefaultTimeout implements AssetLoader {

    public final static long TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(4);

    @Override
    public long getTimeoutMillis() {
        // Offline returns Long.MAX_VALUE, meaning no timeout.
        return ConnectivityChecker.isConnected() ? TIMEOUT_MILLIS : Long.MAX_VALUE;
    }
}
