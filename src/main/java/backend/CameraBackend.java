package backend;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

import app.camera.ComponentHolder;

import camera.DoNotDisturbException;

import inject.Provider;

import java.util.ArrayList;
import java.util.List;

/** Reaches the cameras through Android's camera service and keeps the controllers it opened. */
public class CameraBackend {
    public final MetadataSource metadataSource;
    public final ComponentHolder componentHolder;
    /** Guards {@link #controllers}. */
    public final Object lock = new Object();
    public final List<Object> controllers = new ArrayList<>();

    public CameraBackend(MetadataSource metadataSource, ComponentHolder componentHolder) {
        this.metadataSource = metadataSource;
        this.componentHolder = componentHolder;
    }

    /** Loads camera metadata from the camera service that its provider gives. */
    public static class MetadataSource {
        public final Provider cameraManager;

        public MetadataSource(Provider cameraManager) {
            this.cameraManager = cameraManager;
        }

        /** The metadata of the camera; DoNotDisturbException where the service refuses access. */
        public MetadataImpl load(String cameraId) {
            try {
                return new MetadataImpl(((CameraManager) cameraManager.get()).getCameraCharacteristics(cameraId));
            } catch (CameraAccessException e) {
                throw new DoNotDisturbException("Camera " + cameraId + " refused access to its metadata", e);
            }
        }
    }
}
