package camera;

/** The camera service refused access to a camera, as it does in Do Not Disturb mode. */
public class DoNotDisturbException extends RuntimeException {
    public DoNotDisturbException(String message, Throwable cause) {
        super(message, cause);
    }
}
