package app.camera;

/** Holds the pipe component that a camera backend belongs to. */
public class ComponentHolder {
    public final PipeComponent component;

    public ComponentHolder(PipeComponent component) {
        this.component = component;
    }
}
