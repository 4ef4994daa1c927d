/*
 * Ends the wait on a delayed request. If the serialized request in the extras still has its id
 * among the active ids, its pending entry is taken from the RequestManager and enqueued again with
 * zero delay.
 */
package app.job.task;

import android.os.Bundle;

import androidx.annotation.NonNull;

import app.core.ActiveRequestIds;
import app.core.Request;
import app.core.RequestManager;
import app.core.RequestManager.PendingRequest;

import java.util.Collection;

public class CancelJob implements JobTask
{
    public final static String tag = "b.n.b.c2.d";
    public final RequestManager manager;
    public final ActiveRequestIds requestQueue;

    public CancelJob(@NonNull RequestManager manager, @NonNull ActiveRequestIds activeRequests)
    {
        this.manager = manager;
        this.requestQueue = activeRequests;
    }

    @Override
    public int run(@NonNull Bundle extras, @NonNull JobCallback callback)
    {
        Request req = (Request)extras.getSerializable("request");
        Collection<String> ids = this.requestQueue.getIds();

        // SUCCESS is returned even when no pending entry existed. FAILURE is returned only when
        // the request is absent or its id is not active.
        if (req != null && ids.contains(req.id))
        {
            PendingRequest pendingRequest = this.manager.pendingRequests.remove(req);
            if (null != pendingRequest) {
                this.manager.enqueue(pendingRequest.withDelay(0L));
            }
            return JobTask.SUCCESS;
        }
        return JobTask.FAILURE;
    }

}
