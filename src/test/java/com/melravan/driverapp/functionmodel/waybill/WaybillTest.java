/*
 * Runs the driver's waybill flows against the stub backend: listing, opening the detail, changing
 * driver and car, cancelling, loading and delivering with a pound slip, re-uploading a rejected
 * slip, rating, and drawing the uploaded track. Each test seeds a waybill in a chosen transport
 * state, builds the screen for it, acts on its views, and then checks both the screen and the
 * stub's records. The position the app sees is driven by at(), which pushes a GPS fix to
 * listeners. The camera is replaced by handing a freshly written JPEG back as the photo screen's
 * result. setUp logs in an authenticated driver and clears LocationUtil's recorded notes, and
 * tearDown closes the screens left open.
 */
package com.melravan.driverapp.functionmodel.waybill;

import static com.melravan.driverapp.Backend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.blankj.utilcode.util.SPUtils;
import com.melravan.driverapp.Backend;
import com.melravan.driverapp.R;
import com.melravan.driverapp.functionmodel.mainpage.ActivityMainPage;
import com.melravan.driverapp.functionmodel.my.mypurse.view.ActivityTakePhoto;
import com.melravan.driverapp.functionmodel.my.orderformmanagement.ActivityOrderFormManagement;
import com.melravan.driverapp.functionmodel.orderform.view.FragmentOrderForm;
import com.melravan.driverapp.functionmodel.orderreceiving.view.ActivityOrderReceiving;
import com.melravan.driverapp.functionmodel.orderreceiving.view.DriverTrackActivity;
import com.melravan.driverapp.functionmodel.orderreceiving.view.OrderDetailsActivity;
import com.melravan.driverapp.functionmodel.orderreceiving.view.WaybillEvaluationActivity;
import com.melravan.driverapp.functionmodel.orderreceiving.view.WaybillEvaluationResultActivity;
import com.melravan.driverapp.functionmodel.uoloadcar.ActivityUploadCar;
import com.melravan.driverapp.functionmodel.uploadmaptrack.UploadMapTrackService;
import com.melravan.driverapp.stub.StubBackend;
import com.melravan.driverapp.stub.StubState;
import com.melravan.driverapp.thirdpartymodule.governmentlocation.LocationUtil;
import com.melravan.driverapp.utils.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The driver's waybills: lists, detail, cancel, load and deliver, a new slip, rating, track. */
@RunWith(RobolectricTestRunner.class)
public class WaybillTest {

    /** Loading and unloading sites of goods 1001 (Tangshan to Jinan). */
    private static final double[] LOADING = {39.6431, 118.1802};
    /**
     * Each pair is latitude then longitude, as at() reads it. The track test expects the map's
     * first two markers at exactly these points.
     */
    private static final double[] UNLOADING = {36.6667, 117.0763};

    private Application app;
    /**
     * The logged-in driver, who owns every waybill, car and message the tests check.
     */
    private StubState.User driver;

    @Before
    public void setUp() {
        Backend.fresh();
        app = ApplicationProvider.getApplicationContext();
        driver = Backend.loggedInDriver("13900139300", "赵师傅");
        // Set in both the stub and the app's preference, so both sides treat the driver as
        // authenticated.
        driver.authStatus = "1";
        SPUtils.getInstance().put("HJZYDRIVER_USERISAUTH", true);
        // The static note lists outlive a single test, so they are emptied before each test reads
        // them.
        LocationUtil.startedNotes.clear();
        LocationUtil.stoppedNotes.clear();
    }

    @After
    public void tearDown() {
        // Closes the screens this test opened so they do not outlive it.
        Backend.closeScreens();
    }

    /** A waybill of the driver for one car of the goods, in the given state. */
    private StubState.Waybill waybill(String goodsId, String status) {
        // Every waybill uses car-1 with plate 冀B12345 and this driver, which the list, detail and
        // track tests expect to see back.
        StubState.Waybill waybill = StubBackend.state().newWaybill(driver, StubBackend.state().goods(goodsId), "car-1", "冀B12345", driver.id, "赵师傅");
        // The status is overwritten after creation, so a test can start a waybill in any state.
        waybill.transportStatus = status;
        return waybill;
    }

