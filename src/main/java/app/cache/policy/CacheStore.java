/*
 * Declares a cache store: lookup, listing, insertion, update and removal of entries,
 * callback-based fetch, start, stop, flush and an enable switch, with CacheException as its
 * checked error.
 */
package app.cache.policy;

import androidx.annotation.Nullable;

import java.util.List;

public interface CacheStore {
    public static class CacheException extends Exception {
        public CacheException(String message) {
            super(message);
        }
    }

    void fetch(CacheEntry cacheEntry, CacheCallback cacheCallback);

    void flush();

    List<CacheEntry> getEntries();

    boolean hasKey(String str);

    void insert(CacheEntry cacheEntry);

    void remove(@Nullable CacheEntry cacheEntry);

    void setEnabled(boolean z);

    void start();

    void stop();

    boolean update(@Nullable CacheEntry cacheEntry, long j);
}
