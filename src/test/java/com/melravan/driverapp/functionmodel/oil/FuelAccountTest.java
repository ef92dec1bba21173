/*
 * Exercises the fuel account under Robolectric, with a logged-in driver, against a stub backend
 * that is reset before each test. Wallet money and fuel records are seeded into the shared
 * StubState. Screens are reached from the main page's My tab through openMyTabRow and then
 * followed by tapping and building the started activity with FuelTest's opened helper. List rows
 * come from FuelTest's row, which the tests also use to bring a list to its end so its next page
 * loads. Outcomes are awaited with Backend.waitUntil and checked both on screen and against the
 * wallet and fuel balances in the stub.
 */
package com.melravan.driverapp.functionmodel.oil;

import static com.melravan.driverapp.Backend.tap;
import static com.melravan.driverapp.functionmodel.oil.FuelTest.opened;
import static com.melravan.driverapp.functionmodel.oil.FuelTest.row;
import static com.melravan.driverapp.functionmodel.oil.FuelTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.melravan.driverapp.Backend;
import com.melravan.driverapp.R;
import com.melravan.driverapp.functionmodel.mainpage.ActivityMainPage;
import com.melravan.driverapp.functionmodel.oil.view.ActivityOilConsumeDetail;
import com.melravan.driverapp.functionmodel.oil.view.ActivityOilManage;
import com.melravan.driverapp.functionmodel.oil.view.ActivityOilRecord;
import com.melravan.driverapp.functionmodel.oil.view.ActivityOilRefund;
import com.melravan.driverapp.functionmodel.oil.view.ActivityOilRefundDetail;
import com.melravan.driverapp.functionmodel.oil.view.ActivityOilRefundSuccess;
import com.melravan.driverapp.functionmodel.oil.view.ActivityOilTransactionRecords;
import com.melravan.driverapp.functionmodel.oil.view.ActivityRecharge;
import com.melravan.driverapp.functionmodel.oil.view.ActivityRechargeDetail;
import com.melravan.driverapp.functionmodel.oil.view.ActivityRechargeResult;
import com.melravan.driverapp.stub.StubBackend;
import com.melravan.driverapp.stub.StubState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;

/**
 * The fuel account from the My tab: its balance, a recharge from the wallet, the transaction
 * records by month with a recharge opened, and the fuel records with an order opened, its refund
 * asked for and then agreed by the platform.
 */
@RunWith(RobolectricTestRunner.class)
public class FuelAccountTest {

    private Application app;
    /**
     * The stub state, fetched once after the reset so that every step of a test seeds and reads
     * the same instance.
     */
    private StubState state;
    private StubState.User driver;

    @Before
    public void setUp() {
        Backend.fresh();
        app = ApplicationProvider.getApplicationContext();
        state = StubBackend.state();
        driver = Backend.loggedInDriver("13900139040", "孙师傅");
    }

    @Test
    public void seesTheFuelBalance() {
        // A fuel recharge of 1234.5 shows with two decimals, as 1234.50.
        state.rechargeFuel(driver.id, StubState.money("1234.5"), "2");
        ActivityOilManage fuel = openMyTabRow(R.id.fragment_my_oil, ActivityOilManage.class);
        Backend.waitUntil(() -> "1234.50".equals(fuel.tvAccountbalancescontent.getText().toString()));
    }

    @Test
    public void rechargesTheFuelAccountFromTheWallet() {
        state.credit(driver.id, StubState.money("500"), "4", "运费", "运单结算");
        ActivityRecharge recharge = openRecharge();
        // 200 out of the wallet's 500 enables the button. After the tap, 300 stays in the wallet
        // and 200 is on the fuel account.
        press(recharge, "2", "0", "0");
        assertTrue(recharge.btnRecharge.isEnabled());
        tap(recharge.btnRecharge);

        ActivityRechargeResult result = opened(ActivityRechargeResult.class);
        assertEquals("200.00", result.tvMoney.getText().toString());
        assertEquals(StubState.money("300"), state.wallet(driver.id).availableBalance);
        assertEquals(StubState.money("200"), state.fuelBalance(driver.id));
    }

    @Test
    public void rechargesOfNothingOrOfMoreThanTheWalletHoldsAreRefused() {
        state.credit(driver.id, StubState.money("500"), "4", "运费", "运单结算");
        ActivityRecharge recharge = openRecharge();
        // An amount of .00 is zero, which the keypad rejects at once with a toast and a disabled
        // button.
        press(recharge, ".", "0", "0");
        assertEquals("充值金额要大于0元", ShadowToast.getTextOfLatestToast());
        assertFalse(recharge.btnRecharge.isEnabled());

        tap(recharge.ivDelete);
        // 500.01 is one cent over the wallet's 500, so it is refused and nothing is recharged.
        press(recharge, "5", "0", "0", ".", "0", "1");
        assertEquals("余额不足以充值", ShadowToast.getTextOfLatestToast());
        assertEquals("余额不足以充值", recharge.tvTip.getText().toString());
        assertFalse(recharge.btnRecharge.isEnabled());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(StubState.money("0"), state.fuelBalance(driver.id));
    }

