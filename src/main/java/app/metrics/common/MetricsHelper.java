package app.metrics.common;

/**
 * Helpers for values sent along with requests and metrics.
 */
public final class MetricsHelper {

    private MetricsHelper() {}

    /**
     * Keeps only printable ASCII, the characters an http header value may hold; null gives "".
     */
    public static String sanitize(String value) {
        if (value == null) {
            return "";
        }
        // Drops tabs, line breaks and every non-ASCII character, then trims, e.g. "Café\n" gives
        // "Caf".
        return value.replaceAll("[^\\x20-\\x7E]", "").trim();
    }
}
