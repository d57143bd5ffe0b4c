/*
 * Builds one camera graph's eighteen providers from the shared PipeComponent. Each is
 * Providers.cached around a MultiRoleHolder given a slot index from 0 to 17, the kind 1, the pipe
 * and this component. Only the caller's GraphModule is stored; the pipe is passed to the holders
 * and not kept.
 */
package app.camera;

import inject.Provider;
import inject.Providers;

import lazy.LazyRef;

/** One camera graph of a pipe: each part is built once, by the holder's kind 1, on first use. */
public class GraphComponent {
    public final GraphModule graphModule;
    public final Provider graph;
    public final Provider cameraMetadata;
    public final Provider cameraBackend;
    public final Provider graphProcessor;
    public final Provider listener3A;
    public final Provider listeners;
    public final Provider frameDistributor;
    public final Provider streamGraph;
    public final LazyRef controllerRef;
    public final Provider surfaceTracker;
    public final Provider frameCaptureQueue;
    public final Provider systemClockOffsets;
    public final Provider frameMonitor;
    public final Provider frameRegistry;
    public final Provider graphScope;
    public final Provider frameTracker;
    public final Provider controller3A;
    public final Provider graphLock;

    public GraphComponent(PipeComponent pipe, GraphModule graphModule) {
        this.graphModule = graphModule;
        graph = slot(pipe, 0);
        cameraMetadata = slot(pipe, 1);
        cameraBackend = slot(pipe, 2);
        graphProcessor = slot(pipe, 3);
        listener3A = slot(pipe, 4);
        listeners = slot(pipe, 5);
        frameDistributor = slot(pipe, 6);
        streamGraph = slot(pipe, 7);
        // Slot 8 is cast to LazyRef, so construction throws ClassCastException unless the cached
        // provider for that slot is a LazyRef.
        controllerRef = (LazyRef) slot(pipe, 8);
        surfaceTracker = slot(pipe, 9);
        frameCaptureQueue = slot(pipe, 10);
        systemClockOffsets = slot(pipe, 11);
        frameMonitor = slot(pipe, 12);
        frameRegistry = slot(pipe, 13);
        graphScope = slot(pipe, 14);
        frameTracker = slot(pipe, 15);
        controller3A = slot(pipe, 16);
        graphLock = slot(pipe, 17);
    }

    /**
     * Hands this to the holder while the constructor is still running, so at that moment the
     * fields assigned after this call are still null.
     */
    private Provider slot(PipeComponent pipe, int slot) {
        return Providers.cached(new MultiRoleHolder(slot, 1, pipe, this));
    }
}
