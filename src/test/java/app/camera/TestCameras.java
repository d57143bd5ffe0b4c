package app.camera;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;

/** Puts cameras into Robolectric's camera service, as a device would have them. */
public final class TestCameras {
    private TestCameras() {
    }

    /** The characteristics of a camera with that lens facing and hardware level. */
    public static CameraCharacteristics characteristics(int facing, int level) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadow.extract(characteristics);
        shadow.set(CameraCharacteristics.LENS_FACING, facing);
        shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, level);
        return characteristics;
    }

    /** Adds a camera with that lens facing and hardware level; more keys can be set on the result. */
    public static ShadowCameraCharacteristics add(Context context, String id, int facing, int level) {
        CameraCharacteristics characteristics = characteristics(facing, level);
        shadowOf((CameraManager) context.getSystemService(Context.CAMERA_SERVICE)).addCamera(id, characteristics);
        return Shadow.extract(characteristics);
    }
}
