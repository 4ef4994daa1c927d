package app.metrics;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Map shared between the recording threads and the flush thread.
 */
public class SafeMap<K, V> extends ConcurrentHashMap<K, V> {
}
