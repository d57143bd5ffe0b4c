package core;

/** Control of the device. */
public class DeviceControl {
}
