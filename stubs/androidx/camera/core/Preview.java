/*
 * Stand-in for AndroidX CameraX (androidx.camera), whose served versions (1.5.3, 1.6.1) lack the beta API the app calls (PreviewView.createSurfaceProvider) and whose camera needs a device: the preview use case; once bound with a surface provider it asks that provider for a
 * surface (the stand-in camera sends no frames).
 */
package androidx.camera.core;

import android.util.Size;
import android.view.Surface;

public final class Preview extends UseCase {

    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }

    private SurfaceProvider surfaceProvider;

    Preview(int targetAspectRatio, int targetRotation) {
        super(targetAspectRatio, targetRotation);
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
        requestSurface();
    }

    @Override
    void onBoundChanged() {
        requestSurface();
    }

    private void requestSurface() {
        if (!bound || surfaceProvider == null) return;
        // The size comes from the ratio alone and the provider is called on the calling thread,
        // whereas CameraX picks a size the device supports and calls the provider on an executor.
        Size size = targetAspectRatio == AspectRatio.RATIO_16_9 ? new Size(1920, 1080) : new Size(1600, 1200);
        surfaceProvider.onSurfaceRequested(new SurfaceRequest(size));
    }

    public static final class Builder {
        private int targetAspectRatio = AspectRatio.RATIO_4_3;
        private int targetRotation = Surface.ROTATION_0;

        public Builder setTargetAspectRatio(int aspectRatio) {
            this.targetAspectRatio = aspectRatio;
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            this.targetRotation = rotation;
            return this;
        }

        public Preview build() {
            return new Preview(targetAspectRatio, targetRotation);
        }
    }
}
