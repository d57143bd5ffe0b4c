/*
 * Needs only the stream graph and threads, with no GraphConfig, unlike the other session
 * factories; both are stored as given.
 */
package backend;

import graph.StreamGraphImpl;

import pipe.Threads;

/** Creates constrained high-speed capture sessions. */
public class HighSpeedSessionFactory implements SessionFactory {
    public final StreamGraphImpl streamGraph;
    public final Threads threads;

    public HighSpeedSessionFactory(StreamGraphImpl streamGraph, Threads threads) {
        this.streamGraph = streamGraph;
        this.threads = threads;
    }
}
