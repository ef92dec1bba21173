/*
 * Stand-in for AndroidX CameraX (androidx.camera), whose served versions (1.5.3, 1.6.1) lack the beta API the app calls (PreviewView.createSurfaceProvider) and whose camera needs a device: thrown when a camera's details cannot be read.
 */
package androidx.camera.core;

public class CameraInfoUnavailableException extends Exception {
    public CameraInfoUnavailableException(String message) {
        super(message);
    }
}
