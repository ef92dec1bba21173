/*
 * Drives the fuel screens of the driver app end to end under Robolectric, against a stub backend
 * that setUp seeds with a logged-in driver and a fixed GPS fix. Each test builds its starting
 * screen, taps through it and follows the app from screen to screen. To move on, it takes the
 * intents the app started from the shadow application's queue and builds the matching activity
 * with that intent. Assertions check what the screens show and also the stub state afterwards:
 * fuel balances, waybill fuel values and fuel records. The static helpers at the end find rows and
 * views by their text, and they force RecyclerView layout so that rows exist to tap.
 */
package com.melravan.driverapp.functionmodel.oil;

import static com.melravan.driverapp.Backend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.camera.core.ImageCapture;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.SPUtils;
import com.melravan.driverapp.Backend;
import com.melravan.driverapp.R;
import com.melravan.driverapp.bean.own.OilSiteListRespBean;
import com.melravan.driverapp.customview.customview.ViewEnterLicensePlateNumber;
import com.melravan.driverapp.functionmodel.mainpage.ActivityMainPage;
import com.melravan.driverapp.functionmodel.my.mypurse.view.ActivityTakePhoto;
import com.melravan.driverapp.functionmodel.oil.view.ActivityOilManage;
import com.melravan.driverapp.functionmodel.oil.view.ActivityOilOrderConfirm;
import com.melravan.driverapp.functionmodel.oil.view.ActivityOilOrderPay;
import com.melravan.driverapp.functionmodel.oil.view.ActivityOilOrderPayResult;
import com.melravan.driverapp.functionmodel.oil.view.ActivityOilSelectAdressMainpage;
import com.melravan.driverapp.functionmodel.oil.view.ActivityOilSiteDetail;
import com.melravan.driverapp.functionmodel.oil.view.ActivityOiling;
import com.melravan.driverapp.functionmodel.oil.view.FragmentOilSelectCityAdress;
import com.melravan.driverapp.functionmodel.oil.view.FragmentOilSelectProvinceAdress;
import com.melravan.driverapp.functionmodel.oil.view.FragmentOiling;
import com.melravan.driverapp.functionmodel.oil.view.PopOilVerificationCode;
import com.melravan.driverapp.functionmodel.orderreceiving.view.OrderDetailsActivity;
import com.melravan.driverapp.functionmodel.qrcode.ActivityScanQrCode;
import com.melravan.driverapp.stub.StubBackend;
import com.melravan.driverapp.stub.StubState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fuel from the main page's fuel tab: the stations near the truck, filtered by fuel and by
 * province and city; a station's detail, calling it and navigating there; ordering fuel for a plate
 * and paying with the SMS code; and, from the My tab's fuel account, scanning a station's QR code.
 */
@RunWith(RobolectricTestRunner.class)
public class FuelTest {

    /**
     * The driver's login phone; the preference written in setUp and every SMS code read in the pay
     * flow are keyed by it.
     */
    private static final String PHONE = "13900139030";
    /** Where the truck is: Guangzhou. */
    private static final double LATITUDE = 23.1291;
    /**
     * These coordinates come back as slat and slon in the navigation URI asserted in
     * opensAStationToCallItAndNavigateThere.
     */
    private static final double LONGITUDE = 113.2644;

    private Application app;
    /**
     * The stub backend's state, used both to seed data (cars, recharges, waybills) and to read
     * balances and records after a flow.
     */
    private StubState state;
    /**
     * The driver logged in for every test; its id keys the fuel balance and fuel record lookups.
     */
    private StubState.User driver;

