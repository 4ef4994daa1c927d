/*
 * Callbacks a running task uses to schedule follow-up jobs or report errors.
 */
package app.job.task;

import androidx.annotation.NonNull;

public interface JobCallback
{
    void schedule(@NonNull JobInfo jobInfo);

    void reportError(@NonNull String message);
}
