package graph;

/** Lock that orders a graph's 3A operations. */
public class GraphLock {
}
