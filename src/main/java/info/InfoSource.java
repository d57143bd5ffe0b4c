package info;

/** Source of camera information. */
public class InfoSource {
}
