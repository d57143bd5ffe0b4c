/*
 * Keeps the dependencies of an extension session factory. It takes the threads, graph
 * configuration and stream graph that AndroidPSessionFactory also takes, plus a RetryPolicy and
 * the pipe's PipeStrictMode, all stored as given.
 */
package backend;

import camera.GraphConfig;
import camera.PipeStrictMode;

import graph.StreamGraphImpl;

import pipe.Threads;

/** Creates camera extension sessions (Android S and up). */
public class ExtensionSessionFactory implements SessionFactory {
    public final Threads threads;
    public final GraphConfig graphConfig;
    public final StreamGraphImpl streamGraph;
    public final RetryPolicy retryPolicy;
    public final PipeStrictMode strictMode;

    public ExtensionSessionFactory(Threads threads, GraphConfig graphConfig, StreamGraphImpl streamGraph, RetryPolicy retryPolicy, PipeStrictMode strictMode) {
        this.threads = threads;
        this.graphConfig = graphConfig;
        this.streamGraph = streamGraph;
        this.retryPolicy = retryPolicy;
        this.strictMode = strictMode;
    }
}
