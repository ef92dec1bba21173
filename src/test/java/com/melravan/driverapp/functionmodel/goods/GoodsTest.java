/*
 * Drives the main page's goods tab under Robolectric against StubBackend's goods list. It covers a
 * visitor's masked list, a driver's paging and distances, origin and destination filtering through
 * the area picker, and the goods appointed to a carrier after an EventBus event. It also follows a
 * goods detail and its QR code, the log-in and verification gates, the contract PDF, and taking an
 * order through car and driver steps to a waybill. Every test starts from Backend.fresh and ends
 * with Backend.closeScreens. Rows are read through Backend.row, and popup texts through
 * PopUtils.popupView. Several steps idle the main looper for a fixed time so the list's header or
 * footer finishes its animation before the next refresh or load-more.
 */
package com.melravan.driverapp.functionmodel.goods;

import static com.melravan.driverapp.Backend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.location.LocationManager;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.SPUtils;
import com.melravan.driverapp.Backend;
import com.melravan.driverapp.R;
import com.melravan.driverapp.bean.own.EventBusSendDataBean;
import com.melravan.driverapp.bean.own.GetAdressRespBean;
import com.melravan.driverapp.customview.customview.ViewEnterLicensePlateNumber;
import com.melravan.driverapp.customview.popupwindow.PopTwoBottomBtn;
import com.melravan.driverapp.functionmodel.lookingforgoods.view.FragmentLookingforGoods;
import com.melravan.driverapp.functionmodel.mainpage.ActivityMainPage;
import com.melravan.driverapp.functionmodel.orderreceiving.view.ActivityOrderReceiving;
import com.melravan.driverapp.functionmodel.orderreceiving.view.GoodsDetailsActivity;
import com.melravan.driverapp.functionmodel.orderreceiving.view.OrderDetailsActivity;
import com.melravan.driverapp.functionmodel.pdf.ActivityPdf;
import com.melravan.driverapp.functionmodel.qrcode.ActivityGoodsQrCode;
import com.melravan.driverapp.functionmodel.selectadress.ActivitySelectAdress;
import com.melravan.driverapp.stub.StubBackend;
import com.melravan.driverapp.stub.StubState;
import com.melravan.driverapp.thirdpartymodule.ali.amap.AmapUtil;
import com.melravan.driverapp.utils.PopUtils;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The goods tab: browsing, filtering by area, the appointed goods, a goods detail and its QR code. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {

    private Application app;

    @Before
    public void setUp() {
        // Runs before each test, which then adds its own users and goods changes.
        Backend.fresh();
        app = ApplicationProvider.getApplicationContext();
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, failed ones included.
        Backend.closeScreens();
    }

    private StubState.User verifiedDriver() {
        StubState.User user = Backend.loggedInDriver("13900139200", "孙师傅");
        // Sets both the user's status in the stub state and the stored auth flag, which are
        // separate records.
        user.authStatus = "1";
        SPUtils.getInstance().put("HJZYDRIVER_USERISAUTH", true);
        return user;
    }

    private FragmentLookingforGoods goodsTab() {
        ActivityMainPage page = Robolectric.buildActivity(ActivityMainPage.class).setup().get();
        // The goods tab is the first fragment of a main page built without extras.
        return (FragmentLookingforGoods) page.getSupportFragmentManager().getFragments().get(0);
    }

    private static String popupText() {
        // Idles so the popup opened by the last tap is showing; the cast fails if the latest popup
        // is of another type.
        shadowOf(Looper.getMainLooper()).idle();
        return ((PopTwoBottomBtn) PopUtils.popupView).tvContent.getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The texts of the list's rows in the given view. */
    private static List<String> column(RecyclerView list, int size, int id) {
        List<String> texts = new ArrayList<>();
        // Reads the first size rows in order, each through Backend.row.
        for (int i = 0; i < size; i++) texts.add(text(Backend.row(list, i), id));
        return texts;
    }

    /** Taps the area of that name in the area picker once its list shows it. */
    private static void pick(ActivitySelectAdress picker, String name) {
        // A one-element array lets the lambda record the match; -1 means not yet found.
        int[] position = {-1};
        Backend.waitUntil(() -> {
            List<?> areas = picker.adapter.getData();
            for (int i = 0; i < areas.size(); i++) {
                // No break, so if two areas shared a name the last one would win.
                if (name.equals(((GetAdressRespBean.QueryResultBean.ListBean) areas.get(i)).getAreaName())) position[0] = i;
            }
            // Returns false until the picker's list, loaded by request, holds the name.
            return position[0] >= 0;
        });
        Backend.row(picker.rclv, position[0]).performClick();
    }

    /** Types the plate on the plate keyboard, key by key, and finishes it. */
    private static void typePlate(ViewEnterLicensePlateNumber keyboard, String plate) {
        // One key per character, then the done key; for example "冀A10002" gives seven keys and the
        // done key, eight taps in all.
        List<String> keys = new ArrayList<>();
        for (char key : plate.toCharArray()) keys.add(String.valueOf(key));
        keys.add(ViewEnterLicensePlateNumber.KEY_DONE);
        for (String key : keys) {
            View found = null;
            // Scans every key of every keyboard row; found stays null when no key carries the
            // text.
            for (int row = 0; row < keyboard.keyboardLayout.getChildCount(); row++) {
                ViewGroup keysOfRow = (ViewGroup) keyboard.keyboardLayout.getChildAt(row);
                for (int i = 0; i < keysOfRow.getChildCount(); i++) {
                    if (key.equals(((TextView) keysOfRow.getChildAt(i)).getText().toString())) found = keysOfRow.getChildAt(i);
                }
            }
            tap(found);
        }
    }

    /** Whether the list's load-more footer says there is no more data, its animation run on a little. */
    private boolean noMoreData(FragmentLookingforGoods goods) {
        // Idles 100 ms so the footer's text has changed before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TextView footer = goods.srLayout.getRefreshFooter().getView().findViewById(R.id.srl_classics_title);
        // Compares against the library's own "nothing more" footer string, not a fixed text.
        return app.getString(R.string.srl_footer_nothing).equals(footer.getText().toString());
    }

    private static List<String> areaNames(ActivitySelectAdress picker) {
        List<String> names = new ArrayList<>();
        for (Object area : picker.adapter.getData()) names.add(((GetAdressRespBean.QueryResultBean.ListBean) area).getAreaName());
        return names;
    }

    @Test
    public void visitorBrowsesGoodsWithShipperNamesMasked() {
        FragmentLookingforGoods goods = goodsTab();
        // A first page holds ten goods.
        Backend.waitUntil(() -> goods.adapter.getData().size() == 10);
        // For a visitor the middle of each shipper name is replaced by four asterisks.
        assertEquals("石家庄****有限公司", text(Backend.row(goods.rclv, 0), R.id.adapter_fragmentlookingforgoods_item_tv_company));
        assertEquals("唐山冀****有限公司", text(Backend.row(goods.rclv, 1), R.id.adapter_fragmentlookingforgoods_item_tv_company));
        assertEquals("装：河北省石家庄市（长安区）", text(Backend.row(goods.rclv, 0), R.id.adapter_fragmentlookingforgoods_item_tv_load));
        goods.srLayout.autoLoadMore(); // a visitor's list is one page: nothing more is asked
        Backend.waitUntil(() -> noMoreData(goods));
        // Still ten rows: the load-more added none.
        assertEquals(10, goods.adapter.getData().size());

        Backend.row(goods.rclv, 0).performClick();
        // A visitor's tap opens a log-in popup instead of the detail.
        assertEquals("登录之后才可查看订单详情", popupText());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void driverBrowsesGoodsPageByPageWithTheDistanceToLoading() {
        // Grants location, enables GPS and simulates a fix, so the list can measure the distance
        // to each loading place.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(38.0428);
        here.setLongitude(114.5149);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(here);
        Backend.loggedInDriver("13900139201", "周师傅");
        StubBackend.state().goods("1011").loadingLatitude = ""; // the second row's goods has no loading place on the map

        FragmentLookingforGoods goods = goodsTab();
        Backend.waitUntil(() -> goods.adapter.getData().size() == 10);
        View first = Backend.row(goods.rclv, 0);
        assertEquals("石家庄化工原料有限公司", text(first, R.id.adapter_fragmentlookingforgoods_item_tv_company));
        // Both expected distances come from the same AmapUtil helper: the first from the simulated
        // fix to the first row's loading point, the second from loading to unloading.
        String toLoading = AmapUtil.calculateDistance(38.0428, 114.5149, 38.0530, 114.5410);
        String total = AmapUtil.calculateDistance(38.0530, 114.5410, 39.9210, 116.4430);
        // The fix arrives after the list shows, so the row first reads zero and the test waits for
        // the real distance.
        Backend.waitUntil(() -> !text(first, R.id.adapter_fragmentlookingforgoods_item_tv_adress).contains("约0公里"));
        assertEquals("距装货地约" + toLoading + "公里，总运输里程约" + total + "公里", text(first, R.id.adapter_fragmentlookingforgoods_item_tv_adress));
        // Without a loading latitude both parts of the second row read zero.
        assertEquals("距装货地约0公里，总运输里程约0公里", text(Backend.row(goods.rclv, 1), R.id.adapter_fragmentlookingforgoods_item_tv_adress));

        goods.srLayout.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the footer's animation, then the request
        // The second page adds two goods, twelve in all.
        Backend.waitUntil(() -> goods.adapter.getData().size() == 12);
        // The last of the twelve is a second-page goods.
        assertEquals("唐山钢铁集团物流有限公司", goods.adapter.getData().get(11).getConsignorName());
        // Back on the tab from another, the list starts again from its first page.
        tap(goods.requireActivity().findViewById(R.id.activity_mainpage_tv_orderform));
        // Returning to the goods tab reloads it from the first page.
        tap(goods.requireActivity().findViewById(R.id.activity_mainpage_tv_goods));
        Backend.waitUntil(() -> goods.adapter.getData().size() == 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the footer closes
        goods.srLayout.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Paging works again after the reload.
        Backend.waitUntil(() -> goods.adapter.getData().size() == 12);

        // Goods 1012, the first row, now waits for two vehicles.
        StubBackend.state().goods("1012").waitingVehicleCount = "2";
        StubBackend.state().goods("1001").carrierId = StubBackend.state().goods("1002").carrierId = "99"; // ten open goods left: one page
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the footer closes
        goods.srLayout.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After the refresh the first page still has ten rows, now the only ten open goods.
        Backend.waitUntil(() -> goods.adapter.getData().size() == 10);
        // The take-order button shows how many vehicles are left, two here.
        assertEquals("接单（剩2车）", text(Backend.row(goods.rclv, 0), R.id.adapter_fragmentlookingforgoods_item_btn_orderreceiving));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the header closes
        goods.srLayout.autoLoadMore();
        // With ten open goods the next load-more finds no more data.
        Backend.waitUntil(() -> noMoreData(goods));
    }

    @Test
    public void driverFiltersGoodsByOriginAndDestination() {
        Backend.loggedInDriver("13900139202", "吴师傅");
        FragmentLookingforGoods goods = goodsTab();
        Backend.waitUntil(() -> goods.adapter.getData().size() == 10);

        // The left address field opens the area picker for the origin.
        goods.vcTop.llLeftaddress.performClick();
        ActivitySelectAdress origin = Backend.open(ActivitySelectAdress.class);
        // Each pick goes one level down: province, then city, then that city's districts.
        pick(origin, "河北省");
        pick(origin, "石家庄市");
        Backend.waitUntil(() -> areaNames(origin).contains("长安区"));
        // Back goes up one level in the picker instead of closing it.
        origin.findViewById(R.id.layout_common_title_cl_back).performClick();
        Backend.waitUntil(() -> areaNames(origin).contains("唐山市"));
        // The city level lists a whole-province entry first, then the cities.
        assertEquals("[全省, 石家庄市, 唐山市, 保定市]", areaNames(origin).toString());
        pick(origin, "唐山市");
        Backend.waitUntil(() -> areaNames(origin).contains("路南区"));
        // Picking the whole-city entry ends the choice, closes the picker and sets the tab's
        // origin to the city.
        pick(origin, "全市");
        assertTrue(origin.isFinishing());
        assertEquals("唐山市", goods.vcTop.getLeftAdress());

        goods.vcTop.llRightaddress.performClick();
        ActivitySelectAdress destination = Backend.open(ActivitySelectAdress.class);
        pick(destination, "山东省");
        // The whole-province entry at the province level ends the choice with the province itself.
        pick(destination, "全省");
        assertEquals("山东省", goods.vcTop.getRightAdress());

        // With both ends set, only two goods remain.
        Backend.waitUntil(() -> goods.adapter.getData().size() == 2);
        // Both rows load in Tangshan's districts and unload in Shandong.
        assertEquals("[装：河北省唐山市（路南区）, 装：河北省唐山市（路北区）]",
                column(goods.rclv, 2, R.id.adapter_fragmentlookingforgoods_item_tv_load).toString());
        assertEquals("[卸：山东省青岛市（市南区）, 卸：山东省济南市（历下区）]",
                column(goods.rclv, 2, R.id.adapter_fragmentlookingforgoods_item_tv_unload).toString());
    }

    @Test
    public void carrierSeesTheGoodsAppointedToItAfterTheFindGoodsEvent() {
        StubState.User carrier = verifiedDriver();
        // Goods 1005 is appointed to this carrier.
        StubBackend.state().goods("1005").carrierId = carrier.id;
        FragmentLookingforGoods goods = goodsTab();
        Backend.waitUntil(() -> goods.adapter.getData().size() == 10);

        EventBusSendDataBean findGoods = new EventBusSendDataBean();
        // Type and message of the find-goods event the tab listens for on the default EventBus.
        findGoods.setEventBusType("EVENTBUSTYPE_FINDGOODS");
        findGoods.setMsgType("找车找货");
        EventBus.getDefault().post(findGoods);
        // After the event the list holds only the goods appointed to this carrier.
        Backend.waitUntil(() -> goods.adapter.getData().size() == 1);
        View appointed = Backend.row(goods.rclv, 0);
        assertEquals("保定长城汽车配件有限公司", text(appointed, R.id.adapter_fragmentlookingforgoods_item_tv_company));
        // The appointed row shows its appoint tag.
        assertTrue(appointed.findViewById(R.id.adapter_fragmentlookingforgoods_item_tv_appoint).isShown());
    }

    @Test
    public void driverOpensAGoodsDetailAndItsQrCode() throws InterruptedException {
        verifiedDriver();
        StubBackend.state().goods("1009").despatchActualEndDateTime = null; // no end: the code stays valid
        FragmentLookingforGoods goods = goodsTab();
        Backend.waitUntil(() -> goods.adapter.getData().size() == 10);
        // The fourth row is goods 1009, the one whose end date was cleared above.
        View grain = Backend.row(goods.rclv, 3);
        assertEquals("郑州粮食批发市场有限公司", text(grain, R.id.adapter_fragmentlookingforgoods_item_tv_company));

        grain.performClick();
        // The detail screen is opened from the intent the row tap started.
        GoodsDetailsActivity detail = Backend.open(GoodsDetailsActivity.class);
        Backend.waitUntil(() -> "郑州粮食批发市场有限公司".equals(detail.tvCompany.getText().toString()));
        assertEquals("装：河南省郑州市金水区郑州粮食批发市场", detail.tvLoad.getText().toString());
        assertEquals("卸：山东省青岛市市南区青岛港粮食码头", detail.tvUnload.getText().toString());
        assertEquals("车数：7", detail.tvCarCount.getText().toString());

        // Finishing the detail leaves the list and its row views in place for the next tap.
        detail.finish();
        Thread.sleep(600); // back on the list: a tap within half a second of the last one is dropped (isFastClick)
        // The same row view is reused; its QR icon opens the code screen.
        grain.findViewById(R.id.adapter_fragmentlookingforgoods_item_iv_qrcode).performClick();
        ActivityGoodsQrCode qrCode = Backend.open(ActivityGoodsQrCode.class);
        assertEquals("发货方：郑州粮食批发市场有限公司", qrCode.tvSendgoods.getText().toString());
        // The QR screen puts the area and the place on two lines.
        assertEquals("河南省郑州市金水区\n郑州粮食批发市场", qrCode.tvLoad.getText().toString());
        assertEquals("山东省青岛市市南区\n青岛港粮食码头", qrCode.tvUnload.getText().toString());
        // The QR image is drawn asynchronously, so the test waits for a drawable.
        Backend.waitUntil(() -> qrCode.ivQrcode.getDrawable() != null);
        // With no end date the code is not marked invalid.
        assertTrue(!qrCode.ivInvalid.isShown());
    }

    @Test
    public void goodsScreensAskForLogInAndVerification() {
        FragmentLookingforGoods visitorTab = goodsTab();
        visitorTab.vcTop.llLeftaddress.performClick();
        // A visitor cannot pick an area; a popup asks for log-in first.
        assertEquals("登录之后才可选择地区", popupText());

        // Logged in but not verified, since verifiedDriver is not used here.
        Backend.loggedInDriver("13900139203", "郑师傅");
        FragmentLookingforGoods goods = goodsTab();
        Backend.waitUntil(() -> goods.adapter.getData().size() == 10);
        Backend.row(goods.rclv, 0).performClick();
        // The row tap only shows a toast asking for verification.
        assertEquals("实名认证之后，开放更多功能", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void driverReadsTheTransportContractFromTakingAnOrder() {
        verifiedDriver();
        // Storage permission for the contract download.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FragmentLookingforGoods goods = goodsTab();
        Backend.waitUntil(() -> goods.adapter.getData().size() == 10);
        Backend.row(goods.rclv, 0).findViewById(R.id.adapter_fragmentlookingforgoods_item_btn_orderreceiving).performClick();
        ActivityOrderReceiving order = Backend.open(ActivityOrderReceiving.class);
        Spanned agreement = (Spanned) order.tvAgreement.getText();
        // Calls the first clickable span's onClick directly, without needing a screen position.
        agreement.getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(order.tvAgreement);

        // Robolectric runs no bound service by itself: bind FileDownloader's download service in-process.
        Intent download = new Intent(app, FileDownloadService.SeparateProcessService.class);
        // Creates the service and takes the binder its onBind returns for the download intent.
        IBinder downloader = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, download).create().get().onBind(download);
        // Any bindService for that component now connects straight to this binder.
        shadowOf(app).setComponentNameAndServiceForBindService(download.getComponent(), downloader);
        ActivityPdf contract = Backend.open(ActivityPdf.class);
        Backend.waitUntil(() -> { // the downloader reports to the main thread in batches, every 10 ms
            // Each try idles 20 ms, longer than the 10 ms batching, so pending progress reports
            // are delivered.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Done once the PDF's reader view exists and is attached.
            return contract.readerView != null && contract.readerView.getParent() != null;
        });
        TextView shown = (TextView) contract.readerView.getChildAt(0);
        // The reader's first child shows the file name on its first line.
        assertTrue(shown.getText().toString().startsWith("default.pdf\n"));
    }

    @Test
    public void driverTakesAnOrderWithACarAndADriverAndLandsOnTheWaybill() {
        StubState.User carrier = verifiedDriver();
        SPUtils.getInstance().put("HJZYDRIVER_USERPHONE", carrier.telephone); // as the log-in leaves it
        StubState state = StubBackend.state();
        // Three cars certified for this carrier.
        for (String plate : new String[]{"冀A10001", "冀A10002", "冀A10003"}) state.auditCar(state.addCar(plate, carrier), "已认证", "");
        state.addCar("冀A10004", carrier); // waiting for approval
        StubState.Driver onTheRoad = Backend.driver(carrier, "13900139211", "钱师傅", "130102198001011234", StubState.AUDIT_PASSED);
        StubState.Driver free = Backend.driver(carrier, "13900139212", "李师傅", "130102198502021234", StubState.AUDIT_PASSED);
        // Car 冀A10001 and driver 钱师傅 already hold a waybill for goods 1001.
        state.newWaybill(carrier, state.goods("1001"), state.carByPlate("冀A10001").id, "冀A10001", onTheRoad.id, "钱师傅");

        FragmentLookingforGoods goods = goodsTab();
        Backend.waitUntil(() -> goods.adapter.getData().size() == 10);
        assertEquals("石家庄化工原料有限公司", text(Backend.row(goods.rclv, 0), R.id.adapter_fragmentlookingforgoods_item_tv_company));
        Backend.row(goods.rclv, 0).findViewById(R.id.adapter_fragmentlookingforgoods_item_btn_orderreceiving).performClick();
        ActivityOrderReceiving order = Backend.open(ActivityOrderReceiving.class);
        // Only the three certified cars are listed; the unapproved fourth is not.
        Backend.waitUntil(() -> order.carAdapter.getData().size() == 3);
        // The third row names the carrier as the payee.
        assertEquals("收款人：孙师傅", text(Backend.row(order.rclv, 2), R.id.adapter_selectcar_item_tv_driver));
        tap(Backend.row(order.rclv, 2)); // 冀A10001, on the road
        // The refusal comes as a toast at once, and no car is selected.
        assertEquals("当前车辆已超出接单次数", ShadowToast.getTextOfLatestToast());
        tap(order.btnNextstep); // no car picked: taking is refused, and its loading dialog goes
        Backend.waitUntil(() -> order.driverAdapter.getData().size() == 2);
        // Picks the second driver in the list.
        tap(Backend.row(order.rclv, 1));
        tap(order.llCheckBox);
        tap(order.btnOrderreceiving);
        tap(((PopTwoBottomBtn) PopUtils.popupView).btnEnter);
        // Confirming with no car selected is refused with a missing-parameter toast.
        assertEquals("参数缺失！", ShadowToast.getTextOfLatestToast());
        // The refusal also closes the loading dialog.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        tap(order.llCheckBox);
        // Unticks the agreement and goes back to the car step, which loads the three cars again.
        tap(order.btnLaststep);
        Backend.waitUntil(() -> order.carAdapter.getData().size() == 3);

        // Tapping the search field opens the plate keyboard.
        tap(order.vcSearch.etSearch);
        typePlate(order.platePops.plateNumberView, "冀A10002");
        tap(order.vcSearch.btnSearch);
        // The search narrows the list to one car.
        Backend.waitUntil(() -> order.carAdapter.getData().size() == 1);
        tap(Backend.row(order.rclv, 0));
        // The chosen plate shows as the selected car.
        assertEquals("冀A10002", order.tvSelectcarcontent.getText().toString());
        tap(order.btnNextstep);
        Backend.waitUntil(() -> order.driverAdapter.getData().size() == 2);
        tap(Backend.row(order.rclv, 1)); // 李师傅
        tap(order.btnOrderreceiving);
        // Without the agreement ticked, taking is refused before any popup.
        assertEquals("请阅读并同意合同", ShadowToast.getTextOfLatestToast());

        tap(order.llCheckBox);
        state.goods("1012").waitingVehicleCount = "0"; // taken by others meanwhile
        tap(order.btnOrderreceiving);
        tap(((PopTwoBottomBtn) PopUtils.popupView).btnEnter);
        // The refusal comes from the server's answer, so the toast is awaited.
        Backend.waitUntil(() -> "当前货源已无可接单车数".equals(ShadowToast.getTextOfLatestToast()));
        state.goods("1012").waitingVehicleCount = "3"; // one given back
        tap(order.btnOrderreceiving);
        // The confirmation popup warns that the waybill will be cancelled if not loaded within six
        // hours.
        assertEquals("接单后6小时内，如果未装车运单将自动取消,确定接单？", popupText());
        tap(((PopTwoBottomBtn) PopUtils.popupView).btnEnter);
        OrderDetailsActivity waybill = Backend.open(OrderDetailsActivity.class);
        // The waybill's data loads asynchronously.
        Backend.waitUntil(() -> waybill.entity != null);
        // Plate and driver name separated by two spaces.
        assertEquals("冀A10002  李师傅", waybill.tvCar.getText().toString());
        assertEquals("待装车", waybill.tvStatus.getText().toString());
        // The first waybill listed for the carrier is the one just taken, for goods 1012.
        StubState.Waybill taken = state.waybillsOf(carrier).get(0);
        assertEquals(waybill.entity.getId(), taken.id);
        assertEquals("1012", taken.goods.id);
        assertEquals(free.id, taken.driverId);
        // The chosen driver gets a message of type "1" naming the waybill number.
        assertEquals("运单" + taken.waybillNumber + "已接单", state.messages(free.id, "1").get(0).content);
        // Taking one vehicle lowers the waiting count from 3 to 2.
        assertEquals("2", state.goods("1012").waitingVehicleCount);
    }
}
