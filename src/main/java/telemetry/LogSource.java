package telemetry;

/** Something that encodes logs. */
public interface LogSource {
}
