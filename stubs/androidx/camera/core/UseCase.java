/*
 * Stand-in for AndroidX CameraX (androidx.camera), whose served versions (1.5.3, 1.6.1) lack the beta API the app calls (PreviewView.createSurfaceProvider) and whose camera needs a device: what is bound to the camera (preview, capture, analysis), with its aim (ratio, rotation).
 */
package androidx.camera.core;

public abstract class UseCase {
    int targetAspectRatio;
    int targetRotation;
    boolean bound;

    UseCase(int targetAspectRatio, int targetRotation) {
        this.targetAspectRatio = targetAspectRatio;
        this.targetRotation = targetRotation;
    }

    /** Called by the camera provider as it binds or unbinds the use case. */
    public static void setBound(UseCase useCase, boolean bound) {
        // CameraX's UseCase offers no public method like this.
        useCase.bound = bound;
        useCase.onBoundChanged();
    }

    void onBoundChanged() {
    }
}
