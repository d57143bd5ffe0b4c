/*
 * Supplies one value chosen by an integer kind, casting the stored source object to whatever type
 * that kind's case expects. The values are handlers, executors, a context helper, a
 * package-derived string, the system camera manager, camera properties, the stream configuration
 * map, supported output sizes, a per-camera quirk list, and several provider lookups. Nothing is
 * cached, so every get call recomputes its value from the source. The largest case waits for the
 * quirk settings, works out a device-based default for each quirk from build fields and lens
 * facing, lets the settings make the final decision, and wraps the accepted quirks in
 * CameraQuirks.
 */
package camera2.quirks

import helpers.ContextHelper
import quirks.CameraQuirks
import quirks.QuirkSettingsHolder
import devicechecks.DebugLog
import devicechecks.DeviceFlags
import devicechecks.LegacyDeviceChecks
import devicechecks.SpecialDeviceChecks
import suppliers.Supplier
import android.content.Context
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata as Camera2Metadata
import android.os.Build
import android.os.Handler
import android.util.Log
import androidx.camera.camera2.compat.quirk.AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk
import androidx.camera.camera2.compat.quirk.AeFpsRangeLegacyQuirk
import androidx.camera.camera2.compat.quirk.AfRegionFlipHorizontallyQuirk
import androidx.camera.camera2.compat.quirk.AspectRatioLegacyApi21Quirk
import androidx.camera.camera2.compat.quirk.CamcorderProfileResolutionQuirk
import androidx.camera.camera2.compat.quirk.CameraNoResponseWhenEnablingFlashQuirk
import androidx.camera.camera2.compat.quirk.CaptureSessionStuckQuirk
import androidx.camera.camera2.compat.quirk.CloseCaptureSessionOnVideoQuirk
import androidx.camera.camera2.compat.quirk.ConfigureSurfaceToSecondarySessionFailQuirk
import androidx.camera.camera2.compat.quirk.FinalizeSessionOnCloseQuirk
import androidx.camera.camera2.compat.quirk.FlashTooSlowQuirk
import androidx.camera.camera2.compat.quirk.ImageCaptureFailWithAutoFlashQuirk
import androidx.camera.camera2.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk
import androidx.camera.camera2.compat.quirk.ImageCaptureFailedWhenVideoCaptureIsBoundQuirk
import androidx.camera.camera2.compat.quirk.ImageCaptureFlashNotFireQuirk
import androidx.camera.camera2.compat.quirk.ImageCaptureWashedOutImageQuirk
import androidx.camera.camera2.compat.quirk.ImageCaptureWithFlashUnderexposureQuirk
import androidx.camera.camera2.compat.quirk.JpegCaptureDownsizingQuirk
import androidx.camera.camera2.compat.quirk.JpegHalCorruptImageQuirk
import androidx.camera.camera2.compat.quirk.PreviewDelayWhenVideoCaptureIsBoundQuirk
import androidx.camera.camera2.compat.quirk.PreviewOrientationIncorrectQuirk
import androidx.camera.camera2.compat.quirk.PreviewStretchWhenVideoCaptureIsBoundQuirk
import androidx.camera.camera2.compat.quirk.QuickSuccessiveImageCaptureFailsRepeatingRequestQuirk
import androidx.camera.camera2.compat.quirk.TemporalNoiseQuirk
import androidx.camera.camera2.compat.quirk.TextureViewIsClosedQuirk
import androidx.camera.camera2.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk
import androidx.camera.camera2.compat.quirk.UltraWideFlashCaptureUnderexposureQuirk
import androidx.camera.camera2.compat.quirk.YuvImageOnePixelShiftQuirk
import app.camera.ExecutorProvider
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import contexts.ContextHolder
import providers.ProviderHolder
import camerainfo.CameraInfoHolder
import camerainfo.CameraInfoWrapper
import quirksource.CameraQuirkSource
import services.ServiceProvider
import camerastate.CameraDeviceInfo
import camerastate.CameraStateHolder
import cameraprops.CameraPropsWrapper
import capabilities.CameraCapabilities
import metadata.CameraMetadata
import metadata.ServiceHolder
import cameraconfig.CameraConfigSource

