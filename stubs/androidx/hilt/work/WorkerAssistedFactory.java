// Stand-in for androidx.hilt.work.WorkerAssistedFactory (androidx.hilt 1.0.0-alpha, which no registry
// here serves): makes one kind of worker.
package androidx.hilt.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public interface WorkerAssistedFactory<T extends ListenableWorker> {

    @NonNull
    T create(@NonNull Context appContext, @NonNull WorkerParameters workerParams);
}
