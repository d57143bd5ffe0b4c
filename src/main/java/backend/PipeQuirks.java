package backend;

/** Pipe-wide quirks of the device. */
public class PipeQuirks {
}
