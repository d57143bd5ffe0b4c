package metadata;

import android.hardware.camera2.CameraCharacteristics;

/** Reads a camera's characteristics. */
public interface CameraMetadata {
    /** The value of the key, or null where the camera has none. */
    <T> T get(CameraCharacteristics.Key<T> key);
}
