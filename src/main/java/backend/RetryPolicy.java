package backend;

/** How often a failed camera operation is tried again. */
public class RetryPolicy {
}
