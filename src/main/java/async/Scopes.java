package async;

import context.ExecutionContext;

import runtime.ContextScope;

/** Factories of scopes and jobs. */
public final class Scopes {
    private Scopes() {
    }

    /** A scope running in the given context. */
    public static ContextScope create(ExecutionContext context) {
        return new ContextScope(context);
    }

    /** A root job whose children fail on their own. */
    public static Job newSupervisor() {
        return new Job(true);
    }
}
