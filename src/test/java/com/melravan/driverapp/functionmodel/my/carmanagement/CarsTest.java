/*
 * Exercises the driver's car screens, reached from the My tab: listing own cars by audit state,
 * searching them, adding a car with licence photos, claiming a certified car of another user by
 * the last characters of its VIN, deleting, and resubmitting a rejected car. setUp logs in a
 * driver who passed the real-name check; each test then seeds cars in StubState. Each screen the
 * app starts is picked up by opened and built from that intent. Photo uploads are answered with
 * generated PNGs: only the first carries licence text, and the camera ones must vanish from the
 * device once uploaded. Assertions check views and toasts as well as the stub's car records.
 */
package com.melravan.driverapp.functionmodel.my.carmanagement;

import static com.melravan.driverapp.Backend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.SPUtils;
import com.melravan.driverapp.Backend;
import com.melravan.driverapp.R;
import com.melravan.driverapp.customview.customview.ViewEnterLicensePlateNumber;
import com.melravan.driverapp.customview.popupwindow.PopTwoBottomBtn;
import com.melravan.driverapp.customview.viewcontroller.ViewControllerDrivingLicense;
import com.melravan.driverapp.customview.viewcontroller.ViewControllerFgMyPersonalInformation;
import com.melravan.driverapp.functionmodel.driverauthentication.ActivityAuthenticationResult;
import com.melravan.driverapp.functionmodel.mainpage.ActivityMainPage;
import com.melravan.driverapp.functionmodel.my.mypurse.view.ActivityTakePhoto;
import com.melravan.driverapp.stub.StubBackend;
import com.melravan.driverapp.stub.StubState;
import com.melravan.driverapp.utils.PopUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The driver's cars, from the My tab's "我的车辆" row: the list by audit state and the search of
 * one's own cars, adding a new car with its licence photos, claiming a car of the platform by its VIN
 * code, the detail with delete, and resubmitting a rejected car.
 */
@RunWith(RobolectricTestRunner.class)
public class CarsTest {

    private Application app;
    /**
     * Read once after Backend.fresh() and shared by the helpers; tests and assertions go through
     * this same object.
     */
    private StubState state;
    /**
     * The logged-in driver whose id the tests look for in each car's userIds.
     */
    private StubState.User driver;

    @Before
    public void setUp() {
        Backend.fresh();
        app = ApplicationProvider.getApplicationContext();
        state = StubBackend.state();
        driver = Backend.loggedInDriver("13900139020", "赵师傅");
        // The check is marked both on the backend user and in local preferences under this key.
        driver.authStatus = "1";
        SPUtils.getInstance().put("HJZYDRIVER_USERISAUTH", true);
    }

    @Test
    public void listsMyCarsByStateAndSearchesThem() {
        for (int i = 0; i < 11; i++) {
            // Plates 京A10000 to 京A10010: eleven pending cars, one more than the first page of the
            // list.
            state.addCar(String.format("京A100%02d", i), driver);
        }
        // One car audited to certified, the only one the right-hand tab should count.
        state.auditCar(state.addCar("京B66666", driver), "已认证", "");
        // A car of another user, which must not show in either count or list.
        state.addCar("京C88888", state.addUser("13900139021"));
        ActivityCarManagerEntrance list = openMyCars();
        // The right tab's count is asserted before the rows arrive, so the counts come in on their
        // own.
        assertEquals("已认证（1）", list.getRightButtonText());
        Backend.waitUntil(() -> list.adapter.getData().size() == 10);
        assertEquals("处理中（11）", list.getLeftButtonText());
        // The pending (left) tab starts selected.
        assertTrue(list.findViewById(R.id.layout_common_title_btn_centerleft).isSelected());
        list.srlayout.autoLoadMore();
        // Advances the main looper's clock by a second so tasks the load-more posts with a delay
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Backend.waitUntil(() -> list.adapter.getData().size() == 11);

        // The centre-right title button switches to the certified cars.
        tap(list.findViewById(R.id.layout_common_title_btn_centerright));
        Backend.waitUntil(() -> list.adapter.getData().size() == 1);
        assertEquals("京B66666", list.adapter.getData().get(0).getVehicleNumber());
        assertEquals("已认证（1）", list.getRightButtonText());
        assertTrue(list.findViewById(R.id.layout_common_title_btn_centerright).isSelected());

        // The search icon opens a search within the driver's own cars.
        tap(list.findViewById(R.id.layout_common_title_iv_rightsearch));
        ActivityCarSearch search = opened(ActivityCarSearch.class);
        typePlate(search, "京A10003");
        tap(search.btnQuery);
        Backend.waitUntil(() -> search.adapter.getData().size() == 1);
        assertEquals("京A10003", search.adapter.getData().get(0).getVehicleNumber());
    }

