/*
 * Holds a graph's metadata, config, stream registry and a lazy controller reference, plus a
 * SurfaceMap of its own.
 */
package graph;

import camera.CameraMetadataInfo;
import camera.GraphConfig;
import camera.StreamGraph;

import lazy.LazyRef;

import streams.StreamRegistry;

import surfaces.SurfaceMap;

/** The streams of a camera graph and their surfaces. */
public class StreamGraphImpl implements StreamGraph {
    public final CameraMetadataInfo metadata;
    public final GraphConfig graphConfig;
    public final StreamRegistry registry;
    /**
     * A LazyRef, so the controller is made on the first get() call, not when this graph is built.
     */
    public final LazyRef controllerRef;
    /**
     * Created per instance rather than passed in, so each stream graph has its own map.
     */
    public final SurfaceMap surfaceMap = new SurfaceMap();

    public StreamGraphImpl(CameraMetadataInfo metadata, GraphConfig graphConfig, StreamRegistry registry,
            LazyRef controllerRef) {
        this.metadata = metadata;
        this.graphConfig = graphConfig;
        this.registry = registry;
        this.controllerRef = controllerRef;
    }
}
