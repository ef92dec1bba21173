/*
 * Stand-in for Luban (top.zibin:Luban 1.1.x), which no registry serves. It compresses an image as
 * Luban does: a file under ignoreBy KB is handed back as it is; a larger one is decoded with
 * Luban's sample size (from its long and short sides), turned upright from its EXIF orientation
 * and written as a JPEG of quality 60 into Luban's cache folder (<external cache>/luban_disk_cache,
 * or the app's cache when there is no external one). The work runs off the main thread; the
 * listener hears onStart, then onSuccess(file) or onError on the main thread.
 * Only the members the app calls are here, under the library's names.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class Luban {

    private static final String DEFAULT_DISK_CACHE_DIR = "luban_disk_cache";
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private final List<String> paths;
    private final int leastCompressSize;
    private final OnCompressListener compressListener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private Luban(Builder builder) {
        this.paths = builder.paths;
        this.leastCompressSize = builder.leastCompressSize;
        this.compressListener = builder.compressListener;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    private void launch(final Context context) {
        if (paths.isEmpty() && compressListener != null) {
            compressListener.onError(new NullPointerException("image file cannot be null"));
            return;
        }
        for (final String path : paths) {
            EXECUTOR.execute(() -> {
                handler.post(() -> {
                    if (compressListener != null) compressListener.onStart();
                });
                try {
                    final File result = compress(context, path);
                    handler.post(() -> {
                        if (compressListener != null) compressListener.onSuccess(result);
                    });
                } catch (final IOException | RuntimeException e) {
                    handler.post(() -> {
                        if (compressListener != null) compressListener.onError(e);
                    });
                }
            });
        }
    }

    private File compress(Context context, String path) throws IOException {
        File source = new File(path);
        // When ignoreBy is above zero and the file is missing, Luban hands the path back untouched
        // as a success; this stub fails with onError.
        if (!source.exists()) throw new IOException("image file does not exist: " + path);
        if (leastCompressSize > 0 && source.length() <= ((long) leastCompressSize << 10)) {
            return source;
        }
        return new Engine(source, imageCacheFile(context)).compress();
    }

    private static File imageCacheFile(Context context) throws IOException {
        File base = context.getExternalCacheDir();
        if (base == null) base = context.getCacheDir();
        File dir = new File(base, DEFAULT_DISK_CACHE_DIR);
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        // The name always ends in .jpg here; Luban keeps the source file's extension.
        return new File(dir, System.currentTimeMillis() + "" + (int) (Math.random() * 1000) + ".jpg");
    }

    /** Luban's compression of one image. */
    private static class Engine {
        private final File source;
        private final File target;

        Engine(File source, File target) {
            this.source = source;
            this.target = target;
        }

        private static int computeSampleSize(int width, int height) {
            int srcWidth = width % 2 == 1 ? width + 1 : width;
            int srcHeight = height % 2 == 1 ? height + 1 : height;
            int longSide = Math.max(srcWidth, srcHeight);
            int shortSide = Math.min(srcWidth, srcHeight);
            float scale = ((float) shortSide / longSide);
            if (scale <= 1 && scale > 0.5625) {
                if (longSide < 1664) {
                    return 1;
                } else if (longSide < 4990) {
                    return 2;
                } else if (longSide > 4990 && longSide < 10240) {
                    return 4;
                } else {
                    return longSide / 1280 == 0 ? 1 : longSide / 1280;
                }
            } else if (scale <= 0.5625 && scale > 0.5) {
                return longSide / 1280 == 0 ? 1 : longSide / 1280;
            } else {
                return (int) Math.ceil(longSide / (1280.0 / scale));
            }
        }

        private static int rotationDegrees(String path) {
            try {
                int orientation = new ExifInterface(path).getAttributeInt(
                        ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90: return 90;
                    case ExifInterface.ORIENTATION_ROTATE_180: return 180;
                    case ExifInterface.ORIENTATION_ROTATE_270: return 270;
                    default: return 0;
                }
            } catch (IOException e) {
                return 0;
            }
        }

        File compress() throws IOException {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                throw new IOException("not an image: " + source);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = Math.max(1, computeSampleSize(bounds.outWidth, bounds.outHeight));
            Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
            if (bitmap == null) throw new IOException("cannot decode " + source);
            // This stub applies EXIF rotation to any format; Luban reads the orientation only for
            // JPEG sources.
            int degrees = rotationDegrees(source.getAbsolutePath());
            if (degrees != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degrees);
                Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                if (rotated != bitmap) bitmap.recycle();
                bitmap = rotated;
            }
            try (FileOutputStream out = new FileOutputStream(target)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out)) {
                    throw new IOException("cannot write " + target);
                }
            } finally {
                bitmap.recycle();
            }
            return target;
        }
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private int leastCompressSize = 100;
        private OnCompressListener compressListener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        /** Files of at most this many KB are not compressed. */
        public Builder ignoreBy(int size) {
            this.leastCompressSize = size;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.compressListener = listener;
            return this;
        }

        /** Compresses in the background and reports through the listener. */
        public void launch() {
            new Luban(this).launch(context);
        }
    }
}
