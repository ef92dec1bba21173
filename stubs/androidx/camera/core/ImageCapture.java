/*
 * Stand-in for AndroidX CameraX (androidx.camera), whose served versions (1.5.3, 1.6.1) lack the beta API the app calls (PreviewView.createSurfaceProvider) and whose camera needs a device.
 * The capture use case. Once bound to the stand-in camera, takePicture writes a JPEG picture of
 * the target aspect ratio (portrait when the target rotation is 0 or 180), mirrored when the
 * metadata asks, into the output file, and tells the callback on the given executor. What the
 * camera sees can be set: then takePicture delivers that picture file's bytes as they are.
 */
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.view.Surface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {

    public static final int CAPTURE_MODE_MAXIMIZE_QUALITY = 0;
    public static final int CAPTURE_MODE_MINIMIZE_LATENCY = 1;
    public static final int FLASH_MODE_AUTO = 0;
    public static final int FLASH_MODE_ON = 1;
    public static final int FLASH_MODE_OFF = 2;
    public static final int ERROR_UNKNOWN = 0;
    public static final int ERROR_FILE_IO = 1;
    public static final int ERROR_CAMERA_CLOSED = 3;

    /** The picture in front of the stand-in camera (a test sets it), or null for a grey card. */
    public static volatile File scene;

    /**
     * Kept but never read, so both capture modes give the same picture here, unlike CameraX.
     */
    private final int captureMode;
    /**
     * Stored and reported only: the flash mode never changes the picture here.
     */
    private int flashMode = FLASH_MODE_OFF;

    ImageCapture(int captureMode, int targetAspectRatio, int targetRotation) {
        super(targetAspectRatio, targetRotation);
        this.captureMode = captureMode;
    }

    public void setTargetRotation(int rotation) {
        this.targetRotation = rotation;
    }

    public int getFlashMode() {
        return flashMode;
    }

    public void setFlashMode(int flashMode) {
        this.flashMode = flashMode;
    }

    public void takePicture(final OutputFileOptions outputFileOptions, final Executor executor,
                            final OnImageSavedCallback imageSavedCallback) {
        if (!bound) {
            executor.execute(() -> imageSavedCallback.onError(new ImageCaptureException(ERROR_CAMERA_CLOSED,
                    "Not bound to a valid Camera", new IllegalStateException("not bound"))));
            return;
        }
        final boolean portrait = targetRotation == Surface.ROTATION_0 || targetRotation == Surface.ROTATION_180;
        final int aspectRatio = targetAspectRatio;
        // The picture is written on the given executor itself, so a main-thread executor encodes
        // and saves the JPEG on the UI thread, whereas CameraX saves on its own background thread
        // and only delivers the callback on that executor.
        executor.execute(() -> {
            try {
                File file = outputFileOptions.file;
                if (scene != null) {
                    file.getAbsoluteFile().getParentFile().mkdirs();
                    java.nio.file.Files.copy(scene.toPath(), file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                } else {
                    writePicture(file, aspectRatio, portrait, outputFileOptions.metadata.isReversedHorizontal());
                }
                imageSavedCallback.onImageSaved(new OutputFileResults(Uri.fromFile(file)));
            } catch (IOException | RuntimeException e) {
                imageSavedCallback.onError(new ImageCaptureException(ERROR_FILE_IO, "Failed to write the picture", e));
            }
        });
    }

    private static void writePicture(File file, int aspectRatio, boolean portrait, boolean mirrored) throws IOException {
        int longSide = aspectRatio == AspectRatio.RATIO_16_9 ? 1920 : 1600;
        int shortSide = aspectRatio == AspectRatio.RATIO_16_9 ? 1080 : 1200;
        int width = portrait ? shortSide : longSide;
        int height = portrait ? longSide : shortSide;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(0x9E, 0xA7, 0xAD));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(0xF5, 0xF1, 0xE6));
        float left = mirrored ? width * 0.45f : width * 0.15f;
        canvas.drawRoundRect(left, height * 0.35f, left + width * 0.4f, height * 0.6f, 24f, 24f, paint);
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) throw new IOException("cannot write " + file);
        } finally {
            bitmap.recycle();
        }
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public static final class Metadata {
        private boolean reversedHorizontal;

        public boolean isReversedHorizontal() {
            return reversedHorizontal;
        }

        public void setReversedHorizontal(boolean reversedHorizontal) {
            this.reversedHorizontal = reversedHorizontal;
        }
    }

    public static final class OutputFileOptions {
        final File file;
        final Metadata metadata;

        OutputFileOptions(File file, Metadata metadata) {
            this.file = file;
            this.metadata = metadata;
        }

        public static final class Builder {
            private final File file;
            private Metadata metadata = new Metadata();

            public Builder(File file) {
                this.file = file;
            }

            public Builder setMetadata(Metadata metadata) {
                this.metadata = metadata;
                return this;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file, metadata);
            }
        }
    }

    public static class OutputFileResults {
        private final Uri savedUri;

        OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    public static final class Builder {
        private int captureMode = CAPTURE_MODE_MINIMIZE_LATENCY;
        private int targetAspectRatio = AspectRatio.RATIO_4_3;
        private int targetRotation = Surface.ROTATION_0;

        public Builder setCaptureMode(int captureMode) {
            this.captureMode = captureMode;
            return this;
        }

        public Builder setTargetAspectRatio(int aspectRatio) {
            this.targetAspectRatio = aspectRatio;
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            this.targetRotation = rotation;
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture(captureMode, targetAspectRatio, targetRotation);
        }
    }
}
