package async;

import context.ExecutionContext;

/** The job that work of a scope runs under; a supervisor's children fail on their own. */
public class Job extends ExecutionContext {
    public final boolean supervisor;

    public Job() {
        this(false);
    }

    public Job(boolean supervisor) {
        super(Job.class);
        this.supervisor = supervisor;
    }
}
