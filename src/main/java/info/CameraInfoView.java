/*
 * Holds the identity, use-case manager, device state and control, threads and info options that a
 * client-facing view of the camera's state reads, all as final fields fixed at construction.
 */
package info;

import core.DeviceControl;
import core.DeviceState;

import impl.UseCaseManager;
import impl.UseCaseThreads;

import runtime.CameraIdentity;

/** A view of the camera's state for its clients. */
public class CameraInfoView {
    public final CameraIdentity identity;
    /**
     * The use-case manager holds its own InfoOptions; nothing here checks that it matches options.
     */
    public final UseCaseManager useCaseManager;
    public final DeviceState deviceState;
    public final DeviceControl deviceControl;
    public final UseCaseThreads threads;
    public final InfoOptions options;

    public CameraInfoView(CameraIdentity identity, UseCaseManager useCaseManager, DeviceState deviceState, DeviceControl deviceControl, UseCaseThreads threads, InfoOptions options) {
        this.identity = identity;
        this.useCaseManager = useCaseManager;
        this.deviceState = deviceState;
        this.deviceControl = deviceControl;
        this.threads = threads;
        this.options = options;
    }
}
