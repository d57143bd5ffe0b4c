package devicechecks

import android.os.Build
import android.util.Log

// Logging of the camera code.
object DebugLog {
    @JvmStatic
    fun isLoggable(tag: String): Boolean = Log.isLoggable(tag, Log.DEBUG)

    // Whether the system is a debug (eng or userdebug) build.
    @JvmStatic
    fun isDebugBuild(): Boolean = Build.TYPE == "eng" || Build.TYPE == "userdebug"

    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}

// Devices whose image analysis stream breaks with a record template.
object DeviceFlags {
    @JvmStatic
    fun isAffectedDevice(): Boolean = Build.BRAND.equals("samsung", ignoreCase = true) &&
        Build.MODEL.uppercase() in listOf("SM-E5260", "SM-S9080")
}

// Devices whose cameras all behave as legacy cameras for video and still capture together.
object LegacyDeviceChecks {
    @JvmStatic
    fun isLegacyDevice(): Boolean = Build.MODEL.lowercase() in listOf("itel l6006", "itel w6004")
}

// Devices that fail still captures while video capture is bound.
object SpecialDeviceChecks {
    @JvmStatic
    fun isBluStudioX10(): Boolean = isDevice("blu", "studio x10")

    @JvmStatic
    fun isVivo1805(): Boolean = isDevice("vivo", "vivo 1805")

    @JvmStatic
    fun isPositivoTwist2Pro(): Boolean = isDevice("positivo", "twist 2 pro")

    @JvmStatic
    fun isInfinixX650(): Boolean = isDevice("infinix", "infinix x650")

    // Whether Build's brand and model are these, ignoring case.
    private fun isDevice(brand: String, model: String): Boolean =
        Build.BRAND.equals(brand, ignoreCase = true) && Build.MODEL.equals(model, ignoreCase = true)
}