    private OrderDetailsActivity detail(StubState.Waybill waybill) {
        Intent intent = new Intent(app, OrderDetailsActivity.class).putExtra("HJZYDRIVER_ORDERID", waybill.id);
        OrderDetailsActivity page = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        // The detail loads asynchronously, so tests use it only once entity is set.
        Backend.waitUntil(() -> page.entity != null);
        return page;
    }

    /** The device is at this place (location on, permitted), moving at the given speed. */
    private void at(double[] place, float speed) {
        // Permissions and the enabled provider are set on every call, so at() works whether or not
        // an earlier call has run.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(place[0]);
        here.setLongitude(place[1]);
        // The speed travels with the fix. In the track test the second point's 16.5 + 1 = 17.5 is
        // shown as 17.5km/h.
        here.setSpeed(speed);
        here.setTime(System.currentTimeMillis());
        // simulateLocation hands the fix to registered listeners at once, so a screen that is
        // already listening sees the move.
        shadowOf(locations).simulateLocation(here);
    }

    /** Takes the pound slip's photo through the photo popup and the camera; waits for its upload. */
    private void takePoundSlip(ActivityUploadCar page) throws IOException {
        // Remembered so the wait at the end can tell a fresh upload from a path the page already
        // had.
        String before = page.photoPath;
        page.vcLoadcar.ivPlus.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one tap per frame
        // tvTitle1 is the popup option that leads to the photo screen.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tvTitle1).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(page).getNextStartedActivityForResult();
        // Entries for other screens started for a result are skipped until the photo screen's
        // entry is reached.
        while (!ActivityTakePhoto.class.getName().equals(camera.intent.getComponent().getClassName())) {
            camera = shadowOf(page).getNextStartedActivityForResult(); // the screens started before it
        }
        // Checked so the result below is delivered under the request code the page used to start
        // the photo screen.
        assertEquals(10003, camera.requestCode);
        // A real 640x480 JPEG is written so the page has a file to upload, and nanoTime gives each
        // slip a new file name.
        File photo = new File(app.getCacheDir(), "pound" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries the photo's path under HJZYDRIVER_IMGPATH.
        shadowOf(page).receiveResult(camera.intent, 10003, new Intent().putExtra("HJZYDRIVER_IMGPATH", photo.getPath()));
        // The upload is done once photoPath is an OSS URL under BASE_URL that differs from the
        // earlier path. For example, the rejected slip's URL in
        // driverUploadsANewSlipForARejectedLoad does not count.
        Backend.waitUntil(() -> page.photoPath.startsWith(Constant.BASE_URL + "oss/") && !page.photoPath.equals(before));
    }

    /** On the load/deliver screen the upload button opened: once arrived, takes the slip, types the weight and submits. */
    private ActivityUploadCar submitSlip(String weight) throws IOException {
        // Builds the screen that the detail's upload button started.
        ActivityUploadCar page = Backend.open(ActivityUploadCar.class);
        // arrived turns true only when the page sees the device at the site, so at() must place
        // the device there first.
        Backend.waitUntil(() -> page.arrived);
        takePoundSlip(page);
        page.etWeight.setText(weight);
        // Submit is clicked without waiting; callers wait on the stub's transport status instead.
        page.btnSubmit.performClick();
        return page;
    }

    private static List<String> states(FragmentOrderForm orders, int rows) {
        List<String> states = new ArrayList<>();
        for (int i = 0; i < rows; i++) {
            // Reads each row's state label, laying the list out through Backend.row.
            states.add(((TextView) Backend.row(orders.rclv, i).findViewById(R.id.adapter_fragmentlookingforgoods_item_tv_state)).getText().toString());
        }
        return states;
    }

    @Test
    public void driverListsOrdersInTransitAndHistoryAndFiltersByStatus() {
        waybill("1001", "1");
        waybill("1002", "2");
        waybill("1003", "5");
        // Four waybills in different states: the in-transit list shows two of them and the history
        // list the other two.
        waybill("1004", "0");
        Intent myTab = new Intent(app, ActivityMainPage.class).putExtra("HJZYDRIVER_MAINPAGE_TABINDEX", 3);
        // Tab index 3 opens the My tab, and its waybill entry starts the management screen.
        Robolectric.buildActivity(ActivityMainPage.class, myTab).setup().get().findViewById(R.id.fragment_my_waybill).performClick();
        ActivityOrderFormManagement management = Backend.open(ActivityOrderFormManagement.class);
        // The in-transit and history buttons both reload this one list fragment.
        FragmentOrderForm orders = (FragmentOrderForm) management.fragments.get(0);
        Backend.waitUntil(() -> orders.adapter.getData().size() == 2);
        assertEquals("[待送达, 待装车]", states(orders, 2).toString());
        assertEquals("冀B12345", ((TextView) Backend.row(orders.rclv, 0).findViewById(R.id.adapter_fragmentlookingforgoods_item_tv_platecontent)).getText().toString());

        management.findViewById(R.id.layout_common_title_btn_centerright).performClick();
        // Waits on the first row's status rather than the row count, because the history list also
        // has two rows.
        Backend.waitUntil(() -> "0".equals(orders.adapter.getData().get(0).getTransportStatus()));
        assertEquals("[已取消, 已完成]", states(orders, 2).toString());

        management.findViewById(R.id.layout_common_title_tv_righttitle).performClick();
        // The right title opens a status filter popup, whose list is laid out and tapped like any
        // other RecyclerView.
        RecyclerView filters = management.historyStatePop.getContentView().findViewById(R.id.pop_orderselectstate_rclv);
        Backend.row(filters, 2).performClick(); // 已完成
        Backend.waitUntil(() -> orders.adapter.getData().size() == 1);
        assertEquals("[已完成]", states(orders, 1).toString());
    }

    @Test
    public void driverOpensAWaybillDetail() {
        StubState.Waybill waybill = waybill("1001", "1");
        Intent ordersTab = new Intent(app, ActivityMainPage.class).putExtra("HJZYDRIVER_MAINPAGE_TABINDEX", 1);
        ActivityMainPage main = Robolectric.buildActivity(ActivityMainPage.class, ordersTab).setup().get();
        // Tab index 1 opens the orders tab, whose list is the first fragment the manager holds.
        FragmentOrderForm orders = (FragmentOrderForm) main.getSupportFragmentManager().getFragments().get(0);
        Backend.waitUntil(() -> orders.adapter.getData().size() == 1);
        Backend.row(orders.rclv, 0).performClick();

        OrderDetailsActivity page = Backend.open(OrderDetailsActivity.class);
        Backend.waitUntil(() -> page.entity != null);
        assertEquals("运单号：" + waybill.waybillNumber, page.tvWaybillNumber.getText().toString());
        assertEquals("待装车", page.tvStatus.getText().toString());
        assertEquals("唐山钢铁集团物流有限公司", page.tvCompany.getText().toString());
        assertEquals("装：河北省唐山市路北区唐钢东门货场", page.tvLoad.getText().toString());
        assertEquals("冀B12345  赵师傅", page.tvCar.getText().toString());
        assertEquals("装车", page.btnUploadCar.getText().toString());
        // A waybill waiting to load offers cancel and change, but not track or rate.
        assertTrue(page.btnCancel.isShown() && page.btnChange.isShown());
        assertFalse(page.btnTrack.isShown() || page.btnEvaluate.isShown());
    }

    @Test
    public void driverChangesTheDriverAndCarOfAWaybillWaitingToLoad() {
        StubState state = StubBackend.state();
        // This car is added first, but reaching it still takes a load-more, so the test also
        // covers paging of the car list.
        state.auditCar(state.addCar("冀B67890", driver), "已认证", "");
        for (int i = 0; i < 10; i++) state.auditCar(state.addCar("冀B7000" + i, driver), "已认证", ""); // 冀B67890 on page 2
        // A second driver under the same account who has passed audit, and the only row on the
        // drivers' first page.
        StubState.Driver qian = Backend.driver(driver, "13900139301", "钱师傅", "130102198001011234", StubState.AUDIT_PASSED);
        StubState.Waybill waybill = waybill("1001", "1");
        OrderDetailsActivity page = detail(waybill);
        page.btnChange.performClick();

        ActivityOrderReceiving change = Backend.open(ActivityOrderReceiving.class);
        assertEquals("确定更换", change.btnOrderreceiving.getText().toString());
        // Page one holds ten cars. autoLoadMore then fetches page two, which brings the count to
        // 11.
        Backend.waitUntil(() -> change.carAdapter.getData().size() == 10);
        change.srLayout.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the footer's animation, then the request
        Backend.waitUntil(() -> change.carAdapter.getData().size() == 11);
        // Row 10 is the 11th car, the one from page two.
        tap(Backend.row(change.rclv, 10));
        tap(change.btnNextstep);
        Backend.waitUntil(() -> change.driverAdapter.getData().size() == 1); // the drivers' first page
        tap(Backend.row(change.rclv, 0));
        tap(change.llCheckBox);
        tap(change.btnOrderreceiving);
        Backend.waitUntil(change::isFinishing);
        assertEquals("司机和车辆已更换", ShadowToast.getTextOfLatestToast());
        // The stub's waybill is checked first, and the detail is checked after the restart.
        assertEquals("冀B67890", waybill.vehicleNumber);
        assertEquals(qian.id, waybill.driverId);
        assertEquals("钱师傅", waybill.driverName);
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(page); // back on the detail
        // The car line shows the plate and the driver's name, separated by two spaces.
        Backend.waitUntil(() -> "冀B67890  钱师傅".equals(page.tvCar.getText().toString()));
    }

    @Test
    public void driverCancelsAWaybillWithAReason() {
        StubState.Waybill waybill = waybill("1001", "1");
        OrderDetailsActivity page = detail(waybill);
        // The cancel popup is a dialog, so the looper is idled to let it show before
        // getLatestDialog reads it.
        page.btnCancel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog popup = ShadowDialog.getLatestDialog();
        // Row 1 of the reason list is 运费价格因素, which ends up as the waybill's cancelReason.
        Backend.row(popup.findViewById(R.id.pop_exitorder_rclv), 1).performClick();
        popup.findViewById(R.id.pop_exitorder_btn_enter).performClick();

        Backend.waitUntil(() -> "已取消".equals(page.tvStatus.getText().toString()));
        assertEquals("运费价格因素", waybill.cancelReason);
        // Cancelling also changes the goods' waiting vehicle count in the stub, which is checked
        // as stored.
        assertEquals("5", waybill.goods.waitingVehicleCount);
        assertFalse(page.btnCancel.isShown());
        assertFalse(page.btnOiling.isShown()); // its unspent fuel value is gone
        // get(0) is the newest message, the one that cancelling adds.
        assertEquals("运单" + waybill.waybillNumber + "已取消", StubBackend.state().messages(driver.id, "1").get(0).content);
    }

    @Test
    public void driverLoadsWithSlipAndWeightThenDelivers() throws IOException {
        StubState.Waybill waybill = waybill("1001", "1");
        // The device sits still at the loading site, so the upload screen can report that it has
        // arrived.
        at(LOADING, 0f);
        detail(waybill).btnUploadCar.performClick();
        ActivityUploadCar load = submitSlip("30.5");
        // Loading moves the waybill to status 2, which the detail shows as 待送达.
        Backend.waitUntil(() -> "2".equals(waybill.transportStatus));
        // The upload screen goes back to a newly started detail, which open builds.
        OrderDetailsActivity loaded = Backend.open(OrderDetailsActivity.class);
        assertEquals("30.5", waybill.loadingWeight);
        assertEquals(load.photoPath, waybill.loadingPicUrl);
        // Loading starts a location note for this waybill and starts UploadMapTrackService.
        assertEquals(waybill.waybillNumber, LocationUtil.startedNotes.get(0).getShippingNoteNumber());
        assertEquals(UploadMapTrackService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        Backend.waitUntil(() -> "待送达".equals(loaded.tvStatus.getText().toString()));
        ActivityManager.RunningServiceInfo tracking = new ActivityManager.RunningServiceInfo();
        tracking.service = new ComponentName(app, UploadMapTrackService.class);
        // Reports UploadMapTrackService as running, so that delivery has a running tracking
        // service to stop.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(tracking));
        // Moving to the unloading site lets the second upload screen report arrival.
        at(UNLOADING, 0f);
        assertEquals("送达", loaded.btnUploadCar.getText().toString());
        loaded.btnUploadCar.performClick();
        ActivityUploadCar unload = submitSlip("30.2");
        // Delivery moves the waybill to status 3.
        Backend.waitUntil(() -> "3".equals(waybill.transportStatus));
        Backend.open(OrderDetailsActivity.class);
        assertEquals("30.2", waybill.unloadingWeight);
        List<StubState.Message> told = StubBackend.state().messages(driver.id, "1");
        // Messages come newest first: the delivery message, then the loading message.
        assertEquals("运单" + waybill.waybillNumber + "已送达", told.get(0).content);
        assertEquals("运单" + waybill.waybillNumber + "已装货", told.get(1).content);
        StubState.Settlement pending = StubBackend.state().settlements(driver.id, false).get(0); // freight 85 a tonne
        // The fields are joined into one string so a failure shows them all at once: price 85.0,
        // gross weight 30.5 from loading, and real weight 30.2 from unloading.
        assertEquals(waybill.waybillNumber + " 85.0 30.5 30.2", pending.waybillNumber + " " + pending.freightPrice + " " + pending.grossWeight + " " + pending.realityWeight);
        assertEquals("唐山钢铁集团物流有限公司 钢材 冀B12345 赵师傅 赵师傅 河北省唐山市路北区 山东省济南市历下区",
                pending.consignorName + " " + pending.goodsType + " " + pending.vehicleNumber + " " + pending.driverName + " " + pending.payeeName
                        + " " + pending.loadingProvince + pending.loadingCity + pending.loadingPrefecture
                        + " " + pending.unloadingProvince + pending.unloadingCity + pending.unloadingPrefecture);
        // Delivery empties the started notes and records the same waybill as stopped.
        assertTrue(LocationUtil.startedNotes.isEmpty());
        assertEquals(waybill.waybillNumber, LocationUtil.stoppedNotes.get(0).getShippingNoteNumber());
        assertEquals(UploadMapTrackService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void driverUploadsANewSlipForARejectedLoad() throws IOException {
        // Status -2 is a rejected load, shown as 装车驳回, with the old slip and a weight of 30 still
        // in place.
        StubState.Waybill waybill = waybill("1001", "-2");
        // The old slip's bytes are stored so its URL can be fetched when a screen loads it.
        StubBackend.state().putFile("driver/rejected.jpg", new byte[]{1, 2, 3});
        waybill.loadingPicUrl = Constant.BASE_URL + "oss/driver/rejected.jpg";
        waybill.loadingWeight = "30";
        at(LOADING, 0f);
        OrderDetailsActivity page = detail(waybill);
        assertEquals("装车驳回", page.tvStatus.getText().toString());
        page.btnUploadCar.performClick();
        ActivityUploadCar load = submitSlip("31");

        Backend.waitUntil(() -> "2".equals(waybill.transportStatus));
        // The new slip's URL and the weight of 31 replace the rejected ones.
        assertEquals(load.photoPath, waybill.loadingPicUrl);
        assertEquals("31", waybill.loadingWeight);
        OrderDetailsActivity reloaded = Backend.open(OrderDetailsActivity.class);
        Backend.waitUntil(() -> "待送达".equals(reloaded.tvStatus.getText().toString()));
    }

    @Test
    public void driverRatesADeliveredWaybillAndSeesTheRating() {
        StubState.Waybill waybill = waybill("1001", "5");
        Intent intent = new Intent(app, OrderDetailsActivity.class).putExtra("HJZYDRIVER_ORDERID", waybill.id);
        OrderDetailsActivity page = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        // The rate button depends on the loaded detail, so the test waits until it is shown.
        Backend.waitUntil(() -> page.btnEvaluate.isShown());
        page.btnEvaluate.performClick();

        WaybillEvaluationActivity rating = Backend.open(WaybillEvaluationActivity.class);
        Backend.waitUntil(() -> "唐山钢铁集团物流有限公司".equals(((TextView) rating.findViewById(R.id.tvCompanyName)).getText().toString()));
        // the photo grid shows its add cell
        assertTrue(Backend.row(rating.findViewById(R.id.recyclerView), 0).isShown());
        ((RatingBar) rating.findViewById(R.id.ratingBarCarrier)).setRating(0f); // no star: as the screen lets it be sent
        ((EditText) rating.findViewById(R.id.edContentCarrier)).setText("装卸顺利，结算及时");
        // No photo is added, so the 0 rating and the text are all that is sent.
        rating.findViewById(R.id.btnCommit).performClick();
        WaybillEvaluationResultActivity result = Backend.open(WaybillEvaluationResultActivity.class);
        // The stub holds exactly the one evaluation just sent.
        assertEquals(1, StubBackend.state().evaluationsOf(waybill.id, "1").size());

        result.findViewById(R.id.btnBackOrder).performClick();
        // The back button starts OrderDetailsActivity again, and its intent is taken off the queue
        // to hand to the page that already exists.
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), back.getComponent().getClassName());
        // Delivered as a new intent to the page built earlier, which then reloads and shows the
        // rating.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(page, back);
        Backend.waitUntil(() -> page.tvEvaluation.isShown());
        assertEquals("我的评价：0.0星  装卸顺利，结算及时", page.tvEvaluation.getText().toString());
        assertFalse(page.btnEvaluate.isShown());
    }

    @Test
    public void driverSeesTheTrackDrawnFromUploadedPoints() {
        StubState.Waybill waybill = waybill("1001", "2");
        // The service gets the loaded detail's entity as its start extra, so detail() has to run
        // first.
        Intent start = new Intent(app, UploadMapTrackService.class).putExtra("HJZYDRIVER_GOODSDATABEAN", detail(waybill).entity);
        // Creates the service, then delivers one start command with flags 0 and start id 1.
        ServiceController<UploadMapTrackService> service = Robolectric.buildService(UploadMapTrackService.class, start).create().startCommand(0, 1);
        double[][] route = {{39.2000, 117.9000}, {38.1000, 117.5000}};
        for (int i = 0; i < route.length; i++) {
            // A final copy of the count, because the lambda cannot capture i.
            int points = i + 1;
            // Each point gets its own speed, 16.5 then 17.5. The looper is then moved on five
            // minutes so whatever the service scheduled has run, and the wait checks that the stub
            // holds i + 1 points.
            at(route[i], 16.5f + i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
            Backend.waitUntil(() -> StubBackend.state().trackOf(waybill.id).size() == points);
        }
        service.destroy(); // on delivery
        // After destroy, another ten minutes and a settle still leave two points, so nothing is
        // uploaded once the service has stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        Backend.settle(1500);
        assertEquals(2, StubBackend.state().trackOf(waybill.id).size());

        OrderDetailsActivity page = detail(waybill);
        page.btnTrack.performClick();
        DriverTrackActivity track = Backend.open(DriverTrackActivity.class);
        MapView map = track.findViewById(R.id.mapView);
        // Three markers, in this order: the loading site, the unloading site and the last track
        // point.
        Backend.waitUntil(() -> map.getMap().getMapScreenMarkers().size() == 3);
        List<LatLng> markers = new ArrayList<>();
        for (Marker marker : map.getMap().getMapScreenMarkers()) markers.add(marker.getPosition());
        assertEquals(new LatLng(LOADING[0], LOADING[1]), markers.get(0));
        assertEquals(new LatLng(UNLOADING[0], UNLOADING[1]), markers.get(1));
        assertEquals(new LatLng(38.1000, 117.5000), markers.get(2));
        // Shows the last point's speed, 17.5, in km/h.
        assertEquals("17.5km/h", ((TextView) track.findViewById(R.id.tvSpeed)).getText().toString());
        assertEquals("冀B12345", ((TextView) track.findViewById(R.id.tvCarNumber)).getText().toString());
    }

    @Test
    public void waybillChangesAreRefusedWithoutWhatTheyNeed() throws IOException {
        StubState.Waybill waybill = waybill("1001", "1");
        OrderDetailsActivity page = detail(waybill);
        page.btnCancel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming without picking a reason is refused with a toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.pop_exitorder_btn_enter).performClick();
        assertEquals("请选择取消原因！", ShadowToast.getTextOfLatestToast());

        // A place far from LOADING, so the upload screen never reports arrival.
        at(new double[]{39.9042, 116.4074}, 0f);
        page.btnUploadCar.performClick();
        ActivityUploadCar load = Backend.open(ActivityUploadCar.class);
        load.etWeight.setText("30");
        // With a weight but no slip the button is disabled. performClick still runs its listener,
        // which shows a toast about the missing slip.
        assertFalse(load.btnSubmit.isEnabled());
        load.btnSubmit.performClick();
        assertEquals("请上传装货磅单！", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        takePoundSlip(load);
        load.etWeight.setText("."); // no number: refused, not a crash
        assertFalse(load.btnSubmit.isEnabled());
        load.etWeight.setText("30");
        load.btnSubmit.performClick();
        // The slip and weight are in place, but the device is not at the loading site, so loading
        // is refused.
        assertEquals("未到装货地址不能装车！", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        // The waybill is still in the state it was created in, waiting to load.
        assertEquals("1", waybill.transportStatus);
    }
}
