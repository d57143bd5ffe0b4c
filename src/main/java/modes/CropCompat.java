package modes;

/** Crop region workarounds. */
public class CropCompat {
}
