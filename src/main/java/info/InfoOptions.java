package info;

/** Options of the camera info. */
public class InfoOptions {
}
