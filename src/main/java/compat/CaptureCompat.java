package compat;

/** Capture workarounds. */
public class CaptureCompat {
}
