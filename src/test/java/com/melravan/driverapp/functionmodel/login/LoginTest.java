/*
 * Runs the phone-and-SMS log-in through Robolectric against the stub backend. The login screen
 * takes a phone number. It starts the code screen for a known phone or the registration agreement
 * for a new one. Once the stub has sent a code, the code screen either logs the user in or
 * registers them. Each screen is built from the Intent the previous one started, since Robolectric
 * records started activities without launching them. The checks cover the stored preferences and
 * the Constant fields the app fills.
 */
package com.melravan.driverapp.functionmodel.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.SPUtils;
import com.melravan.driverapp.Backend;
import com.melravan.driverapp.functionmodel.driverauthentication.ActivityDriverAuthentication;
import com.melravan.driverapp.functionmodel.mainpage.ActivityMainPage;
import com.melravan.driverapp.functionmodel.register.ActivityRegisterAgreement;
import com.melravan.driverapp.functionmodel.verificationcode.ActivityVerificationCode;
import com.melravan.driverapp.stub.StubBackend;
import com.melravan.driverapp.utils.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static final String PHONE = "13800138000";
    private Application app;

    @Before
    public void setUp() {
        Backend.fresh();
        app = ApplicationProvider.getApplicationContext();
    }

    /** Types the phone on the login screen and returns the screen it opens. */
    private Intent submitPhone(String phone) {
        // A new login screen is built for each call, so every submission starts from an empty
        // screen.
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        login.etPhonenumber.setText(phone);
        login.btnLogin.performClick();
        Intent[] next = new Intent[1];
        // A one-element array carries the Intent out of the polling lambda. The wait ends when the
        // login screen has started its next screen.
        Backend.waitUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Opens the code screen, waits for the SMS, and types the given code (or the one sent). */
    private ActivityVerificationCode enterCode(Intent codeScreen, String phone, String code) {
        ActivityVerificationCode page = Robolectric.buildActivity(ActivityVerificationCode.class, codeScreen).setup().get();
        // The test waits until the stub has recorded a code for this phone, because the screen
        // requests the SMS only after it is created.
        Backend.waitUntil(() -> StubBackend.smsCode(phone) != null);
        // Only the text is set; no button is tapped, so the tests rely on a complete code being
        // enough to submit. A null code means the one the stub sent.
        page.viewInputCode.getInputView().setText(code != null ? code : StubBackend.smsCode(phone));
        return page;
    }

    @Test
    public void driverLogsInWithSmsCodeAndLandsOnTheMainPage() {
        StubBackend.state().addUser(PHONE);
        Intent codeScreen = submitPhone(PHONE);
        assertEquals(ActivityVerificationCode.class.getName(), codeScreen.getComponent().getClassName());
        assertEquals("HJZYDRIVER_PAGE_LOGIN", codeScreen.getStringExtra("HJZYDRIVER_PAGE"));

        enterCode(codeScreen, PHONE, null);
        Intent[] main = new Intent[1];
        Backend.waitUntil(() -> (main[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(ActivityMainPage.class.getName(), main[0].getComponent().getClassName());
        assertTrue(SPUtils.getInstance().getBoolean("HJZYDRIVER_ISLOGIN"));
        // After log-in, Constant.userId holds the stub user's id. The next checks show the wallet
        // id and token are set to that same value here.
        assertEquals(StubBackend.state().userByPhone(PHONE).id, Constant.userId);
        assertEquals(Constant.userId, Constant.walletId);
        assertEquals(Constant.userId, Constant.token);
        assertEquals(Constant.jtiToken, SPUtils.getInstance().getString("jtiToken"));
        // The stored jti token maps back in the stub to the user who logged in.
        assertEquals(StubBackend.state().userByPhone(PHONE), StubBackend.state().userOfJti(Constant.jtiToken));
    }

    @Test
    public void wrongCodeIsRefusedOnTheCodeScreen() {
        StubBackend.state().addUser(PHONE);
        // The code screen is first given the one-digit text "0".
        ActivityVerificationCode page = enterCode(submitPhone(PHONE), PHONE, "0");
        // Of two six-digit codes, the one that differs from the code actually sent is typed, so
        // the code is always wrong.
        page.viewInputCode.getInputView().setText(StubBackend.smsCode(PHONE).equals("000000") ? "111111" : "000000");
        Backend.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After a refused code, no screen starts, the code screen stays open and the login flag
        // stays unset.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(!page.isFinishing());
        assertTrue(!SPUtils.getInstance().getBoolean("HJZYDRIVER_ISLOGIN"));
    }

    @Test
    public void malformedPhoneIsRefusedBeforeAnyRequest() {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        // A seven-digit number is refused by the phone check. Idling the looper lets the toast
        // show, and no screen starts.
        login.etPhonenumber.setText("1380013");
        login.btnLogin.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void newPhoneRegistersThroughTheAgreementAndCodeScreens() {
        // The agreement screen opens because the phone was never added to the stub.
        Intent agreement = submitPhone(PHONE);
        assertEquals(ActivityRegisterAgreement.class.getName(), agreement.getComponent().getClassName());

        ActivityRegisterAgreement agreementPage = Robolectric.buildActivity(ActivityRegisterAgreement.class, agreement).setup().get();
        assertTrue(!agreementPage.btnAgreen.isEnabled());
        // The agree button is disabled at first and enabled only after seven seconds of looper
        // time have passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertTrue(agreementPage.btnAgreen.isEnabled());
        agreementPage.btnAgreen.performClick();
        // The Intent is read at once, with no wait, because the click starts the code screen
        // immediately.
        Intent codeScreen = shadowOf(app).getNextStartedActivity();
        assertEquals("HJZYDRIVER_PAGE_REGISTER", codeScreen.getStringExtra("HJZYDRIVER_PAGE"));
        assertEquals(PHONE, codeScreen.getStringExtra("HJZYDRIVER_DRIVERPHONE"));

        enterCode(codeScreen, PHONE, null);
        Intent[] next = new Intent[1];
        Backend.waitUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        // A newly registered driver is sent to driver authentication instead of the main page,
        // logged in but not yet verified.
        assertEquals(ActivityDriverAuthentication.class.getName(), next[0].getComponent().getClassName());
        assertNotNull(StubBackend.state().userByPhone(PHONE));
        assertEquals(StubBackend.state().userByPhone(PHONE).id, Constant.driverId);
        assertTrue(SPUtils.getInstance().getBoolean("HJZYDRIVER_ISLOGIN"));
        assertFalse(SPUtils.getInstance().getBoolean("HJZYDRIVER_USERISAUTH"));
    }
}
