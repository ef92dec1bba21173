/*
 * Robolectric tests of four paths: the update offer on ActivityMainPage, the package download with
 * its progress popup, a push broadcast turned into a notification, and the device token sent with
 * requests. Each test publishes data through StubBackend.state() and starts an activity. It then
 * polls with Backend.waitUntil until the asynchronous result shows, and checks dialogs, toasts and
 * notifications through Robolectric's shadows.
 */
package com.melravan.driverapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.melravan.driverapp.customview.customview.DownloadProgressView;
import com.melravan.driverapp.functionmodel.mainpage.ActivityMainPage;
import com.melravan.driverapp.stub.StubBackend;
import com.melravan.driverapp.stub.StubState;
import com.melravan.driverapp.utils.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateAndPushTest {

    private Application app;

    @Before
    public void setUp() {
        Backend.fresh();
        app = ApplicationProvider.getApplicationContext();
    }

    /**
     * Every dialog shown so far in this test that holds the two-button popup's content text. The
     * list grows with each offer, so its size counts the offers.
     */
    private static List<Dialog> updateOffers() {
        return ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> dialog.findViewById(R.id.pop_twobottombtn_tv_content) != null)
                .collect(Collectors.toList());
    }

    private static DownloadProgressView progressView(View view) {
        if (view instanceof DownloadProgressView) return (DownloadProgressView) view;
        // Depth-first search in which the loop only runs for view groups; the first match wins,
        // and null means none was found.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            DownloadProgressView found = progressView(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void mainPageOffersOnlyANewerVersionAndDownloadsItWithProgress() throws Exception {
        // The version code of the app under test, so that published versions can equal it or
        // exceed it.
        int installed = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        // A 16-byte package is enough, because a version equal to the installed one is never
        // offered.
        StubBackend.state().publishVersion(ActivityMainPage.CLIENT_TYPE_DRIVER_ANDROID, installed, "1.0.0", "当前版本", new byte[16]);
        Robolectric.buildActivity(ActivityMainPage.class).setup();
        // Waits until this page has checked the version once, as counted for the device token, so
        // the second page makes its own check.
        Backend.waitUntil(() -> StubBackend.state().versionChecks(Constant.umengDeviceToken) == 1);

        byte[] apk = new byte[300_000];
        // Seeded, so the 300,000 bytes are the same on every run and the saved file can be
        // compared byte for byte.
        new Random(7).nextBytes(apk);
        StubBackend.state().publishVersion(ActivityMainPage.CLIENT_TYPE_DRIVER_ANDROID, installed + 1, "2.0.0", "新增一键加油", apk);
        ActivityMainPage page = Robolectric.buildActivity(ActivityMainPage.class).setup().get();
        // Returns as soon as any offer shows.
        Backend.waitUntil(() -> !updateOffers().isEmpty());
        // The first page, told of the same version, offered nothing.
        assertEquals(1, updateOffers().size());
        Dialog offer = updateOffers().get(0);
        assertTrue(((TextView) offer.findViewById(R.id.pop_twobottombtn_tv_content)).getText().toString().contains("2.0.0"));

        // The confirm click starts the download, and idle runs its main-thread work so that the
        // progress popup becomes the latest dialog.
        offer.findViewById(R.id.pop_onebottombtn_btn_enter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog download = ShadowDialog.getLatestDialog();
        DownloadProgressView progress = progressView(download.getWindow().getDecorView());
        // The completion toast marks the end of the download, and by then the progress has to be
        // exactly 1.
        Backend.waitUntil(() -> "新版本下载完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1f, progress.progress, 0f);
        // The popup has closed on completion, and no failure toast was shown at any point.
        assertTrue(!download.isShowing() && !ShadowToast.showedToast("下载失败："));
        File file = new File(page.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "driverapp.apk");
        // The app saves the package as driverapp.apk in its external Downloads files directory.
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void aPackageTheServerNoLongerHasIsReportedAsAFailedDownload() throws Exception {
        int installed = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        // Only the offered version number matters here, so a 16-byte package will do.
        StubBackend.state().publishVersion(ActivityMainPage.CLIENT_TYPE_DRIVER_ANDROID, installed + 1, "2.0.0", "新增一键加油", new byte[16]);
        Robolectric.buildActivity(ActivityMainPage.class).setup();
        Backend.waitUntil(() -> !updateOffers().isEmpty());
        // A newer version replaces it meanwhile: the offered package is gone (HTTP 404).
        StubBackend.state().publishVersion(ActivityMainPage.CLIENT_TYPE_DRIVER_ANDROID, installed + 2, "3.0.0", "新增一键加油", new byte[16]);
        // Clicking now asks for the replaced 2.0.0 package.
        updateOffers().get(0).findViewById(R.id.pop_onebottombtn_btn_enter).performClick();
        Backend.waitUntil(() -> ShadowToast.showedToast("下载失败：HTTP 404"));
        // A failed download must not also report completion.
        assertFalse(ShadowToast.showedToast("新版本下载完成"));
    }

    @Test
    public void pushMessageReachesTheReceiver() {
        // setPackage limits the broadcast to this app's receivers. The extra carries the push
        // JSON, whose body title and text become the notification.
        app.sendBroadcast(new Intent("com.meizu.flyme.push.intent.MESSAGE").setPackage(app.getPackageName())
                .putExtra("message", "{\"msg_id\":\"m1\",\"body\":{\"title\":\"新货源\",\"text\":\"济南到青岛，钢材32吨\"}}"));
        // Delivers the broadcast and runs the receiver before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        // Exactly one notification, titled with the message's body title.
        assertEquals(1, shown.size());
        assertEquals("新货源", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void requestsCarryTheDeviceToken() {
        // The returned user keys the backend's device-token lookup below.
        StubState.User user = Backend.loggedInDriver("13900139010", "赵师傅");
        // The extra asks the main page for tab index 3.
        Intent myTab = new Intent(app, ActivityMainPage.class).putExtra("HJZYDRIVER_MAINPAGE_TABINDEX", 3);
        Robolectric.buildActivity(ActivityMainPage.class, myTab).setup();
        // Waits until the backend holds a device token for this user.
        Backend.waitUntil(() -> StubBackend.state().deviceToken(user) != null);
        // The token the backend received equals Constant.umengDeviceToken, whatever that holds.
        assertEquals(Constant.umengDeviceToken, StubBackend.state().deviceToken(user));
    }
}