// Supplies one value per kind, built from the given source object.
class CameraServiceFactory(
    @JvmField val source: Any,
    @JvmField val kind: Int,
) : Supplier {
    /**
     * The source must already be of the type the selected case casts to. A mismatch fails at the
     * cast with a ClassCastException, not earlier at construction.
     */
    override fun get(): Any? {
        return when (kind) {
            // The source here is itself a Supplier, and its result is cast to Handler, so this
            // case only unwraps another supplier.
            0 -> ((source as Supplier).get() as Handler)
            1 -> ((source as ExecutorProvider).get() as Executor)
            2 -> ContextHelper(source as Context)
            // Builds a string from the activity's package name when an activity is present, and
            // otherwise from the application context's package name. In both cases a fixed suffix
            // follows the package name, separated by a dot.
            3 -> {
                val holder = source as ActivityContextHolder
                "${(holder.activity ?: holder.appContext).packageName}.flutter.share_provider"
            }
            // The source's context provides the camera system service, which is then cast to
            // CameraManager.
            4 -> ((source as ContextHolder).context.getSystemService(Context.CAMERA_SERVICE) as CameraManager)
            5 -> CameraPropsWrapper((source as CameraInfoHolder).cameraProperties)
            6 -> {
                // The camera info is read as CameraMetadata so that characteristics can be looked
                // up by key.
                val info = (source as CameraInfoWrapper).cameraInfo
                // checkNotNull turns a missing stream configuration map into an
                // IllegalStateException, so callers never receive null from this case.
                checkNotNull((info as CameraMetadata).get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP))
            }
            7 -> {
                // The source is a CamcorderProfileResolutionQuirk, which is the kind of object
                // case 8 builds from the quirk source's profiles. Its output sizes are queried for
                // the PRIVATE image format.
                val sizes = (source as CamcorderProfileResolutionQuirk).outputSizes.getOutputSizes(ImageFormat.PRIVATE)
                // getOutputSizes can return null when the format is unsupported, so null becomes
                // an empty list rather than a null result.
                val result = if (sizes != null) sizes.asList() else emptyList()
                // The size list is only formatted and logged when the tag is loggable, so that
                // string building is skipped otherwise.
                if (DebugLog.isLoggable("CXCP")) {
                    Log.d("CXCP", "supportedResolutions = $result")
                }
                result
            }
            8 -> {
                val quirkSource = source as CameraQuirkSource
                // Blocks the calling thread until the quirk settings future completes. This wait
                // happens before the camera info check, so it occurs even when the result ends up
                // empty.
                val quirkSettings = try {
                    QuirkSettingsHolder.instance.observable.asFuture().get()
                } catch (ex: ExecutionException) {
                    // A failed settings future is rethrown as an AssertionError with the original
                    // exception attached as the cause.
                    throw AssertionError("Unexpected error in QuirkSettings StateObservable", ex)
                } catch (ex: InterruptedException) {
                    // An interrupted wait is handled the same way and surfaces as an
                    // AssertionError rather than an InterruptedException.
                    throw AssertionError("Unexpected error in QuirkSettings StateObservable", ex)
                }

                // Quirks are appended in the order of the checks below, so the resulting
                // CameraQuirks lists them in this order.
                val quirks = ArrayList<Any>()

                val cameraInfo = quirkSource.cameraInfo
                // Without camera info none of the lens or legacy checks can run, so an empty
                // CameraQuirks is returned. The error is logged only in debug builds.
                if (cameraInfo == null) {
                    if (DebugLog.isDebugBuild()) {
                        Log.e("CXCP", "Failed to enable quirks: camera metadata injection failed")
                    }
                    CameraQuirks(quirks)
                } else {
                    val metadata = cameraInfo as CameraMetadata
                    val manufacturer = Build.MANUFACTURER
                    val brand = Build.BRAND
                    val model = Build.MODEL

                    // Each vendor flag matches when either the manufacturer or the brand equals
                    // the name, ignoring case. A device that reports the name in only one of the
                    // two fields still counts.
                    val isSamsung = manufacturer.equals("Samsung", ignoreCase = true) ||
                        brand.equals("Samsung", ignoreCase = true)
                    val isMotorola = manufacturer.equals("Motorola", ignoreCase = true) ||
                        brand.equals("Motorola", ignoreCase = true)
                    val isXiaomi = manufacturer.equals("Xiaomi", ignoreCase = true) ||
                        brand.equals("Xiaomi", ignoreCase = true)
                    val isHuawei = manufacturer.equals("Huawei", ignoreCase = true) ||
                        brand.equals("Huawei", ignoreCase = true)
                    val isOppo = manufacturer.equals("Oppo", ignoreCase = true) ||
                        brand.equals("Oppo", ignoreCase = true)

                    // From here on, each computed flag is passed to isEnabled as the device
                    // default. Only the result of isEnabled decides whether the quirk is added, so
                    // the settings can force a quirk on or off regardless of the flag.
                    val aeFpsLegacy = quirkSettings.isEnabled(
                        AeFpsRangeLegacyQuirk::class.java,
                        CameraCapabilities.isLegacyDevice(cameraInfo)
                    )
                    if (aeFpsLegacy) {
                        // This quirk is the only one here built with the camera info itself.
                        quirks.add(AeFpsRangeLegacyQuirk(cameraInfo))
                    }

                    // Three conditions must all hold: the vendor flag, an API level below
                    // TIRAMISU, and a front-facing lens. On API 33 or later the default is false.
                    val afRegionEnabled = isSamsung &&
                        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU &&
                        metadata.get(CameraCharacteristics.LENS_FACING) == Camera2Metadata.LENS_FACING_FRONT
                    if (quirkSettings.isEnabled(AfRegionFlipHorizontallyQuirk::class.java, afRegionEnabled)) {
                        quirks.add(AfRegionFlipHorizontallyQuirk())
                    }

                    // With a default of false, this quirk is only added when the settings
                    // explicitly enable it.
                    if (quirkSettings.isEnabled(AspectRatioLegacyApi21Quirk::class.java, false)) {
                        quirks.add(AspectRatioLegacyApi21Quirk())
                    }

                    val camcorderEnabled = CameraCapabilities.isLegacyDevice(cameraInfo)
                    if (quirkSettings.isEnabled(CamcorderProfileResolutionQuirk::class.java, camcorderEnabled)) {
                        // The quirk is built from the source's profiles, and case 7 later reads
                        // output sizes from an instance of this type.
                        quirks.add(CamcorderProfileResolutionQuirk(quirkSource.profiles))
                    }

                    // The model is uppercased before the lookup because contains is an exact,
                    // case-sensitive comparison against the set's entries.
                    val noResponseEnabled = CameraNoResponseWhenEnablingFlashQuirk.MODELS.contains(model.uppercase(Locale.ROOT)) &&
                        metadata.get(CameraCharacteristics.LENS_FACING) == Camera2Metadata.LENS_FACING_BACK
                    if (quirkSettings.isEnabled(CameraNoResponseWhenEnablingFlashQuirk::class.java, noResponseEnabled)) {
                        quirks.add(CameraNoResponseWhenEnablingFlashQuirk())
                    }

                    if (quirkSettings.isEnabled(CaptureSessionStuckQuirk::class.java, false)) {
                        quirks.add(CaptureSessionStuckQuirk())
                    }

                    // The default is true, so this quirk is added on every device unless the
                    // settings disable it.
                    if (quirkSettings.isEnabled(CloseCaptureSessionOnVideoQuirk::class.java, true)) {
                        quirks.add(CloseCaptureSessionOnVideoQuirk())
                    }

                    val configureSurfaceEnabled = CameraCapabilities.isLegacyDevice(cameraInfo)
                    if (quirkSettings.isEnabled(ConfigureSurfaceToSecondarySessionFailQuirk::class.java, configureSurfaceEnabled)) {
                        quirks.add(ConfigureSurfaceToSecondarySessionFailQuirk())
                    }

                    // Also defaults to true on every device.
                    if (quirkSettings.isEnabled(FinalizeSessionOnCloseQuirk::class.java, true)) {
                        quirks.add(FinalizeSessionOnCloseQuirk())
                    }

                    // Different lists below are checked against the uppercase or the lowercase
                    // form. For example, a model of "Ab-1" is looked up as "AB-1" or "ab-1", so
                    // each list must match the case used for it.
                    val upperModel = model.uppercase(Locale.ROOT)
                    // any returns false for an empty prefix list, and any single matching prefix
                    // is enough.
                    val flashTooSlowEnabled = FlashTooSlowQuirk.MODEL_PREFIXES.any { prefix ->
                        upperModel.startsWith(prefix)
                    } && metadata.get(CameraCharacteristics.LENS_FACING) == Camera2Metadata.LENS_FACING_BACK
                    if (quirkSettings.isEnabled(FlashTooSlowQuirk::class.java, flashTooSlowEnabled)) {
                        quirks.add(FlashTooSlowQuirk())
                    }

                    val lowerModel = model.lowercase(Locale.ROOT)
                    val autoFlashEnabled = ImageCaptureFailWithAutoFlashQuirk.MODELS.contains(lowerModel) &&
                        metadata.get(CameraCharacteristics.LENS_FACING) == Camera2Metadata.LENS_FACING_FRONT
                    if (quirkSettings.isEnabled(ImageCaptureFailWithAutoFlashQuirk::class.java, autoFlashEnabled)) {
                        quirks.add(ImageCaptureFailWithAutoFlashQuirk())
                    }

                    // The flag is set in two ways: a model in the front-lens list that also has a
                    // front lens, or a model in the general list whatever its facing.
                    val flashNotFireEnabled = (ImageCaptureFlashNotFireQuirk.FRONT_LENS_MODELS.contains(lowerModel) &&
                        metadata.get(CameraCharacteristics.LENS_FACING) == Camera2Metadata.LENS_FACING_FRONT) ||
                        ImageCaptureFlashNotFireQuirk.MODELS.contains(lowerModel)
                    if (quirkSettings.isEnabled(ImageCaptureFlashNotFireQuirk::class.java, flashNotFireEnabled)) {
                        quirks.add(ImageCaptureFlashNotFireQuirk())
                    }

                    val washedOutEnabled = ImageCaptureWashedOutImageQuirk.MODELS.contains(upperModel) &&
                        metadata.get(CameraCharacteristics.LENS_FACING) == Camera2Metadata.LENS_FACING_BACK
                    if (quirkSettings.isEnabled(ImageCaptureWashedOutImageQuirk::class.java, washedOutEnabled)) {
                        quirks.add(ImageCaptureWashedOutImageQuirk())
                    }

                    val underexposureEnabled = ImageCaptureWithFlashUnderexposureQuirk.MODELS.contains(lowerModel) &&
                        metadata.get(CameraCharacteristics.LENS_FACING) == Camera2Metadata.LENS_FACING_BACK
                    if (quirkSettings.isEnabled(ImageCaptureWithFlashUnderexposureQuirk::class.java, underexposureEnabled)) {
                        quirks.add(ImageCaptureWithFlashUnderexposureQuirk())
                    }

                    // This check uses the lowercased device name from Build.DEVICE, not the model.
                    val corruptImageEnabled = JpegHalCorruptImageQuirk.DEVICES.contains(Build.DEVICE.lowercase(Locale.ROOT))
                    if (quirkSettings.isEnabled(JpegHalCorruptImageQuirk::class.java, corruptImageEnabled)) {
                        quirks.add(JpegHalCorruptImageQuirk())
                    }

                    // This adds the object held in JpegCaptureDownsizingQuirk.INSTANCE instead of
                    // building a new one.
                    val downsizingQuirk = JpegCaptureDownsizingQuirk.INSTANCE
                    // The default needs both a model in the list and a front-facing lens.
                    val jpegDownsizingEnabled = JpegCaptureDownsizingQuirk.MODELS.contains(lowerModel) &&
                        metadata.get(CameraCharacteristics.LENS_FACING) == Camera2Metadata.LENS_FACING_FRONT
                    if (quirkSettings.isEnabled(JpegCaptureDownsizingQuirk::class.java, jpegDownsizingEnabled)) {
                        quirks.add(downsizingQuirk)
                    }

                    // Like the AE FPS, camcorder and configure-surface checks, this default
                    // depends only on the camera being a legacy device.
                    val previewOrientationEnabled = CameraCapabilities.isLegacyDevice(cameraInfo)
                    if (quirkSettings.isEnabled(PreviewOrientationIncorrectQuirk::class.java, previewOrientationEnabled)) {
                        quirks.add(PreviewOrientationIncorrectQuirk())
                    }

                    // Defaults to false, so it is only added when the settings enable it.
                    if (quirkSettings.isEnabled(TextureViewIsClosedQuirk::class.java, false)) {
                        quirks.add(TextureViewIsClosedQuirk())
                    }

                    val torchFlashEnabled = TorchFlashRequiredFor3aUpdateQuirk.MODELS.contains(upperModel) &&
                        metadata.get(CameraCharacteristics.LENS_FACING) == Camera2Metadata.LENS_FACING_FRONT
                    if (quirkSettings.isEnabled(TorchFlashRequiredFor3aUpdateQuirk::class.java, torchFlashEnabled)) {
                        quirks.add(TorchFlashRequiredFor3aUpdateQuirk())
                    }

                    // Each branch pairs a vendor flag with an exact model match that ignores case.
                    // A matching model string from a different vendor leaves the flag false.
                    val imageShiftEnabled = (isMotorola && "MotoG3".equals(model, ignoreCase = true)) ||
                        (isSamsung && (
                            "SM-G532F".equals(model, ignoreCase = true) ||
                                "SM-J700F".equals(model, ignoreCase = true) ||
                                "SM-A920F".equals(model, ignoreCase = true) ||
                                "SM-J415F".equals(model, ignoreCase = true)
                            )) ||
                        (isXiaomi && "Mi A1".equals(model, ignoreCase = true))
                    if (quirkSettings.isEnabled(YuvImageOnePixelShiftQuirk::class.java, imageShiftEnabled)) {
                        quirks.add(YuvImageOnePixelShiftQuirk())
                    }

                    // Because the comparisons ignore case, the lowercase literals here still match
                    // models that are reported in uppercase.
                    val stretchEnabled = (isHuawei && "HUAWEI ALE-L04".equals(model, ignoreCase = true)) ||
                        (isSamsung && (
                            "sm-j320f".equals(model, ignoreCase = true) ||
                                "sm-j700f".equals(model, ignoreCase = true) ||
                                "sm-j111f".equals(model, ignoreCase = true) ||
                                "sm-j510fn".equals(model, ignoreCase = true)
                            )) ||
                        (isOppo && "A37F".equals(model, ignoreCase = true))
                    if (quirkSettings.isEnabled(PreviewStretchWhenVideoCaptureIsBoundQuirk::class.java, stretchEnabled)) {
                        quirks.add(PreviewStretchWhenVideoCaptureIsBoundQuirk())
                    }

                    // Every device flagged by the manufacturer or brand check gets this default,
                    // whatever its model or lens.
                    val previewDelayEnabled = isHuawei
                    if (quirkSettings.isEnabled(PreviewDelayWhenVideoCaptureIsBoundQuirk::class.java, previewDelayEnabled)) {
                        quirks.add(PreviewDelayWhenVideoCaptureIsBoundQuirk())
                    }

                    // Both the vendor flag and a legacy hardware level are required.
                    val quickCaptureEnabled = isSamsung && CameraCapabilities.isLegacyDevice(cameraInfo)
                    if (quirkSettings.isEnabled(QuickSuccessiveImageCaptureFailsRepeatingRequestQuirk::class.java, quickCaptureEnabled)) {
                        quirks.add(QuickSuccessiveImageCaptureFailsRepeatingRequestQuirk())
                    }

                    // The flag is an OR of helper checks, model and API-level pairs, and
                    // device-name tests.
                    val imageCaptureEnabled = SpecialDeviceChecks.isBluStudioX10() ||
                        SpecialDeviceChecks.isVivo1805() ||
                        SpecialDeviceChecks.isInfinixX650() ||
                        SpecialDeviceChecks.isPositivoTwist2Pro() ||
                        ("pixel 4 xl".equals(model, ignoreCase = true) && Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) ||
                        (isMotorola && "moto e13".equals(model, ignoreCase = true)) ||
                        (isSamsung && ("gta8".equals(Build.DEVICE, ignoreCase = true) ||
                            "gta8wifi".equals(Build.DEVICE, ignoreCase = true))) ||
                        (isSamsung && model.startsWith("SM-A536")) ||
                        LegacyDeviceChecks.isLegacyDevice()
                    if (quirkSettings.isEnabled(ImageCaptureFailedWhenVideoCaptureIsBoundQuirk::class.java, imageCaptureEnabled)) {
                        quirks.add(ImageCaptureFailedWhenVideoCaptureIsBoundQuirk())
                    }

                    // One model, matched ignoring case, and only for its front-facing lens.
                    val temporalNoiseEnabled = ("Pixel 8".equals(model, ignoreCase = true)) &&
                        metadata.get(CameraCharacteristics.LENS_FACING) == Camera2Metadata.LENS_FACING_FRONT
                    if (quirkSettings.isEnabled(TemporalNoiseQuirk::class.java, temporalNoiseEnabled)) {
                        quirks.add(TemporalNoiseQuirk())
                    }

                    // Any of three conditions is enough: a lowercased model in the list, the
                    // legacy device helper, or a vendor and model pair.
                    val videoSnapshotEnabled = ImageCaptureFailedForVideoSnapshotQuirk.MODELS.contains(lowerModel) ||
                        LegacyDeviceChecks.isLegacyDevice() ||
                        (isHuawei && "FIG-LX1".equals(model, ignoreCase = true))
                    if (quirkSettings.isEnabled(ImageCaptureFailedForVideoSnapshotQuirk::class.java, videoSnapshotEnabled)) {
                        quirks.add(ImageCaptureFailedForVideoSnapshotQuirk())
                    }

                    // The default comes entirely from DeviceFlags.isAffectedDevice.
                    val abnormalStreamEnabled = DeviceFlags.isAffectedDevice()
                    if (quirkSettings.isEnabled(AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk::class.java, abnormalStreamEnabled)) {
                        quirks.add(AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk())
                    }

                    // Matches lowercased model prefixes, and only for a back-facing lens.
                    val ultraWideEnabled = UltraWideFlashCaptureUnderexposureQuirk.MODEL_PREFIXES.any { prefix ->
                        lowerModel.startsWith(prefix)
                    } && metadata.get(CameraCharacteristics.LENS_FACING) == Camera2Metadata.LENS_FACING_BACK
                    if (quirkSettings.isEnabled(UltraWideFlashCaptureUnderexposureQuirk::class.java, ultraWideEnabled)) {
                        quirks.add(UltraWideFlashCaptureUnderexposureQuirk())
                    }

                    val cameraQuirks = CameraQuirks(quirks)
                    // The assembled quirks are logged before they are returned, so the log shows
                    // exactly what this call produced.
                    DebugLog.log("CameraQuirks", "camera2 CameraQuirks = ${CameraQuirks.describe(cameraQuirks)}")
                    cameraQuirks
                }
            }
            // The provider's value is cast to CameraStateHolder, which is the source type that
            // case 11 expects.
            9 -> ((source as ServiceProvider).provider.get() as CameraStateHolder)
            // Reads the quirk list already held by the quirk source and looks up the ultra-wide
            // flash quirk in it. That quirk is present only if case 8's settings accepted it for
            // this camera.
            10 -> (((source as ProviderHolder).quirkSource as CameraQuirkSource)
                .getQuirks()
                .find(UltraWideFlashCaptureUnderexposureQuirk::class.java))
            // Unwraps the CameraDeviceInfo from a CameraStateHolder such as the one case 9
            // returns.
            11 -> ((source as CameraStateHolder).provider.get() as CameraDeviceInfo)
            else -> ((source as ServiceHolder).provider.get() as CameraConfigSource)
        }
    }
}
