/*
 * Stand-in for AndroidX CameraX (androidx.camera), whose served versions (1.5.3, 1.6.1) lack the beta API the app calls (PreviewView.createSurfaceProvider) and whose camera needs a device: a preview's request for somewhere to draw, of the size the camera gives.
 */
package androidx.camera.core;

import android.util.Size;

/**
 * Lacks provideSurface, so a provider cannot give a surface back, unlike CameraX.
 */
public final class SurfaceRequest {
    private final Size resolution;

    SurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    public Size getResolution() {
        return resolution;
    }
}
