package camerastate

import inject.Provider

// Holds the provider of a camera's device info.
class CameraStateHolder(@JvmField val provider: Provider)

// A camera's device information.
class CameraDeviceInfo
