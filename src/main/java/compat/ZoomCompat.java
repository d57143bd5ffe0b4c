package compat;

/** Zoom workarounds. */
public class ZoomCompat {
}
