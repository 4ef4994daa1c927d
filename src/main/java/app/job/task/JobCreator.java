/*
 * Maps a job tag to a task instance, throwing UnknownJobException for unrecognized tags.
 */
package app.job.task;

import androidx.annotation.NonNull;

public interface JobCreator
{
    @NonNull JobTask create(@NonNull String tag) throws UnknownJobException;
}
