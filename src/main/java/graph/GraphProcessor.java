/*
 * Holds what a graph's request handling works with: the threads, the graph token and config, the
 * 3A listener, a list of further listeners and the pipe quirks, each a final public field set by
 * the constructor.
 */
package graph;

import backend.PipeQuirks;

import camera.GraphConfig;
import camera.GraphToken;

import pipe.Threads;

import java.util.List;

/** Sends a graph's requests to its camera and its results to the listeners. */
public class GraphProcessor {
    public final Threads threads;
    public final GraphToken token;
    public final GraphConfig graphConfig;
    public final Listener3A listener3A;
    /**
     * A raw List, so element types are unchecked; the caller's list itself is kept, so later
     * changes to it show here.
     */
    public final List listeners;
    public final PipeQuirks quirks;

    public GraphProcessor(Threads threads, GraphToken token, GraphConfig graphConfig, Listener3A listener3A, List listeners, PipeQuirks quirks) {
        this.threads = threads;
        this.token = token;
        this.graphConfig = graphConfig;
        this.listener3A = listener3A;
        this.listeners = listeners;
        this.quirks = quirks;
    }
}
