/*
 * Connects JobScheduler callbacks to a JobIntentService. onStartJob stores the job parameters and
 * starts the service's work task on the AsyncTask thread pool if no task exists. onStopJob cancels
 * that task, flags the service and clears the stored parameters under the lock.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobServiceEngine;
import android.os.AsyncTask;

import androidx.core.app.JobIntentService;

public final class IntentServiceJobEngine extends JobServiceEngine {
  public final Object lock = new Object();
  public final JobIntentService service;
  public JobParameters jobParams;

  public IntentServiceJobEngine(JobIntentService service) {
    super(service);
    this.service = service;
  }

  @Override
  public boolean onStartJob(JobParameters parameters) {
    this.jobParams = parameters;
    JobIntentService jobService = this.service;
    if (jobService.b == null) {
      (jobService.b = new WorkProcessorTask(jobService, 1)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    // Returning true tells the system the job keeps running asynchronously after this method
    // returns.
    return true;
  }

  @Override
  public boolean onStopJob(JobParameters parameters) {
    JobIntentService jobService = this.service;
    AsyncTask task = ((AsyncTask)jobService.b);
    if (task != null) {
      // The service's c field is passed as mayInterruptIfRunning.
      task.cancel(jobService.c);
    }
    jobService.d = true;
    boolean isOnStopJob = this.service.onStopCurrentWork();
    synchronized (this.lock) {
      this.jobParams = null;
      // The value from onStopCurrentWork is handed back to the system, which reschedules the job
      // when it is true.
      return isOnStopJob;
    }
  }
}
