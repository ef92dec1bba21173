/*
 * Stand-in for AndroidX CameraX (androidx.camera), whose served versions (1.5.3, 1.6.1) lack the beta API the app calls (PreviewView.createSurfaceProvider) and whose camera needs a device: the analysis use case (the stand-in camera sends it no frames).
 */
package androidx.camera.core;

import android.view.Surface;

/**
 * Has no setAnalyzer, so no frame can ever be received, unlike CameraX's analysis use case.
 */
public final class ImageAnalysis extends UseCase {

    ImageAnalysis(int targetAspectRatio, int targetRotation) {
        super(targetAspectRatio, targetRotation);
    }

    public void setTargetRotation(int rotation) {
        this.targetRotation = rotation;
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

        public ImageAnalysis build() {
            return new ImageAnalysis(targetAspectRatio, targetRotation);
        }
    }
}
