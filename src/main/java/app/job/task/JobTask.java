/*
 * A unit of job work whose run returns SUCCESS, FAILURE or RETRY.
 */
package app.job.task;

import android.os.Bundle;

import androidx.annotation.NonNull;

public interface JobTask
{
    int SUCCESS = 0;
    int FAILURE = 1;
    int RETRY = 2;

    int run(@NonNull Bundle bundle, @NonNull JobCallback jobCallback);
}
