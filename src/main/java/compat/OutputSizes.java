package compat;

import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

import modes.SizeSelector;

/** The output sizes of a camera's stream configuration map. */
public class OutputSizes {
    public final StreamConfigurationMap map;
    public final SizeSelector sizeSelector;

    public OutputSizes(StreamConfigurationMap map, SizeSelector sizeSelector) {
        this.map = map;
        this.sizeSelector = sizeSelector;
    }

    /** The output sizes for the format, or null where there is no map. */
    public Size[] getOutputSizes(int format) {
        return map == null ? null : map.getOutputSizes(format);
    }
}
