package cameraprops

// Wraps a camera's properties.
class CameraPropsWrapper(@JvmField val props: Any)
