/*
 * Manages one log directory under a base folder and appends text to files in it. appendToFile uses
 * countLines to decide on a newline separator and reports the new line count to a WriteListener;
 * moveToDir renames files into the directory. listFilesEndingWith returns null while dir is null.
 */
package app.log;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.LineNumberReader;

public class LogCache {
    public static final String TAG = "a";
    @Nullable
    public File dir;
    public String fileNamePrefix;
    public String fileNameSuffix;

    public interface WriteListener {
        void onWriteFailed();

        void onWritten(File file, int lineCount);
    }

    /**
     * dir is null when baseFolder is null or the folder could not be made; mkdir is used, so
     * baseFolder must already exist.
     */
    public LogCache(@Nullable File baseFolder, String folderName, String fileNamePrefix, String fileNameSuffix) {
        this.fileNamePrefix = fileNamePrefix;
        this.fileNameSuffix = fileNameSuffix;
        if (baseFolder != null) {
            File tempFile = getOrCreateFile(baseFolder, folderName, true);
            this.dir = (tempFile == null || !tempFile.exists()) ? null : tempFile;
        }
    }

    public boolean appendToFile(File file, String appendage, @Nullable WriteListener callback) {
        FileWriter writer = null;
        int lines;
        try {
            writer = new FileWriter(file, true);
            // Lines are counted before appending: a 3-line file gets "\n" plus the text and
            // reports 4, an empty file gets no separator and reports 1; a read error gives -1, so
            // no separator and 0 is reported.
            lines = countLines(file);
            if (lines > 0) {
                writer.append("\n");
            }
            writer.append(appendage);
            writer.flush();
        } catch (IOException e2) {
            if (callback != null) {
                callback.onWriteFailed();
            }
            return false;
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                }
            }
        }
        // The listener is told only after the writer has been closed.
        if (callback != null) {
            callback.onWritten(file, lines + 1);
        }
        return true;
    }

    @Nullable
    public File[] listFilesEndingWith(final String suffix) {
        if (this.dir == null || !this.dir.exists()) {
            return null;
        }
        return this.dir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.endsWith(suffix);
            }
        });
    }

    /**
     * Reads to the end and takes LineNumberReader's count: "a\nb" and "a\nb\n" both give 2, an
     * empty file 0; a null file gives 0 and any read error, such as a missing file, -1.
     */
    public int countLines(File file) {
        if (file == null) {
            return 0;
        }
        LineNumberReader lineNumberReader = null;
        try {
            lineNumberReader = new LineNumberReader(new FileReader(file.getAbsolutePath()));
            while (lineNumberReader.readLine() != null) {
            }
            return lineNumberReader.getLineNumber();
        } catch (Exception e) {
            return -1;
        } finally {
            if (lineNumberReader != null) {
                try {
                    lineNumberReader.close();
                } catch (IOException e2) {
                }
            }
        }
    }

    @Nullable
    public File getOrCreateFile(@NonNull File baseFolder, @NonNull String fileName, boolean directory) {
        boolean result;
        File file = new File(baseFolder, fileName);
        if (file.exists()) {
            result = true;
        } else if (!directory) {
            try {
                result = file.createNewFile();
            } catch (IOException e) {
                Log.e(TAG, "Can't create new file " + file.getName(), e);
                result = false;
            }
        } else {
            result = file.mkdir();
        }
        if (!result) {
            file = null;
        }
        return file;
    }

    public boolean moveToDir(@NonNull File file, @NonNull String destFileName) {
        // Refuses to overwrite: the source must be an existing regular file and the destination in
        // dir must not exist; a failed renameTo also returns false.
        if (!file.exists() || !file.isFile()) {
            return false;
        }
        File destFile = new File(this.dir, destFileName);
        return destFile.exists() ? false : file.renameTo(destFile);
    }
}
