/*
 * Builds the providers for one camera's use-case parts. There are 32 slot providers, each a cached
 * MultiRoleHolder that knows its slot index, the holder kind, the component and this scope. Four
 * more cached providers are built straight from constructors. The named provider fields are
 * aliases for fixed slot indexes, so what a field returns depends on its index. The zoom and crop
 * compat objects are made once per scope and returned by their accessors.
 */
package usecase;

import app.camera.GraphModule;
import app.camera.MultiRoleHolder;

import compat.ZoomCompat;

import core.DeviceControl;
import core.DeviceState;
import core.SurfaceConfig;

import info.CameraStateTracker;

import inject.Provider;
import inject.Providers;

import lazy.LazyRef;

import modes.CropCompat;

import runtime.CameraIdentity;

/** One camera's use-case scope: each part is built once, by the holder's kind {@link #KIND}, on first use. */
public class UseCaseScope {
    /** The holder kind that builds the parts of a use-case scope. */
    public static final int KIND = 3;

    public final CameraIdentity identity;
    public final GraphModule graphModule;
    /** The providers by slot. */
    public final Provider[] slots = new Provider[32];
    /**
     * Each named provider below is assigned in the constructor from the slot whose index is its
     * position in this list, counting from 0.
     */
    public final Provider cameraInfoView;
    public final Provider useCaseManager;
    public final Provider propertyReader;
    public final Provider properties;
    public final Provider metadata;
    public final Provider exposureControl;
    public final Provider flashControl;
    public final Provider cameraQuirks;
    public final Provider outputSizes;
    public final Provider streamMap;
    public final Provider sizeSelector;
    public final Provider threads;
    public final Provider requestListeners;
    public final Provider requestControl;
    public final Provider requestHelper;
    public final Provider torchControl;
    public final Provider focusState;
    public final Provider meteringControl;
    public final Provider torchObserver;
    public final Provider captureState;
    public final Provider zoomControl;
    public final Provider capturePipeline;
    public final Provider captureCompat;
    public final Provider infoOptions;
    public final Provider cameraInfo;
    public final Provider controlSet;
    public final Provider controlFlags;
    public final Provider quirkedCamera;
    public final Provider cameraIdString;
    public final Provider extensionInfo;
    public final Provider sessionBuilder;
    public final Provider cameraControl;
    /**
     * These four do not go through a slot; each is its own cached provider built from the type's
     * constructor.
     */
    public final Provider deviceState = Providers.cached(DeviceState::new);
    public final Provider deviceControl = Providers.cached(DeviceControl::new);
    public final Provider stateTracker = Providers.cached(CameraStateTracker::new);
    public final Provider surfaceConfig = Providers.cached(SurfaceConfig::new);
    /** The camera control, made on first use. */
    public final LazyRef lazyRef;
    /**
     * Created along with the scope; each accessor call returns this same instance.
     */
    private final ZoomCompat zoomCompat = new ZoomCompat();
    private final CropCompat cropCompat = new CropCompat();

    public UseCaseScope(UseCaseComponent component, CameraIdentity identity, GraphModule graphModule) {
        this.identity = identity;
        this.graphModule = graphModule;
        // Runs after the field initializers, so slots already holds 32 empty entries. This scope
        // is handed to each holder before the named fields below are assigned.
        for (int slot = 0; slot < slots.length; slot++) {
            slots[slot] = Providers.cached(new MultiRoleHolder(slot, KIND, component, this));
        }
        // Each field takes a fixed slot, so changing an index gives the field a different part;
        // slot 31 is also read as lazyRef below.
        cameraInfoView = slots[0];
        useCaseManager = slots[1];
        propertyReader = slots[2];
        properties = slots[3];
        metadata = slots[4];
        exposureControl = slots[5];
        flashControl = slots[6];
        cameraQuirks = slots[7];
        outputSizes = slots[8];
        streamMap = slots[9];
        sizeSelector = slots[10];
        threads = slots[11];
        requestListeners = slots[12];
        requestControl = slots[13];
        requestHelper = slots[14];
        torchControl = slots[15];
        focusState = slots[16];
        meteringControl = slots[17];
        torchObserver = slots[18];
        captureState = slots[19];
        zoomControl = slots[20];
        capturePipeline = slots[21];
        captureCompat = slots[22];
        infoOptions = slots[23];
        cameraInfo = slots[24];
        controlSet = slots[25];
        controlFlags = slots[26];
        quirkedCamera = slots[27];
        cameraIdString = slots[28];
        extensionInfo = slots[29];
        sessionBuilder = slots[30];
        cameraControl = slots[31];
        // This is the same object as cameraControl; the cast throws ClassCastException unless that
        // cached provider is a LazyRef.
        lazyRef = (LazyRef) cameraControl;
    }

    public ZoomCompat zoomCompat() {
        return zoomCompat;
    }

    public CropCompat cropCompat() {
        return cropCompat;
    }
}
