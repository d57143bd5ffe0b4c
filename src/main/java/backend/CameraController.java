/*
 * Gathers the seventeen dependencies of a graph's camera controller and keeps them as public final
 * fields. Several types, such as Threads, PipeStrictMode, CameraOpener, CameraSurfaceManager,
 * PipeQuirks, CameraStatus and CameraErrorHandler, match what PipeComponent provides.
 * GraphProcessor, SurfaceTracker and StreamGraphImpl match GraphComponent's providers.
 */
package backend;

import async.AsyncScope;

import camera.CameraSurfaceManager;
import camera.GraphConfig;
import camera.GraphToken;
import camera.PipeStrictMode;

import graph.GraphProcessor;
import graph.StreamGraphImpl;
import graph.SurfaceTracker;

import pipe.CameraStatus;
import pipe.SessionDependencies;
import pipe.Threads;

/** Controls one camera device for a graph. */
public class CameraController {
    public final AsyncScope controllerScope;
    public final Threads threads;
    public final PipeStrictMode strictMode;
    public final GraphConfig graphConfig;
    public final GraphProcessor graphProcessor;
    public final SurfaceTracker surfaceTracker;
    public final CameraStatusMonitor statusMonitor;
    /**
     * Typed as the interface, so it can hold any session factory, such as StandardSessionFactory,
     * AndroidPSessionFactory, HighSpeedSessionFactory or ExtensionSessionFactory.
     * GraphConfig.sessionMode names the normal, high-speed and extension kinds.
     */
    public final SessionFactory sessionFactory;
    public final SessionDependencies dependencies;
    public final CameraOpener opener;
    public final CameraSurfaceManager surfaceManager;
    public final PipeQuirks quirks;
    public final CameraStatus status;
    public final GraphToken token;
    public final CameraBackend backend;
    public final StreamGraphImpl streamGraph;
    public final CameraErrorHandler errorHandler;

    /**
     * Stores each of the seventeen arguments as given, without a null check. Every parameter has a
     * distinct type, so passing them out of order fails to compile, though a null still passes.
     */
    public CameraController(AsyncScope controllerScope, Threads threads, PipeStrictMode strictMode, GraphConfig graphConfig, GraphProcessor graphProcessor, SurfaceTracker surfaceTracker, CameraStatusMonitor statusMonitor, SessionFactory sessionFactory, SessionDependencies dependencies, CameraOpener opener, CameraSurfaceManager surfaceManager, PipeQuirks quirks, CameraStatus status, GraphToken token, CameraBackend backend, StreamGraphImpl streamGraph, CameraErrorHandler errorHandler) {
        this.controllerScope = controllerScope;
        this.threads = threads;
        this.strictMode = strictMode;
        this.graphConfig = graphConfig;
        this.graphProcessor = graphProcessor;
        this.surfaceTracker = surfaceTracker;
        this.statusMonitor = statusMonitor;
        this.sessionFactory = sessionFactory;
        this.dependencies = dependencies;
        this.opener = opener;
        this.surfaceManager = surfaceManager;
        this.quirks = quirks;
        this.status = status;
        this.token = token;
        this.backend = backend;
        this.streamGraph = streamGraph;
        this.errorHandler = errorHandler;
    }
}
