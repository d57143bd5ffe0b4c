package metadata

import inject.Provider

// Holds the provider of a camera config source.
class ServiceHolder(@JvmField val provider: Provider)
