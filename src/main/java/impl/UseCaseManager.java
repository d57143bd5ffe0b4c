/*
 * Holds, as seventeen final public fields, what the use cases of one camera are managed with,
 * among them the camera handle, info source, state tracker, exposure control, a set of controls,
 * the capture pipeline, session builder, properties and display info. The constructor only stores
 * what it is given.
 */
package impl;

import adapter.UseCaseConfig;

import android.content.Context;

import camera.CameraHandle;

import capture.CapturePipeline;

import core.SurfaceConfig;

import info.CameraStateTracker;
import info.InfoOptions;
import info.InfoSource;

import inject.Provider;

import lazy.LazyRef;

import link.LinkedProvider;

import java.util.Set;

/** Manages the use cases attached to a camera. */
public class UseCaseManager {
    public final CameraHandle camera;
    public final InfoSource infoSource;
    /**
     * A LinkedProvider, whose get() reads its use-case scope slot on each call.
     */
    public final LinkedProvider linked;
    public final CameraStateTracker stateTracker;
    public final ExposureControl exposureControl;
    /**
     * A raw Set, so its element type is unchecked; the caller's set itself is kept.
     */
    public final Set controls;
    public final CapturePipeline capturePipeline;
    public final InfoOptions options;
    /**
     * A LazyRef: its object is made on the first get() and the same one is returned afterwards.
     */
    public final LazyRef lazyRef;
    /**
     * Providers are held rather than objects; whether each get() gives the same object depends on
     * the provider passed in, and a LazyRef or Providers.cached one does.
     */
    public final Provider threadsProvider;
    public final Provider deviceStateProvider;
    public final SurfaceConfig surfaceConfig;
    public final CameraProperties properties;
    public final UseCaseConfig useCaseConfig;
    public final UseCaseSessionBuilder sessionBuilder;
    public final Context context;
    public final DisplayInfo displayInfo;

    public UseCaseManager(CameraHandle camera, InfoSource infoSource, LinkedProvider linked, CameraStateTracker stateTracker, ExposureControl exposureControl, Set controls, CapturePipeline capturePipeline, InfoOptions options, LazyRef lazyRef, Provider threadsProvider, Provider deviceStateProvider, SurfaceConfig surfaceConfig, CameraProperties properties, UseCaseConfig useCaseConfig, UseCaseSessionBuilder sessionBuilder, Context context, DisplayInfo displayInfo) {
        this.camera = camera;
        this.infoSource = infoSource;
        this.linked = linked;
        this.stateTracker = stateTracker;
        this.exposureControl = exposureControl;
        this.controls = controls;
        this.capturePipeline = capturePipeline;
        this.options = options;
        this.lazyRef = lazyRef;
        this.threadsProvider = threadsProvider;
        this.deviceStateProvider = deviceStateProvider;
        this.surfaceConfig = surfaceConfig;
        this.properties = properties;
        this.useCaseConfig = useCaseConfig;
        this.sessionBuilder = sessionBuilder;
        this.context = context;
        this.displayInfo = displayInfo;
    }
}
