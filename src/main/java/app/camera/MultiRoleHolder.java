/*
 * Selects its behaviour by the kind passed at construction and keeps all state in three shared
 * fields, slot, payload and target, which each method reads with casts matching the constructor
 * that built it. For get(), kinds 0 and 1 build camera graph and controller objects and every
 * other kind builds use-case objects; slot picks the object. Kind 1 slot 8 creates a
 * GraphBindings, fills it with kind 0 holders for slots 0 to 8, and asks its controller provider
 * for the result. The kind 0 slot 3 holder returns the output of one session-factory holder,
 * chosen by session mode and API level. The worker-pool role requires start() before post();
 * stop() ends it.
 */
package app.camera;

import adapter.UseCaseConfig;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.camera.camera2.compat.quirk.AfRegionFlipHorizontallyQuirk;
import androidx.camera.camera2.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;
import androidx.camera.camera2.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk;

import async.AsyncScope;
import async.ChildJob;
import async.ExecutorDispatcher;
import async.Job;
import async.ScopeName;
import async.Scopes;

import backend.AndroidPSessionFactory;
import backend.CameraBackend;
import backend.CameraController;
import backend.CameraErrorHandler;
import backend.CameraOpener;
import backend.CameraStatusMonitor;
import backend.ExtensionSessionFactory;
import backend.GraphRegistry;
import backend.HighSpeedSessionFactory;
import backend.MetadataImpl;
import backend.PipeQuirks;
import backend.RetryPolicy;
import backend.SessionFactory;
import backend.StandardSessionFactory;

import callbacks.CallbackSlot;

import camera.CameraHandle;
import camera.CameraMetadataInfo;
import camera.CameraSurfaceManager;
import camera.CaptureListener;
import camera.DoNotDisturbException;
import camera.GraphConfig;
import camera.GraphToken;
import camera.PipeStrictMode;
import camera.StreamGraph;

import capture.CapturePipeline;

import checks.NullChecks;

import collect.ListBuilder;

import compat.CaptureCompat;
import compat.OutputSizes;
import compat.RequestHelper;

import context.ExecutionContext;

import core.CameraConfig;
import core.DeviceControl;
import core.DeviceState;
import core.QuirkSet;
import core.SurfaceConfig;

import encoding.EncodingException;
import encoding.MessageEncoder;
import encoding.ObjectEncoder;

import entries.EntryValue;

import ext.ExtensionInfo;

import frames.CameraBackends;
import frames.FrameCaptureQueue;
import frames.FrameDistributor;
import frames.FrameMonitor;
import frames.FrameRegistry;
import frames.FrameTracker;
import frames.MetadataReader;

import graph.Controller3A;
import graph.GraphImpl;
import graph.GraphLock;
import graph.GraphProcessor;
import graph.Listener3A;
import graph.StreamGraphImpl;
import graph.SurfaceTracker;

import guard.GuardedSection;

import host.HostBinding;

import impl.CameraProperties;
import impl.CaptureState;
import impl.ControlFlags;
import impl.DisplayInfo;
import impl.ExposureControl;
import impl.FlashControl;
import impl.FocusState;
import impl.MeteringControl;
import impl.RequestControl;
import impl.RequestListeners;
import impl.TorchControl;
import impl.TorchObserver;
import impl.UseCaseManager;
import impl.UseCaseSessionBuilder;
import impl.UseCaseThreads;
import impl.ZoomControl;

import info.CameraControlAdapter;
import info.CameraInfoAdapter;
import info.CameraInfoView;
import info.CameraStateTracker;
import info.ControlSet;
import info.InfoOptions;
import info.InfoSource;
import info.PropertyReader;
import info.QuirkedCamera;

import inject.Provider;
import inject.Providers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import json.JsonConfig;
import json.JsonWriter;

import lazy.LazyRef;

import link.LinkedProvider;

import lists.Lists;

import modes.CropCompat;
import modes.QuirkMode;
import modes.SizeSelector;

import pipe.CameraStatus;
import pipe.SessionDependencies;
import pipe.SystemClockOffsets;
import pipe.Threads;

import quirks.CameraQuirks;
import quirks.DeviceQuirks;

import res.StyledAttributes;

import runtime.CameraIdentity;
import runtime.ContextScope;

import sql.Database;

import store.SchemaManager;

import streams.StreamRegistry;

import styleable.Styleable;

import support.Capacity;
import support.Checks;
import support.Contexts;
import support.Drawables;
import support.LogConfig;

import surfaces.SurfaceMap;

import telemetry.EncoderConfig;
import telemetry.EncoderRegistry;
import telemetry.EventFlags;
import telemetry.FallbackEncoder;
import telemetry.LogEvent;
import telemetry.LogSource;
import telemetry.ProtoWriter;

import tint.TintInfo;

import ui.DrawableFixes;
import ui.LogBuilder;
import ui.Tinting;

import usecase.UseCaseComponent;
import usecase.UseCaseScope;

import views.AttributeRecorder;

import worker.WorkerPool;
import worker.WorkerTask;

/**
 * Holder whose behaviour depends on {@link #kind}: providers for the camera graph and use-case
 * components, image tint handling, content sensitivity access, a handler-thread worker pool,
 * a log encoder and a growing key/value pair list.
 */
public final class MultiRoleHolder implements Provider, LogSource, WorkerPool, GuardedSection {
    /** Discriminator over client kinds. */
    public final int kind;
    /** Case index, pair count, view id or thread priority, depending on the kind. */
    public int slot;
    /** Primary object: outer component, view, activity, thread or pair array. */
    public Object payload;
    /** Secondary object: inner component, handler, tint info or flags. */
    public Object target;

    /**
     * Kind 5 returns with payload null and slot 0. Any other kind becomes an empty pair list: the
     * eight-element array holds four key/value pairs before addPair has to grow it, and slot
     * counts stored pairs, not array elements. overloadMarker is never read.
     */
    public MultiRoleHolder(int kind, byte overloadMarker) {
        this.kind = kind;
        switch (kind) {
            case 5:
                return;
            default:
                this.payload = new Object[8];
                this.slot = 0;
                return;
        }
    }

    /**
     * Stores all four fields as given, with no checks. The graph wiring in get() builds its
     * providers this way: the first argument chooses the object within a kind, and the second
     * chooses the family. For example, new MultiRoleHolder(3, 0, component, bindings) is the kind
     * 0 holder whose get() returns a session factory.
     */
    public MultiRoleHolder(int slot, int kind, Object payload, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
        this.slot = slot;
    }

    /**
     * Creates a log-encoding holder (kind 4). target gets a fresh GraphBindings, which
     * encodeToBytes later uses for two flag values, and payload keeps the builder whose events are
     * encoded. EncoderConfig.init() runs here and again at each encode. slot records the format.
     */
    public MultiRoleHolder(LogBuilder builder, int format) {
        this.kind = 4;
        this.target = new GraphBindings();
        this.payload = builder;
        EncoderConfig.init();
        this.slot = format;
    }

    /**
     * Creates a worker-pool holder (kind 2). slot holds the priority that start() hands to the
     * HandlerThread. The callback slot's owner is pointed back at this holder. start() later
     * replaces payload and target with the thread and its Handler, so binding and callbacks do not
     * stay in those fields after start.
     */
    public MultiRoleHolder(int priority, HostBinding binding, CallbackSlot callbacks) {
        this.kind = 2;
        this.payload = binding;
        this.slot = priority;
        this.target = callbacks;
        callbacks.owner = this;
    }

    /**
     * Creates an image-tint holder (kind 7). target is left null, so applyImageTint skips the tint
     * step until a TintInfo is stored there.
     */
    public MultiRoleHolder(ImageView view) {
        this.kind = 7;
        this.slot = 0;
        this.payload = view;
    }

    /**
     * Creates a content-sensitivity holder (kind 6). slot is the view id looked up by
     * getContentSensitivity and setContentSensitivity. payload stays null, so an Activity must be
     * stored in it before either method runs on API 35 or above.
     */
    public MultiRoleHolder(int slot) {
        this.kind = 6;
        this.slot = slot;
    }

