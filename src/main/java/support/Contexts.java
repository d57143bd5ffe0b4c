package support;

import context.ExecutionContext;

/** Helpers for execution contexts. */
public final class Contexts {
    private Contexts() {
    }

    /** The elements of both contexts; those of {@code b} replace those of the same kind in {@code a}. */
    public static ExecutionContext plus(ExecutionContext a, ExecutionContext b) {
        return a.plus(b);
    }
}
