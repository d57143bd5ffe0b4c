package runtime;

/** Identity of a camera on the use-case side. */
public class CameraIdentity {
    public final String id;

    public CameraIdentity(String id) {
        this.id = id;
    }
}
