/*
 * Tracks cache files in an insertion-ordered set and saves that set with FileUtils.writeLines to a
 * journal file in a storage subdirectory.
 */
package app.cache.policy;

import androidx.annotation.NonNull;

import app.core.storage.DatabaseConfig;
import app.utility.FileUtils;

import java.io.File;
import java.util.LinkedHashSet;

public class CacheJournal {
    public LinkedHashSet<File> entries = new LinkedHashSet<>();
    public final DatabaseConfig storage;
    public final String subdir;

    /**
     * obj must be a File or the cast throws; with j > 0 a present entry is removed and re-added so
     * it moves to the end, otherwise a present entry keeps its place.
     */
    public void touch(@NonNull Object obj, long j) {
        File e = (File)obj;
        if (j > 0) {
            entries.remove(e);
        }
        entries.add(e);
    }

    public void forget(@NonNull Object obj) {
        File e = (File)obj;
        entries.remove(e);
    }

    public CacheJournal(@NonNull DatabaseConfig storage, @NonNull String subdir) {
        this.storage = storage;
        this.subdir = subdir;
    }

    public final File getJournalFile() {
        File file = new File(this.storage.getBaseDir(), this.subdir);
        // A regular file holding the subdirectory name is deleted so the directory can be created
        // there.
        if (file.exists() && !file.isDirectory()) {
            FileUtils.deleteFile(file);
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return new File(file, "cache_policy_journal");
    }

    public void save() {
        FileUtils.writeLines(getJournalFile(), this.entries);
    }
}
