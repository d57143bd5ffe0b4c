/*
 * Wraps one camera's characteristics so that both metadata interfaces read from them.
 */
package backend;

import android.hardware.camera2.CameraCharacteristics;

import camera.CameraMetadataInfo;

import metadata.CameraMetadata;

/** A camera's metadata, read from its characteristics. */
public class MetadataImpl implements CameraMetadataInfo, CameraMetadata {
    public final CameraCharacteristics characteristics;

    public MetadataImpl(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    /**
     * Delegates to CameraCharacteristics.get, which yields null for a key the camera does not
     * report; CameraCapabilities.isLegacyDevice then returns false.
     */
    @Override
    public <T> T get(CameraCharacteristics.Key<T> key) {
        return characteristics.get(key);
    }
}
