/*
 * Stand-in for AndroidX CameraX (androidx.camera), whose served versions (1.5.3, 1.6.1) lack the beta API the app calls (PreviewView.createSurfaceProvider) and whose camera needs a device: the camera use cases are bound to.
 */
package androidx.camera.core;

/**
 * Empty here, unlike CameraX's Camera, which gives access to camera control and camera info.
 */
public interface Camera {
}
