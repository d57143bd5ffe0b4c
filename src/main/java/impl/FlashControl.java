package impl;

import modes.QuirkMode;

/** The camera's flash; the mode tells whether auto flash is allowed. */
public class FlashControl {
    public final CameraProperties properties;
    public final QuirkMode flashMode;
    public final UseCaseThreads threads;

    public FlashControl(CameraProperties properties, QuirkMode flashMode, UseCaseThreads threads) {
        this.properties = properties;
        this.flashMode = flashMode;
        this.threads = threads;
    }
}
