package com.melravan.driverapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.melravan.driverapp.utils.Constant;
import com.melravan.driverapp.stub.StubBackend;
import com.melravan.driverapp.stub.StubState;

import java.util.function.BooleanSupplier;

/**
 * Test helper: the backend stand-in, fresh for each test, and a wait that runs the main looper
 * while the app's requests travel to it and back.
 */
public final class Backend {

    private Backend() {
    }

    public static void fresh() {
        // Screens of an earlier test stay in the app's activity list; finished, they are passed over.
        ActivityUtils.finishAllActivities();
        // A fresh install: no saved login (SPUtils and Constant outlive one test's application).
        SPUtils.getInstance().clear();
        Constant.jtiToken = "";
        Constant.userId = "";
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
}
