package impl;

/** Flags of the camera's controls. */
public class ControlFlags {
}
