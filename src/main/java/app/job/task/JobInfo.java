/*
 * Holds the scheduling settings and extras Bundle for one job, keyed by its tag.
 */
package app.job.task;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

public class JobInfo implements Cloneable
{
    public final String tag;
    public Bundle extras;
    public boolean persisted;
    public long startDelay;
    public long deadline;
    public int backoffPolicy;
    public long backoffMs;
    public int retryCount;
    public int priority;

    /**
     * Defaults are backoff policy 1, two retries and priority 0. Delays, deadline and backoff stay
     * 0, and persisted stays false.
     */
    public JobInfo(@NonNull String tag)
    {
        this.extras = new Bundle();
        this.backoffPolicy = 1;
        this.retryCount = 2;
        this.priority = 0;
        this.tag = tag;
    }

    /**
     * Object.clone is shallow, so the copy shares this extras Bundle. Since the class implements
     * Cloneable, the null branch is not reached.
     */
    public JobInfo copy()
    {
        try
        {
            return (JobInfo) this.clone();
        } catch (CloneNotSupportedException e) {
            Log.e("JobInfo", Log.getStackTraceString(e));
            return null;
        }
    }
}
