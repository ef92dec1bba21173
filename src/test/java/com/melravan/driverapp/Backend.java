package com.melravan.driverapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.melravan.driverapp.utils.Constant;
import com.melravan.driverapp.stub.StubBackend;
import com.melravan.driverapp.stub.StubState;

import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.zip.CRC32;

/**
 * Test helper: the backend stand-in, fresh for each test, and a wait that runs the main looper
 * while the app's requests travel to it and back.
 */
public final class Backend {

    private Backend() {
    }

    public static void fresh() {
        // The answers to an earlier test's last requests land now, not after this test has logged in
        // (a late 401 would log its driver out).
        settle(300);
        // Screens of an earlier test stay in the app's activity list; finished, they are passed over.
        ActivityUtils.finishAllActivities();
        // A fresh install: no saved login (SPUtils and Constant outlive one test's application).
        SPUtils.getInstance().clear();
        Constant.jtiToken = "";
        Constant.userId = "";
        androidx.camera.core.ImageCapture.scene = null;
        StubBackend.start();
        StubBackend.reset();
    }

    /** A driver that is logged in on this device, as the log-in screens leave it. */
    public static StubState.User loggedInDriver(String phone, String name) {
        StubState.User user = StubBackend.state().addUser(phone);
        user.name = name;
        Constant.jtiToken = StubBackend.state().newSession(user);
        Constant.userId = user.id;
        SPUtils.getInstance().put("HJZYDRIVER_ISLOGIN", true);
        return user;
    }

    public static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 750; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /**
     * Writes a small PNG that carries the given fields as uncompressed iTXt chunks: the text that
     * the backend stand-in's "OCR" (StubImageText) reads off an uploaded picture.
     */
    public static File pngWithText(File file, Map<String, String> fields) throws IOException {
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        Bitmap.createBitmap(32, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, plain);
        byte[] png = plain.toByteArray();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.write(png, 0, 33); // the signature and the IHDR chunk
            for (Map.Entry<String, String> field : fields.entrySet()) {
                ByteArrayOutputStream chunk = new ByteArrayOutputStream();
                chunk.write("iTXt".getBytes(StandardCharsets.ISO_8859_1));
                chunk.write(field.getKey().getBytes(StandardCharsets.ISO_8859_1));
                chunk.write(new byte[]{0, 0, 0, 0, 0});
                chunk.write(field.getValue().getBytes(StandardCharsets.UTF_8));
                byte[] bytes = chunk.toByteArray();
                CRC32 crc = new CRC32();
                crc.update(bytes);
                out.writeInt(bytes.length - 4);
                out.write(bytes);
                out.writeInt((int) crc.getValue());
            }
            out.write(png, 33, png.length - 33);
        }
        return file;
    }

    /** Waits for the app to start a screen of this class (passing over others it started) and sets it up. */
    public static <T extends Activity> T open(Class<T> screen) {
        Application app = ApplicationProvider.getApplicationContext();
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            for (Intent next; found[0] == null && (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) found[0] = next;
            }
            return found[0] != null;
        });
        return Robolectric.buildActivity(screen, found[0]).setup().get();
    }

    /** The view of a list's row, once the list has scrolled to it and laid it out (frames move the clock on). */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Takes the screens still open through pause, stop and destroy, as leaving them would: their
     * presenters let go and their lists leave EventBus, so no late answer or event of this test
     * reaches the next one (a late 401 would log its driver out).
     */
    public static void closeScreens() {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        for (Activity screen : ActivityUtils.getActivityList()) {
            instrumentation.callActivityOnPause(screen);
            instrumentation.callActivityOnStop(screen);
            instrumentation.callActivityOnDestroy(screen);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for this long, while the app's requests travel. */
    public static void settle(long millis) {
        for (long until = System.currentTimeMillis() + millis; System.currentTimeMillis() < until; ) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
