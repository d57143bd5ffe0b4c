/*
 * Drives CameraServiceFactory, whose get returns a different object depending on the number passed
 * with its source. 0 gives a handler from a supplier, 1 the executor of a config, 2 a context
 * helper, 3 a share-provider authority, 4 the camera service, 5 a properties wrapper, 6 the stream
 * configuration map, 7 the private output sizes and 8 the camera quirks. 9 to 12 give values
 * reached through provider and state holders. Quirk detection reads camera metadata together with
 * Build fields, SDK_INT and the global QuirkSettings, so tests set these statics before the calls
 * that depend on them and restore resets them afterwards.
 */
package camera2.quirks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;

import androidx.camera.camera2.compat.quirk.AspectRatioLegacyApi21Quirk;
import androidx.camera.camera2.compat.quirk.CamcorderProfileResolutionQuirk;
import androidx.camera.camera2.compat.quirk.CloseCaptureSessionOnVideoQuirk;
import androidx.camera.camera2.compat.quirk.JpegCaptureDownsizingQuirk;
import androidx.camera.camera2.compat.quirk.UltraWideFlashCaptureUnderexposureQuirk;

import app.camera.TestCameras;

import backend.MetadataImpl;

import camerainfo.CameraInfoHolder;
import camerainfo.CameraInfoWrapper;

import cameraconfig.CameraConfigSource;

import cameraprops.CameraPropsWrapper;

import camerastate.CameraDeviceInfo;
import camerastate.CameraStateHolder;

import compat.OutputSizes;

import contexts.ContextHolder;

import core.CameraConfig;

import helpers.ContextHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import metadata.ServiceHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.util.ReflectionHelpers;

import providers.ProviderHolder;

import quirks.CameraQuirks;
import quirks.QuirkSettings;
import quirks.QuirkSettingsHolder;

import quirksource.CameraQuirkSource;

import services.ServiceProvider;

import suppliers.Supplier;

