/*
 * Declares a file cache: creating, listing, checking and deleting files, lock checks and release,
 * access and modification timestamps, plus clearing and pruning.
 */
package app.cache.policy;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;
import java.util.List;

public interface FileCache {
    boolean contains(@NonNull File f);

    @NonNull
    File createFile(@NonNull String str) throws IOException;

    void delete(@NonNull File file);

    @NonNull
    File getChildFile(@NonNull File file);

    @NonNull
    List<File> listFiles();

    boolean isLocked(@NonNull File file);

    void clear();

    void release(@NonNull File file);

    void markAccessed(@NonNull File file, long j);

    void markModified(@NonNull File file, long timeMS);

    void prune();
}
