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
    fun isBluStudioX10(): Boolean = Build.BRAND.equals("blu", ignoreCase = true) &&
        Build.MODEL.equals("studio x10", ignoreCase = true)

    @JvmStatic
    fun isVivo1805(): Boolean = Build.BRAND.equals("vivo", ignoreCase = true) &&
        Build.MODEL.equals("vivo 1805", ignoreCase = true)

    @JvmStatic
    fun isPositivoTwist2Pro(): Boolean = Build.BRAND.equals("positivo", ignoreCase = true) &&
        Build.MODEL.equals("twist 2 pro", ignoreCase = true)

    @JvmStatic
    fun isInfinixX650(): Boolean = Build.BRAND.equals("infinix", ignoreCase = true) &&
        Build.MODEL.equals("infinix x650", ignoreCase = true)
}
