package worker;

/** Runs tasks on a worker thread. */
public interface WorkerPool {
    void start();

    void stop();

    void post(WorkerTask task);
}
