package providers

// Holds the quirk source of a camera.
class ProviderHolder(@JvmField val quirkSource: Any)
