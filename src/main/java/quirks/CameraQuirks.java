package quirks;

import camera.CameraMetadataInfo;

import compat.OutputSizes;

import core.QuirkSet;

import java.util.ArrayList;
import java.util.List;

import quirksource.CameraQuirkSource;

/** A camera's quirks: either the source they are detected from, or the detected list itself. */
public class CameraQuirks extends CameraQuirkSource implements QuirkSet {
    private final List<?> list;

    /** The source of the quirks of the camera with that metadata (null where it could not be read). */
    public CameraQuirks(CameraMetadataInfo metadata, OutputSizes outputSizes) {
        super(metadata, outputSizes);
        this.list = null;
    }

    /** The detected quirks. */
    public CameraQuirks(List<?> list) {
        super(null, null);
        this.list = list;
        this.quirks = this;
    }

    public QuirkSet quirks() {
        return getQuirks();
    }

    @Override
    public boolean contains(Class<?> quirkClass) {
        return find(quirkClass) != null;
    }

    @Override
    public <T> T find(Class<T> quirkClass) {
        for (Object quirk : list) {
            if (quirkClass.isInstance(quirk)) {
                return quirkClass.cast(quirk);
            }
        }
        return null;
    }

    /** The class names of the quirks, as in "[FlashTooSlowQuirk, TemporalNoiseQuirk]". */
    public static String describe(CameraQuirks quirks) {
        List<String> names = new ArrayList<>();
        for (Object quirk : quirks.list) {
            names.add(quirk.getClass().getSimpleName());
        }
        return names.toString();
    }
}
