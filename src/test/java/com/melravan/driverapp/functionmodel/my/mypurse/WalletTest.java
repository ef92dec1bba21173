/*
 * Exercises the wallet under Robolectric, with a logged-in driver, against a stub backend that is
 * reset before each test. It covers the balance on the purse screen, withdrawals to a bound card
 * and their limits, binding a card from a photo with SMS verification, unbinding it, and browsing
 * the transaction records by month. Money and cards are seeded straight into StubBackend.state(),
 * so each test starts at the screen it exercises. Screens are reached by clicking and then
 * building whatever activity the click started through started and open, which drain the shadow
 * application's queue of started intents. Asynchronous answers are awaited with Backend.waitUntil,
 * and outcomes are checked both on screen and in the stub state.
 */
package com.melravan.driverapp.functionmodel.my.mypurse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.camera.core.ImageCapture;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.melravan.driverapp.Backend;
import com.melravan.driverapp.R;
import com.melravan.driverapp.customview.popupwindow.PopTwoBottomBtn;
import com.melravan.driverapp.functionmodel.mainpage.ActivityMainPage;
import com.melravan.driverapp.functionmodel.my.mypurse.view.ActivityAddBankCard;
import com.melravan.driverapp.functionmodel.my.mypurse.view.ActivityMyBankCard;
import com.melravan.driverapp.functionmodel.my.mypurse.view.ActivityPurse;
import com.melravan.driverapp.functionmodel.my.mypurse.view.ActivitySelectBank;
import com.melravan.driverapp.functionmodel.my.mypurse.view.ActivityTakeBankCardPhoto;
import com.melravan.driverapp.functionmodel.my.mypurse.view.ActivityWithdrawal;
import com.melravan.driverapp.functionmodel.my.mypurse.view.ActivityWithdrawalDetail;
import com.melravan.driverapp.functionmodel.my.transactionrecord.ActivityTransactionRecord;
import com.melravan.driverapp.functionmodel.my.transactionrecord.ActivityTransactionRecordDetails;
import com.melravan.driverapp.functionmodel.verificationcode.ActivityVerificationCode;
import com.melravan.driverapp.stub.StubBackend;
import com.melravan.driverapp.stub.StubState;
import com.melravan.driverapp.utils.Constant;
import com.melravan.driverapp.utils.PopUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * The driver's phone. It is also the card's mobile and the number the bind SMS goes to.
     */
    private static final String PHONE = "13900139020";
    /**
     * A 19-digit card number, which the bank card page shows in groups of four.
     */
    private static final String CARD = "6222020200112233445";
    /**
     * An 18-digit ID number, used for the bound card and for the four-element check.
     */
    private static final String ID_NUMBER = "440304198503121235";

    private Application app;
    private StubState.User driver;

    @Before
    public void setUp() {
        Backend.fresh();
        app = ApplicationProvider.getApplicationContext();
        // Creates the driver in the stub and logs in as them. Every wallet call below is keyed by
        // driver.id.
        driver = Backend.loggedInDriver(PHONE, "张师傅");
    }

    private StubState state() {
        return StubBackend.state();
    }

    /** Waits for the next started screen of the type, passing over others. */
    private Intent started(Class<? extends Activity> type) {
        // A one-element array lets the lambda hand its match back, since a local variable captured
        // by a lambda cannot be reassigned.
        Intent[] found = new Intent[1];
        Backend.waitUntil(() -> {
            // Each poll drains the queue, and intents of other types are taken off and dropped, so
            // a later call cannot find them.
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (type.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private <T extends Activity> T open(Class<T> type) {
        // Builds the activity with the very intent that was started, so its extras reach it as
        // they would in the app.
        return Robolectric.buildActivity(type, started(type)).setup().get();
    }

    /** The My tab's wallet row, and the purse once it shows the balance. */
    private ActivityPurse openPurse(String balance) {
        Intent intent = new Intent(app, ActivityMainPage.class).putExtra("HJZYDRIVER_MAINPAGE_TABINDEX", 3);
        Robolectric.buildActivity(ActivityMainPage.class, intent).setup().get().findViewById(R.id.fragment_my_wallet).performClick();
        ActivityPurse purse = open(ActivityPurse.class);
        // walletBean is set once the wallet request answers, and only then is the balance text
        // meaningful. The text has two decimals, so a credit of 1234.5 shows as 1234.50.
        Backend.waitUntil(() -> purse.walletBean != null);
        assertEquals(balance, purse.tvAccountbalancescontent.getText().toString());
        return purse;
    }

    /**
     * Puts a card straight into the driver's stub wallet, so withdrawal tests need not go through
     * the binding flow.
     */
    private void bindCardInState() {
        StubState.BankCard card = new StubState.BankCard();
        card.bank = "中国工商银行";
        card.bankCardNumber = CARD;
        card.bankColour = "C7162E";
        card.accountHolderName = driver.name;
        card.idcard = ID_NUMBER;
        card.mobile = PHONE;
        card.yeepayBankCode = "ICBC";
        state().wallet(driver.id).card = card;
    }

    /** Taps the keys of the withdrawal keypad. */
    private void press(ActivityWithdrawal page, String... keys) {
        for (String key : keys) {
            // Each key is found by its label in the keypad popup's view tree. If a label is not
            // found, findText returns null and the click throws.
            findText(page.keyboard.getContentView(), key).performClick();
        }
    }

    /**
     * Searches depth-first for the first TextView whose trimmed text equals text, and returns null
     * if there is none. Trimming lets labels padded with spaces still match.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View row(RecyclerView list, int position) {
        // Lays the list out 1080 pixels wide and at most 4000 high so that holders exist. Only
        // positions that fit in that height get a holder; for any other position the lookup
        // returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private ActivityWithdrawal openWithdrawal() {
        // A credit of 1000 leaves room for a withdrawal above the 500 minimum, and the bound card
        // is the one the withdrawal screen shows.
        state().credit(driver.id, StubState.money("1000"), "4", "运费", "运单结算");
        bindCardInState();
        ActivityPurse purse = openPurse("1000.00");
        purse.btnWithdraw.performClick();
        ActivityWithdrawal page = open(ActivityWithdrawal.class);
        // Waits until the screen shows the bound card, so keys are pressed only after the screen
        // has loaded.
        Backend.waitUntil(() -> CARD.equals(page.tvBanknum.getText().toString()));
        return page;
    }

    @Test
    public void driverSeesTheWalletBalance() {
        state().credit(driver.id, StubState.money("1234.5"), "4", "运费", "运单结算");
        // With no card bound, the purse offers to add one.
        ActivityPurse purse = openPurse("1234.50");
        assertEquals("添加银行卡", purse.btnAdd.getText().toString());
    }

    @Test
    public void driverWithdrawsToTheBoundCardAndSeesTheDetail() {
        ActivityWithdrawal page = openWithdrawal();
        // 600 out of a balance of 1000 passes both checks and leaves 400 in the stub wallet.
        press(page, "6", "0", "0");
        page.btnWithdrawal.performClick();
        ActivityWithdrawalDetail detail = open(ActivityWithdrawalDetail.class);
        Backend.waitUntil(() -> "600.00".equals(detail.tvWithDrawMoney.getText().toString()));
        assertEquals(CARD, detail.tvWithDrawAccount.getText().toString());
        assertEquals(StubState.money("400"), state().wallet(driver.id).availableBalance);
    }

    @Test
    public void withdrawalsUnder500OrOverTheBalanceAreRefused() {
        ActivityWithdrawal page = openWithdrawal();
        // 100 is below the 500 minimum, so the tap only shows a toast.
        press(page, "1", "0", "0");
        page.btnWithdrawal.performClick();
        // Runs the main looper's pending tasks so the toast posted by the tap exists before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("提现金额至少为500元！", ShadowToast.getTextOfLatestToast());

        page.ivDelete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // 1200 exceeds the 1000 balance. The amount line turns into a warning, the button is
        // disabled, no screen starts and the stub balance is untouched.
        press(page, "1", "2", "0", "0");
        assertEquals("超出可提现余额", page.tvWithdrawalsumofmoney.getText().toString());
        assertFalse(page.btnWithdrawal.isEnabled());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(StubState.money("1000"), state().wallet(driver.id).availableBalance);

        // "全部提现" then asks for the whole balance, which goes through.
        page.tvWithdrawalsumofmoney.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        page.btnWithdrawal.performClick();
        // The whole 1000 is withdrawn, which leaves 0 in the stub wallet.
        started(ActivityWithdrawalDetail.class);
        assertEquals(StubState.money("0"), state().wallet(driver.id).availableBalance);
    }

    @Test
    public void driverBindsACardFromItsPhotoThenUnbindsIt() throws Exception {
        ActivityPurse purse = openPurse("0.00");
        purse.btnAdd.performClick();
        ActivityAddBankCard add = open(ActivityAddBankCard.class);
        // The holder's name and phone come prefilled from the logged-in driver.
        assertEquals(driver.name, add.cellOpenAccountPeopleName.getTvRightContent());
        assertEquals(PHONE, add.cellOpenAccountPeoplePhone.getTvRightContent());

        // The card number, read off a photo of the card.
        ShadowEnvironment.addExternalDir("sdcard");
        // With storage and camera permissions held, the photo screen can start its capture without
        // asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // ImageCapture.scene is the image the camera hands back. It is a PNG from
        // Backend.pngWithText that carries the card number under bankCardNo, and that number must
        // be read back from the photo.
        ImageCapture.scene = Backend.pngWithText(new File(app.getCacheDir(), "card.png"), Collections.singletonMap("bankCardNo", CARD));
        // The icon at the end of the card-number cell opens the card photo screen.
        add.cellBankCardNum.imgEndSrc.performClick();
        ActivityTakeBankCardPhoto camera = open(ActivityTakeBankCardPhoto.class);
        // imageCapture is set once the camera is ready, and tapping earlier would have nothing to
        // take the photo with.
        Backend.waitUntil(() -> camera.imageCapture != null);
        camera.btnTakePhoto.performClick();
        Backend.waitUntil(camera::isFinishing);
        // The camera screen was built on its own, not started for a result by add, so its result
        // code and intent are passed to add's onActivityResult directly.
        add.onActivityResult(10002, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        Backend.waitUntil(() -> CARD.equals(add.cellBankCardNum.getTvRightContent()));

        // The opening bank, picked from the list.
        add.cellBankName.performClick();
        ActivitySelectBank banks = open(ActivitySelectBank.class);
        // The bank list is complete when it has as many rows as StubState.BANKS. Its first row is
        // then tapped.
        Backend.waitUntil(() -> banks.adapter.getData().size() == StubState.BANKS.size());
        row(banks.recyclerView, 0).performClick();
        // The picked bank is handed back to add directly, in the same way as the photo result.
        add.onActivityResult(10001, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        assertEquals("中国工商银行", add.cellBankName.getTvRightContent());

        // The four-element check, then the SMS code of the bind page.
        add.cellOpenAccountPeopleIDCardNum.setTvRightContent(ID_NUMBER);
        add.btnNextStep.performClick();
        ActivityVerificationCode code = open(ActivityVerificationCode.class);
        // The code exists only after the bind request has sent it, so it is awaited before it is
        // typed.
        Backend.waitUntil(() -> StubBackend.smsCode(PHONE) != null);
        // Typing the full code submits it and opens the driver's bank card page.
        code.viewInputCode.getInputView().setText(StubBackend.smsCode(PHONE));
        ActivityMyBankCard mine = open(ActivityMyBankCard.class);
        // The 19 digits show in groups of four, with three left in the last group.
        Backend.waitUntil(() -> "6222 0202 0011 2233 445".equals(mine.tvBanknum.getText().toString()));
        assertEquals("中国工商银行", mine.tvBankname.getText().toString());
        StubState.BankCard card = state().wallet(driver.id).card;
        assertEquals(ID_NUMBER, card.idcard);
        // bankUrl holds the photo's address. Stripping the base URL and the oss/ prefix leaves the
        // key under which the stub stored the uploaded photo.
        assertNotNull(state().file(card.bankUrl.replace(Constant.BASE_URL + "oss/", "")));

        // Unbinding, confirmed in the popup.
        mine.findViewById(R.id.layout_common_title_tv_righttitle).performClick();
        // Runs the pending main-looper tasks so the confirmation popup exists before it is read
        // from PopUtils.popupView.
        shadowOf(Looper.getMainLooper()).idle();
        ((PopTwoBottomBtn) PopUtils.popupView).btnEnter.performClick();
        // The no-card layout shows once the unbind has answered, and by then the stub wallet holds
        // no card.
        Backend.waitUntil(() -> mine.clNocard.getVisibility() == View.VISIBLE);
        assertNull(state().wallet(driver.id).card);
    }

    @Test
    public void malformedIdNumberIsRefusedBeforeTheCardCheck() {
        ActivityPurse purse = openPurse("0.00");
        purse.btnAdd.performClick();
        ActivityAddBankCard add = open(ActivityAddBankCard.class);
        // Entering a card number makes the screen look up its bank. Idling the looper for a second
        // lets a delayed lookup run, and the wait then sees the bank filled in.
        add.cellBankCardNum.setTvRightContent(CARD);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Backend.waitUntil(() -> "中国工商银行".equals(add.cellBankName.getTvRightContent()));
        // 14 digits, four short of the 18 a valid number has, so the number fails the format
        // check.
        add.cellOpenAccountPeopleIDCardNum.setTvRightContent("44030419850312");
        add.btnNextStep.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("身份证号格式不正确请重新填写！", ShadowToast.getTextOfLatestToast());
        // No card check reached the stub, because the format check stops the flow before any
        // request is made.
        assertNull(state().cardCheck(driver.id));
        Intent next;
        // Drains every started intent and fails if any of them opened the verification code
        // screen.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            assertFalse(ActivityVerificationCode.class.getName().equals(next.getComponent().getClassName()));
        }
    }

    @Test
    public void driverBrowsesTransactionsByMonthAndOpensOne() {
        // Three entries over two months: 3000 in and 500 out in the earlier month and 1200 in the
        // later one, which gives the balance of 3700.
        state().credit(driver.id, StubState.money("3000"), "4", "运费", "运单结算").createDate = "2026-10-08 09:00:00";
        StubState.Transaction fuel = state().debit(driver.id, StubState.money("500"), "13", "油卡充值", "加油卡充值");
        fuel.createDate = "2026-10-20 15:30:00";
        state().credit(driver.id, StubState.money("1200"), "4", "运费", "运单结算").createDate = "2026-11-03 10:00:00";
        ActivityPurse purse = openPurse("3700.00");
        purse.findViewById(R.id.layout_common_title_tv_righttitle).performClick();
        ActivityTransactionRecord records = open(ActivityTransactionRecord.class);
        // Five rows, newest first: a header, the 1200 credit, a header, the 500 debit and the 3000
        // credit.
        Backend.waitUntil(() -> records.transactionAdapter.getData().size() == 5);

        RecyclerView list = records.activityTransactionrecordRclv;
        assertEquals("2026年11月", ((TextView) row(list, 0).findViewById(R.id.tvMonth)).getText().toString());
        View october = row(list, 2);
        assertEquals("2026年10月", ((TextView) october.findViewById(R.id.tvMonth)).getText().toString());
        // Each month's header sums only its own income and expenses.
        assertEquals("收入 ￥3000.00", ((TextView) october.findViewById(R.id.tvInComeMoney)).getText().toString());
        assertEquals("支出 ￥500.00", ((TextView) october.findViewById(R.id.tvExpensesMoney)).getText().toString());
        View fuelRow = row(list, 3);
        assertEquals("-500.00", ((TextView) fuelRow.findViewById(R.id.tvMoney)).getText().toString());

        fuelRow.performClick();
        ActivityTransactionRecordDetails details = open(ActivityTransactionRecordDetails.class);
        Backend.waitUntil(() -> fuel.tradeNumber.equals(details.tvTransactionNum.getText().toString()));
        assertEquals("-500.00", details.tvMoney.getText().toString());
        assertEquals("油卡充值", details.tvTransactionType.getText().toString());
        // The detail shows the balance right after that debit, 3000 minus 500 = 2500, not the
        // current 3700.
        assertEquals("2500.00", details.tvBalance.getText().toString());
    }
}
