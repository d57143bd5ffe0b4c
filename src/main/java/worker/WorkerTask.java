package worker;

/** A task for a worker pool. */
public class WorkerTask {
    public final Runnable runnable;

    public WorkerTask(Runnable runnable) {
        this.runnable = runnable;
    }
}
