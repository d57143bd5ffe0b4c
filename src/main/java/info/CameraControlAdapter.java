/*
 * Gathers the controls the camera offers its clients into one object: properties, request, torch,
 * metering, focus, exposure and zoom controls, the torch observer, state tracker, capture
 * pipeline, use-case manager, threads and capture state. All thirteen fields are final and public,
 * set once by the constructor, so clients reach each control directly through this adapter.
 */
package info;

import capture.CapturePipeline;

import impl.CameraProperties;
import impl.CaptureState;
import impl.ExposureControl;
import impl.FocusState;
import impl.MeteringControl;
import impl.RequestControl;
import impl.TorchControl;
import impl.TorchObserver;
import impl.UseCaseManager;
import impl.UseCaseThreads;
import impl.ZoomControl;

/** The camera's controls as its clients see them. */
public class CameraControlAdapter {
    public final CameraProperties properties;
    public final RequestControl requestControl;
    public final TorchControl torchControl;
    public final MeteringControl meteringControl;
    public final TorchObserver torchObserver;
    public final FocusState focusState;
    public final ExposureControl exposureControl;
    public final ZoomControl zoomControl;
    public final CameraStateTracker stateTracker;
    public final CapturePipeline capturePipeline;
    public final UseCaseManager useCaseManager;
    /**
     * TorchControl, FocusState and other controls hold UseCaseThreads of their own; nothing here
     * checks that they are this same instance.
     */
    public final UseCaseThreads threads;
    public final CaptureState captureState;

    /**
     * Parameters follow the field order, and each argument is stored as passed.
     */
    public CameraControlAdapter(CameraProperties properties, RequestControl requestControl, TorchControl torchControl, MeteringControl meteringControl, TorchObserver torchObserver, FocusState focusState, ExposureControl exposureControl, ZoomControl zoomControl, CameraStateTracker stateTracker, CapturePipeline capturePipeline, UseCaseManager useCaseManager, UseCaseThreads threads, CaptureState captureState) {
        this.properties = properties;
        this.requestControl = requestControl;
        this.torchControl = torchControl;
        this.meteringControl = meteringControl;
        this.torchObserver = torchObserver;
        this.focusState = focusState;
        this.exposureControl = exposureControl;
        this.zoomControl = zoomControl;
        this.stateTracker = stateTracker;
        this.capturePipeline = capturePipeline;
        this.useCaseManager = useCaseManager;
        this.threads = threads;
        this.captureState = captureState;
    }
}