    @Test
    public void addsANewCarWithItsPhotosAndWaitsForApproval() throws Exception {
        // A plate no car on the platform has, so the result button offers to add a car.
        ActivityCarSearch search = searchAllCars("京A12345");
        assertEquals("添加车辆", search.clSearchresultBtnQuery.getText().toString());
        tap(search.clSearchresultBtnQuery);
        ActivityAddCar add = opened(ActivityAddCar.class);
        // Insertion order is kept for the licence fields written into the generated photo.
        Map<String, String> licence = new LinkedHashMap<>();
        licence.put("vin", "LFWADRJF1K1012345");
        licence.put("owner", "赵师傅");
        uploadPhotos(add, licence);
        // A picture from the album is the driver's own: uploaded, it stays on the device.
        File own = Backend.pngWithText(new File(app.getCacheDir(), "album.png"), Collections.<String, String>emptyMap());
        // The road transport id from the camera upload, kept so the album upload can be told apart
        // by the id changing.
        String camerasFile = add.unauthorizedCarReq.getRoadTransportFileId();
        // The permissions the add screen asks for, granted so the album tap goes through.
        shadowOf(app).grantPermissions(add.cameraPermissions);
        tap(add.vcRoadtransportpermit.ivImg);
        // tvTitle2 of the photo popup is the album choice.
        tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tvTitle2));
        Intent album;
        // Skips any other for-result starts until the GET_CONTENT request. If none is left, the
        // next pop returns null and the .intent read throws.
        do {
            album = shadowOf(add).getNextStartedActivityForResult().intent;
        } while (!Intent.ACTION_GET_CONTENT.equals(album.getAction()));
        shadowOf(add).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(own)));
        Backend.waitUntil(() -> !camerasFile.equals(add.unauthorizedCarReq.getRoadTransportFileId()));
        // Unlike the camera photos, the album file is not deleted after upload.
        assertTrue(own.exists());
        tap(add.btnSubmit);

        ActivityAuthenticationResult result = opened(ActivityAuthenticationResult.class);
        assertEquals("车辆认证提交", ((TextView) result.findViewById(R.id.layout_common_title_tv_centertitle)).getText().toString());
        // The new car is read back from the stub by plate to check what the submit stored.
        StubState.Car car = state.carByPlate("京A12345");
        assertEquals("审核中", car.auditStatus);
        assertTrue(car.userIds.contains(driver.id));
        assertEquals("LFWADRJF1K1012345", car.vin);
        // The part after "oss/" (4 characters) is the key the stub stored the upload under.
        assertNotNull(state.file(car.roadTransportFileId.substring(car.roadTransportFileId.indexOf("oss/") + 4)));
    }

    @Test
    public void claimsAnExistingCarByItsVinCode() {
        StubState.Car car = certifiedCarOfAnother("京B12345", "LFWADRJF1K1054321");
        // 4321 is the last four characters of the certified car's VIN, the code the claim needs.
        ActivityCarSearch search = typeVinCode("京B12345", "4321");
        // The code is checked as it is typed; the claim only goes through once the stub allows
        // this driver to claim the car.
        Backend.waitUntil(() -> state.mayClaimCar(driver, car));
        tap(search.clSearchresultBtnQuery);
        // A successful claim closes the search screen.
        Backend.waitUntil(() -> search.isFinishing());
        assertEquals("车辆添加成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(car.userIds.contains(driver.id));
    }

    @Test
    public void wrongVinCodeIsRefused() {
        StubState.Car car = certifiedCarOfAnother("京B12345", "LFWADRJF1K1054321");
        // 4322 differs from the VIN's last four in its final digit.
        ActivityCarSearch search = typeVinCode("京B12345", "4322");
        Backend.waitUntil(() -> "车辆识别码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        // The rejected code is cleared from the box.
        assertEquals("", search.vccode.getCode());
        // Submitting with the box empty is refused with a toast, and the car keeps its owners.
        tap(search.clSearchresultBtnQuery);
        assertEquals("请输入车辆唯一识别码！", ShadowToast.getTextOfLatestToast());
        assertFalse(car.userIds.contains(driver.id));
    }

    @Test
    public void opensACarsDetailAndDeletesIt() {
        StubState.Car car = state.addCar("京D12345", driver);
        car.vin = "LFWADRJF1K1099999";
        // Certified, so the car shows on the right-hand tab opened below.
        state.auditCar(car, "已认证", "");
        ActivityCarManagerEntrance list = openMyCars();
        // the pending tab loads first; its answer sets the page count
        Backend.waitUntil(() -> list.pageCount > 0);
        // Switches to the certified tab, where the only car is the one to open.
        tap(list.findViewById(R.id.layout_common_title_btn_centerright));
        ActivityCarDetail detail = openFirstCar(list);
        Backend.waitUntil(() -> "京D12345".equals(detail.tvPlatecontent.getText().toString()));
        assertEquals("LFWADRJF1K1099999", detail.tvCaridcodecontent.getText().toString());

        tap(detail.findViewById(R.id.layout_common_title_tv_righttitle));
        // The confirm popup is read from PopUtils.popupView, where the last popup shown is held.
        tap(((PopTwoBottomBtn) PopUtils.popupView).btnEnter);
        // A successful delete closes the detail screen.
        Backend.waitUntil(() -> detail.isFinishing());
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        // Deleting takes the driver off the car's users.
        assertFalse(car.userIds.contains(driver.id));
    }

    @Test
    public void resubmitsAFailedCar() throws Exception {
        StubState.Car car = state.addCar("京E12345", driver);
        // A rejected audit with a reason; the detail screen shows the reason and offers a change
        // button.
        state.auditCar(car, "认证失败", "行驶证照片不清晰");
        ActivityCarDetail detail = openFirstCar(openMyCars());
        // The change button only shows once the detail has loaded for the rejected car.
        Backend.waitUntil(() -> detail.btnChangecarinfo.isShown());
        assertEquals("原因：行驶证照片不清晰", detail.tvStatusresult.getText().toString());
        tap(detail.btnChangecarinfo);
        ActivityAddCar add = opened(ActivityAddCar.class);
        // Only the VIN is written into the main licence photo.
        uploadPhotos(add, Collections.singletonMap("vin", "LFWADRJF1K1077777"));
        tap(add.btnSubmit);

        opened(ActivityAuthenticationResult.class);
        // Resubmitting puts the same car back into review with the new VIN.
        assertEquals("审核中", car.auditStatus);
        assertEquals("LFWADRJF1K1077777", car.vin);
    }

    private StubState.Car certifiedCarOfAnother(String plate, String vin) {
        // The other user has a phone number of its own, apart from the logged-in driver.
        StubState.Car car = state.addCar(plate, state.addUser("13900139022"));
        car.vin = vin;
        state.auditCar(car, "已认证", "");
        return car;
    }

    /** The My tab's car row opens the list of my cars. */
    private ActivityCarManagerEntrance openMyCars() {
        Intent intent = new Intent(app, ActivityMainPage.class).putExtra("HJZYDRIVER_MAINPAGE_TABINDEX", 3);
        ActivityMainPage page = Robolectric.buildActivity(ActivityMainPage.class, intent).setup().get();
        // the tab passes on the counts of my info
        ViewControllerFgMyPersonalInformation header = page.findViewById(R.id.fragment_my_info);
        // Waits until the header shows the driver's phone, meaning the My tab's info has loaded,
        // before tapping the car row.
        Backend.waitUntil(() -> driver.telephone.equals(header.tvPhone.getText().toString()));
        tap(page.findViewById(R.id.fragment_my_car));
        return opened(ActivityCarManagerEntrance.class);
    }

    /** "添加车辆" on the list, then a search of the platform's cars by plate. */
    private ActivityCarSearch searchAllCars(String plate) {
        ActivityCarManagerEntrance list = openMyCars();
        // btnAddcar opens the car search, this time across the platform's cars.
        tap(list.btnAddcar);
        ActivityCarSearch search = opened(ActivityCarSearch.class);
        typePlate(search, plate);
        tap(search.btnQuery);
        // The result button only shows once the platform search has answered.
        Backend.waitUntil(() -> search.clSearchresultBtnQuery.isShown());
        return search;
    }

    /** Finds the car on the platform by its plate and types the last four characters of its VIN. */
    private ActivityCarSearch typeVinCode(String plate, String code) {
        ActivityCarSearch search = searchAllCars(plate);
        // The VIN code box only shows when the search found a car on the platform.
        Backend.waitUntil(() -> search.vccode.isShown());
        // Typing into the code edit is what starts the code check; the tests then wait for its
        // answer.
        search.vccode.codeEdit.setText(code);
        return search;
    }

    private ActivityCarDetail openFirstCar(ActivityCarManagerEntrance list) {
        // Waits for both the holder and its plate view, so the tap lands on a bound row rather
        // than a null one.
        Backend.waitUntil(() -> list.rclv.findViewHolderForAdapterPosition(0) != null
                && list.rclv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.adapter_activity_carmanagemententrance_item_tv_platenumber) != null);
        tap(list.rclv.findViewHolderForAdapterPosition(0).itemView);
        return opened(ActivityCarDetail.class);
    }

    /** Taps the plate field and types the plate on the plate keyboard. */
    private static void typePlate(ActivityCarSearch search, String plate) {
        // Tapping the field opens the plate keyboard popup.
        tap(search.vcsearch);
        for (int i = 0; i < plate.length(); i++) {
            key(search.platePops.plateNumberView.keyboardLayout, String.valueOf(plate.charAt(i)));
        }
        // The done key closes the keyboard with the typed plate.
        key(search.platePops.plateNumberView.keyboardLayout, ViewEnterLicensePlateNumber.KEY_DONE);
    }

    private static void key(ViewGroup keyboard, String key) {
        // The keyboard is a group of rows, each holding TextView keys; the first key whose text
        // matches is tapped.
        for (int i = 0; i < keyboard.getChildCount(); i++) {
            View view = keyboard.getChildAt(i);
            if (view instanceof ViewGroup) {
                ViewGroup row = (ViewGroup) view;
                for (int j = 0; j < row.getChildCount(); j++) {
                    if (row.getChildAt(j) instanceof TextView && key.equals(((TextView) row.getChildAt(j)).getText().toString())) {
                        tap(row.getChildAt(j));
                        return;
                    }
                }
            }
        }
        // Reached only when no key matches, so a missing character fails the test by name.
        fail("no key " + key);
    }

    /**
     * Takes the three licence photos with the camera (the main page carrying the licence's text),
     * each uploaded before the next; the submit button then turns on.
     */
    private void uploadPhotos(ActivityAddCar add, Map<String, String> licence) throws Exception {
        // Filled in this order: main page, auxiliary page, road transport permit.
        ViewControllerDrivingLicense[] tiles = {add.vcDrivinglicensemainpage, add.vcDrivinglicenseauxiliarypage, add.vcRoadtransportpermit};
        for (int i = 0; i < tiles.length; i++) {
            File photo = Backend.pngWithText(new File(app.getCacheDir(), "licence" + i + ".png"),
                    i == 0 ? licence : Collections.<String, String>emptyMap());
            tap(tiles[i].ivImg);
            // tvTitle1 of the photo popup is the camera choice.
            tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tvTitle1));
            Intent camera;
            do {
                // Skips other for-result starts until the one for ActivityTakePhoto.
                camera = shadowOf(add).getNextStartedActivityForResult().intent;
            } while (!ActivityTakePhoto.class.getName().equals(camera.getComponent().getClassName()));
            // Answered as the camera screen answers: the photo's path under the extra the add
            // screen reads.
            shadowOf(add).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("HJZYDRIVER_IMGPATH", photo.getPath()));
            // Once uploaded, the local photo is deleted.
            Backend.waitUntil(() -> !photo.exists());
        }
        // The submit button turns on only after all three photos are in.
        Backend.waitUntil(() -> add.btnSubmit.isEnabled());
    }

    /** The screen the app opened last of this class, started with the app's intent. */
    private <T extends Activity> T opened(Class<T> screen) {
        // A one-element array, because the lambda may only capture effectively final locals.
        Intent[] opened = new Intent[1];
        Backend.waitUntil(() -> {
            // Returns at the first intent of the class. Non-matching intents before it are
            // dropped; later ones stay queued for the next call.
            for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
                if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                    opened[0] = next;
                    return true;
                }
            }
            return false;
        });
        // Built from the app's own intent so its extras reach the screen.
        return Robolectric.buildActivity(screen, opened[0]).setup().get();
    }
}
