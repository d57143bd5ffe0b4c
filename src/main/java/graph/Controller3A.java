/*
 * Holds what a graph's 3A work draws on: the graph processor, the camera metadata, the graph lock
 * and the 3A listener, all final public fields fixed at construction.
 */
package graph;

import camera.CameraMetadataInfo;

/** Runs a graph's 3A operations (focus, exposure, white balance). */
public class Controller3A {
    public final GraphProcessor graphProcessor;
    public final CameraMetadataInfo metadata;
    public final GraphLock graphLock;
    public final Listener3A listener3A;

    public Controller3A(GraphProcessor graphProcessor, CameraMetadataInfo metadata, GraphLock graphLock,
            Listener3A listener3A) {
        this.graphProcessor = graphProcessor;
        this.metadata = metadata;
        this.graphLock = graphLock;
        this.listener3A = listener3A;
    }
}
