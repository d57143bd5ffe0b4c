/*
 * Holds, in final public fields set once by the constructor, the stream graph, the capture queue
 * and a realtime flag that this capture listener works with.
 */
package frames;

import camera.CaptureListener;

import graph.StreamGraphImpl;

/** Hands captured frames to their streams. */
public class FrameDistributor implements CaptureListener {
    public final StreamGraphImpl streamGraph;
    public final FrameCaptureQueue captureQueue;
    public final boolean realtime;

    public FrameDistributor(StreamGraphImpl streamGraph, FrameCaptureQueue captureQueue, boolean realtime) {
        this.streamGraph = streamGraph;
        this.captureQueue = captureQueue;
        this.realtime = realtime;
    }
}
