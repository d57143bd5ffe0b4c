package async;

/** A scope that asynchronous work runs in. */
public interface AsyncScope {
}
