package suppliers;

import inject.Provider;

/** A provider that supplies one kind of value. */
public interface Supplier extends Provider {
}
