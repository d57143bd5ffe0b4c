package backend;

/** Creates the capture sessions of a camera controller. */
public interface SessionFactory {
}
