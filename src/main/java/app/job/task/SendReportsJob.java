/*
 * Uploads stored reports one by one through the API client and records each outcome with the
 * JobScheduler. The fetch of reports runs on the scheduler's executor, and the sendAll extra
 * chooses between all reports and only pending ones. A 200 response marks a report sent. Other
 * responses mark it failed and may defer the rest to a freshly scheduled job, while an I/O error
 * marks every fetched report failed and asks for a retry.
 */
package app.job.task;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import app.core.persistence.DatabaseHelper.AnalyticsException;
import app.core.persistence.FetchAllReportsTask;
import app.core.persistence.FetchPendingReportsTask;
import app.core.persistence.JobScheduler;
import app.core.persistence.JobScheduler.ReportFailureAction;
import app.core.persistence.JobScheduler.ReportSuccessAction;
import app.core.persistence.ResultFuture;
import app.core.model.Report;
import app.core.network.ApiRequest;
import app.core.network.ApiResponse;

import com.vungle.warren.VungleApiClient;

import java.io.IOException;
import java.util.List;

public class SendReportsJob implements JobTask
{
    public final static String tag = "b.n.b.c2.k";
    private final static String REPORTS_LIMIT_BYPASS = "sendAll";
    public JobScheduler scheduler;
    public VungleApiClient apiClient;

    /**
     * Five retries with a 30000 ms backoff under policy 1. Persisted stays false and startDelay
     * stays 0 unless the caller sets them.
     */
    public static JobInfo buildSendJob(boolean forceSendAll)
    {
        Bundle bundle = new Bundle();
        bundle.putBoolean("sendAll", forceSendAll);

        JobInfo jobInfo = new JobInfo(tag);
        jobInfo.extras = bundle;
        jobInfo.retryCount = 5;
        jobInfo.backoffMs = 30000L;
        jobInfo.backoffPolicy = 1;

        return jobInfo;
    }

    public SendReportsJob(JobScheduler scheduler, VungleApiClient apiClient)
    {
        this.scheduler = scheduler;
        this.apiClient = apiClient;
    }

    @Override
    public int run(@NonNull Bundle extras, @NonNull JobCallback jobCallback)
    {
        ResultFuture future;

        if (extras.getBoolean(REPORTS_LIMIT_BYPASS, false))
        {
            future = new ResultFuture<>(this.scheduler.executor.submit(new FetchAllReportsTask(this.scheduler)));
        }
        else
        {
            future = new ResultFuture<>(this.scheduler.executor.submit(new FetchPendingReportsTask(this.scheduler)));
        }

        // The fetch result is taken from the future. A null list ends the job with FAILURE, while
        // an empty list skips the loop and succeeds.
        List<Report> reports = (List<Report>) future.get();

        if (reports == null)
        {
            return FAILURE;
        }

        ApiResponse response;

        for (Report report: reports)
        {
            try
            {
                response = ((ApiRequest) this.apiClient.m(report.toJson())).execute();
                if (response.rawResponse.code == 200)
                {
                    this.scheduler.runAction(this.scheduler.new ReportSuccessAction(report));
                    continue;
                }

                report.status = 3;
                this.scheduler.runAction(this.scheduler.new ReportFailureAction(report));

                // A positive value from the client for this response becomes the start delay of a
                // new pending-only send job. This run then stops with FAILURE, leaving later
                // reports for that job. A value of zero or less moves on to the next report.
                long ri = this.apiClient.i(response);
                if (ri > 0L)
                {
                    JobInfo job = buildSendJob(false);
                    job.startDelay = ri;
                    jobCallback.schedule(job);
                    return FAILURE;
                }
            }
            catch (IOException e)
            {
                Log.d(tag, "SendReportsJob: IOEx");
                // Every fetched report is set to status 3 and recorded as failed before RETRY. A
                // storage error while recording ends the job with FAILURE instead.
                for (Report r: reports)
                {
                    r.status = 3;
                    try
                    {
                        this.scheduler.runAction(this.scheduler.new ReportFailureAction(r));
                    }
                    catch (AnalyticsException aee)
                    {
                        return FAILURE;
                    }
                }
                Log.e(tag, Log.getStackTraceString(e));
                return RETRY;
            }
            catch (AnalyticsException aee)
            {
                return FAILURE;
            }
        }

        return SUCCESS;
    }
}
