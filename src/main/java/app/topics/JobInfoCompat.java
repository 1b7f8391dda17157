/*
 * Sets the given trace tag on a JobInfo.Builder through setTraceTag.
 */
package app.topics;

import android.app.job.JobInfo;

public abstract class JobInfoCompat {

    public static void applyTraceTag(JobInfo.Builder jobInfoBuilder, String tag) {
        jobInfoBuilder.setTraceTag(tag);
    }
}
