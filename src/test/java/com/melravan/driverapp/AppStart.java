/*
 * Starts StubBackend, then the launcher activity taken from the manifest's launch intent. It pumps
 * the main looper until a visible list has rows or the time runs out. Whatever is on screen at
 * that point is printed as text and drawn into a PNG, even when the wait timed out.
 */
package com.melravan.driverapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.melravan.driverapp.stub.StubBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command of the README (not part of the test run): starts the stand-in backend, launches
 * the app's launcher activity under Robolectric, its host here, waits for the first screen's lists
 * to fill from the stand-in (at most 15 s), prints the texts on the first screen and writes a
 * picture of it to target/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // Started before the activity, so the first screen's requests have a server to reach.
        StubBackend.start();
        Context context = ApplicationProvider.getApplicationContext();
        // Resolves the launcher activity from the manifest, so no activity class is named here.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() takes the activity through create, start, resume and becoming visible, so its
        // views are laid out before the wait.
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        View root = activity.getWindow().getDecorView();
        // The first screen's lists fill once their requests come back from the stand-in.
        for (int i = 0; i < 750 && !listShown(root); i++) {
            // idle runs every task posted to the main looper, which is where replies from
            // background threads reach the views. The sleep gives those threads time, and 750
            // rounds of 20 ms make the 15 s limit.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        printTexts(root);
        // The bitmap matches the decor view. These qualifiers give a 360×640 dp screen at xhdpi,
        // 720×1280 pixels, and NATIVE graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, resolved against the working directory. The target directory has to
        // exist already, or the stream fails to open.
        File png = new File("target/app-start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }

    /** Whether a shown list (RecyclerView) has rows on screen. */
    private static boolean listShown(View view) {
        // isShown is false if this view or any ancestor is hidden or the view isn't attached, so
        // hidden tabs don't count.
        if (!view.isShown()) return false;
        // A list counts by the rows it has laid out, and nothing inside it is searched further.
        if (view instanceof RecyclerView) return ((RecyclerView) view).getChildCount() > 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (listShown(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    private static void printTexts(View view) {
        // Only this view's own visibility is checked here, because hidden ancestors have already
        // stopped the recursion above.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
