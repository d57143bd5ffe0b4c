package quirks;

import android.os.Build;

import androidx.camera.camera2.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk;

import java.util.Locale;
import java.util.concurrent.ExecutionException;

/** Quirks of the device as a whole, whatever the camera. */
public final class DeviceQuirks {
    private DeviceQuirks() {
    }

    /** The device's quirk of that class, or null where the device does not have it. */
    public static <T> T get(Class<T> quirkClass) {
        QuirkSettings settings;
        try {
            settings = QuirkSettingsHolder.instance.observable.asFuture().get();
        } catch (ExecutionException | InterruptedException e) {
            throw new AssertionError("Unexpected error in QuirkSettings StateObservable", e);
        }
        if (quirkClass == CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.class && settings.isEnabled(quirkClass,
                CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.MODELS.contains(Build.MODEL.toLowerCase(Locale.ROOT)))) {
            return quirkClass.cast(new CrashWhenTakingPhotoWithAutoFlashAEModeQuirk());
        }
        return null;
    }
}
