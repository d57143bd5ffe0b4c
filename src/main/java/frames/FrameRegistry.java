package frames;

/** Registry of a graph's frames. */
public class FrameRegistry {
}
