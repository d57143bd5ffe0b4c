/*
 * Keeps the camera properties, use-case threads and request listeners used to build requests; the
 * latter two are the same types that CapturePipeline takes.
 */
package compat;

import impl.CameraProperties;
import impl.RequestListeners;
import impl.UseCaseThreads;

/** Helps to build the camera's requests. */
public class RequestHelper {
    public final CameraProperties properties;
    public final UseCaseThreads threads;
    public final RequestListeners requestListeners;

    public RequestHelper(CameraProperties properties, UseCaseThreads threads, RequestListeners requestListeners) {
        this.properties = properties;
        this.threads = threads;
        this.requestListeners = requestListeners;
    }
}