    @Before
    public void setUp() {
        Backend.fresh();
        app = ApplicationProvider.getApplicationContext();
        state = StubBackend.state();
        driver = Backend.loggedInDriver(PHONE, "钱师傅");
        // The driver's phone is also stored in the SPUtils default preferences under this key,
        // alongside the login done through the backend.
        SPUtils.getInstance().put("HJZYDRIVER_USERPHONE", PHONE);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // With location permissions granted, GPS enabled and this fix set as the last known GPS
        // location, station distances such as 距离您6.23KM and the start point of the navigation URI
        // are reckoned from it.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(LATITUDE);
        here.setLongitude(LONGITUDE);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    @Test
    public void listsStationsNearTheTruckAndFiltersThemByFuelAndArea() {
        FragmentOiling tab = openFuelTab();
        // Nearest first; Beijing is beyond the range.
        Backend.waitUntil(() -> stations(tab).equals(Arrays.asList("广州天河能源站", "广州黄埔LNG加气站", "深圳宝安综合能源站")));
        // The first row is the nearest station, and its distance text is measured from the fix set
        // in setUp.
        assertEquals("距离您6.23KM", text(row(tab.rclvOilSite, 0), R.id.adapter_oilsite_item_tv_distance));

        tap(tab.viewSelectOiltype.llTypeRoot);
        View fuels = ShadowDialog.getLatestDialog().findViewById(R.id.popbottomselectfueltype_rclv);
        // The fuel type picker is a dialog; its LNG row is found by text and tapped, after which
        // the first station is expected to drop out of the list.
        tap(withText((RecyclerView) fuels, "LNG"));
        Backend.waitUntil(() -> stations(tab).equals(Arrays.asList("广州黄埔LNG加气站", "深圳宝安综合能源站")));
        assertEquals("LNG", tab.viewSelectOiltype.tvLlTypeRootContent.getText().toString());

        ActivityOilSelectAdressMainpage areas = pickShenzhen(tab);
        // With 深圳市 picked, the title's right-hand button applies the area, leaving one station.
        tap(areas.findViewById(R.id.layout_common_title_tv_righttitle));
        Backend.waitUntil(() -> stations(tab).equals(Arrays.asList("深圳宝安综合能源站")));

        // 全国 picked after a city: no city is kept.
        FragmentOilSelectProvinceAdress provinces = (FragmentOilSelectProvinceAdress) pickShenzhen(tab).fragments.get(0);
        tap(withText(provinces.rclv, "全国"));
        // No apply tap follows 全国, yet the list changes. It equals the LNG-only list from before
        // the area was set, so the fuel filter stays while the area filter is cleared.
        Backend.waitUntil(() -> stations(tab).equals(Arrays.asList("广州黄埔LNG加气站", "深圳宝安综合能源站")));
    }

    /** Opens the area picker from the fuel tab and picks 广东省, then 深圳市. */
    private ActivityOilSelectAdressMainpage pickShenzhen(FragmentOiling tab) {
        tap(tab.getView().findViewById(R.id.fragment_oiling_tv_area));
        ActivityOilSelectAdressMainpage areas = opened(ActivityOilSelectAdressMainpage.class);
        // The picker's fragments are relied on in this order: provinces at index 0, cities at
        // index 1.
        FragmentOilSelectProvinceAdress provinces = (FragmentOilSelectProvinceAdress) areas.fragments.get(0);
        FragmentOilSelectCityAdress cities = (FragmentOilSelectCityAdress) areas.fragments.get(1);
        // 全国, then every province the backend has
        Backend.waitUntil(() -> provinces.adapter.getData().size() == 1 + state.areasUnder("0").size());
        tap(withText(provinces.rclv, "广东省"));
        // 广东省 has two cities in the stub data, and the city list must be loaded before 深圳市 can be
        // found in it.
        Backend.waitUntil(() -> cities.adapter.getData().size() == 2);
        tap(withText(cities.rclv, "深圳市"));
        return areas;
    }

    @Test
    public void opensAStationToCallItAndNavigateThere() {
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        ComponentName amap = new ComponentName("com.autonavi.minimap", "com.autonavi.map.activity.NewMapActivity");
        // Registers an activity in the map package with an ACTION_VIEW filter for the amapuri
        // scheme, so the package manager can resolve a route intent aimed at that package.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(amap);
        IntentFilter route = new IntentFilter(Intent.ACTION_VIEW);
        route.addCategory(Intent.CATEGORY_DEFAULT);
        route.addDataScheme("amapuri");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(amap, route);

        ActivityOilSiteDetail detail = openStation(openFuelTab(), 0);
        assertEquals("广州天河能源站", detail.tvSitename.getText().toString());
        assertEquals("联系电话：02087654321", detail.tvPhone.getText().toString());
        assertEquals(2, detail.priceAdapter.getData().size());

        tap(detail.ivPhone);
        // startedWith drains started intents up to the first ACTION_DIAL one; that intent carries
        // the station's phone as a tel: URI.
        assertEquals("tel:02087654321", startedWith(Intent.ACTION_DIAL).getData().toString());

        tap(detail.tvNavigation);
        Intent navigation = startedWith(Intent.ACTION_VIEW);
        assertEquals("com.autonavi.minimap", navigation.getPackage());
        // The start coordinates are the setUp fix, and dlat and dlon are the station's.
        assertEquals("amapuri://route/plan/?slat=23.1291&slon=113.2644&dlat=23.1375&dlon=113.3245&dev=0&t=0", navigation.getData().toString());
    }

    @Test
    public void ordersFuelForANewEnergyPlateAndPaysWithTheSmsCode() {
        state.addCar("粤AD12345", driver);
        // The new-energy plate 粤AD12345 is registered as the driver's car and the fuel account
        // gets 1000. That lets the pay result show 1000 - 695 = 305 left.
        state.rechargeFuel(driver.id, StubState.money("1000"), "2");
        ActivityOilSiteDetail detail = openStation(openFuelTab(), 0);
        tap(detail.btnOiling);
        ActivityOilOrderConfirm confirm = opened(ActivityOilOrderConfirm.class);

        pickFuel(confirm, "0#");
        tap(confirm.etPlate);
        // Each character of the plate is typed by tapping the key with that text on the plate
        // keyboard; the done key then closes it and fills etPlate.
        for (char key : "粤AD12345".toCharArray()) {
            key(confirm.platePops.plateNumberView.keyboardLayout, String.valueOf(key));
        }
        key(confirm.platePops.plateNumberView.keyboardLayout, ViewEnterLicensePlateNumber.KEY_DONE);
        assertEquals("粤AD12345", confirm.etPlate.getText().toString());
        confirm.etOiling.setText("50");
        // Advances the main looper by one second, so tasks posted with a delay after the text
        // change run before the confirm button is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The new-energy plate is checked too, which lets the order be confirmed.
        Backend.waitUntil(() -> confirm.btnConfirm.isEnabled());
        // An amount changed just before confirming is priced as it is.
        confirm.etOiling.setText("100");
        tap(confirm.btnConfirm);
        // Confirming prices the 100 L typed last, not the 50 L present when the button became
        // enabled: 695.00 payable (6.95 a litre) with 50.00 off. The same 50.00 is stored as
        // discountedPrice on the order record below.
        assertEquals("695.00", confirm.tvPayabletotaltitlecontent.getText().toString());
        assertEquals("-50.00", confirm.tvDiscounttotaltitlecontent.getText().toString());

        ActivityOilOrderPay pay = opened(ActivityOilOrderPay.class);
        Backend.waitUntil(() -> pay.payMethodAdapter.getData().size() == 2);
        tap(row(pay.rclvPayway, 0));
        // The pay method list must have its two rows before the first is tapped; picking it sets
        // payType to 5.
        assertEquals("5", pay.payType);

        // A wrong code is refused and nothing is paid.
        PopOilVerificationCode popup = askForCode(pay);
        String code = StubBackend.smsCode(PHONE);
        // The wrong code is chosen to differ from the one sent: 000000, unless that is the real
        // code, in which case 111111.
        popup.viewCode.getInputView().setText("000000".equals(code) ? "111111" : "000000");
        tap(popup.btnComfirm);
        Backend.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The balance is still the 1000 recharged, so a refused code leaves the account untouched.
        assertEquals(StubState.money("1000"), state.fuelBalance(driver.id));

        // The code asked for next pays.
        state.useSmsCode(PHONE, code);
        ActivityOilOrderPayResult result = payWithCode(pay);
        assertEquals("￥695.00", result.tvSumofmoneysymbol.getText().toString());
        assertEquals("油气余额", result.viewBalance.getTvCenterContent());
        assertEquals("305.00", result.viewBalance.getTvRightContent());
        assertEquals("广州天河能源站", result.viewPayee.getTvCenterContent());
        // The 695.00 is taken from the fuel account: 1000 - 695 = 305, shown on the result screen
        // and held in the stub state.
        assertEquals(StubState.money("305"), state.fuelBalance(driver.id));
        // The first record returned is this order, carrying the plate typed on the keyboard.
        StubState.FuelRecord order = state.fuelRecords(driver.id, true).get(0);
        assertEquals("粤AD12345", order.vehicleNumber);
        assertEquals("50.00", order.discountedPrice);
    }

    @Test
    public void paysFuelFromAWaybillsFuelValueFirstAndTheRestFromTheFuelAccount() {
        StubState.Car car = state.addCar("冀B12345", driver);
        state.rechargeFuel(driver.id, StubState.money("1000"), "2");
        // The waybill is tied to this car and driver; the confirm screen later fills the car's
        // plate, and its fuel value starts at the 800.00 the first order checks.
        StubState.Waybill waybill = state.newWaybill(driver, state.goods("1001"), car.id, car.vehicleNumber, driver.id, "钱师傅");

        // The waybill's 800.00 covers 100 L of 0# (695.00): no pay method is asked for.
        ActivityOilOrderPay covered = orderFuelForWaybill(waybill, "800.00");
        // Because 800.00 covers 695.00, needPay is false and the pay method line is hidden, but
        // payWithCode still asks for the SMS code.
        assertFalse(covered.needPay);
        assertEquals(View.GONE, covered.tvPayway.getVisibility());
        ActivityOilOrderPayResult result = payWithCode(covered);
        assertEquals("￥695.00", result.tvSumofmoneysymbol.getText().toString());
        assertEquals("订单扣减", result.viewBalance.getTvCenterContent());
        assertEquals("订单" + waybill.waybillNumber, result.viewPayinfo.getTvCenterContent());
        // 800.00 - 695.00 = 105.00 is left on the waybill, while the fuel account keeps its 1000.
        assertEquals("105.00", result.viewPayinfo.getTvRightContent());
        assertEquals(StubState.money("105"), waybill.oilGasValueOfWaybill);
        assertEquals(StubState.money("1000"), state.fuelBalance(driver.id));

        // The 105.00 left is deducted and the fuel account pays the other 590.00.
        ActivityOilOrderPay partly = orderFuelForWaybill(waybill, "105.00");
        assertEquals("-105.00", partly.viewOrderdeductionmoney.getTvRightContent());
        // 695.00 - 105.00 = 590.00 still needs a pay method, so the first row is picked before
        // paying.
        assertEquals("590.00", partly.viewNeedpay.getTvRightContent());
        Backend.waitUntil(() -> partly.payMethodAdapter.getData().size() == 2);
        tap(row(partly.rclvPayway, 0));
        result = payWithCode(partly);
        assertEquals("油气余额", result.viewBalance.getTvCenterContent());
        // 1000 - 590 = 410 stays in the fuel account, and the waybill's fuel value is spent down
        // to 0.00.
        assertEquals("410.00", result.viewBalance.getTvRightContent());
        assertEquals("0.00", result.viewPayinfo.getTvRightContent());
        assertEquals(StubState.money("0"), waybill.oilGasValueOfWaybill);
        assertEquals(StubState.money("410"), state.fuelBalance(driver.id));
        // With no fuel value left, a freshly built waybill detail hides its 加油 button.
        assertEquals(View.GONE, waybillDetail(waybill).btnOiling.getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the start command's mode
    public void scansAStationsQrCodeToOpenIt() throws Exception {
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // ImageCapture.scene is set to a PNG written to the cache dir whose QR code holds GD0003;
        // the station detail opened at the end is the one expected for that code.
        ImageCapture.scene = Backend.pngWithQrCode(new File(app.getCacheDir(), "station.png"), "GD0003");
        // Tab index 3 opens the main page on its My tab, where the fuel account entry is tapped.
        Intent my = new Intent(app, ActivityMainPage.class).putExtra("HJZYDRIVER_MAINPAGE_TABINDEX", 3);
        tap(Robolectric.buildActivity(ActivityMainPage.class, my).setup().get().findViewById(R.id.fragment_my_oil));
        ActivityOilManage fuel = opened(ActivityOilManage.class);
        // The title's right-hand image opens the fuel account's pop, whose scan item starts the QR
        // scanner.
        tap(fuel.findViewById(R.id.layout_common_title_iv_rightimage));
        tap(fuel.oilManagePop.liScan);

        ActivityScanQrCode scan = opened(ActivityScanQrCode.class);
        tap(scan.findViewById(R.id.activity_scanqrcode_btn_camera));
        ActivityTakePhoto camera = opened(ActivityTakePhoto.class);
        // The photo button is clicked only once the camera screen has its ImageCapture; the test
        // then waits for that screen to finish.
        Backend.waitUntil(() -> camera.imageCapture != null);
        camera.btnTakePhoto.performClick();
        Backend.waitUntil(camera::isFinishing);
        // Activities built here are separate Robolectric instances, so the camera screen's result
        // is not routed back by itself. The result code and intent it set are handed to the
        // scanner's onActivityResult with REQUEST_CAMERA.
        scan.onActivityResult(ActivityScanQrCode.REQUEST_CAMERA, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());

        ActivityOilSiteDetail detail = opened(ActivityOilSiteDetail.class);
        Backend.waitUntil(() -> "深圳宝安综合能源站".equals(detail.tvSitename.getText().toString()));
        assertEquals("联系电话：075527778888", detail.tvPhone.getText().toString());
        assertEquals(2, detail.priceAdapter.getData().size());
    }

    /** The main page on its fuel tab. */
    private FragmentOiling openFuelTab() {
        // Tab index 2 opens the main page on its fuel tab; setup() takes the activity through
        // create, start and resume so its fragments exist.
        Intent intent = new Intent(app, ActivityMainPage.class).putExtra("HJZYDRIVER_MAINPAGE_TABINDEX", 2);
        return fuelTab(Robolectric.buildActivity(ActivityMainPage.class, intent).setup().get());
    }

    private static FragmentOiling fuelTab(ActivityMainPage page) {
        // Returns the first FragmentOiling held by the page's fragment manager, and fails the test
        // if there is none.
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentOiling) return (FragmentOiling) fragment;
        }
        throw new AssertionError("no fuel tab");
    }

    private ActivityOilSiteDetail openStation(FragmentOiling tab, int position) {
        // Waits for at least position + 1 stations, because row() needs a view holder at that
        // position; the tapped row starts the detail screen.
        Backend.waitUntil(() -> tab.siteAdapter.getData().size() > position);
        tap(row(tab.rclvOilSite, position));
        return opened(ActivityOilSiteDetail.class);
    }

    private OrderDetailsActivity waybillDetail(StubState.Waybill waybill) {
        Intent intent = new Intent(app, OrderDetailsActivity.class).putExtra("HJZYDRIVER_ORDERID", waybill.id);
        OrderDetailsActivity detail = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        // Callers read btnOiling only after entity is non-null.
        Backend.waitUntil(() -> detail.entity != null);
        return detail;
    }

    /**
     * From the waybill's detail, 加油 (showing the waybill's fuel value), a station of the fuel tab
     * and 100 L of 0# for the waybill's car: the pay screen.
     */
    private ActivityOilOrderPay orderFuelForWaybill(StubState.Waybill waybill, String fuelValue) {
        OrderDetailsActivity detail = waybillDetail(waybill);
        // 加油 must show for a waybill that has fuel value left; the next screen must show the fuel
        // value passed in.
        assertEquals(View.VISIBLE, detail.btnOiling.getVisibility());
        tap(detail.btnOiling);
        ActivityOiling oiling = opened(ActivityOiling.class);
        assertEquals(fuelValue, oiling.tvAccountbalancescontent.getText().toString());
        tap(oiling.btnSelectgasstation);
        // Choosing a station starts the main page again. Its fuel tab is taken from that newly
        // built page, and its first station is ordered from.
        tap(openStation(fuelTab(opened(ActivityMainPage.class)), 0).btnOiling);
        ActivityOilOrderConfirm confirm = opened(ActivityOilOrderConfirm.class);
        // The plate is filled from the waybill's car rather than typed.
        assertEquals(waybill.vehicleNumber, confirm.etPlate.getText().toString());
        pickFuel(confirm, "0#");
        confirm.etOiling.setText("100");
        // The same one-second looper advance as in the plate test, before the confirm button is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Backend.waitUntil(() -> confirm.btnConfirm.isEnabled());
        tap(confirm.btnConfirm);
        return opened(ActivityOilOrderPay.class);
    }

    private static void pickFuel(ActivityOilOrderConfirm confirm, String fuel) {
        tap(confirm.clFeul);
        View decor = confirm.getWindow().getDecorView();
        // The fuel picker's rows are searched by text in the confirm screen's own window; 确定 then
        // closes the picker with the choice.
        tap(withText(decor, fuel));
        tap(withText(decor, "确定"));
    }

    /** Pays with the SMS code sent to the driver's phone: the result screen. */
    private ActivityOilOrderPayResult payWithCode(ActivityOilOrderPay pay) {
        PopOilVerificationCode popup = askForCode(pay);
        // The real code from the stub is typed, so the pay screen goes on to start the result
        // screen.
        popup.viewCode.getInputView().setText(StubBackend.smsCode(PHONE));
        tap(popup.btnComfirm);
        return opened(ActivityOilOrderPayResult.class);
    }

    /** Taps the pay button; the code popup shows and asks for an SMS code to the driver's phone. */
    private PopOilVerificationCode askForCode(ActivityOilOrderPay pay) {
        tap(pay.btnPaycomfirm);
        PopOilVerificationCode popup = pay.verifyCodePopup;
        // The popup field is read right after the tap and must already be set; the wait then holds
        // until the stub has a code for the phone.
        assertNotNull(popup);
        Backend.waitUntil(() -> StubBackend.smsCode(PHONE) != null);
        return popup;
    }

    private static List<String> stations(FragmentOiling tab) {
        List<String> names = new ArrayList<>();
        // Names come out in adapter order, so the list comparisons in the tests also check the
        // order.
        for (OilSiteListRespBean.QueryResultBean.EntityBean.DataBean station : tab.siteAdapter.getData()) {
            names.add(station.getStationName());
        }
        return names;
    }

    /** The next screen the app started for this action. */
    private Intent startedWith(String action) {
        // A one-element array lets the lambda hand the match out. Each pass takes intents off the
        // shadow's started-activity queue, and those that don't match are dropped, so a later call
        // never sees them.
        Intent[] found = new Intent[1];
        Backend.waitUntil(() -> {
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (action.equals(next.getAction())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The screen the app opened last of this class, started with the app's intent. */
    static <T extends Activity> T opened(Class<T> screen) {
        // Taken from ApplicationProvider because the method is static and has no app field.
        Application app = ApplicationProvider.getApplicationContext();
        Intent[] opened = new Intent[1];
        Backend.waitUntil(() -> {
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                // Matches on the component's class name; intents with no component, such as the
                // dial and map intents, are skipped and dropped from the queue.
                if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                    opened[0] = next;
                    return true;
                }
            }
            return false;
        });
        // The screen is built fresh by Robolectric with the captured intent and taken through
        // setup(), so it sees the extras the app put in.
        return Robolectric.buildActivity(screen, opened[0]).setup().get();
    }

    static View row(RecyclerView list, int position) {
        // Measures the list 1080 px wide and up to 20000 px tall, then lays it out so view holders
        // exist for the rows that fit. findViewHolderForAdapterPosition gives null for a row not
        // laid out, and reading itemView then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row of the list that shows this text. */
    private static View withText(RecyclerView list, String text) {
        // Called only for its layout side effect; afterwards only the attached children are
        // searched, and the first match wins.
        row(list, 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    static View withText(View view, String text) {
        // Text is trimmed before it is compared. The tree is searched depth first, the view itself
        // before its children, returning the first match or null.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void key(ViewGroup keyboard, String key) {
        View found = withText(keyboard, key);
        // Fails with the key's text when no view on the keyboard shows it, rather than tapping
        // null.
        if (found == null) fail("no key " + key);
        tap(found);
    }

}
