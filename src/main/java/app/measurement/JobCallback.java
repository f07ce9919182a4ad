/*
 * Declares callbacks for handling an intent, stopping a job by id and finishing one.
 */
package app.measurement;

import android.app.job.JobParameters;
import android.content.Intent;

/** Callback interface for job-related operations. */
public interface JobCallback {
  void handleIntent(Intent intent);
  boolean stopJob(int jobId);
  void finishJob(JobParameters params, boolean continueMonitoring);
}
