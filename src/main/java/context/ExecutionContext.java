package context;

import java.util.LinkedHashMap;

/**
 * A set of context elements, at most one of each kind (a job, a dispatcher, a name). An element
 * is itself a context that holds only itself.
 */
public class ExecutionContext {
    private final LinkedHashMap<Class<?>, ExecutionContext> elements = new LinkedHashMap<>();

    /** An element of the given kind. */
    protected ExecutionContext(Class<?> kind) {
        elements.put(kind, this);
    }

    private ExecutionContext() {
    }

    /** The elements of this context and of {@code other}; the latter replace those of the same kind. */
    public ExecutionContext plus(ExecutionContext other) {
        ExecutionContext combined = new ExecutionContext();
        combined.elements.putAll(elements);
        combined.elements.putAll(other.elements);
        return combined;
    }

    /** The element of the given kind, or null. */
    public <T> T get(Class<T> kind) {
        return kind.cast(elements.get(kind));
    }
}
