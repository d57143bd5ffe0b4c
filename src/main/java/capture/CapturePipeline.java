/*
 * Holds the capture workarounds, use-case threads and request listeners that still captures rely
 * on, each stored as given at construction.
 */
package capture;

import compat.CaptureCompat;

import impl.RequestListeners;
import impl.UseCaseThreads;

/** Runs still captures. */
public class CapturePipeline {
    public final CaptureCompat captureCompat;
    public final UseCaseThreads threads;
    public final RequestListeners requestListeners;

    public CapturePipeline(CaptureCompat captureCompat, UseCaseThreads threads, RequestListeners requestListeners) {
        this.captureCompat = captureCompat;
        this.threads = threads;
        this.requestListeners = requestListeners;
    }
}
