/*
 * Builds and runs a persisted job that carries an app id and, when run, triggers the imported
 * SDK's static reConfigure call.
 */
package app.job.task;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.vungle.warren.Vungle;

public class ReconfigureJob implements JobTask
{
    public final static String tag = "b.n.b.c2.i";
    public ConfigListener listener;

    /**
     * Persisted job with four retries. Backoff and priority keep the JobInfo defaults.
     */
    public static JobInfo buildJob(String appId)
    {
        Bundle bundle = new Bundle();
        bundle.putString("appId", appId);

        JobInfo job = new JobInfo(tag);
        job.extras = bundle;
        job.persisted = true;
        job.retryCount = 4;

        return job;
    }

    public ReconfigureJob(@NonNull ConfigListener validConfigListener)
    {
        this.listener = validConfigListener;
    }

    @Override
    public int run(@NonNull Bundle extras, @NonNull JobCallback callback)
    {
        // A missing appId makes the job fail without reconfiguring.
        String appId = extras.getString("appId", null);
        if (appId == null)
        {
            return FAILURE;
        }

        Vungle.reConfigure();
        return SUCCESS;
    }

    public interface ConfigListener
    {
    }
}
