package async;

import context.ExecutionContext;

/** The name of a scope, for its threads and logs. */
public class ScopeName extends ExecutionContext {
    public final String name;

    public ScopeName(String name) {
        super(ScopeName.class);
        this.name = name;
    }
}
