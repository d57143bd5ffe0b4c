package app.camera;

import adapter.UseCaseConfig;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;

import camera.GraphConfig;
import camera.GraphToken;

import core.CameraConfig;

import graph.GraphImpl;

import impl.FlashControl;

import info.InfoSource;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import link.LinkedProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import quirks.CameraQuirks;

import runtime.CameraIdentity;

import usecase.UseCaseComponent;
import usecase.UseCaseScope;

/**
 * The example: a device with one back camera, the camera pipe, a graph and a use-case scope for
 * that camera, built as a caller builds them; prints the graph's camera id, the camera's quirks
 * and its flash mode.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraExample {
    /** The use-case scope of a camera, with the parts that its caller hands in. */
    public static UseCaseScope useCaseScope(Context context, PipeComponent pipe, GraphModule graphModule,
            String cameraId, Executor cameraExecutor) {
        ConfigModule module = new ConfigModule();
        module.config = new CameraConfig(cameraExecutor);
        module.source = pipe;
        module.tracker = new InfoSource();
        module.owner = context;
        module.backend = new UseCaseConfig();
        UseCaseComponent component = new UseCaseComponent(module);
        UseCaseScope scope = new UseCaseScope(component, new CameraIdentity(cameraId), graphModule);
        module.streams = new LinkedProvider(component, scope, 31);
        return scope;
    }

    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        TestCameras.add(context, "0", CameraCharacteristics.LENS_FACING_BACK,
                CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        PipeComponent pipe = new PipeComponent(context);
        GraphModule graphModule = new GraphModule(new GraphConfig("0", 0, new ArrayList<>()), new GraphToken());
        GraphComponent graph = new GraphComponent(pipe, graphModule);
        UseCaseScope scope = useCaseScope(context, pipe, graphModule, "0", Runnable::run);

        System.out.println("camera id: " + ((GraphImpl) graph.graph.get()).graphConfig.cameraId);
        System.out.println("quirks: " + CameraQuirks.describe((CameraQuirks) ((CameraQuirks) scope.cameraQuirks.get()).quirks()));
        System.out.println("flash mode: " + ((FlashControl) scope.flashControl.get()).flashMode);
    }
}
