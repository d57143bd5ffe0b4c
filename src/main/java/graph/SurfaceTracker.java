/*
 * Holds a stream graph, a lazy controller reference, the camera's surface manager and a surface
 * map, all final fields set by the constructor.
 */
package graph;

import camera.CameraSurfaceManager;

import lazy.LazyRef;

import surfaces.SurfaceMap;

/** Tracks the surfaces of a graph's streams. */
public class SurfaceTracker {
    public final StreamGraphImpl streamGraph;
    public final LazyRef controllerRef;
    public final CameraSurfaceManager surfaceManager;
    /**
     * Passed in separately from streamGraph, which has its own surfaceMap; nothing here makes them
     * the same map.
     */
    public final SurfaceMap surfaceMap;

    public SurfaceTracker(StreamGraphImpl streamGraph, LazyRef controllerRef, CameraSurfaceManager surfaceManager, SurfaceMap surfaceMap) {
        this.streamGraph = streamGraph;
        this.controllerRef = controllerRef;
        this.surfaceManager = surfaceManager;
        this.surfaceMap = surfaceMap;
    }
}
