package inject;

import lazy.LazyRef;

/** Factories of providers. */
public final class Providers {
    private Providers() {
    }

    /** A provider that asks the given one once and then gives that same object on every call. */
    public static Provider cached(Provider provider) {
        return new LazyRef(provider);
    }
}
