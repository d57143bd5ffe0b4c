package frames;

import backend.MetadataImpl;

/** Reads camera metadata on the use-case side. */
public final class MetadataReader {
    private MetadataReader() {
    }

    /**
     * The camera's metadata, loaded through the default backend as the graph loads it; throws
     * DoNotDisturbException where the camera service refuses access.
     */
    public static MetadataImpl read(CameraBackends backends, String cameraId) {
        return backends.defaultBackend.metadataSource.load(cameraId);
    }
}
