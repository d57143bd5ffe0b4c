package impl;

/** The state of still captures. */
public class CaptureState {
}
