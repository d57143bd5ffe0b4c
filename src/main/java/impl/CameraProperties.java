/*
 * Pairs a camera's identity with its metadata in two final public fields set once by the
 * constructor.
 */
package impl;

import camera.CameraMetadataInfo;

import runtime.CameraIdentity;

/** A camera's identity and metadata. */
public class CameraProperties {
    public final CameraIdentity identity;
    public final CameraMetadataInfo metadata;

    public CameraProperties(CameraIdentity identity, CameraMetadataInfo metadata) {
        this.identity = identity;
        this.metadata = metadata;
    }
}
