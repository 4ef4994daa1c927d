/*
 * Lists the executors a component can ask for by role (jobs, network, database, IO, compute, UI,
 * background, scheduled and callback work), plus one plain ExecutorService.
 */
package app.utility;

import java.util.concurrent.ExecutorService;

public interface ExecutorProvider {

    public TaskExecutor getJobExecutor();

    public ExecutorService getExecutorService();

    public TaskExecutor getNetworkExecutor();

    public TaskExecutor getDatabaseExecutor();

    public TaskExecutor getIoExecutor();

    public TaskExecutor getComputeExecutor();

    public TaskExecutor getUiExecutor();

    public TaskExecutor getBackgroundExecutor();

    public TaskExecutor getScheduledExecutor();

    public TaskExecutor getCallbackExecutor();
}
