/*
 * Gathers one camera graph's parts into a single object whose sixteen final public fields are set
 * once by the constructor and never reassigned. Nothing is built here: the caller makes each part
 * and passes it in, so parts that refer to one another, such as the stream graph a
 * FrameDistributor holds, are already linked before this object exists.
 */
package graph;

import async.AsyncScope;

import backend.CameraController;
import backend.GraphRegistry;

import camera.CameraMetadataInfo;
import camera.GraphConfig;
import camera.GraphToken;

import frames.FrameCaptureQueue;
import frames.FrameDistributor;
import frames.FrameMonitor;
import frames.FrameRegistry;
import frames.FrameTracker;

/** A camera graph: one camera's streams, processor, controller and frame handling. */
public class GraphImpl {
    public final GraphConfig graphConfig;
    public final CameraMetadataInfo metadata;
    public final GraphProcessor graphProcessor;
    /**
     * A second GraphProcessor held apart from graphProcessor; the constructor does not check
     * whether the two are the same object.
     */
    public final GraphProcessor secondProcessor;
    public final StreamGraphImpl streamGraph;
    public final SurfaceTracker surfaceTracker;
    public final CameraController controller;
    public final FrameDistributor frameDistributor;
    public final FrameCaptureQueue captureQueue;
    public final GraphRegistry graphRegistry;
    public final GraphToken token;
    public final FrameMonitor frameMonitor;
    public final FrameTracker frameTracker;
    /**
     * frameMonitor and frameTracker each hold a registry of their own, and this one is passed
     * separately; the constructor does not check that they are the same object.
     */
    public final FrameRegistry frameRegistry;
    /**
     * As with frameRegistry, frameMonitor and frameTracker hold their own graphScope, and nothing
     * here ties it to this one.
     */
    public final AsyncScope graphScope;
    public final Controller3A controller3A;

    /**
     * Parameters follow field order; with two GraphProcessor parameters next to each other,
     * swapping them still compiles.
     */
    public GraphImpl(GraphConfig graphConfig, CameraMetadataInfo metadata, GraphProcessor graphProcessor, GraphProcessor secondProcessor, StreamGraphImpl streamGraph, SurfaceTracker surfaceTracker, CameraController controller, FrameDistributor frameDistributor, FrameCaptureQueue captureQueue, GraphRegistry graphRegistry, GraphToken token, FrameMonitor frameMonitor, FrameTracker frameTracker, FrameRegistry frameRegistry, AsyncScope graphScope, Controller3A controller3A) {
        this.graphConfig = graphConfig;
        this.metadata = metadata;
        this.graphProcessor = graphProcessor;
        this.secondProcessor = secondProcessor;
        this.streamGraph = streamGraph;
        this.surfaceTracker = surfaceTracker;
        this.controller = controller;
        this.frameDistributor = frameDistributor;
        this.captureQueue = captureQueue;
        this.graphRegistry = graphRegistry;
        this.token = token;
        this.frameMonitor = frameMonitor;
        this.frameTracker = frameTracker;
        this.frameRegistry = frameRegistry;
        this.graphScope = graphScope;
        this.controller3A = controller3A;
    }
}
