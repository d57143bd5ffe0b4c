/*
 * Stores the threads, graph configuration and stream graph that an Android P session factory works
 * from, each kept as given at construction.
 */
package backend;

import camera.GraphConfig;

import graph.StreamGraphImpl;

import pipe.Threads;

/** Creates capture sessions with Android P's session configurations. */
public class AndroidPSessionFactory implements SessionFactory {
    public final Threads threads;
    public final GraphConfig graphConfig;
    public final StreamGraphImpl streamGraph;

    public AndroidPSessionFactory(Threads threads, GraphConfig graphConfig, StreamGraphImpl streamGraph) {
        this.threads = threads;
        this.graphConfig = graphConfig;
        this.streamGraph = streamGraph;
    }
}
