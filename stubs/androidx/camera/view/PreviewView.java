/*
 * Stand-in for AndroidX CameraX (androidx.camera), whose served versions (1.5.3, 1.6.1) lack the beta API the app calls (PreviewView.createSurfaceProvider) and whose camera needs a device.
 * The preview view: it shows no frames (the stand-in camera sends none), only a dark area once a
 * bound preview has asked its surface provider for a surface.
 */
package androidx.camera.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public Preview.SurfaceProvider createSurfaceProvider() {
        // Never gives the request a surface, unlike CameraX, whose provider supplies one for
        // frames.
        return request -> post(() -> setBackgroundColor(Color.rgb(0x30, 0x30, 0x30)));
    }
}
