/*
 * Bundles the zoom, request, focus and exposure controls that the camera info reads into one
 * object with four final public fields, which CameraInfoAdapter holds as controlSet.
 */
package info;

import impl.ExposureControl;
import impl.FocusState;
import impl.RequestControl;
import impl.ZoomControl;

/** The controls that the camera info reads. */
public class ControlSet {
    public final ZoomControl zoomControl;
    public final RequestControl requestControl;
    public final FocusState focusState;
    public final ExposureControl exposureControl;

    public ControlSet(ZoomControl zoomControl, RequestControl requestControl, FocusState focusState, ExposureControl exposureControl) {
        this.zoomControl = zoomControl;
        this.requestControl = requestControl;
        this.focusState = focusState;
        this.exposureControl = exposureControl;
    }
}
