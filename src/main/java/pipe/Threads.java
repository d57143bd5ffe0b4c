/*
 * Holds the execution context that the pipe's work is dispatched on.
 */
package pipe;

import context.ExecutionContext;

/** The pipe's threads. */
public class Threads {
    public final ExecutionContext dispatcher;

    public Threads(ExecutionContext dispatcher) {
        this.dispatcher = dispatcher;
    }
}
