/*
 * Keeps a legacy Camera refocusing in a loop while its focus mode is auto or macro. start asks the
 * camera to focus with this object as callback; onAutoFocus clears the busy flag and schedules an
 * AutoFocusTask, which sleeps two seconds on a pool thread and then calls start again. Every state
 * change goes through synchronized methods, so the camera callback, the task thread and callers of
 * stop share one lock. Once stop runs, the stopped flag is never reset, so the instance cannot be
 * restarted.
 */
package com.melravan.driverapp.customview.camera.camera;

import android.annotation.SuppressLint;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.RejectedExecutionException;

/**
 * 管理相机启动对焦
 */
public class AutoFocusManager implements Camera.AutoFocusCallback {

    public static final String TAG = AutoFocusManager.class.getSimpleName();

    public static final long AUTO_FOCUS_INTERVAL_MS = 2000L;

    public static final Collection<String> FOCUS_MODES = new ArrayList<String>(2);

    static {
        FOCUS_MODES.add(Camera.Parameters.FOCUS_MODE_AUTO);
        FOCUS_MODES.add(Camera.Parameters.FOCUS_MODE_MACRO);
    }

    public boolean stopped;
    public boolean focusing;
    public final boolean useAutoFocus;
    public final Camera camera;
    public AsyncTask<?, ?, ?> autoFocusTask;

    public AutoFocusManager(Camera camera) {
        this.camera = camera;
        String currentFocusMode = camera.getParameters().getFocusMode();
        // Any other focus mode gets no manual loop: start then does nothing, and stop only sets
        // the flag.
        useAutoFocus = FOCUS_MODES.contains(currentFocusMode);
        start();
    }

    @SuppressLint("NewApi")
    private synchronized void scheduleAutoFocus() {
        // The null check allows at most one pending task; start clears the field so the next focus
        // callback can schedule again.
        if (!stopped && autoFocusTask == null) {
            AutoFocusTask newTask = new AutoFocusTask();
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    newTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    newTask.execute();
                }
                autoFocusTask = newTask;
            } catch (RejectedExecutionException ree) {

            }
        }
    }

    private synchronized void cancel() {
        if (autoFocusTask != null) {
            if (autoFocusTask.getStatus() != AsyncTask.Status.FINISHED) {
                // cancel(true) interrupts the sleeping task, which still calls start afterwards;
                // start returns at once because stop has already set stopped.
                autoFocusTask.cancel(true);
            }
            autoFocusTask = null;
        }
    }

    public synchronized void start() {
        if (useAutoFocus) {
            autoFocusTask = null;
            if (!stopped && !focusing) {
                try {
                    camera.autoFocus(this);
                    focusing = true;
                } catch (RuntimeException re) {
                    // autoFocus failed; retry after the delay
                    scheduleAutoFocus();
                }
            }
        }
    }

    public synchronized void stop() {
        stopped = true;
        if (useAutoFocus) {
            cancel();

            try {
                camera.cancelAutoFocus();
            } catch (RuntimeException ignored) {

            }
        }
    }

    @Override
    public synchronized void onAutoFocus(boolean success, Camera camera) {
        focusing = false;
        // The success flag is ignored, so a failed focus is retried on the same two-second
        // schedule as a successful one.
        scheduleAutoFocus();
    }

    public final class AutoFocusTask extends AsyncTask<Object, Object, Object> {
        private AutoFocusTask() {
        }

        @Override
        public Object doInBackground(Object... voids) {
            try {
                Thread.sleep(AUTO_FOCUS_INTERVAL_MS);
            } catch (InterruptedException ignored) {
            }
            start();
            return null;
        }
    }

}
