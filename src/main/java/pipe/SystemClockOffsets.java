package pipe;

/** Offsets between the system clocks. */
public class SystemClockOffsets {
}