    /**
     * Runs the schema upgrade with payload as the SchemaManager and target as the Database,
     * whatever kind this holder has. The value passed is slot + 1, so a holder with slot 3 passes
     * 4. The final argument is always false, and the method always returns null.
     */
    @Override
    public Object execute() {
        SchemaManager schemaManager = (SchemaManager) payload;
        Database database = (Database) target;
        schemaManager.upgrader.upgrade(database, slot + 1, false);
        return null;
    }

    /**
     * Chooses the built object in two steps: kind picks the family (0 controller bindings, 1 graph
     * component, anything else use-case scope), and slot picks the member. A slot with no case
     * throws AssertionError.
     */
    @Override
    public Object get() {
        switch (kind) {
            case 0: {
                // In kind 0, payload is the pipe-level component and target is the GraphBindings
                // made by kind 1 slot 8. Its config field holds the ConfigModule with that graph's
                // token, config, processor, streams, tracker and backend.
                PipeComponent root = (PipeComponent) payload;
                GraphBindings outer = (GraphBindings) this.target;
                ConfigModule module = (ConfigModule) outer.config;
                Object result;
                switch (slot) {
                    case 0: {
                        // The controller scope, camera status monitor and session factory come
                        // from the other kind 0 holders stored in the same GraphBindings. Fetching
                        // them here runs their slots (1, 2 and 3) on demand.
                        AsyncScope controllerScope = (AsyncScope) ((Provider) outer.controllerScope).get();
                        Threads threads = (Threads) root.threads.get();
                        PipeStrictMode strictMode = (PipeStrictMode) root.strictMode.get();
                        GraphConfig graphConfig = (GraphConfig) module.config;
                        // The graph config must be present. The same module.config is read again
                        // below as parentConfig and checked a second time.
                        Checks.notNull(graphConfig);
                        GraphProcessor graphProcessor = (GraphProcessor) module.source;
                        SurfaceTracker surfaceTracker = (SurfaceTracker) module.tracker;
                        CameraStatusMonitor statusMonitor = (CameraStatusMonitor) ((Provider) outer.cameraAccess).get();
                        SessionFactory sessionFactory = (SessionFactory) ((Provider) outer.sessionFactory).get();
                        // When the bindings come from kind 1 slot 8, outer.root is the same
                        // component as payload. Threads, quirks and strict mode for
                        // SessionDependencies therefore come from the same component as the values
                        // fetched from root.
                        PipeComponent parent = (PipeComponent) outer.root;
                        Threads parentThreads = (Threads) parent.threads.get();
                        GraphConfig parentConfig = (GraphConfig) module.config;
                        Checks.notNull(parentConfig);
                        StreamGraphImpl parentStreamGraph = (StreamGraphImpl) module.streams;
                        PipeQuirks parentQuirks = (PipeQuirks) parent.quirks.get();
                        PipeStrictMode parentStrictMode = (PipeStrictMode) parent.strictMode.get();
                        // NullChecks.param takes each value with its parameter name, which is
                        // checked before SessionDependencies is filled field by field.
                        NullChecks.param(parentThreads, "threads");
                        NullChecks.param(parentConfig, "graphConfig");
                        NullChecks.param(parentQuirks, "quirks");
                        NullChecks.param(parentStrictMode, "strictMode");
                        SessionDependencies dependencies = new SessionDependencies();
                        dependencies.threads = parentThreads;
                        dependencies.graphConfig = parentConfig;
                        dependencies.streamGraph = parentStreamGraph;
                        dependencies.quirks = parentQuirks;
                        dependencies.strictMode = parentStrictMode;
                        CameraOpener opener = (CameraOpener) root.opener.get();
                        CameraSurfaceManager surfaceManager = (CameraSurfaceManager) root.cameraSurfaceManager.get();
                        PipeQuirks quirks = (PipeQuirks) root.quirks.get();
                        CameraStatus status = (CameraStatus) root.status.get();
                        GraphToken token = (GraphToken) module.owner;
                        CameraBackend backend = (CameraBackend) module.backend;
                        StreamGraphImpl streamGraph = (StreamGraphImpl) module.streams;
                        CameraErrorHandler errorHandler = (CameraErrorHandler) root.errorHandler.get();
                        // Builds the controller from 17 collaborators. The stream graph appears
                        // twice: once inside SessionDependencies and once directly, both taken
                        // from module.streams.
                        result = new CameraController(controllerScope, threads, strictMode, graphConfig, graphProcessor,
                                surfaceTracker, statusMonitor, sessionFactory, dependencies, opener, surfaceManager, quirks,
                                status, token, backend, streamGraph, errorHandler);
                        break;
                    }
                    case 1: {
                        Threads threads = (Threads) root.threads.get();
                        Job cameraPipeJob = (Job) root.cameraPipeJob.get();
                        NullChecks.param(threads, "threads");
                        NullChecks.param(cameraPipeJob, "cameraPipeJob");
                        // Builds the controller scope from one context that joins three parts: a
                        // ChildJob of the pipe job, the threads dispatcher, and a scope name. Slot
                        // 14 of kind 1 uses the same recipe with a different name.
                        result = Scopes.create(Contexts.plus(new ChildJob(cameraPipeJob),
                                Contexts.plus(threads.dispatcher, new ScopeName("CXCP-Camera2Controller"))));
                        break;
                    }
                    case 2: {
                        Provider cameraManager = root.cameraManager;
                        Threads threads = (Threads) root.threads.get();
                        GraphConfig graphConfig = (GraphConfig) module.config;
                        Checks.notNull(graphConfig);
                        Job cameraPipeJob = (Job) root.cameraPipeJob.get();
                        NullChecks.param(cameraManager, "cameraManager");
                        NullChecks.param(threads, "threads");
                        NullChecks.param(cameraPipeJob, "cameraPipeJob");
                        String cameraId = graphConfig.cameraId;
                        // The status monitor gets the camera manager provider itself, not a
                        // resolved manager, together with the camera id taken from the graph
                        // config.
                        result = new CameraStatusMonitor(cameraManager, threads, cameraId, cameraPipeJob);
                        break;
                    }
                    // Picks the session factory. All five candidate holders are null-checked even
                    // though only one is invoked.
                    case 3: {
                        MultiRoleHolder androidMProvider = (MultiRoleHolder) outer.androidMProvider;
                        MultiRoleHolder androidMHighSpeedProvider = (MultiRoleHolder) outer.androidMHighSpeedProvider;
                        MultiRoleHolder androidNProvider = (MultiRoleHolder) outer.androidNProvider;
                        MultiRoleHolder androidPProvider = (MultiRoleHolder) outer.androidPProvider;
                        MultiRoleHolder androidExtensionProvider = (MultiRoleHolder) outer.androidExtensionProvider;
                        GraphConfig graphConfig = (GraphConfig) module.config;
                        Checks.notNull(graphConfig);
                        NullChecks.param(androidMProvider, "androidMProvider");
                        NullChecks.param(androidMHighSpeedProvider, "androidMHighSpeedProvider");
                        NullChecks.param(androidNProvider, "androidNProvider");
                        NullChecks.param(androidPProvider, "androidPProvider");
                        NullChecks.param(androidExtensionProvider, "androidExtensionProvider");
                        int sessionMode = graphConfig.sessionMode;
                        // Session mode 2 selects the extension factory (slot 8), but only on
                        // Android S (API 31) or newer. Below that it throws IllegalStateException
                        // before any factory is built.
                        if (sessionMode == 2) {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                                throw new IllegalStateException("Cannot use Extension sessions below Android S");
                            }
                            result = androidExtensionProvider.get();
                            break;
                        }
                        // Modes other than 2 are resolved in this order: API 28 or newer always
                        // takes slot 7, whatever the mode. Below 28, mode 1 takes the high-speed
                        // slot 5; otherwise API 24 to 27 takes slot 6, and older releases take
                        // slot 4. For example, mode 1 on API 26 gives slot 5, and mode 1 on API 29
                        // gives slot 7.
                        result = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? androidPProvider.get()
                                : sessionMode == 1 ? androidMHighSpeedProvider.get()
                                : Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? androidNProvider.get()
                                : androidMProvider.get();
                        break;
                    }
                    case 4: {
                        Threads threads = (Threads) root.threads.get();
                        StreamGraphImpl streamGraph = (StreamGraphImpl) module.streams;
                        GraphConfig graphConfig = (GraphConfig) module.config;
                        Checks.notNull(graphConfig);
                        // Slot 4 (bound as androidMProvider) and slot 6 (androidNProvider) build
                        // the same factory type. They differ only in this last argument: 0 here
                        // and 1 there.
                        result = new StandardSessionFactory(threads, streamGraph, graphConfig, 0);
                        break;
                    }
                    case 5: {
                        StreamGraphImpl streamGraph = (StreamGraphImpl) module.streams;
                        Threads threads = (Threads) root.threads.get();
                        // The high-speed factory needs no graph config; it takes only the stream
                        // graph and threads.
                        result = new HighSpeedSessionFactory(streamGraph, threads);
                        break;
                    }
                    case 6: {
                        Threads threads = (Threads) root.threads.get();
                        StreamGraphImpl streamGraph = (StreamGraphImpl) module.streams;
                        GraphConfig graphConfig = (GraphConfig) module.config;
                        Checks.notNull(graphConfig);
                        result = new StandardSessionFactory(threads, streamGraph, graphConfig, 1);
                        break;
                    }
                    case 7: {
                        Threads threads = (Threads) root.threads.get();
                        GraphConfig graphConfig = (GraphConfig) module.config;
                        Checks.notNull(graphConfig);
                        StreamGraphImpl streamGraph = (StreamGraphImpl) module.streams;
                        result = new AndroidPSessionFactory(threads, graphConfig, streamGraph);
                        break;
                    }
                    case 8: {
                        Threads threads = (Threads) root.threads.get();
                        GraphConfig graphConfig = (GraphConfig) module.config;
                        Checks.notNull(graphConfig);
                        StreamGraphImpl streamGraph = (StreamGraphImpl) module.streams;
                        RetryPolicy retryPolicy = (RetryPolicy) root.retryPolicy.get();
                        PipeStrictMode strictMode = (PipeStrictMode) root.strictMode.get();
                        // The extension factory additionally receives the pipe's retry policy and
                        // strict mode.
                        result = new ExtensionSessionFactory(threads, graphConfig, streamGraph, retryPolicy, strictMode);
                        break;
                    }
                    default:
                        throw new AssertionError(slot);
                }
                return result;
            }
            // In kind 1, payload is the pipe-level component and target is the graph component.
            // Most dependencies are pulled from the graph component's own providers, and pipe-wide
            // ones such as threads, quirks and the registry come from payload.
            case 1: {
                Object result;
                switch (slot) {
                    case 0: {
                        GraphConfig graphConfig = (GraphConfig) ((GraphComponent) target).graphModule.config;
                        Checks.notNull(graphConfig);
                        CameraMetadataInfo metadata = (CameraMetadataInfo) ((GraphComponent) target).cameraMetadata.get();
                        GraphProcessor graphProcessor = (GraphProcessor) ((GraphComponent) target).graphProcessor.get();
                        // graphProcessor.get() is called twice, and both results are passed to
                        // GraphImpl in adjacent parameters.
                        GraphProcessor secondProcessor = (GraphProcessor) ((GraphComponent) target).graphProcessor.get();
                        StreamGraphImpl streamGraph = (StreamGraphImpl) ((GraphComponent) target).streamGraph.get();
                        SurfaceTracker surfaceTracker = (SurfaceTracker) ((GraphComponent) target).surfaceTracker.get();
                        CameraController controller = (CameraController) ((GraphComponent) target).controllerRef.get();
                        FrameDistributor frameDistributor = (FrameDistributor) ((GraphComponent) target).frameDistributor.get();
                        FrameCaptureQueue captureQueue = (FrameCaptureQueue) ((GraphComponent) target).frameCaptureQueue.get();
                        GraphRegistry graphRegistry = (GraphRegistry) ((PipeComponent) payload).graphRegistry.get();
                        GraphComponent graph = (GraphComponent) target;
                        GraphToken token = (GraphToken) graph.graphModule.token;
                        FrameMonitor frameMonitor = (FrameMonitor) graph.frameMonitor.get();
                        FrameTracker frameTracker = (FrameTracker) ((GraphComponent) target).frameTracker.get();
                        FrameRegistry frameRegistry = (FrameRegistry) ((GraphComponent) target).frameRegistry.get();
                        AsyncScope graphScope = (AsyncScope) ((GraphComponent) target).graphScope.get();
                        Controller3A controller3A = (Controller3A) ((GraphComponent) target).controller3A.get();
                        // Assembles the graph from its 16 collaborators. The token comes from the
                        // graph module directly, not from a provider.
                        result = new GraphImpl(graphConfig, metadata, graphProcessor, secondProcessor, streamGraph,
                                surfaceTracker, controller, frameDistributor, captureQueue, graphRegistry, token,
                                frameMonitor, frameTracker, frameRegistry, graphScope, controller3A);
                        break;
                    }
                    case 1: {
                        GraphConfig graphConfig = (GraphConfig) ((GraphComponent) target).graphModule.config;
                        Checks.notNull(graphConfig);
                        CameraBackend backend = (CameraBackend) ((GraphComponent) target).cameraBackend.get();
                        NullChecks.param(backend, "cameraBackend");
                        String cameraId = graphConfig.cameraId;
                        NullChecks.param(cameraId, "cameraId");
                        // Loads the camera's metadata from the graph's backend, keyed by the
                        // config's camera id. Both the backend and the id are null-checked first.
                        result = backend.metadataSource.load(cameraId);
                        break;
                    }
                    case 2: {
                        CameraBackends backends = (CameraBackends) ((PipeComponent) payload).cameraBackends.get();
                        Checks.notNull(((GraphComponent) target).graphModule.config);
                        CameraContext cameraContext = (CameraContext) ((PipeComponent) payload).cameraContext.get();
                        NullChecks.param(backends, "cameraBackends");
                        NullChecks.param(cameraContext, "cameraContext");
                        // Returns the default backend from the pipe's backend set, which must be
                        // non-null. The graph config and camera context are checked for null
                        // before it is read.
                        result = backends.defaultBackend;
                        Checks.notNull(result);
                        break;
                    }
                    case 3: {
                        Threads threads = (Threads) ((PipeComponent) payload).threads.get();
                        GraphModule graphModule = ((GraphComponent) target).graphModule;
                        GraphToken token = (GraphToken) graphModule.token;
                        GraphConfig graphConfig = (GraphConfig) graphModule.config;
                        Checks.notNull(graphConfig);
                        Listener3A listener3A = (Listener3A) ((GraphComponent) target).listener3A.get();
                        List listeners = (List) ((GraphComponent) target).listeners.get();
                        PipeQuirks quirks = (PipeQuirks) ((PipeComponent) payload).quirks.get();
                        // The processor receives the 3A listener and the listener list built by
                        // slot 5, so frame callbacks reach both.
                        result = new GraphProcessor(threads, token, graphConfig, listener3A, listeners, quirks);
                        break;
                    }
                    case 4:
                        // Creates a new Listener3A on each call of this slot.
                        result = new Listener3A();
                        break;
                    case 5: {
                        GraphConfig graphConfig = (GraphConfig) ((GraphComponent) target).graphModule.config;
                        Checks.notNull(graphConfig);
                        Listener3A listener3A = (Listener3A) ((GraphComponent) target).listener3A.get();
                        FrameDistributor frameDistributor = (FrameDistributor) ((GraphComponent) target).frameDistributor.get();
                        NullChecks.param(listener3A, "listener3A");
                        NullChecks.param(frameDistributor, "frameDistributor");
                        // Order matters for callers that walk the list: the 3A listener comes
                        // first, the frame distributor second, then the config's listeners in
                        // their own order. For example, a config with two listeners gives a list
                        // of four.
                        ArrayList listeners = Lists.mutableOf(new CaptureListener[]{listener3A});
                        listeners.add(frameDistributor);
                        listeners.addAll(graphConfig.listeners);
                        result = listeners;
                        break;
                    }
                    case 6: {
                        StreamGraphImpl streamGraph = (StreamGraphImpl) ((GraphComponent) target).streamGraph.get();
                        FrameCaptureQueue captureQueue = (FrameCaptureQueue) ((GraphComponent) target).frameCaptureQueue.get();
                        CameraMetadataInfo metadata = (CameraMetadataInfo) ((GraphComponent) target).cameraMetadata.get();
                        SystemClockOffsets clockOffsets = (SystemClockOffsets) ((GraphComponent) target).systemClockOffsets.get();
                        NullChecks.param(streamGraph, "streamGraphImpl");
                        NullChecks.param(captureQueue, "frameCaptureQueue");
                        NullChecks.param(metadata, "cameraMetadata");
                        NullChecks.param(clockOffsets, "systemClockOffsets");
                        CameraCharacteristics.Key<Integer> key = CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE;
                        NullChecks.value(key, "SENSOR_INFO_TIMESTAMP_SOURCE");
                        // The realtime flag is true only when the sensor reports
                        // SENSOR_INFO_TIMESTAMP_SOURCE_REALTIME. A missing key, where get returns
                        // null, or any other source value leaves it false.
                        Integer timestampSource = ((MetadataImpl) metadata).get(key);
                        boolean realtime = timestampSource != null
                                && timestampSource == CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE_REALTIME;
                        result = new FrameDistributor(streamGraph, captureQueue, realtime);
                        break;
                    }
                    case 7: {
                        CameraMetadataInfo metadata = (CameraMetadataInfo) ((GraphComponent) target).cameraMetadata.get();
                        GraphConfig graphConfig = (GraphConfig) ((GraphComponent) target).graphModule.config;
                        Checks.notNull(graphConfig);
                        // Threads are fetched here only for the null check.
                        NullChecks.param(((PipeComponent) payload).threads.get(), "threads");
                        StreamRegistry registry = new StreamRegistry();
                        LazyRef controllerRef = ((GraphComponent) target).controllerRef;
                        // Each call creates a new StreamRegistry for the stream graph. The
                        // controller reference is passed as the LazyRef itself rather than its
                        // resolved value.
                        result = new StreamGraphImpl(metadata, graphConfig, registry, controllerRef);
                        break;
                    }
                    // Builds the camera controller for this graph. A fresh ConfigModule and
                    // GraphBindings are filled with kind 0 holders for slots 0 to 8, and the
                    // controller provider is asked for the result.
                    case 8: {
                        GraphModule graphModule = ((GraphComponent) target).graphModule;
                        GraphToken token = (GraphToken) graphModule.token;
                        GraphConfig graphConfig = (GraphConfig) graphModule.config;
                        Checks.notNull(graphConfig);
                        CameraBackend backend = (CameraBackend) ((GraphComponent) target).cameraBackend.get();
                        CameraContext cameraContext = (CameraContext) ((PipeComponent) payload).cameraContext.get();
                        GraphProcessor graphProcessor = (GraphProcessor) ((GraphComponent) target).graphProcessor.get();
                        StreamGraph streamGraph = (StreamGraph) ((GraphComponent) target).streamGraph.get();
                        SurfaceTracker surfaceTracker = (SurfaceTracker) ((GraphComponent) target).surfaceTracker.get();
                        NullChecks.param(backend, "cameraBackend");
                        NullChecks.param(cameraContext, "cameraContext");
                        NullChecks.param(graphProcessor, "graphProcessor");
                        NullChecks.param(streamGraph, "streamGraph");
                        NullChecks.param(surfaceTracker, "surfaceTracker");
                        // The kind 0 holders get the backend holder's component as their root.
                        // That is the backend's component, not this holder's payload.
                        ComponentHolder holder = backend.componentHolder;
                        StreamGraphImpl streamGraphImpl = (StreamGraphImpl) streamGraph;
                        NullChecks.param(graphConfig, "graphConfig");
                        // The ConfigModule gathers everything the kind 0 slots read from module:
                        // owner token, graph config, processor, stream graph, surface tracker and
                        // backend.
                        ConfigModule module = new ConfigModule();
                        module.owner = token;
                        module.config = graphConfig;
                        module.source = graphProcessor;
                        module.streams = streamGraphImpl;
                        module.tracker = surfaceTracker;
                        module.backend = backend;
                        PipeComponent component = (PipeComponent) holder.component;
                        GraphBindings bindings = new GraphBindings();
                        bindings.root = component;
                        bindings.config = module;
                        // The controller scope, status monitor, session factory and controller
                        // holders are wrapped with Providers.cached. The five factory holders for
                        // slots 4 to 8 are stored unwrapped, and slot 3 calls only the one it
                        // selects.
                        bindings.controllerScope = Providers.cached(new MultiRoleHolder(1, 0, component, bindings));
                        bindings.cameraAccess = Providers.cached(new MultiRoleHolder(2, 0, component, bindings));
                        bindings.androidMProvider = new MultiRoleHolder(4, 0, component, bindings);
                        bindings.androidMHighSpeedProvider = new MultiRoleHolder(5, 0, component, bindings);
                        bindings.androidNProvider = new MultiRoleHolder(6, 0, component, bindings);
                        bindings.androidPProvider = new MultiRoleHolder(7, 0, component, bindings);
                        bindings.androidExtensionProvider = new MultiRoleHolder(8, 0, component, bindings);
                        bindings.sessionFactory = Providers.cached(new MultiRoleHolder(3, 0, component, bindings));
                        bindings.controller = Providers.cached(new MultiRoleHolder(0, 0, component, bindings));
                        // Resolving the controller runs kind 0 slot 0, which in turn pulls the
                        // scope, status monitor and session factory from the bindings filled in
                        // above. So every field must be set before this call.
                        result = ((Provider) bindings.controller).get();
                        // Every controller built here is added to the backend's shared list, and
                        // additions happen while holding backend.lock.
                        synchronized (backend.lock) {
                            backend.controllers.add(result);
                        }
                        Checks.notNull(result);
                        break;
                    }
                    case 9: {
                        StreamGraphImpl streamGraph = (StreamGraphImpl) ((GraphComponent) target).streamGraph.get();
                        LazyRef controllerRef = ((GraphComponent) target).controllerRef;
                        CameraSurfaceManager surfaceManager = (CameraSurfaceManager) ((PipeComponent) payload).cameraSurfaceManager.get();
                        NullChecks.param(streamGraph, "streamGraphImpl");
                        NullChecks.param(controllerRef, "cameraController");
                        NullChecks.param(surfaceManager, "cameraSurfaceManager");
                        SurfaceMap surfaceMap = streamGraph.surfaceMap;
                        // The surface tracker takes the stream graph, its surface map, the
                        // unresolved controller reference and the pipe's surface manager.
                        result = new SurfaceTracker(streamGraph, controllerRef, surfaceManager, surfaceMap);
                        break;
                    }
                    case 10:
                        // Creates a new, empty capture queue on each call.
                        result = new FrameCaptureQueue();
                        break;
                    case 11: {
                        // Samples how long clock reads take; the measured values are not used.
                        long minNanoSpan = Long.MAX_VALUE;
                        long minRealtimeSpan = Long.MAX_VALUE;
                        // Each loop keeps the smallest of three spans. For example, spans of 120,
                        // 80 and 95 ns leave 80.
                        for (int attempt = 0; attempt < 3; attempt++) {
                            long start = SystemClock.elapsedRealtimeNanos();
                            // The span measured here is the time for one wall-clock read,
                            // bracketed by two elapsed-realtime reads.
                            System.currentTimeMillis();
                            long span = SystemClock.elapsedRealtimeNanos() - start;
                            if (span < minRealtimeSpan) {
                                minRealtimeSpan = span;
                            }
                        }
                        for (int round = 0; round < 3; round++) {
                            long nanoTime = System.nanoTime();
                            // This loop brackets one elapsed-realtime read between two nanoTime
                            // reads.
                            SystemClock.elapsedRealtimeNanos();
                            long nanoTimeAfter = System.nanoTime();
                            long span = nanoTimeAfter - nanoTime;
                            if (span < minNanoSpan) {
                                minNanoSpan = span;
                            }
                        }
                        // SystemClockOffsets is built with no arguments.
                        result = new SystemClockOffsets();
                        break;
                    }
                    case 12: {
                        FrameRegistry frameRegistry = (FrameRegistry) ((GraphComponent) target).frameRegistry.get();
                        GraphProcessor graphProcessor = (GraphProcessor) ((GraphComponent) target).graphProcessor.get();
                        AsyncScope graphScope = (AsyncScope) ((GraphComponent) target).graphScope.get();
                        // The frame monitor shares the frame registry, processor and graph scope
                        // that slot 15 also gives the frame tracker.
                        result = new FrameMonitor(frameRegistry, graphProcessor, graphScope);
                        break;
                    }
                    case 13:
                        result = new FrameRegistry();
                        break;
                    case 14: {
                        Threads threads = (Threads) ((PipeComponent) payload).threads.get();
                        Job cameraPipeJob = (Job) ((PipeComponent) payload).cameraPipeJob.get();
                        NullChecks.param(threads, "threads");
                        NullChecks.param(cameraPipeJob, "cameraPipeJob");
                        // Same scope recipe as kind 0 slot 1: a child of the pipe job on the
                        // threads dispatcher, with a graph-specific name.
                        result = Scopes.create(Contexts.plus(new ChildJob(cameraPipeJob),
                                Contexts.plus(threads.dispatcher, new ScopeName("CXCP-Graph"))));
                        break;
                    }
                    case 15: {
                        FrameRegistry frameRegistry = (FrameRegistry) ((GraphComponent) target).frameRegistry.get();
                        GraphProcessor graphProcessor = (GraphProcessor) ((GraphComponent) target).graphProcessor.get();
                        AsyncScope graphScope = (AsyncScope) ((GraphComponent) target).graphScope.get();
                        result = new FrameTracker(frameRegistry, graphProcessor, graphScope);
                        break;
                    }
                    case 16: {
                        GraphProcessor graphProcessor = (GraphProcessor) ((GraphComponent) target).graphProcessor.get();
                        CameraMetadataInfo metadata = (CameraMetadataInfo) ((GraphComponent) target).cameraMetadata.get();
                        GraphLock graphLock = (GraphLock) ((GraphComponent) target).graphLock.get();
                        Listener3A listener3A = (Listener3A) ((GraphComponent) target).listener3A.get();
                        // The 3A controller combines the processor, camera metadata, graph lock
                        // and the 3A listener from slot 4.
                        result = new Controller3A(graphProcessor, metadata, graphLock, listener3A);
                        break;
                    }
                    case 17:
                        result = new GraphLock();
                        break;
                    default:
                        throw new AssertionError(slot);
                }
                return result;
            }
            // Every kind other than 0 and 1 lands here. payload is the use-case component and
            // target its scope. Each case returns directly, and only a break reaches the return
            // null after the switch.
            default: {
                UseCaseComponent component = (UseCaseComponent) payload;
                UseCaseScope scope = (UseCaseScope) target;
                switch (slot) {
                    case 0: {
                        CameraIdentity identity = scope.identity;
                        // A null camera identity fails here with NullPointerException before any
                        // provider is asked.
                        Objects.requireNonNull(identity);
                        UseCaseManager useCaseManager = (UseCaseManager) scope.useCaseManager.get();
                        DeviceState deviceState = (DeviceState) scope.deviceState.get();
                        DeviceControl deviceControl = (DeviceControl) scope.deviceControl.get();
                        UseCaseThreads threads = (UseCaseThreads) scope.threads.get();
                        InfoOptions options = (InfoOptions) scope.infoOptions.get();
                        return new CameraInfoView(identity, useCaseManager, deviceState, deviceControl, threads, options);
                    }
                    // Builds the use-case manager. The camera handle and info source come from the
                    // component's module and must be non-null.
                    case 1: {
                        ConfigModule module = component.module;
                        CameraHandle camera = (CameraHandle) module.source;
                        Checks.notNull(camera);
                        InfoSource infoSource = (InfoSource) module.tracker;
                        Checks.notNull(infoSource);
                        // LinkedProvider is built with the component, the scope and the number 17.
                        LinkedProvider linked = new LinkedProvider(component, scope, 17);
                        CameraStateTracker stateTracker = (CameraStateTracker) scope.stateTracker.get();
                        ExposureControl exposureControl = (ExposureControl) scope.exposureControl.get();
                        // Nine controls are added. exposureControl is fetched again here although
                        // it was already read above for the constructor.
                        ListBuilder builder = new ListBuilder(2);
                        builder.add(scope.requestControl.get());
                        builder.add(scope.torchControl.get());
                        builder.add(scope.meteringControl.get());
                        builder.add(scope.flashControl.get());
                        builder.add(scope.torchObserver.get());
                        builder.add(scope.focusState.get());
                        builder.add(scope.exposureControl.get());
                        builder.add(scope.captureState.get());
                        builder.add(scope.zoomControl.get());
                        ArrayList items = builder.items;
                        // The nine added controls are collapsed into an unmodifiable set: empty
                        // gives EMPTY_SET, one gives a singleton, and more give a HashSet copy in
                        // which equal objects count once.
                        Set controls = items.isEmpty() ? Collections.EMPTY_SET
                                : items.size() == 1 ? Collections.singleton(items.get(0))
                                : Collections.unmodifiableSet(new HashSet<>(items));
                        CapturePipeline capturePipeline = (CapturePipeline) scope.capturePipeline.get();
                        InfoOptions options = (InfoOptions) scope.infoOptions.get();
                        LazyRef lazyRef = scope.lazyRef;
                        Provider threadsProvider = scope.threads;
                        Provider deviceStateProvider = scope.deviceState;
                        SurfaceConfig surfaceConfig = (SurfaceConfig) scope.surfaceConfig.get();
                        CameraProperties properties = (CameraProperties) scope.properties.get();
                        UseCaseConfig useCaseConfig = (UseCaseConfig) module.backend;
                        UseCaseSessionBuilder sessionBuilder = (UseCaseSessionBuilder) scope.sessionBuilder.get();
                        // The context stored as the module's owner is used both to derive
                        // DisplayInfo and as a direct constructor argument.
                        Context context = (Context) module.owner;
                        DisplayInfo displayInfo = DisplayInfo.FACTORY.from(context);
                        return new UseCaseManager(camera, infoSource, linked, stateTracker, exposureControl, controls,
                                capturePipeline, options, lazyRef, threadsProvider, deviceStateProvider, surfaceConfig,
                                properties, useCaseConfig, sessionBuilder, context, displayInfo);
                    }
                    case 2: {
                        CameraProperties properties = (CameraProperties) scope.properties.get();
                        NullChecks.param(properties, "cameraProperties");
                        // Wraps the scope's camera properties in a PropertyReader; the properties
                        // must not be null.
                        return new PropertyReader(properties);
                    }
                    case 3: {
                        CameraIdentity identity = scope.identity;
                        Objects.requireNonNull(identity);
                        CameraMetadataInfo metadata = (CameraMetadataInfo) scope.metadata.get();
                        // Properties pair the camera identity with its metadata from slot 4.
                        return new CameraProperties(identity, metadata);
                    }
                    case 4: {
                        CameraHandle camera = (CameraHandle) component.module.source;
                        Checks.notNull(camera);
                        CameraIdentity identity = scope.identity;
                        Objects.requireNonNull(identity);
                        try {
                            // Reads metadata using the camera handle's id and the identity's id.
                            return MetadataReader.read(camera.id(), identity.id);
                        } catch (DoNotDisturbException e) {
                            if (LogConfig.errorsEnabled()) {
                                Log.e("CXCP", "Failed to inject camera metadata: Do Not Disturb mode is on.");
                            }
                            break;
                        }
                    }
                    case 5: {
                        CameraMetadataInfo metadata = (CameraMetadataInfo) scope.metadata.get();
                        FlashControl flashControl = (FlashControl) scope.flashControl.get();
                        UseCaseThreads threads = (UseCaseThreads) scope.threads.get();
                        RequestListeners requestListeners = (RequestListeners) scope.requestListeners.get();
                        return new ExposureControl(metadata, flashControl, threads, requestListeners);
                    }
                    case 6: {
                        CameraProperties properties = (CameraProperties) scope.properties.get();
                        CameraQuirks cameraQuirks = (CameraQuirks) scope.cameraQuirks.get();
                        NullChecks.param(cameraQuirks, "cameraQuirks");
                        // Auto flash is disabled when either the device-wide quirk
                        // CrashWhenTakingPhotoWithAutoFlashAEModeQuirk is present or this camera's
                        // quirks contain ImageCaptureFailWithAutoFlashQuirk. With neither, it is
                        // allowed.
                        boolean autoFlashFails = cameraQuirks.quirks().contains(ImageCaptureFailWithAutoFlashQuirk.class);
                        QuirkMode flashMode = DeviceQuirks.get(CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.class) != null || autoFlashFails
                                ? QuirkMode.AUTO_FLASH_DISABLED : QuirkMode.AUTO_FLASH_ALLOWED;
                        UseCaseThreads threads = (UseCaseThreads) scope.threads.get();
                        return new FlashControl(properties, flashMode, threads);
                    }
                    case 7: {
                        CameraMetadataInfo metadata = (CameraMetadataInfo) scope.metadata.get();
                        OutputSizes outputSizes = (OutputSizes) scope.outputSizes.get();
                        // Camera quirks are derived from metadata and the output sizes of slot 8.
                        return new CameraQuirks(metadata, outputSizes);
                    }
                    case 8: {
                        StreamConfigurationMap map = (StreamConfigurationMap) scope.streamMap.get();
                        SizeSelector sizeSelector = (SizeSelector) scope.sizeSelector.get();
                        // Output sizes combine the stream configuration map from slot 9 with the
                        // size selector from slot 10.
                        return new OutputSizes(map, sizeSelector);
                    }
                    case 9: {
                        CameraMetadataInfo metadata = (CameraMetadataInfo) scope.metadata.get();
                        // Returns the SCALER_STREAM_CONFIGURATION_MAP entry of the metadata. If
                        // metadata is null, for example after slot 4 hit Do Not Disturb, the break
                        // leads to the final return null.
                        if (metadata != null) {
                            CameraCharacteristics.Key<StreamConfigurationMap> key = CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP;
                            NullChecks.value(key, "SCALER_STREAM_CONFIGURATION_MAP");
                            return ((MetadataImpl) metadata).get(key);
                        }
                        break;
                    }
                    case 10: {
                        CameraMetadataInfo metadata = (CameraMetadataInfo) scope.metadata.get();
                        StreamConfigurationMap map = (StreamConfigurationMap) scope.streamMap.get();
                        // The size selector is built from metadata alone.
                        return new SizeSelector(metadata);
                    }
                    case 11: {
                        CameraIdentity identity = scope.identity;
                        Objects.requireNonNull(identity);
                        // The use-case dispatcher runs on the camera executor from the component's
                        // camera config, which must not be null.
                        Executor cameraExecutor = ((CameraConfig) component.module.config).cameraExecutor;
                        NullChecks.value(cameraExecutor, "getCameraExecutor(...)");
                        ExecutorDispatcher dispatcher = new ExecutorDispatcher(cameraExecutor);
                        // Joins a new supervisor with the executor dispatcher, then adds a name
                        // built from the camera id. For example, id "0" gives "CXCP-UseCase-0".
                        ExecutionContext executionContext = Contexts.plus(Scopes.newSupervisor(), dispatcher);
                        String scopeName = "CXCP-UseCase-" + identity.id;
                        ContextScope useCaseScope = Scopes.create(executionContext.plus(new ScopeName(scopeName)));
                        // UseCaseThreads keeps the scope, the raw executor and its dispatcher
                        // together.
                        return new UseCaseThreads(useCaseScope, cameraExecutor, dispatcher);
                    }
                    case 12:
                        return new RequestListeners();
                    case 13: {
                        RequestHelper requestHelper = (RequestHelper) scope.requestHelper.get();
                        // Request control goes through the request helper built by slot 14.
                        return new RequestControl(requestHelper);
                    }
                    case 14: {
                        CameraProperties properties = (CameraProperties) scope.properties.get();
                        UseCaseThreads threads = (UseCaseThreads) scope.threads.get();
                        RequestListeners requestListeners = (RequestListeners) scope.requestListeners.get();
                        // The request helper shares the properties, threads and request listeners
                        // that other controls in this scope also use.
                        return new RequestHelper(properties, threads, requestListeners);
                    }
                    case 15: {
                        CameraProperties properties = (CameraProperties) scope.properties.get();
                        FlashControl flashControl = (FlashControl) scope.flashControl.get();
                        UseCaseThreads threads = (UseCaseThreads) scope.threads.get();
                        FocusState focusState = (FocusState) scope.focusState.get();
                        CameraQuirks cameraQuirks = (CameraQuirks) scope.cameraQuirks.get();
                        NullChecks.param(cameraQuirks, "cameraQuirks");
                        // The torch mode is TORCH_FLASH_REQUIRED only when this camera's quirks
                        // contain TorchFlashRequiredFor3aUpdateQuirk; otherwise it is
                        // TORCH_FLASH_NOT_REQUIRED.
                        QuirkMode torchMode = cameraQuirks.quirks().contains(TorchFlashRequiredFor3aUpdateQuirk.class)
                                ? QuirkMode.TORCH_FLASH_REQUIRED : QuirkMode.TORCH_FLASH_NOT_REQUIRED;
                        return new TorchControl(properties, flashControl, threads, focusState, torchMode);
                    }
                    case 16: {
                        CameraProperties properties = (CameraProperties) scope.properties.get();
                        FlashControl flashControl = (FlashControl) scope.flashControl.get();
                        UseCaseThreads threads = (UseCaseThreads) scope.threads.get();
                        // Focus state depends on flash control, so resolving it runs slot 6 if
                        // that provider has not yet produced a value.
                        return new FocusState(properties, flashControl, threads);
                    }
                    case 17: {
                        CameraProperties properties = (CameraProperties) scope.properties.get();
                        CameraQuirks cameraQuirks = (CameraQuirks) scope.cameraQuirks.get();
                        NullChecks.param(cameraQuirks, "cameraQuirks");
                        // AF regions are flipped only when AfRegionFlipHorizontallyQuirk is among
                        // this camera's quirks.
                        QuirkMode afRegionMode = cameraQuirks.quirks().contains(AfRegionFlipHorizontallyQuirk.class)
                                ? QuirkMode.AF_REGION_FLIPPED : QuirkMode.AF_REGION_UNCHANGED;
                        FlashControl flashControl = (FlashControl) scope.flashControl.get();
                        UseCaseThreads threads = (UseCaseThreads) scope.threads.get();
                        // The zoom compat object comes from a scope method rather than a provider
                        // field. Slot 20 reads it the same way.
                        compat.ZoomCompat zoomCompat = scope.zoomCompat();
                        return new MeteringControl(properties, afRegionMode, flashControl, threads, zoomCompat);
                    }
                    case 18: {
                        TorchControl torchControl = (TorchControl) scope.torchControl.get();
                        UseCaseThreads threads = (UseCaseThreads) scope.threads.get();
                        // The torch observer watches the torch control from slot 15.
                        return new TorchObserver(torchControl, threads);
                    }
                    case 19:
                        return new CaptureState();
                    case 20: {
                        compat.ZoomCompat zoomCompat = scope.zoomCompat();
                        return new ZoomControl(zoomCompat);
                    }
                    case 21: {
                        CaptureCompat captureCompat = (CaptureCompat) scope.captureCompat.get();
                        UseCaseThreads threads = (UseCaseThreads) scope.threads.get();
                        RequestListeners requestListeners = (RequestListeners) scope.requestListeners.get();
                        NullChecks.param(captureCompat, "compat");
                        NullChecks.param(threads, "threads");
                        NullChecks.param(requestListeners, "requestListener");
                        // The capture pipeline's three dependencies are null-checked by name
                        // before construction.
                        return new CapturePipeline(captureCompat, threads, requestListeners);
                    }
                    case 22:
                        return new CaptureCompat();
                    case 23:
                        return new InfoOptions();
                    case 24: {
                        CameraProperties properties = (CameraProperties) scope.properties.get();
                        CameraIdentity identity = scope.identity;
                        Objects.requireNonNull(identity);
                        InfoOptions options = (InfoOptions) scope.infoOptions.get();
                        ControlSet controlSet = (ControlSet) scope.controlSet.get();
                        ControlFlags controlFlags = (ControlFlags) scope.controlFlags.get();
                        MeteringControl meteringControl = (MeteringControl) scope.meteringControl.get();
                        CameraQuirks cameraQuirks = (CameraQuirks) scope.cameraQuirks.get();
                        SurfaceConfig surfaceConfig = (SurfaceConfig) scope.surfaceConfig.get();
                        OutputSizes outputSizes = (OutputSizes) scope.outputSizes.get();
                        ExtensionInfo extensionInfo = (ExtensionInfo) scope.extensionInfo.get();
                        GraphModule graphModule = scope.graphModule;
                        // The info adapter gathers properties, identity, options, controls, flags,
                        // metering, quirks, surface config, output sizes, extension info and the
                        // scope's graph module.
                        return new CameraInfoAdapter(properties, identity, options, controlSet, controlFlags,
                                meteringControl, cameraQuirks, surfaceConfig, outputSizes, extensionInfo, graphModule);
                    }
                    case 25: {
                        ZoomControl zoomControl = (ZoomControl) scope.zoomControl.get();
                        RequestControl requestControl = (RequestControl) scope.requestControl.get();
                        FocusState focusState = (FocusState) scope.focusState.get();
                        ExposureControl exposureControl = (ExposureControl) scope.exposureControl.get();
                        // Groups zoom, request, focus and exposure controls into one object.
                        return new ControlSet(zoomControl, requestControl, focusState, exposureControl);
                    }
                    case 26:
                        return new ControlFlags();
                    case 27: {
                        String cameraIdString = (String) scope.cameraIdString.get();
                        CameraQuirks cameraQuirks = (CameraQuirks) scope.cameraQuirks.get();
                        NullChecks.param(cameraIdString, "cameraIdString");
                        NullChecks.param(cameraQuirks, "cameraQuirks");
                        QuirkSet quirkSet = cameraQuirks.quirks();
                        // Pairs the camera id string with the camera's quirk set.
                        return new QuirkedCamera(cameraIdString, quirkSet);
                    }
                    case 28: {
                        CameraIdentity identity = scope.identity;
                        Objects.requireNonNull(identity);
                        Object id = identity.id;
                        Checks.notNull(id);
                        // Returns the identity's id object; both the identity and its id must be
                        // non-null.
                        return id;
                    }
                    case 29: {
                        // component.initialize() runs before the ExtensionInfo is created and
                        // returned.
                        component.initialize();
                        return new ExtensionInfo();
                    }
                    case 30: {
                        ControlFlags controlFlags = (ControlFlags) scope.controlFlags.get();
                        RequestListeners requestListeners = (RequestListeners) scope.requestListeners.get();
                        CameraIdentity identity = scope.identity;
                        Objects.requireNonNull(identity);
                        CameraQuirks cameraQuirks = (CameraQuirks) scope.cameraQuirks.get();
                        CameraStateTracker stateTracker = (CameraStateTracker) scope.stateTracker.get();
                        CropCompat cropCompat = scope.cropCompat();
                        CameraMetadataInfo metadata = (CameraMetadataInfo) scope.metadata.get();
                        ConfigModule module = component.module;
                        UseCaseConfig useCaseConfig = (UseCaseConfig) module.backend;
                        // The session builder's linked provider is taken from the module's streams
                        // field and must be non-null.
                        LinkedProvider linked = (LinkedProvider) module.streams;
                        Checks.notNull(linked);
                        return new UseCaseSessionBuilder(controlFlags, requestListeners, identity, cameraQuirks,
                                stateTracker, cropCompat, metadata, useCaseConfig, linked);
                    }
                    case 31: {
                        CameraProperties properties = (CameraProperties) scope.properties.get();
                        RequestControl requestControl = (RequestControl) scope.requestControl.get();
                        TorchControl torchControl = (TorchControl) scope.torchControl.get();
                        MeteringControl meteringControl = (MeteringControl) scope.meteringControl.get();
                        TorchObserver torchObserver = (TorchObserver) scope.torchObserver.get();
                        FocusState focusState = (FocusState) scope.focusState.get();
                        ExposureControl exposureControl = (ExposureControl) scope.exposureControl.get();
                        ZoomControl zoomControl = (ZoomControl) scope.zoomControl.get();
                        CameraStateTracker stateTracker = (CameraStateTracker) scope.stateTracker.get();
                        CapturePipeline capturePipeline = (CapturePipeline) scope.capturePipeline.get();
                        UseCaseManager useCaseManager = (UseCaseManager) scope.useCaseManager.get();
                        UseCaseThreads threads = (UseCaseThreads) scope.threads.get();
                        CaptureState captureState = (CaptureState) scope.captureState.get();
                        // The control adapter wraps every camera control of this scope together
                        // with the manager, threads and capture state.
                        return new CameraControlAdapter(properties, requestControl, torchControl, meteringControl,
                                torchObserver, focusState, exposureControl, zoomControl, stateTracker, capturePipeline,
                                useCaseManager, threads, captureState);
                    }
                    default:
                        throw new AssertionError(slot);
                }
                // Reached only through the breaks in slot 4 (Do Not Disturb) and slot 9 (null
                // metadata), so those providers return null.
                return null;
            }
        }
    }

    /**
     * Encodes the log held in {@link #payload} as JSON when {@code format} is 0, otherwise with the
     * registered object encoders.
     */
    public byte[] encodeToBytes(int format) {
        // payload must be the LogBuilder given to the matching constructor.
        LogBuilder builder = (LogBuilder) this.payload;
        ((GraphBindings) this.target).androidNProvider = format == 0;
        // The target GraphBindings serves here only as a carrier for two flags: androidNProvider
        // holds true exactly when format is 0, and androidMProvider is set to FALSE. Both are read
        // through the EventFlags put on the builder before encoding. For format 0, that gives TRUE
        // and FALSE.
        GraphBindings outer = (GraphBindings) this.target;
        outer.androidMProvider = Boolean.FALSE;
        builder.flags = new EventFlags(outer);

        // Only the getBytes("utf-8") call can raise UnsupportedEncodingException here. UTF-8 is a
        // charset every Java platform must support, and the catch rethrows it unchecked.
        try {
            EncoderConfig.init();
            EncoderConfig config = EncoderConfig.INSTANCE;
            if (format == 0) {
                LogEvent event = new LogEvent(builder);
                // The JSON config is filled from the shared encoder config. ignoreNullValues is
                // then forced to true, overriding whatever configure set.
                JsonConfig jsonConfig = new JsonConfig();
                config.configure(jsonConfig);
                jsonConfig.ignoreNullValues = true;
                StringWriter stringWriter = new StringWriter();
                try {
                    // After write and finish, the output is flushed. An IOException is caught, and
                    // the text written so far is still returned.
                    JsonWriter jsonWriter = new JsonWriter(stringWriter, jsonConfig.objectEncoders,
                            jsonConfig.valueEncoders, jsonConfig.fallbackEncoder, jsonConfig.ignoreNullValues);
                    jsonWriter.write(event);
                    jsonWriter.finish();
                    jsonWriter.output.flush();
                } catch (IOException ignored) {
                }

                return stringWriter.toString().getBytes("utf-8");
            }
            else {
                LogEvent event = new LogEvent(builder);
                EncoderRegistry registry = new EncoderRegistry(0);
                config.configure(registry);
                // The encoder maps are copied into new HashMaps before the writer is built.
                HashMap objectEncoders = new HashMap<>(registry.objectEncoders);
                HashMap valueEncoders = new HashMap<>(registry.valueEncoders);
                FallbackEncoder fallbackEncoder = (FallbackEncoder) registry.fallbackEncoder;
                ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                try {
                    ProtoWriter protoWriter = new ProtoWriter(byteStream, objectEncoders, valueEncoders, fallbackEncoder);
                    // The encoder for LogEvent must be registered. If none is found,
                    // EncodingException is thrown with the class name.
                    ObjectEncoder encoder = (MessageEncoder) objectEncoders.get(LogEvent.class);
                    if (encoder == null) {
                        throw new EncodingException("No encoder for ".concat(String.valueOf(LogEvent.class)));
                    }

                    encoder.encode(event, protoWriter);
                }
                catch (IOException ignored) {
                }

                // Returns the bytes the stream holds, including any written before an IOException
                // was caught.
                return byteStream.toByteArray();
            }
        }
        catch (UnsupportedEncodingException unsupportedEncodingException) {
            throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", unsupportedEncodingException);
        }
    }

    /** Quits the worker thread, if one was started. */
    @Override
    public void stop() {
        // With no thread (before start, or after an earlier stop) nothing happens. Otherwise the
        // looper is quit and both fields are cleared, so start() must run again before post() is
        // used.
        HandlerThread thread = (HandlerThread) this.payload;
        if (thread != null) {
            thread.quit();
            this.payload = null;
            this.target = null;
        }
    }

    /**
     * Requires a prior start(). The task's runnable is queued on the handler bound to the worker
     * thread's looper and runs there.
     */
    @Override
    public void post(WorkerTask task) {
        ((Handler) this.target).post(task.runnable);
    }

    public void applyImageTint() {
        ImageView view = (ImageView) this.payload;
        // A null drawable skips both the fix and the tint step.
        Drawable drawable = view.getDrawable();
        if (drawable != null) {
            DrawableFixes.fix(drawable);
        }
        if (drawable != null) {
            TintInfo tintInfo = (TintInfo) this.target;
            // A null TintInfo skips tinting. Otherwise the tint is applied using the view's
            // current drawable state.
            if (tintInfo != null) {
                Tinting.apply(drawable, tintInfo, view.getDrawableState());
            }
        }
    }

    public int getContentSensitivity() {
        // slot holds the view id and payload the Activity used for the lookup.
        int viewId = this.slot;
        // VANILLA_ICE_CREAM is API 35. A missing view throws IllegalArgumentException; older
        // releases skip the lookup and report CONTENT_SENSITIVITY_NOT_SENSITIVE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            View view = ((Activity) this.payload).findViewById(viewId);
            if (view == null) {
                throw new IllegalArgumentException(TextJoin.join("FlutterView with ID ", viewId, "not found"));
            }

            return view.getContentSensitivity();
        }

        return View.CONTENT_SENSITIVITY_NOT_SENSITIVE;
    }

    public void addPair(String key, EntryValue value) {
        // count is the number of pairs after this one is added, and each pair takes two elements.
        // For example, with slot 4 and length 8, count is 5 and needed is 10. Because 10 exceeds
        // 8, the array is copied to the size Capacity.expand(8, 10) returns. The key then goes to
        // index 8, the value to 9, and slot becomes 5.
        int count = this.slot + 1;
        // payload must be the pair array from the (int, byte) constructor; a kind 5 holder has
        // none.
        Object[] pairs = (Object[]) this.payload;
        int length = pairs.length;
        int needed = count + count;
        if (needed > length) {
            this.payload = Arrays.copyOf(pairs, Capacity.expand(length, needed));
        }

        Object[] grown = (Object[]) this.payload;
        int size = this.slot;
        int offset = size + size;
        grown[offset] = key;
        grown[offset + 1] = value;
        this.slot = size + 1;
    }

    public void loadImageTint(int defStyleAttr) {
        ImageView imageView = (ImageView) this.payload;
        Context context = imageView.getContext();
        int[] attrs = Styleable.IMAGE_VIEW;
        // Styled attributes are resolved from the view's context with no AttributeSet. The same
        // attrs, typed array and default style are then passed to AttributeRecorder.record for the
        // view.
        StyledAttributes styled = StyledAttributes.obtain(context, null, attrs, defStyleAttr);
        TypedArray array = styled.array;
        AttributeRecorder.record(imageView, imageView.getContext(), attrs, null, array, defStyleAttr);
        try {
            Drawable drawable = imageView.getDrawable();
            // srcCompat is consulted only when the view has no drawable yet. A resource id of -1
            // means the attribute is absent, and a drawable that fails to load is not set.
            if (drawable == null) {
                int resourceId = array.getResourceId(R.styleable.ImageView_srcCompat, -1);
                if (resourceId != -1) {
                    drawable = Drawables.load(imageView.getContext(), resourceId);
                    if (drawable != null) {
                        imageView.setImageDrawable(drawable);
                    }
                }
            }

            if (drawable != null) {
                DrawableFixes.fix(drawable);
            }

            // Tint list and mode are applied only when the attribute has a value. The tint mode
            // integer is read with a -1 default and passed with a null fallback to parseTintMode.
            if (array.hasValue(R.styleable.ImageView_tint)) {
                imageView.setImageTintList(styled.getColorStateList(R.styleable.ImageView_tint));
            }

            if (array.hasValue(R.styleable.ImageView_tintMode)) {
                imageView.setImageTintMode(DrawableFixes.parseTintMode(array.getInt(R.styleable.ImageView_tintMode, -1), null));
            }
        }
        finally {
            // Recycling in finally returns the typed array even if loading or tinting throws. It
            // must not be read after this.
            styled.recycle();
        }
    }

    public void setContentSensitivity(int contentSensitivity) {
        int viewId = this.slot;
        // Same API 35 gate and view lookup as getContentSensitivity, with IllegalArgumentException
        // for a missing view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            View view = ((Activity) this.payload).findViewById(viewId);
            if (view == null) {
                throw new IllegalArgumentException(TextJoin.join("FlutterView with ID ", viewId, "not found"));
            }

            // If the view already has the requested value, it returns without setting or
            // invalidating.
            if (view.getContentSensitivity() == contentSensitivity) {
                return;
            }

            view.setContentSensitivity(contentSensitivity);
            // After the value changes, invalidate() makes the view redraw.
            view.invalidate();
            return;
        }

        // Below API 35, setting is refused with IllegalStateException instead of being ignored.
        throw new IllegalStateException("isSupported() should be called before attempting to set content sensitivity as it is not supported on this device.");
    }

    @Override
    public void start() {
        // slot is passed as the HandlerThread priority.
        HandlerThread thread = new HandlerThread("Sqflite", this.slot);
        this.payload = thread;
        thread.start();
        // The thread must be started before getLooper(), which returns null for a thread that is
        // not alive. The Handler therefore binds to the running thread's looper, and post() uses
        // it.
        this.target = new Handler(thread.getLooper());
    }
}
