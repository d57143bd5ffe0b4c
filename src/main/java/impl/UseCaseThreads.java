/*
 * Groups a context scope, a camera Executor and an ExecutorDispatcher as final fields; controls
 * handed the same instance share these three.
 */
package impl;

import async.ExecutorDispatcher;

import runtime.ContextScope;

import java.util.concurrent.Executor;

/** The threads of a camera's use cases. */
public class UseCaseThreads {
    public final ContextScope scope;
    public final Executor cameraExecutor;
    public final ExecutorDispatcher dispatcher;

    public UseCaseThreads(ContextScope scope, Executor cameraExecutor, ExecutorDispatcher dispatcher) {
        this.scope = scope;
        this.cameraExecutor = cameraExecutor;
        this.dispatcher = dispatcher;
    }
}
