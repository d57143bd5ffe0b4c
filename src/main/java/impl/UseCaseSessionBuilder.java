/*
 * Holds what building the use cases' capture sessions draws on: control flags, request listeners,
 * the camera's identity, quirks and metadata, the state tracker, crop compat, the use-case config
 * and a linked provider, all as final public fields.
 */
package impl;

import adapter.UseCaseConfig;

import camera.CameraMetadataInfo;

import info.CameraStateTracker;

import link.LinkedProvider;

import modes.CropCompat;

import quirks.CameraQuirks;

import runtime.CameraIdentity;

/** Builds the capture sessions of the use cases. */
public class UseCaseSessionBuilder {
    public final ControlFlags controlFlags;
    public final RequestListeners requestListeners;
    public final CameraIdentity identity;
    public final CameraQuirks cameraQuirks;
    public final CameraStateTracker stateTracker;
    public final CropCompat cropCompat;
    public final CameraMetadataInfo metadata;
    public final UseCaseConfig useCaseConfig;
    /**
     * Its get() reads scope.slots[slot] afresh on each call, so what it gives is up to that slot's
     * provider.
     */
    public final LinkedProvider linked;

    public UseCaseSessionBuilder(ControlFlags controlFlags, RequestListeners requestListeners, CameraIdentity identity, CameraQuirks cameraQuirks, CameraStateTracker stateTracker, CropCompat cropCompat, CameraMetadataInfo metadata, UseCaseConfig useCaseConfig, LinkedProvider linked) {
        this.controlFlags = controlFlags;
        this.requestListeners = requestListeners;
        this.identity = identity;
        this.cameraQuirks = cameraQuirks;
        this.stateTracker = stateTracker;
        this.cropCompat = cropCompat;
        this.metadata = metadata;
        this.useCaseConfig = useCaseConfig;
        this.linked = linked;
    }
}