    @Test
    public void browsesFuelTransactionsByMonthAndOpensOne() {
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.set(Calendar.DAY_OF_MONTH, 1);
        lastMonth.add(Calendar.MONTH, -1);
        // The six smallest recharges, 100 to 600, are dated to the first day of last month at
        // hours 1 to 6, so their order follows their amounts. The other five keep the creation
        // time the stub gave them.
        for (int i = 1; i <= 11; i++) {
            StubState.FuelRecord recharge = state.rechargeFuel(driver.id, StubState.money(String.valueOf(i * 100)), "3");
            if (i <= 6) {
                lastMonth.set(Calendar.HOUR_OF_DAY, i);
                recharge.createDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(lastMonth.getTime());
            }
        }
        ActivityOilTransactionRecords records = openTransactions();
        // This month's five recharges, then last month's header and five of its six.
        Backend.waitUntil(() -> records.adapter.getData().size() >= 12);
        assertEquals(new SimpleDateFormat("yyyy年MM月").format(Calendar.getInstance().getTime()), text(records.rclv, 0, R.id.tvMonth));
        // This month holds 700 to 1100, which sum to 4500, and the first row under its header is
        // the newest, 1100.
        assertEquals("充值 ￥4500.00", text(records.rclv, 0, R.id.tvInComeMoney));
        assertEquals("+1100.00", text(records.rclv, 1, R.id.tvMoney));
        assertEquals(new SimpleDateFormat("yyyy年MM月").format(lastMonth.getTime()), text(records.rclv, 6, R.id.tvMonth));
        // Last month's header sums all six of its recharges, 100 to 600 = 2100, even though only
        // five of its rows are loaded.
        assertEquals("充值 ￥2100.00", text(records.rclv, 6, R.id.tvInComeMoney));
        // At the end of the list the next page loads.
        row(records.rclv, 0);
        Backend.waitUntil(() -> records.adapter.getData().size() == 13);
        // The 13th row is the oldest recharge, 100, which arrived with the next page.
        assertEquals("+100.00", text(records.rclv, 12, R.id.tvMoney));

        // Row 1 is the 1100 recharge, which opens into its detail.
        tap(row(records.rclv, 1));
        ActivityRechargeDetail detail = opened(ActivityRechargeDetail.class);
        Backend.waitUntil(() -> "+1100.00".equals(detail.tvMoney.getText().toString()));
        assertEquals("支付渠道：钱包余额", detail.tvPaymethod.getText().toString());
        assertEquals("交易编号：" + state.fuelRecords(driver.id, false).get(0).oilGasTradeNumber,
                detail.tvTransactionnumber.getText().toString());
    }

