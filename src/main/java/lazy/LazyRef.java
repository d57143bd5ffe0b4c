package lazy;

import inject.Provider;

/** A reference whose object is made by its provider on first use and kept from then on. */
public final class LazyRef implements Provider {
    private Provider provider;
    private Object value;

    public LazyRef(Provider provider) {
        this.provider = provider;
    }

    @Override
    public synchronized Object get() {
        if (provider != null) {
            value = provider.get();
            provider = null;
        }
        return value;
    }
}
