/*
 * Provides the parts that all camera graphs of one pipe share, most as Providers.cached wrappers
 * around a constructor or lambda. The cameraBackends provider builds a CameraBackend from the
 * cameraManager provider and a ComponentHolder around this pipe. id() hands that result to the
 * use-case side through CameraHandle.
 */
package app.camera;

import android.content.Context;

import async.ExecutorDispatcher;
import async.Job;

import backend.CameraBackend;
import backend.CameraErrorHandler;
import backend.CameraOpener;
import backend.GraphRegistry;
import backend.PipeQuirks;
import backend.RetryPolicy;

import camera.CameraHandle;
import camera.CameraSurfaceManager;
import camera.PipeStrictMode;

import camera2.quirks.CameraServiceFactory;

import contexts.ContextHolder;

import frames.CameraBackends;

import inject.Provider;
import inject.Providers;

import java.util.concurrent.Executors;

import pipe.CameraStatus;
import pipe.Threads;

/** The camera pipe of an application: the parts that all of its camera graphs share. */
public class PipeComponent extends ContextHolder implements CameraHandle {
    /**
     * Backs Threads with Executors.newCachedThreadPool, which starts threads on demand and reuses
     * idle ones, so the pool has no fixed size.
     */
    public final Provider threads = Providers.cached(() -> new Threads(new ExecutorDispatcher(Executors.newCachedThreadPool())));
    public final Provider strictMode = Providers.cached(PipeStrictMode::new);
    public final Provider opener = Providers.cached(CameraOpener::new);
    public final Provider cameraSurfaceManager = Providers.cached(CameraSurfaceManager::new);
    public final Provider quirks = Providers.cached(PipeQuirks::new);
    public final Provider status = Providers.cached(CameraStatus::new);
    public final Provider errorHandler = Providers.cached(CameraErrorHandler::new);
    public final Provider cameraPipeJob = Providers.cached(Job::new);
    /** The system camera service, fetched from the context on each call. */
    public final Provider cameraManager = new CameraServiceFactory(this, 4);
    public final Provider retryPolicy = Providers.cached(RetryPolicy::new);
    public final Provider graphRegistry = Providers.cached(GraphRegistry::new);
    /**
     * The lambda reads cameraManager when it runs; that field is declared above, so it is already
     * assigned once the field initializers finish.
     */
    public final Provider cameraBackends = Providers.cached(() -> new CameraBackends(
            new CameraBackend(new CameraBackend.MetadataSource(cameraManager), new ComponentHolder(this))));
    public final Provider cameraContext = Providers.cached(CameraContext::new);

    /**
     * super(context) sets context before the field initializers run, so CameraServiceFactory
     * receives a pipe whose context is already set.
     */
    public PipeComponent(Context context) {
        super(context);
    }

    @Override
    public CameraBackends id() {
        return (CameraBackends) cameraBackends.get();
    }
}
