/*
 * Checks off the main thread whether a file exists and reports the answer through a callback. A
 * FileExistsTask runs the check and hands the result to its callback afterwards. A TaskCanceller
 * wrapping the same task clears that callback under the task's lock before cancelling, so no
 * result is delivered once cancel has taken the lock.
 */
package app.utility;

import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.concurrent.Executor;

public class AsyncFileUtils {

    public static volatile Executor DEFAULT_EXECUTOR = Presenter.IO_EXECUTOR;

    public interface ResultCallback {
        void onResult(boolean result);
    }

    public static class TaskCanceller {

        public final FileExistsTask task;

        public TaskCanceller(@NonNull FileExistsTask task) {
            this.task = task;
        }

        public void cancel() {
            synchronized (task) {
                task.callback = null;
            }
            task.cancel(true);
        }
    }

    public static class FileExistsTask extends AsyncTask<Void, Void, Boolean> {

        public final File file;

        public ResultCallback callback;

        public FileExistsTask(@Nullable File file, @NonNull ResultCallback callback) {
            this.file = file;
            this.callback = callback;
        }

        @Override
        public Boolean doInBackground(Void... voids) {
            // A null file counts as missing, so the callback gets false rather than an exception.
            return file != null && file.exists();
        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            synchronized (this) {
                if (callback != null) {
                    callback.onResult(result);
                }
            }
        }
    }
}