    @Test
    public void browsesFuelRecordsOpensOneAsksForItsRefundAndSeesItAgreed() {
        // 5000 covers all eleven orders, which add up to 69.5 × 66 = 4587 and leave 413 in the
        // wallet.
        state.credit(driver.id, StubState.money("5000"), "4", "运费", "运单结算");
        for (int i = 1; i <= 11; i++) {
            StubState.FuelRecord order = new StubState.FuelRecord();
            // Order i costs i × 69.5, with a dosage of i × 10 and a discount of i × 5. The newest,
            // the 11th, therefore costs 764.50, doses 110.00 and gets 55.00 off.
            order.amount = StubState.money(String.valueOf(i * 69.5));
            order.paymentChannel = "3";
            order.siteName = "广州天河能源站";
            order.oilProductName = "0#";
            order.dosage = i * 10 + ".00";
            order.unitPrice = "6.95";
            order.discountedPrice = i * 5 + ".00";
            order.vehicleNumber = "粤A12345";
            state.payFuelOrder(driver.id, order, null);
        }
        ActivityOilRecord records = openMyTabRow(R.id.fragment_my_oilrecord, ActivityOilRecord.class);
        // The first page holds ten orders, and the eleventh arrives once row brings the list to
        // its end.
        Backend.waitUntil(() -> records.adapter.getData().size() >= 10);
        row(records.rclv, 0);
        Backend.waitUntil(() -> records.adapter.getData().size() == 11);
        assertEquals("金额：￥764.50", text(records.rclv, 0, R.id.adapter_activityoilrecord_item_tv_money));

        tap(row(records.rclv, 0));
        ActivityOilConsumeDetail detail = opened(ActivityOilConsumeDetail.class);
        // detailBean is set when the detail request answers.
        Backend.waitUntil(() -> detail.detailBean != null);
        assertEquals("支付渠道：钱包余额", detail.tvPaymentchannel.getText().toString());
        assertEquals("已完成", detail.tvMoneystatus.getText().toString());
        // The title's right text asks for a refund of this order.
        tap(detail.findViewById(R.id.layout_common_title_tv_righttitle));

        ActivityOilRefund refund = opened(ActivityOilRefund.class);
        assertEquals("支付渠道：钱包余额", refund.tvPaymethod.getText().toString());
        refund.etcontent.setText("加错油品");
        tap(refund.btnComfirm);
        ActivityOilRefundDetail asked = opened(ActivityOilRefundDetail.class);
        assertEquals("退款原因:加错油品", asked.viewStepSubmit.tvReason.getText().toString());
        assertEquals("等待平台处理", asked.tvFundtitle.getText().toString());
        StubState.FuelRecord order = state.fuelRecords(driver.id, true).get(0);
        // The stub marks the order with status 5 once the refund has been asked for.
        assertEquals("5", order.orderStatus);

        // The platform agrees to the refund in the stub. The list learns of it only on a refresh,
        // which autoRefresh starts and the one-second idle lets run.
        state.decideFuelRefund(order, true, "");
        records.srFreshingview.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Backend.waitUntil(() -> "3".equals(records.adapter.getData().get(0).getOrderStatus()));
        tap(row(records.rclv, 0));
        ActivityOilRefundSuccess agreed = opened(ActivityOilRefundSuccess.class);
        Backend.waitUntil(() -> "已退款".equals(agreed.tvMoneystatus.getText().toString()));
        assertEquals("平台同意退款", agreed.viewStepSuccess.tvTitle.getText().toString());
        // The refund of 764.50 returns to the wallet: 413 + 764.50 = 1177.50.
        assertEquals(StubState.money("1177.50"), state.wallet(driver.id).availableBalance);

        // The refund's row among the transactions shows its order.
        ActivityOilTransactionRecords transactions = openTransactions();
        Backend.waitUntil(() -> transactions.adapter.getData().size() > 1);
        // Row 1, under the month header, is the refund's row, and it opens the refund page with
        // the order's data.
        tap(row(transactions.rclv, 1));
        ActivityOilRefundSuccess refundRow = opened(ActivityOilRefundSuccess.class);
        Backend.waitUntil(() -> ("交易订单：" + order.consumerOrderNumber).equals(refundRow.tvTransactionnumber.getText().toString()));
        // 110.00 here and 55.00 below are the 11th order's dosage and discount.
        assertEquals("加液量：    110.00（KG/L/方）", refundRow.tvLiquidunit.getText().toString());
        assertEquals("单价：        6.95", refundRow.tvPrice.getText().toString());
        assertEquals("优惠金额：55.00", refundRow.tvDiscount.getText().toString());
    }

    /** The fuel account's transaction records, from the My tab. */
    private ActivityOilTransactionRecords openTransactions() {
        ActivityOilManage fuel = openMyTabRow(R.id.fragment_my_oil, ActivityOilManage.class);
        // The title's right image opens a popup menu, and its transaction-records item starts the
        // records screen.
        tap(fuel.findViewById(R.id.layout_common_title_iv_rightimage));
        tap(fuel.oilManagePop.liTransactionrecords);
        return opened(ActivityOilTransactionRecords.class);
    }

    /** The My tab's row opens its screen. */
    private <T extends Activity> T openMyTabRow(int row, Class<T> screen) {
        // Tab index 3 shows the My tab, whose rows are then found by id.
        Intent my = new Intent(app, ActivityMainPage.class).putExtra("HJZYDRIVER_MAINPAGE_TABINDEX", 3);
        tap(Robolectric.buildActivity(ActivityMainPage.class, my).setup().get().findViewById(row));
        return opened(screen);
    }

    /** "充值" on the fuel account, and the wallet picked as the way to pay once shown. */
    private ActivityRecharge openRecharge() {
        ActivityOilManage fuel = openMyTabRow(R.id.fragment_my_oil, ActivityOilManage.class);
        tap(fuel.btnRecharge);
        ActivityRecharge recharge = opened(ActivityRecharge.class);
        // The pay options load asynchronously and the only one is the wallet showing its balance,
        // so callers must credit exactly 500 beforehand.
        Backend.waitUntil(() -> recharge.adapter.getData().size() == 1);
        assertEquals("账户余额500.00", recharge.adapter.getData().get(0).getContent());
        tap(row(recharge.rclv, 0));
        return recharge;
    }

    /** Taps the keys of the recharge keypad. */
    private static void press(ActivityRecharge page, String... keys) {
        for (String key : keys) {
            // Each key is found by its label in the keypad popup's view tree.
            tap(withText(page.pop.getContentView(), key));
        }
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }
}
