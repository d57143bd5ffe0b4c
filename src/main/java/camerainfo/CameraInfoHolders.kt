package camerainfo

// Holds a camera's properties.
class CameraInfoHolder(@JvmField val cameraProperties: Any)

// Holds a camera's metadata.
class CameraInfoWrapper(@JvmField val cameraInfo: Any)
