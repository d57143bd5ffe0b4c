package quirks;

import java.util.Set;

/** Which quirks are forced on or off, whatever the device. */
public class QuirkSettings {
    public final Set<Class<?>> forcedOn;
    public final Set<Class<?>> forcedOff;

    public QuirkSettings(Set<Class<?>> forcedOn, Set<Class<?>> forcedOff) {
        this.forcedOn = forcedOn;
        this.forcedOff = forcedOff;
    }

    /** A quirk forced on is enabled, one forced off is not; else the device condition decides. */
    public boolean isEnabled(Class<?> quirkClass, boolean deviceCondition) {
        if (forcedOn.contains(quirkClass)) {
            return true;
        }
        return !forcedOff.contains(quirkClass) && deviceCondition;
    }
}
