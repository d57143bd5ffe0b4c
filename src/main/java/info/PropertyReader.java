/*
 * Wraps one CameraProperties, fixed at construction, from which properties are read.
 */
package info;

import impl.CameraProperties;

/** Reads the camera's properties. */
public class PropertyReader {
    public final CameraProperties properties;

    public PropertyReader(CameraProperties properties) {
        this.properties = properties;
    }
}
