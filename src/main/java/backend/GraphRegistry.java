package backend;

/** Keeps the graphs of a pipe. */
public class GraphRegistry {
}
