/*
 * Holds the camera properties, flash control and use-case threads that focus state uses, as final
 * fields fixed at construction.
 */
package impl;

/** The camera's focus state. */
public class FocusState {
    public final CameraProperties properties;
    public final FlashControl flashControl;
    public final UseCaseThreads threads;

    public FocusState(CameraProperties properties, FlashControl flashControl, UseCaseThreads threads) {
        this.properties = properties;
        this.flashControl = flashControl;
        this.threads = threads;
    }
}
