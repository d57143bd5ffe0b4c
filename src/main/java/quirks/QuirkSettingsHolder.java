package quirks;

import java.util.Collections;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

/** Holds the quirk settings of the application; by default no quirk is forced. */
public class QuirkSettingsHolder {
    public static final QuirkSettingsHolder instance = new QuirkSettingsHolder();

    public final Observable observable = new Observable();

    /** The current settings, which a caller can replace. */
    public static class Observable {
        private volatile QuirkSettings settings = new QuirkSettings(Collections.emptySet(), Collections.emptySet());

        public void set(QuirkSettings settings) {
            this.settings = settings;
        }

        /** A future of the current settings. */
        public Future<QuirkSettings> asFuture() {
            return CompletableFuture.completedFuture(settings);
        }
    }
}
