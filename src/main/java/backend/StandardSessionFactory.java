package backend;

import camera.GraphConfig;

import graph.StreamGraphImpl;

import pipe.Threads;

/** Creates regular capture sessions; the variant tells the Android M (0) and N (1) forms apart. */
public class StandardSessionFactory implements SessionFactory {
    public final Threads threads;
    public final StreamGraphImpl streamGraph;
    public final GraphConfig graphConfig;
    public final int variant;

    public StandardSessionFactory(Threads threads, StreamGraphImpl streamGraph, GraphConfig graphConfig, int variant) {
        this.threads = threads;
        this.streamGraph = streamGraph;
        this.graphConfig = graphConfig;
        this.variant = variant;
    }
}
