/*
 * Gathers what clients read about the camera: properties and identity, info options, a ControlSet
 * of zoom, request, focus and exposure controls, control flags, metering control, quirks, surface
 * config, output sizes, extension info and a graph module. The eleven final public fields are set
 * once by the constructor.
 */
package info;

import app.camera.GraphModule;

import compat.OutputSizes;

import core.SurfaceConfig;

import ext.ExtensionInfo;

import impl.CameraProperties;
import impl.ControlFlags;
import impl.MeteringControl;

import quirks.CameraQuirks;

import runtime.CameraIdentity;

/** The camera's information as its clients see it. */
public class CameraInfoAdapter {
    public final CameraProperties properties;
    /**
     * CameraProperties also holds an identity; the two are stored as given, without checking that
     * they match.
     */
    public final CameraIdentity identity;
    public final InfoOptions options;
    public final ControlSet controlSet;
    public final ControlFlags controlFlags;
    public final MeteringControl meteringControl;
    public final CameraQuirks cameraQuirks;
    public final SurfaceConfig surfaceConfig;
    public final OutputSizes outputSizes;
    public final ExtensionInfo extensionInfo;
    public final GraphModule graphModule;

    public CameraInfoAdapter(CameraProperties properties, CameraIdentity identity, InfoOptions options, ControlSet controlSet, ControlFlags controlFlags, MeteringControl meteringControl, CameraQuirks cameraQuirks, SurfaceConfig surfaceConfig, OutputSizes outputSizes, ExtensionInfo extensionInfo, GraphModule graphModule) {
        this.properties = properties;
        this.identity = identity;
        this.options = options;
        this.controlSet = controlSet;
        this.controlFlags = controlFlags;
        this.meteringControl = meteringControl;
        this.cameraQuirks = cameraQuirks;
        this.surfaceConfig = surfaceConfig;
        this.outputSizes = outputSizes;
        this.extensionInfo = extensionInfo;
        this.graphModule = graphModule;
    }
}
