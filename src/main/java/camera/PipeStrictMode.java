package camera;

/** The pipe's strict mode settings. */
public class PipeStrictMode {
}
