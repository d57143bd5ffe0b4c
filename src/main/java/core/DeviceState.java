package core;

/** The device's state. */
public class DeviceState {
}
