package frames;

/** Queue of pending frame captures. */
public class FrameCaptureQueue {
}
