/*
 * Keeps the TorchControl it observes and the use-case threads, both fixed at construction.
 */
package impl;

/** Observes the torch state. */
public class TorchObserver {
    public final TorchControl torchControl;
    public final UseCaseThreads threads;

    public TorchObserver(TorchControl torchControl, UseCaseThreads threads) {
        this.torchControl = torchControl;
        this.threads = threads;
    }
}
