package runtime;

import async.AsyncScope;

import context.ExecutionContext;

/** A scope holding the context its work runs in. */
public class ContextScope implements AsyncScope {
    public final ExecutionContext context;

    public ContextScope(ExecutionContext context) {
        this.context = context;
    }
}
