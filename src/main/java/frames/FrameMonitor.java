/*
 * Bundles a frame registry, a graph processor and a graph's async scope in final public fields,
 * each set once by the constructor and never replaced.
 */
package frames;

import async.AsyncScope;

import graph.GraphProcessor;

/** Watches a graph's frames. */
public class FrameMonitor {
    public final FrameRegistry frameRegistry;
    public final GraphProcessor graphProcessor;
    public final AsyncScope graphScope;

    public FrameMonitor(FrameRegistry frameRegistry, GraphProcessor graphProcessor, AsyncScope graphScope) {
        this.frameRegistry = frameRegistry;
        this.graphProcessor = graphProcessor;
        this.graphScope = graphScope;
    }
}
