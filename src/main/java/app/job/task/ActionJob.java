/*
 * Runs analytics actions as background jobs: buildJob packs an action code, a JSON body and a URL
 * list into a JobInfo's extras, and run later reads them back and dispatches to the ActionHandler
 * by code. Codes 0 to 3 track a parsed JSON object, ping URLs, resend unsent data, and save URLs.
 * Pinging and resending ask for a retry when something is left over.
 */
package app.job.task;

import android.os.Bundle;

import androidx.annotation.NonNull;

import app.core.analytics.ActionHandler;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class ActionJob implements JobTask
{
    public final static String tag = "a";
    public final ActionHandler callback;

    /**
     * Builds a non-persisted job with five retries and a 2000 ms backoff under policy 1. All three
     * extras are stored even though each action reads at most one of them.
     */
    public static JobInfo buildJob(int action, String body, String[] urls, int priority)
    {
        Bundle bundle = new Bundle();
        bundle.putInt("action_extra", action);
        bundle.putString("extra_body", body);
        bundle.putStringArray("extra_urls", urls);

        JobInfo job = new JobInfo(tag);
        job.persisted = false;
        job.extras = bundle;
        job.backoffMs = 2000L;
        job.backoffPolicy = 1;
        job.priority = priority;
        job.retryCount = 5;

        return job;
    }

    public ActionJob(ActionHandler callback)
    {
        this.callback = callback;
    }

    @Override
    public int run(@NonNull Bundle extras, @NonNull JobCallback callback1)
    {
        JsonObject json;
        String[] urls;

        // A missing action reads as -1, which matches no branch and ends in SUCCESS.
        int action = extras.getInt("action_extra", -1);
        if (action == 0)
        {
            String body = extras.getString("extra_body");
            json = new Gson().fromJson(body, JsonElement.class).getAsJsonObject();
            this.callback.track(json);
        }
        else if (action == 1)
        {
            urls = extras.getStringArray("extra_urls");
            if (urls != null)
            {
                String[] errors = this.callback.ping(urls);
                if (errors.length != 0)
                {
                    // The failed URLs replace the list in the extras before RETRY, so a rerun with
                    // this Bundle pings only those.
                    extras.putStringArray("extra_urls", errors);
                    return JobTask.RETRY;
                }
            }
        }
        else if (action == 2)
        {
            String[] data = this.callback.retryUnsent();
            if (data.length != 0)
            {
                extras.putStringArray("extra_urls", data);
                return JobTask.RETRY;
            }
        }
        else if (action == 3)
        {
            urls = extras.getStringArray("extra_urls");
            if (urls != null)
            {
                this.callback.save(urls);
            }
        }

        return JobTask.SUCCESS;
    }
}
