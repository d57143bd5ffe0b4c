package cameraconfig

// The source of a camera's configuration.
class CameraConfigSource
