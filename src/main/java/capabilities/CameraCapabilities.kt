package capabilities

import android.hardware.camera2.CameraCharacteristics
import metadata.CameraMetadata

// What a camera can do, read from its metadata.
object CameraCapabilities {
    // Whether the camera's hardware level is LEGACY.
    @JvmStatic
    fun isLegacyDevice(metadata: CameraMetadata): Boolean =
        metadata.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) ==
            CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY
}
