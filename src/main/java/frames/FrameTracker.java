/*
 * Holds the same three kinds of reference as FrameMonitor (frame registry, graph processor, graph
 * scope) as final public fields fixed at construction.
 */
package frames;

import async.AsyncScope;

import graph.GraphProcessor;

/** Tracks a graph's frames. */
public class FrameTracker {
    public final FrameRegistry frameRegistry;
    public final GraphProcessor graphProcessor;
    public final AsyncScope graphScope;

    public FrameTracker(FrameRegistry frameRegistry, GraphProcessor graphProcessor, AsyncScope graphScope) {
        this.frameRegistry = frameRegistry;
        this.graphProcessor = graphProcessor;
        this.graphScope = graphScope;
    }
}
