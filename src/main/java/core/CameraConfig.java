package core;

import app.camera.ExecutorProvider;

import java.util.concurrent.Executor;

/** A camera's configuration: the executor that its work runs on. */
public class CameraConfig implements ExecutorProvider {
    public final Executor cameraExecutor;

    public CameraConfig(Executor cameraExecutor) {
        this.cameraExecutor = cameraExecutor;
    }

    @Override
    public Executor get() {
        return cameraExecutor;
    }
}