@RunWith(RobolectricTestRunner.class)
public class CameraServiceFactoryTest {
    private static final int BACK = CameraCharacteristics.LENS_FACING_BACK;
    private static final int FRONT = CameraCharacteristics.LENS_FACING_FRONT;
    private static final int FULL = CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL;
    private static final int LEGACY = CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void restore() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        QuirkSettingsHolder.instance.observable.set(new QuirkSettings(Collections.emptySet(), Collections.emptySet()));
    }

    /**
     * A null map leaves the stream-configuration key unset, which case 6 rejects with
     * IllegalStateException.
     */
    private static MetadataImpl metadata(int facing, int level, StreamConfigurationMap map) {
        CameraCharacteristics characteristics = TestCameras.characteristics(facing, level);
        if (map != null) {
            ((ShadowCameraCharacteristics) Shadow.extract(characteristics)).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, map);
        }
        return new MetadataImpl(characteristics);
    }

    private static CameraQuirks detect(Object metadata) {
        // Case 8 runs quirk detection over the given metadata. The second source argument is null
        // here.
        return (CameraQuirks) new CameraServiceFactory(new CameraQuirkSource(metadata, null), 8).get();
    }

    private static String quirks(int facing, int level) {
        return CameraQuirks.describe(detect(metadata(facing, level, null)));
    }

    /**
     * The model set here stays set for every later call in the same test.
     */
    private static boolean has(String model, int facing, String quirk) {
        ShadowBuild.setModel(model);
        return quirks(facing, FULL).contains(quirk);
    }

    @Test
    public void handlerExecutorHelperAndCameraManager() {
        Handler handler = new Handler(Looper.getMainLooper());
        Executor executor = Runnable::run;

        // The cast selects the Supplier overload, so get returns the supplied handler itself.
        assertSame(handler, new CameraServiceFactory((Supplier) () -> handler, 0).get());
        assertSame(executor, new CameraServiceFactory(new CameraConfig(executor), 1).get());
        // Case 2 wraps the very same context in a ContextHelper.
        assertSame(context, ((ContextHelper) new CameraServiceFactory(context, 2).get()).context);
        assertSame(context.getSystemService(Context.CAMERA_SERVICE),
                new CameraServiceFactory(new ContextHolder(context), 4).get());
    }

    @Test
    public void shareProviderAuthorityPrefersTheActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // The overridden package name lets the fallback case be told apart from the activity's
        // package.
        Context app = new ContextWrapper(context) {
            @Override
            public String getPackageName() {
                return "com.example.app";
            }
        };

        // The authority is the package name plus ".flutter.share_provider". The activity's package
        // wins, and a null activity falls back to the application's.
        assertEquals(activity.getPackageName() + ".flutter.share_provider",
                new CameraServiceFactory(new ActivityContextHolder(activity, app), 3).get());
        assertEquals("com.example.app.flutter.share_provider",
                new CameraServiceFactory(new ActivityContextHolder(null, app), 3).get());
    }

    @Test
    public void propertiesAndStreamConfigurationMap() {
        Object properties = new Object();
        StreamConfigurationMap map = StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(ImageFormat.PRIVATE, new Size(640, 480)).build();

        assertSame(properties, ((CameraPropsWrapper) new CameraServiceFactory(new CameraInfoHolder(properties), 5).get()).props);
        assertSame(map, new CameraServiceFactory(new CameraInfoWrapper(metadata(BACK, FULL, map)), 6).get());
        // A missing map throws rather than returning null.
        assertThrows(IllegalStateException.class,
                () -> new CameraServiceFactory(new CameraInfoWrapper(metadata(BACK, FULL, null)), 6).get());
    }

    @Test
    public void privateOutputSizesOrEmpty() {
        StreamConfigurationMap map = StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(ImageFormat.PRIVATE, new Size(640, 480)).build();

        assertEquals(Arrays.asList(new Size(640, 480)), new CameraServiceFactory(
                new CamcorderProfileResolutionQuirk(new OutputSizes(map, null)), 7).get());
        // A null map gives an empty list, not null or an exception.
        assertEquals(Collections.emptyList(), new CameraServiceFactory(
                new CamcorderProfileResolutionQuirk(new OutputSizes(null, null)), 7).get());
    }

    @Test
    public void quirksFollowHardwareLevelAndSettings() {
        // The expected lists are in name order. A legacy-level camera gains four more quirks over
        // a full-level one.
        assertEquals("[CloseCaptureSessionOnVideoQuirk, FinalizeSessionOnCloseQuirk]", quirks(BACK, FULL));
        assertEquals("[AeFpsRangeLegacyQuirk, CamcorderProfileResolutionQuirk, CloseCaptureSessionOnVideoQuirk, "
                + "ConfigureSurfaceToSecondarySessionFailQuirk, FinalizeSessionOnCloseQuirk, "
                + "PreviewOrientationIncorrectQuirk]", quirks(BACK, LEGACY));
        // Null metadata yields no quirks at all.
        assertEquals("[]", CameraQuirks.describe(detect(null)));
        // The first CameraQuirks log entry comes from the first detection in this test, the back
        // full-level camera.
        assertEquals("camera2 CameraQuirks = [CloseCaptureSessionOnVideoQuirk, FinalizeSessionOnCloseQuirk]",
                ShadowLog.getLogsForTag("CameraQuirks").get(0).msg);

        // The first set force-enables a quirk and the second excludes one. So
        // AspectRatioLegacyApi21Quirk appears, CloseCaptureSessionOnVideoQuirk disappears, and
        // FinalizeSessionOnCloseQuirk is untouched.
        QuirkSettingsHolder.instance.observable.set(new QuirkSettings(
                Collections.singleton(AspectRatioLegacyApi21Quirk.class),
                Collections.singleton(CloseCaptureSessionOnVideoQuirk.class)));
        assertEquals("[AspectRatioLegacyApi21Quirk, FinalizeSessionOnCloseQuirk]", quirks(BACK, FULL));
    }

    @Test
    public void quirksFollowVendorAndModel() {
        assertTrue(has("sm-n9200", BACK, "CameraNoResponseWhenEnablingFlashQuirk"));
        assertTrue(has("SM-A260F", BACK, "ImageCaptureWithFlashUnderexposureQuirk"));
        assertTrue(has("Pixel 3a XL", BACK, "FlashTooSlowQuirk"));
        // The same model gets this quirk only for a back-facing lens.
        assertTrue(!has("Pixel 3a XL", FRONT, "FlashTooSlowQuirk"));

        // With this manufacturer, the YUV quirk depends on the model: it holds for sm-j700f but
        // not for MotoG3.
        ShadowBuild.setManufacturer("samsung");
        assertTrue(!has("MotoG3", BACK, "YuvImageOnePixelShiftQuirk"));
        assertTrue(has("sm-j700f", BACK, "YuvImageOnePixelShiftQuirk"));
        assertTrue(has("SM-A536B", BACK, "ImageCaptureFailedWhenVideoCaptureIsBoundQuirk"));
        ShadowBuild.setManufacturer("unknown");
        // After the manufacturer is reset, setting the brand makes MotoG3 match, so this quirk can
        // also come from the brand.
        ShadowBuild.setBrand("motorola");
        assertTrue(has("MotoG3", BACK, "YuvImageOnePixelShiftQuirk"));
        ShadowBuild.setBrand("HUAWEI");
        // This brand alone triggers the quirk, whatever the model.
        assertTrue(has("any", BACK, "PreviewDelayWhenVideoCaptureIsBoundQuirk"));
    }

    @Test
    public void quirksFollowDeviceLensAndSdk() {
        // Matched on Build.DEVICE, not on the model.
        ShadowBuild.setDevice("heroqltevzw");
        assertTrue(quirks(BACK, FULL).contains("JpegHalCorruptImageQuirk"));

        assertTrue(has("Pixel 8", FRONT, "TemporalNoiseQuirk"));
        assertTrue(!has("Pixel 8", BACK, "TemporalNoiseQuirk"));
        // The longer model name does not match, so this quirk needs the exact model, not a prefix.
        assertTrue(!has("Pixel 8 Pro", FRONT, "TemporalNoiseQuirk"));

        // For this model the quirk holds at SDK 29 and is gone at SDK 30.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        assertTrue(has("Pixel 4 XL", BACK, "ImageCaptureFailedWhenVideoCaptureIsBoundQuirk"));
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
        assertTrue(!has("Pixel 4 XL", BACK, "ImageCaptureFailedWhenVideoCaptureIsBoundQuirk"));

        ShadowBuild.setModel("SM-A520W");
        // find looks a quirk up by class and returns its shared INSTANCE.
        assertSame(JpegCaptureDownsizingQuirk.INSTANCE,
                detect(metadata(FRONT, FULL, null)).find(JpegCaptureDownsizingQuirk.class));
    }

    @Test
    public void providerChains() {
        CameraStateHolder stateHolder = new CameraStateHolder(CameraDeviceInfo::new);
        CameraConfigSource configSource = new CameraConfigSource();
        CameraQuirkSource back = new CameraQuirkSource(metadata(BACK, FULL, null), null);

        assertSame(stateHolder, new CameraServiceFactory(new ServiceProvider(() -> stateHolder), 9).get());
        // Case 11 builds a CameraDeviceInfo through the factory the state holder was given.
        assertTrue(new CameraServiceFactory(stateHolder, 11).get() instanceof CameraDeviceInfo);
        assertSame(configSource, new CameraServiceFactory(new ServiceHolder(() -> configSource), 12).get());
        // Case 10 returns null for a back full-level camera under the default model.
        assertNull(new CameraServiceFactory(new ProviderHolder(back), 10).get());
        ShadowBuild.setModel("SM-S918B");
        // After the model change, a new source is built and case 10 returns the ultra-wide flash
        // quirk object.
        Object quirk = new CameraServiceFactory(new ProviderHolder(new CameraQuirkSource(metadata(BACK, FULL, null), null)), 10).get();
        assertTrue(quirk instanceof UltraWideFlashCaptureUnderexposureQuirk);
    }
}
