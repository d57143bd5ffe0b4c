package camera;

/** The metadata of one camera. */
public interface CameraMetadataInfo {
}
