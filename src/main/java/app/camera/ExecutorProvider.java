package app.camera;

import java.util.concurrent.Executor;

/** Gives the executor that a camera's work runs on. */
public interface ExecutorProvider {
    Executor get();
}
