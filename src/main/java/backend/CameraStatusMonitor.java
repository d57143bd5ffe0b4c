/*
 * Keeps what watching one camera takes: the camera service provider, the pipe's threads, the
 * camera id and a Job. These are the same types as PipeComponent's cameraManager, threads and
 * cameraPipeJob.
 */
package backend;

import async.Job;

import inject.Provider;

import pipe.Threads;

/** Watches the availability of one camera. */
public class CameraStatusMonitor {
    public final Provider cameraManager;
    public final Threads threads;
    public final String cameraId;
    public final Job cameraPipeJob;

    public CameraStatusMonitor(Provider cameraManager, Threads threads, String cameraId, Job cameraPipeJob) {
        this.cameraManager = cameraManager;
        this.threads = threads;
        this.cameraId = cameraId;
        this.cameraPipeJob = cameraPipeJob;
    }
}
