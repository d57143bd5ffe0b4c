/*
 * Builds use-case scopes over cameras added to Robolectric's camera service and checks how the
 * scope wires its parts. It checks which objects the info, control, manager and quirk holders
 * share, how the flash, torch and AF-region modes follow device and camera quirks, and what a
 * camera whose metadata cannot be read leaves behind. Build fields, SDK_INT and QuirkSettings are
 * process-wide statics, so restore puts them back after each test. Within modesFollowQuirks, each
 * assertion depends on the settings made before it.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;

import androidx.camera.camera2.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk;

import async.ExecutorDispatcher;
import async.Job;
import async.ScopeName;

import camera.GraphConfig;
import camera.GraphToken;

import impl.FlashControl;
import impl.MeteringControl;
import impl.TorchControl;
import impl.UseCaseManager;
import impl.UseCaseThreads;

import info.CameraControlAdapter;
import info.CameraInfoAdapter;
import info.CameraInfoView;
import info.QuirkedCamera;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Executor;

import modes.QuirkMode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import quirks.CameraQuirks;
import quirks.QuirkSettings;
import quirks.QuirkSettingsHolder;

import usecase.UseCaseScope;

@RunWith(RobolectricTestRunner.class)
public class UseCaseScopeTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Runs each task on the caller's thread. The test checks that this exact executor reaches the
     * scope's dispatcher.
     */
    private final Executor executor = Runnable::run;
    private PipeComponent pipe;
    /**
     * Counter that gives each modes call a fresh camera id, so cameras added earlier in a test are
     * not reused.
     */
    private int cameras;

    @After
    public void restore() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        // Both sets empty means no quirk is force-enabled or excluded.
        QuirkSettingsHolder.instance.observable.set(new QuirkSettings(Collections.emptySet(), Collections.emptySet()));
    }

    /** A use-case scope over the camera with that id, built as a caller builds it. */
    private UseCaseScope scope(String id) {
        // Replaced on every call, so the pipe checked later is the one belonging to the last scope
        // built.
        pipe = new PipeComponent(context);
        // The same id goes to both the graph config and the scope. The 0 and the empty list are
        // passed as they stand.
        return CameraExample.useCaseScope(context, pipe,
                new GraphModule(new GraphConfig(id, 0, new ArrayList<>()), new GraphToken()), id, executor);
    }

    @Test
    public void cameraPartsShareTheScopesObjects() {
        TestCameras.add(context, "0", CameraCharacteristics.LENS_FACING_BACK,
                CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        UseCaseScope scope = scope("0");
        CameraInfoAdapter info = (CameraInfoAdapter) scope.cameraInfo.get();
        CameraInfoView view = (CameraInfoView) scope.cameraInfoView.get();
        CameraControlAdapter control = (CameraControlAdapter) scope.cameraControl.get();
        UseCaseManager manager = (UseCaseManager) scope.useCaseManager.get();
        QuirkedCamera quirked = (QuirkedCamera) scope.quirkedCamera.get();

        // Info and control hold the same properties object, and FlashControl holds it too, as
        // checked below.
        assertSame(info.properties, control.properties);
        assertSame(scope.cameraQuirks.get(), info.cameraQuirks);
        // The quirked camera keeps the same quirk collection the scope's CameraQuirks reports.
        assertSame(info.cameraQuirks.quirks(), quirked.quirks);
        assertEquals("0", quirked.cameraId);
        assertSame(manager, control.useCaseManager);
        assertSame(manager, view.useCaseManager);
        assertSame(control.threads, view.threads);
        assertSame(((FlashControl) scope.flashControl.get()).properties, info.properties);
        assertTrue(manager.controls.contains(scope.flashControl.get()));
        assertSame(pipe, manager.camera);
        // The manager links the scope's metering control directly and reaches the camera control
        // through lazyRef.
        assertSame(scope.meteringControl.get(), manager.linked.get());
        assertSame(control, manager.lazyRef.get());
        UseCaseThreads threads = control.threads;
        // The thread scope's name is the prefix plus the camera id, its dispatcher wraps the
        // test's executor, and its job is marked supervisor.
        assertEquals("CXCP-UseCase-0", threads.scope.context.get(ScopeName.class).name);
        assertSame(executor, threads.scope.context.get(ExecutorDispatcher.class).executor);
        assertTrue(threads.scope.context.get(Job.class).supervisor);
    }

    private QuirkMode[] modes(int facing) {
        // Post-increment yields ids "0", "1", "2" and so on, in call order across the test.
        String id = String.valueOf(cameras++);
        TestCameras.add(context, id, facing, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        UseCaseScope scope = scope(id);
        // Index 0 is the flash mode, 1 the torch mode and 2 the AF-region mode. The assertions
        // below pick by these indices.
        return new QuirkMode[]{((FlashControl) scope.flashControl.get()).flashMode,
                ((TorchControl) scope.torchControl.get()).torchMode,
                ((MeteringControl) scope.meteringControl.get()).afRegionMode};
    }

    @Test
    public void modesFollowQuirks() {
        // With no model, manufacturer or settings changed, all three modes take their default.
        assertEquals(QuirkMode.AUTO_FLASH_ALLOWED, modes(CameraCharacteristics.LENS_FACING_FRONT)[0]);
        assertEquals(QuirkMode.TORCH_FLASH_NOT_REQUIRED, modes(CameraCharacteristics.LENS_FACING_FRONT)[1]);
        assertEquals(QuirkMode.AF_REGION_UNCHANGED, modes(CameraCharacteristics.LENS_FACING_FRONT)[2]);

        ShadowBuild.setModel("SM-J700F");
        // The back camera lacks the camera quirk; the device quirk alone disables auto flash.
        assertEquals(QuirkMode.AUTO_FLASH_DISABLED, modes(CameraCharacteristics.LENS_FACING_BACK)[0]);
        // The second set excludes a quirk class. Excluding the device quirk brings auto flash back
        // on the back camera, but the front camera stays disabled, so its setting comes from a
        // separate camera-level quirk.
        QuirkSettingsHolder.instance.observable.set(new QuirkSettings(Collections.emptySet(),
                Collections.singleton(CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.class)));
        assertEquals(QuirkMode.AUTO_FLASH_ALLOWED, modes(CameraCharacteristics.LENS_FACING_BACK)[0]);
        assertEquals(QuirkMode.AUTO_FLASH_DISABLED, modes(CameraCharacteristics.LENS_FACING_FRONT)[0]);

        ShadowBuild.setModel("Pixel 7");
        // Changing the model alone is enough to make the front camera require a torch flash.
        assertEquals(QuirkMode.TORCH_FLASH_REQUIRED, modes(CameraCharacteristics.LENS_FACING_FRONT)[1]);

        ShadowBuild.setManufacturer("samsung");
        // A flipped AF region needs the manufacturer set here and SDK 32, and it applies only to
        // the front camera, as the next assertion shows.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        assertEquals(QuirkMode.AF_REGION_FLIPPED, modes(CameraCharacteristics.LENS_FACING_FRONT)[2]);
        assertEquals(QuirkMode.AF_REGION_UNCHANGED, modes(CameraCharacteristics.LENS_FACING_BACK)[2]);
    }

    /** A camera service that refuses access to every camera. */
    @Implements(CameraManager.class)
    public static class RefusingCameraManager {
        /**
         * Applies to every CameraManager in the test it is configured for, so any id is refused.
         */
        @Implementation
        protected CameraCharacteristics getCameraCharacteristics(String id) throws CameraAccessException {
            throw new CameraAccessException(CameraAccessException.CAMERA_DISABLED);
        }
    }

    @Test
    @Config(shadows = RefusingCameraManager.class)
    public void refusedMetadataReadLeavesAnEmptyCamera() {
        // No camera is added, since the shadow refuses every id anyway.
        UseCaseScope scope = scope("0");

        // The failed read leaves metadata, the stream map and the quirk list empty, yet a camera
        // control is still built.
        assertNull(scope.metadata.get());
        assertNull(scope.streamMap.get());
        assertEquals("[]", CameraQuirks.describe((CameraQuirks) ((CameraQuirks) scope.cameraQuirks.get()).quirks()));
        assertNotNull(scope.cameraControl.get());
        // The first entry logged under the CXCP tag records the failed metadata injection.
        assertEquals("Failed to inject camera metadata: Do Not Disturb mode is on.",
                ShadowLog.getLogsForTag("CXCP").get(0).msg);
    }
}
