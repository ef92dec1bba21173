/*
 * Shared helpers that let Robolectric tests use the app against StubBackend as a user would.
 * fresh() runs first in each test: it clears what the last test left behind (requests, screens,
 * saved login, static tokens, the click gate) and only then resets the stub. waitUntil, settle,
 * row and open pump the main looper in loops, because answers arrive on other threads and reach
 * the UI only as callbacks posted there. The other helpers seed the stub with logged-in users and
 * drivers, or write PNGs whose QR code carries the text the stub's OCR reads back.
 */
package com.melravan.driverapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.melravan.driverapp.networkrequest.NetClient;
import com.melravan.driverapp.utils.Constant;
import com.melravan.driverapp.stub.StubBackend;
import com.melravan.driverapp.stub.StubState;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Test helper: the backend stand-in, fresh for each test, and a wait that runs the main looper
 * while the app's requests travel to it and back.
 */
public final class Backend {

    private Backend() {
    }

    /**
     * The clean-up steps come before the stub's start and reset, so nothing queued by the earlier
     * test acts on the new state.
     */
    public static void fresh() {
        // An earlier test's requests still in flight, or answered and waiting for the main thread,
        // would land in this one (a 401 logs out): cancel them and let the waiting ones run now.
        NetClient.getInstance().cancelAll();
        shadowOf(Looper.getMainLooper()).idle();
        // Screens of an earlier test stay in the app's activity list; finished, they are passed over.
        ActivityUtils.finishAllActivities();
        // A fresh install: no saved login (SPUtils and Constant outlive one test's application).
        SPUtils.getInstance().clear();
        Constant.jtiToken = "";
        Constant.userId = "";
        Constant.token = Constant.walletId = "";
        // Clears the picture the camera capture hands back, which a test sets before it opens a
        // camera screen.
        androidx.camera.core.ImageCapture.scene = null;
        // ButterKnife shuts clicks for one main-looper turn after each; a click at the end of an
        // earlier test leaves them shut (the looper is reset with its turn still queued).
        try {
            // The gate is a static field, hence the reflective write with a null receiver; a field
            // that is missing fails the test at once.
            java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        StubBackend.start();
        StubBackend.reset();
    }

    /** A driver that is logged in on this device, as the log-in screens leave it. */
    public static StubState.User loggedInDriver(String phone, String name) {
        // The returned record is the one held in the stub's state, so the name set on it is what
        // the stub answers with.
        StubState.User user = StubBackend.state().addUser(phone);
        user.name = name;
        Constant.jtiToken = StubBackend.state().newSession(user);
        Constant.userId = user.id;
        Constant.token = Constant.walletId = user.id;
        SPUtils.getInstance().put("HJZYDRIVER_ISLOGIN", true);
        return user;
    }

    /**
     * Each round idles the main looper before checking, so posted answers run first, then sleeps
     * 20 ms of real time, since requests travel on other threads; 750 rounds bound the wait at
     * about 15 seconds or more.
     */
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
        // Failures often show as toasts, so the latest one's text (null if none) explains the
        // timeout.
        throw new AssertionError("timed out; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /**
     * Writes a PNG picture that carries the given fields in a QR code at its centre (none: a blank one), as the backend
     * stand-in's "OCR" (StubImageText) reads them off an uploaded picture: e.g. a card or ID card
     * put in front of the camera stand-in (ImageCapture.scene).
     */
    public static File pngWithText(File file, Map<String, String> fields) throws Exception {
        // One key=value line per entry, in the map's iteration order; an empty map gives a blank
        // picture, not an empty code.
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            text.append(field.getKey()).append('=').append(field.getValue()).append('\n');
        }
        return pngWithQrCode(file, fields.isEmpty() ? null : text.toString());
    }

    /**
     * Writes a PNG picture with a QR code carrying the text at its centre (null: a blank one), e.g. a
     * fuel station's code put in front of the camera stand-in.
     */
    public static File pngWithQrCode(File file, String text) throws Exception {
        // With no text, a 21 by 21 matrix with no cell set gives an all-white picture. A 0 by 0
        // size leaves the matrix at the writer's own size.
        BitMatrix code = text == null ? new BitMatrix(21) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        int cell = 6;
        int side = code.getWidth() * cell * 2;
        int[] pixels = new int[side * side];
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                // Cells are 6 pixels wide and the picture spans twice the code, shifted by half a
                // code width so the code sits in the middle: with 21 cells the side is 252, pixel
                // x = 60 is cell 10, minus 10 gives column 0, and the code covers pixels 60 to
                // 185.
                int codeX = x / cell - code.getWidth() / 2;
                int codeY = y / cell - code.getWidth() / 2;
                boolean dark = codeX >= 0 && codeY >= 0 && codeX < code.getWidth() && codeY < code.getWidth() && code.get(codeX, codeY);
                pixels[y * side + x] = dark ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap picture = Bitmap.createBitmap(pixels, side, side, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * A driver who went through the verification (the driver's own record, in the driver's own
     * fleet), with the given audit state, added to the owner's fleet when an owner is given.
     */
    public static StubState.Driver driver(StubState.User owner, String phone, String name, String idNumber, String auditStatus) {
        StubState state = StubBackend.state();
        StubState.Driver driver = state.driverFor(phone);
        driver.driverName = name;
        driver.drivingLicense = idNumber;
        // The number is D plus the eight characters at positions 6 to 13 of the ID number, so the
        // ID number must be at least 14 characters long.
        driver.drivingLicenseNum = "D" + idNumber.substring(6, 14);
        driver.vehicleClass = "A2";
        driver.gender = "男";
        driver.issuingOrganizations = "北京市公安局公安交通管理局";
        driver.validPeriodFrom = "2016-01-01";
        driver.validPeriodTo = "9999-12-31";
        driver.idCardTo = "2035-01-01";
        // File ids are URLs under BASE_URL's oss/driver/ path; tests cut them after oss/ to get
        // the stub's key.
        driver.idcardFrontFileId = Constant.BASE_URL + "oss/driver/" + driver.id + "-front.png";
        driver.idcardBackFileId = Constant.BASE_URL + "oss/driver/" + driver.id + "-back.png";
        driver.validMasterFileId = Constant.BASE_URL + "oss/driver/" + driver.id + "-licence.png";
        driver.createUser = driver.id;
        state.addToFleet(driver.id, driver.id);
        // Only a failed audit gets a reason text; every other status gets null.
        state.setAudit(driver, auditStatus, StubState.AUDIT_FAILED.equals(auditStatus) ? "驾驶证照片不清晰" : null, "审核");
        if (owner != null) {
            state.addToFleet(owner.id, driver.id);
        }
        return driver;
    }

    /** Waits for the app to start a screen of this class (passing over others it started) and sets it up. */
    public static <T extends Activity> T open(Class<T> screen) {
        Application app = ApplicationProvider.getApplicationContext();
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            // Drains started intents until one names this class. Earlier ones are consumed and
            // lost, ones without a component never match, and the found[0] check stops the
            // draining once a match is in.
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
            // Moving the looper clock on by 20 ms each round brings due the frames that lay the
            // list out.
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
        // Pause, stop and destroy run in the order that leaving a screen follows; the idle
        // afterwards runs whatever those callbacks posted.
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
        // Timed by the wall clock, not the looper's, because requests travel on other threads; a
        // length of zero or less returns at once.
        for (long until = System.currentTimeMillis() + millis; System.currentTimeMillis() < until; ) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A tap, then a turn of the main looper (ButterKnife takes one tap per turn). */
    public static void tap(View view) {
        // The idle runs the posted turn that reopens ButterKnife's gate, so a tap right after this
        // one is not dropped.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
