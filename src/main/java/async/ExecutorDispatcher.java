package async;

import context.ExecutionContext;

import java.util.concurrent.Executor;

/** Runs a scope's work on an executor. */
public class ExecutorDispatcher extends ExecutionContext {
    public final Executor executor;

    public ExecutorDispatcher(Executor executor) {
        super(ExecutorDispatcher.class);
        this.executor = executor;
    }
}
