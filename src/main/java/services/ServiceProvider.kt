package services

import inject.Provider

// Holds the provider of a camera state holder.
class ServiceProvider(@JvmField val provider: Provider)
