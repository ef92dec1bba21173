/*
 * Checks the My tab of the main page, and the personal info, credit and share screens, against a
 * fresh stub backend for each test. The tab is opened by building the main page with tab index 3,
 * and its header view is checked for visitor, logged-in and expired-login states. The other
 * screens are built directly and driven by feeding an activity result, idling the looper, or
 * waiting for a log line.
 */
package com.melravan.driverapp.functionmodel.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import com.melravan.driverapp.Backend;
import com.melravan.driverapp.R;
import com.melravan.driverapp.customview.viewcontroller.ViewControllerFgMyPersonalInformation;
import com.melravan.driverapp.functionmodel.login.ActivityLogin;
import com.melravan.driverapp.functionmodel.mainpage.ActivityMainPage;
import com.melravan.driverapp.functionmodel.my.credit.ActivityCredit;
import com.melravan.driverapp.functionmodel.my.selfinfo.ActivitySelfInfo;
import com.melravan.driverapp.functionmodel.my.share.ShareActivity;
import com.melravan.driverapp.stub.StubState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    private Application app;

    @Before
    public void setUp() {
        Backend.fresh();
        app = ApplicationProvider.getApplicationContext();
    }

    private ViewControllerFgMyPersonalInformation openMyTab() {
        // Tab index 3 makes the main page open on the My tab, and the header is then found by its
        // view id.
        Intent intent = new Intent(app, ActivityMainPage.class).putExtra("HJZYDRIVER_MAINPAGE_TABINDEX", 3);
        ActivityMainPage page = Robolectric.buildActivity(ActivityMainPage.class, intent).setup().get();
        return page.findViewById(R.id.fragment_my_info);
    }

    @Test
    public void visitorIsOfferedTheLogIn() {
        ViewControllerFgMyPersonalInformation header = openMyTab();
        assertEquals("点击登录", header.tvName.getText().toString());
        // A visitor tapping the header is sent to the log-in screen.
        header.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActivityLogin.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInDriverSeesNameAndPhone() {
        StubState.User user = Backend.loggedInDriver("13900139000", "张师傅");
        // A type "0" message is added for this user before the tab opens, so it counts as unread.
        com.melravan.driverapp.stub.StubBackend.state().addMessage(user.id, "0", "系统维护", "今晚零点系统维护");
        ViewControllerFgMyPersonalInformation header = openMyTab();
        Backend.waitUntil(() -> "张师傅".equals(header.tvName.getText().toString()));
        assertTrue(header.tvPhone.getText().toString().contains("13900139000"));
        // the phone and the driver's state read on the header's blue
        assertEquals(app.getColor(R.color.white), header.tvPhone.getCurrentTextColor());
        assertEquals(app.getColor(R.color.white), header.tvStatus.getCurrentTextColor());
        // the message icon shows on the blue; an unread message marks it
        ImageView message = header.getRootView().findViewById(R.id.imgMessage);
        // The message icon is a GradientDrawable, and its fill color is compared with white.
        assertEquals(app.getColor(R.color.white), ((GradientDrawable) message.getDrawable()).getColor().getDefaultColor());
        // The unread point appears only after the tab's message request answers, so the test waits
        // for it.
        Backend.waitUntil(() -> header.getRootView().findViewById(R.id.imgMessageUnReadPoint).isShown());
    }

    @Test
    public void expiredLoginIsClearedAndTheLogInOpens() {
        Backend.loggedInDriver("13900139002", "王师傅");
        // An unknown jti token stands for an expired login.
        com.melravan.driverapp.utils.Constant.jtiToken = "expired";
        openMyTab();
        // The tab asks for the driver's info when created and when resumed: each answer opens the log-in.
        int[] logIns = {0};
        Backend.waitUntil(() -> {
            // Each poll drains every started Intent and counts those for the log-in screen, so
            // neither of the two answers is missed.
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (ActivityLogin.class.getName().equals(next.getComponent().getClassName())) logIns[0]++;
            }
            return logIns[0] == 2;
        });
        assertTrue(!com.blankj.utilcode.util.SPUtils.getInstance().getBoolean("HJZYDRIVER_ISLOGIN"));
        // Expiry clears the login flag and empties the jti token.
        assertEquals("", com.melravan.driverapp.utils.Constant.jtiToken);
    }

    @Test
    public void driverChangesTheAvatarFromTheCamera() throws Exception {
        StubState.User user = Backend.loggedInDriver("13900139001", "李师傅");
        // A small JPEG is written to the cache to play the photo the camera would return.
        File photo = new File(app.getCacheDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ActivitySelfInfo page = Robolectric.buildActivity(ActivitySelfInfo.class).setup().get();
        // The photo path is delivered straight to onActivityResult as a successful result, with no
        // camera involved.
        page.onActivityResult(10003, Activity.RESULT_OK, new Intent().putExtra("HJZYDRIVER_IMGPATH", photo.getPath()));
        // The avatar URL is filled only once the upload has completed.
        Backend.waitUntil(() -> !user.avatarUrl.isEmpty());
        // The stub stores the file under the part of the URL after "oss/". The +4 skips those four
        // characters, so "…/oss/a.jpg" looks up "a.jpg".
        assertNotNull(com.melravan.driverapp.stub.StubBackend.state().file(user.avatarUrl.substring(user.avatarUrl.indexOf("oss/") + 4)));
    }

    @Test
    public void creditScoreShowsOnTheDial() {
        ActivityCredit page = Robolectric.buildActivity(ActivityCredit.class).setup().get();
        // Three seconds of looper time let the credit screen show its dial.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(page.findViewById(R.id.creditMeter).isShown());
    }

    @Test
    public void appIsSharedToWeChatFriends() {
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShareActivity page = Robolectric.buildActivity(ShareActivity.class).setup().get();
        page.findViewById(R.id.btnShare).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment)
                page.getSupportFragmentManager().findFragmentByTag("ShareDialog");
        dialog.getDialog().findViewById(R.id.llWeChatFriends).performClick();
        // The share produces no screen the test can see, so success is a log line under the
        // UMShare tag starting with "share to WEIXIN:".
        Backend.waitUntil(() -> ShadowLog.getLogsForTag("UMShare").stream().anyMatch(log -> log.msg.startsWith("share to WEIXIN:")));
    }
}
