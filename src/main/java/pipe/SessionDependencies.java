package pipe;

import backend.PipeQuirks;

import camera.GraphConfig;
import camera.PipeStrictMode;

import graph.StreamGraphImpl;

/** What a capture session of a camera controller needs. */
public class SessionDependencies {
    public Threads threads;
    public GraphConfig graphConfig;
    public StreamGraphImpl streamGraph;
    public PipeQuirks quirks;
    public PipeStrictMode strictMode;
}
