/*
 * Stand-in for AndroidX CameraX (androidx.camera), whose served versions (1.5.3, 1.6.1) lack the beta API the app calls (PreviewView.createSurfaceProvider) and whose camera needs a device.
 * The camera provider of the process: a device with a back and a front camera, to which use cases
 * are bound for a lifecycle (and unbound when it is destroyed).
 */
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class ProcessCameraProvider {

    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
    private final List<UseCase> boundUseCases = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    /** The provider, already available. */
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return new ListenableFuture<ProcessCameraProvider>() {
            @Override
            public void addListener(Runnable listener, Executor executor) {
                executor.execute(listener);
            }

            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                return false;
            }

            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public boolean isDone() {
                return true;
            }

            @Override
            public ProcessCameraProvider get() {
                return INSTANCE;
            }

            @Override
            public ProcessCameraProvider get(long timeout, TimeUnit unit) {
                return INSTANCE;
            }
        };
    }

    public boolean hasCamera(CameraSelector cameraSelector) throws androidx.camera.core.CameraInfoUnavailableException {
        // Always true whatever the selector, whereas CameraX answers from the device's actual
        // cameras.
        return true;
    }

    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalArgumentException("Trying to create use cases on a destroyed lifecycle");
        }
        final List<UseCase> bound = new ArrayList<>();
        for (UseCase useCase : useCases) {
            // The selector is ignored and an already bound use case is silently skipped, whereas
            // CameraX throws if it is bound to a different lifecycle.
            if (boundUseCases.contains(useCase)) continue;
            boundUseCases.add(useCase);
            bound.add(useCase);
            UseCase.setBound(useCase, true);
        }
        lifecycleOwner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                for (UseCase useCase : bound) unbind(useCase);
            }
        });
        return new Camera() {
        };
    }

    private void unbind(UseCase useCase) {
        if (boundUseCases.remove(useCase)) UseCase.setBound(useCase, false);
    }

    public void unbindAll() {
        for (UseCase useCase : new ArrayList<>(boundUseCases)) unbind(useCase);
    }
}
