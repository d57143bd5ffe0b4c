package async;

/** A job under a parent job. */
public class ChildJob extends Job {
    public final Job parent;

    public ChildJob(Job parent) {
        this.parent = parent;
    }
}
