/*
 * Robolectric tests of GraphComponent's wiring for camera "0", a fake back-facing, full-level
 * camera registered in setUp. They check that the graph reuses the component's cached parts and
 * that its controller joins the backend with its own scope. They also check which session factory
 * each session mode and SDK level select, and when frame distribution is realtime. Each test
 * builds fresh graphs from the shared PipeComponent through graph().
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;


import async.ChildJob;
import async.ExecutorDispatcher;
import async.Job;
import async.ScopeName;

import backend.AndroidPSessionFactory;
import backend.CameraBackend;
import backend.CameraController;
import backend.ExtensionSessionFactory;
import backend.HighSpeedSessionFactory;
import backend.MetadataImpl;
import backend.StandardSessionFactory;

import camera.GraphConfig;
import camera.GraphToken;

import frames.FrameDistributor;

import graph.GraphImpl;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.util.ReflectionHelpers;

import pipe.Threads;

import runtime.ContextScope;

@RunWith(RobolectricTestRunner.class)
public class CameraGraphTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ShadowCameraCharacteristics camera;
    private PipeComponent pipe;

    @Before
    public void setUp() {
        // The shadow is kept so a test can change the camera's characteristics after setup; graphs
        // built afterwards read the new values, which the last test relies on.
        camera = TestCameras.add(context, "0", CameraCharacteristics.LENS_FACING_BACK,
                CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        pipe = new PipeComponent(context);
    }

    @After
    public void restoreSdk() {
        // sessionFactory overwrites the static SDK_INT, so it is set back after each test and
        // later tests do not see the faked level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
    }

    private GraphComponent graph(int sessionMode) {
        // Camera "0" matches the id registered in setUp; only the session mode varies between
        // calls.
        return new GraphComponent(pipe, new GraphModule(new GraphConfig("0", sessionMode, new ArrayList<>()), new GraphToken()));
    }

    @Test
    public void graphIsBuiltFromTheComponentsParts() {
        GraphComponent component = graph(0);
        GraphImpl graph = (GraphImpl) component.graph.get();

        // The graph provider is cached, so a second get returns the same instance.
        assertSame(graph, component.graph.get());
        assertSame(component.cameraMetadata.get(), graph.metadata);
        assertSame(component.graphProcessor.get(), graph.graphProcessor);
        assertSame(component.streamGraph.get(), graph.streamGraph);
        assertSame(component.controllerRef.get(), graph.controller);
        assertSame(component.frameDistributor.get(), graph.frameDistributor);
        assertSame(component.controller3A.get(), graph.controller3A);
        assertSame(pipe.graphRegistry.get(), graph.graphRegistry);
        // The processor's listeners are expected in this order: the 3A listener, then the frame
        // distributor.
        assertEquals(Arrays.asList(component.listener3A.get(), component.frameDistributor.get()),
                graph.graphProcessor.listeners);
        // The metadata returns the shadow's LENS_FACING, which shows the graph reads the
        // registered camera.
        assertEquals(CameraCharacteristics.LENS_FACING_BACK,
                (int) ((MetadataImpl) graph.metadata).get(CameraCharacteristics.LENS_FACING));
        ContextScope scope = (ContextScope) graph.graphScope;
        // The graph scope's context carries its name, a child job of the pipe's job and the pipe's
        // thread dispatcher.
        assertEquals("CXCP-Graph", scope.context.get(ScopeName.class).name);
        assertSame(pipe.cameraPipeJob.get(), ((ChildJob) scope.context.get(Job.class)).parent);
        assertSame(((Threads) pipe.threads.get()).dispatcher, scope.context.get(ExecutorDispatcher.class));
    }

    @Test
    public void controllerIsAddedToTheBackend() {
        GraphComponent component = graph(0);
        CameraController controller = (CameraController) component.controllerRef.get();
        CameraBackend backend = (CameraBackend) component.cameraBackend.get();

        // Building the controller adds exactly that one controller to the backend's list.
        assertEquals(Arrays.asList(controller), backend.controllers);
        ContextScope scope = (ContextScope) controller.controllerScope;
        assertEquals("CXCP-Camera2Controller", scope.context.get(ScopeName.class).name);
        assertSame(pipe.cameraPipeJob.get(), ((ChildJob) scope.context.get(Job.class)).parent);
        assertEquals("0", controller.statusMonitor.cameraId);
        assertSame(component.graphProcessor.get(), controller.graphProcessor);
    }

    private Object sessionFactory(int sessionMode, int sdk) {
        // SDK_INT is set before the graph is built, so the factory is read from a controller made
        // under the faked level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        return ((CameraController) graph(sessionMode).controllerRef.get()).sessionFactory;
    }

    @Test
    public void sessionFactoryFollowsModeAndSdk() {
        // Mode 2 gives the extension factory at SDK 31; at SDK 30, building the controller throws
        // IllegalStateException.
        assertTrue(sessionFactory(2, 31) instanceof ExtensionSessionFactory);
        assertThrows(IllegalStateException.class, () -> sessionFactory(2, 30));
        // Mode 1 uses the Android P factory at SDK 28 and the high-speed factory at SDK 27.
        assertTrue(sessionFactory(1, 28) instanceof AndroidPSessionFactory);
        assertTrue(sessionFactory(1, 27) instanceof HighSpeedSessionFactory);
        // Mode 0 gives a standard factory whose variant is 1 at SDK 27 and 0 at SDK 23.
        StandardSessionFactory standard = (StandardSessionFactory) sessionFactory(0, 27);
        assertEquals(1, standard.variant);
        assertEquals(0, ((StandardSessionFactory) sessionFactory(0, 23)).variant);
    }

    @Test
    public void frameDistributorIsRealtimeOnlyForARealtimeSensor() {
        // Distribution is not realtime with no timestamp source set or with an UNKNOWN source;
        // only a REALTIME source turns it on.
        assertFalse(((FrameDistributor) graph(0).frameDistributor.get()).realtime);
        camera.set(CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE,
                CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE_UNKNOWN);
        assertFalse(((FrameDistributor) graph(0).frameDistributor.get()).realtime);
        camera.set(CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE,
                CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE_REALTIME);
        assertTrue(((FrameDistributor) graph(0).frameDistributor.get()).realtime);
    }
}
