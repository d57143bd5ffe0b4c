package usecase;

import app.camera.ConfigModule;

/** A camera's use-case side, built from what its caller puts in the {@link ConfigModule}. */
public class UseCaseComponent {
    public final ConfigModule module;
    public boolean initialized;

    public UseCaseComponent(ConfigModule module) {
        this.module = module;
    }

    /** Marks the component as set up; the extension info is read from then on. */
    public void initialize() {
        initialized = true;
    }
}
