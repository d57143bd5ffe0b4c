package host;

/** The host that a worker pool belongs to. */
public class HostBinding {
}
