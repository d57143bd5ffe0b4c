package impl;

import modes.QuirkMode;

/** The camera's torch; the mode tells whether the flash needs the torch for 3A. */
public class TorchControl {
    public final CameraProperties properties;
    public final FlashControl flashControl;
    public final UseCaseThreads threads;
    public final FocusState focusState;
    public final QuirkMode torchMode;

    public TorchControl(CameraProperties properties, FlashControl flashControl, UseCaseThreads threads, FocusState focusState, QuirkMode torchMode) {
        this.properties = properties;
        this.flashControl = flashControl;
        this.threads = threads;
        this.focusState = focusState;
        this.torchMode = torchMode;
    }
}
