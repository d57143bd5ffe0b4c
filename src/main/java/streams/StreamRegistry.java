package streams;

/** Registry of a graph's streams. */
public class StreamRegistry {
}
