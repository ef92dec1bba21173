/*
 * Drives the driver-management screens end to end under Robolectric, as a verified user, against a
 * stub backend that is reset before each test. Each test seeds drivers into the stub through
 * Backend.driver and reaches the driver list from the main page's My tab through myDrivers. From
 * there it moves between screens by clicking views and building whichever activity the click
 * started with the shared open helper. Answers from the stub arrive asynchronously, so they are
 * awaited with Backend.waitUntil rather than asserted at once. Outcomes are checked both on screen
 * and in StubBackend.state().
 */
package com.melravan.driverapp.functionmodel.my.drivermanagement;

import static com.melravan.driverapp.functionmodel.driverauthentication.DriverVerificationTest.fillForm;
import static com.melravan.driverapp.functionmodel.driverauthentication.DriverVerificationTest.open;
import static com.melravan.driverapp.functionmodel.driverauthentication.DriverVerificationTest.started;
import static com.melravan.driverapp.functionmodel.driverauthentication.DriverVerificationTest.verifiedUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.melravan.driverapp.Backend;
import com.melravan.driverapp.R;
import com.melravan.driverapp.bean.own.GetDriverListRespBean;
import com.melravan.driverapp.customview.viewcontroller.ViewControllerFgMyPersonalInformation;
import com.melravan.driverapp.functionmodel.camera.ActivityFullScreenLookPhoto;
import com.melravan.driverapp.functionmodel.driverauthentication.ActivityAuthenticationResult;
import com.melravan.driverapp.functionmodel.driverauthentication.ActivityDriverAuthentication;
import com.melravan.driverapp.functionmodel.mainpage.ActivityMainPage;
import com.melravan.driverapp.functionmodel.verificationcode.ActivityVerificationCode;
import com.melravan.driverapp.stub.StubBackend;
import com.melravan.driverapp.stub.StubState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** My drivers, from the My tab: the list and the search, a driver's detail, delete, add. */
@RunWith(RobolectricTestRunner.class)
public class DriverManagementTest {

    /**
     * The application context, used to build the main page intent and to grant permissions through
     * its shadow.
     */
    private Application app;
    /**
     * The verified user created in setUp, who owns the fleet that the tests seed and inspect.
     */
    private StubState.User me;

    @Before
    public void setUp() {
        // Resets the stub backend so that no drivers, fleets or codes carry over between tests. It
        // must run before the user is created.
        Backend.fresh();
        app = ApplicationProvider.getApplicationContext();
        // Granted up front, so a screen that checks for camera or storage access finds it already
        // held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        me = verifiedUser();
    }

    /** The My tab's driver row. */
    private ActivityDriverManagementEntrance myDrivers() {
        // Tab index 3 is the one that puts the My tab's rows, such as fragment_my_driver, on
        // screen.
        Intent intent = new Intent(app, ActivityMainPage.class).putExtra("HJZYDRIVER_MAINPAGE_TABINDEX", 3);
        ActivityMainPage page = Robolectric.buildActivity(ActivityMainPage.class, intent).setup().get();
        // the tab passes on the counts of my info
        ViewControllerFgMyPersonalInformation header = page.findViewById(R.id.fragment_my_info);
        // Waiting until the header shows the user's phone means the My tab's info request has
        // answered before the driver row is clicked.
        Backend.waitUntil(() -> me.telephone.equals(header.tvPhone.getText().toString()));
        page.findViewById(R.id.fragment_my_driver).performClick();
        return open(ActivityDriverManagementEntrance.class);
    }

    /**
     * Reduces list rows to driver names in adapter order, so whole lists can be compared with
     * List.of.
     */
    private static List<String> names(List<GetDriverListRespBean.QueryResultBean.ListBean> rows) {
        List<String> names = new ArrayList<>();
        for (GetDriverListRespBean.QueryResultBean.ListBean row : rows) {
            names.add(row.getDriverName());
        }
        return names;
    }

    /** The verified tab of my drivers, then the detail of its row. */
    private ActivityDriverDetail openVerifiedDriver(String name) {
        ActivityDriverManagementEntrance drivers = myDrivers();
        // the pending tab loads first; its answer sets the page count
        Backend.waitUntil(() -> drivers.pageCount > 0);
        // The right title button selects the verified tab, which loads its own rows into the same
        // adapter.
        drivers.findViewById(R.id.layout_common_title_btn_centerright).performClick();
        Backend.waitUntil(() -> names(drivers.adapter.getData()).contains(name));
        int row = names(drivers.adapter.getData()).indexOf(name);
        // A RecyclerView creates view holders only once it is measured and laid out; without these
        // two calls findViewHolderForAdapterPosition would return null. measure(0, 0) passes an
        // unspecified size, and the 2000-pixel height leaves room for the few seeded rows.
        drivers.rclv.measure(0, 0);
        drivers.rclv.layout(0, 0, 480, 2000);
        RecyclerView.ViewHolder holder = drivers.rclv.findViewHolderForAdapterPosition(row);
        holder.itemView.performClick();
        ActivityDriverDetail detail = open(ActivityDriverDetail.class);
        // The detail fills its fields after its own request, so the name is awaited before the
        // caller reads any other field.
        Backend.waitUntil(() -> name.equals(detail.tvDrivernamecontent.getText().toString()));
        return detail;
    }

    @Test
    public void myDriversAreListedByStateAndSearchedByPhone() {
        // Three drivers, one per audit state, so each tab shows a known subset.
        Backend.driver(me, "13711110001", "甲师傅", "440304199001015672", StubState.AUDIT_IN_REVIEW);
        Backend.driver(me, "13722220002", "乙师傅", "510107198811203458", StubState.AUDIT_PASSED);
        Backend.driver(me, "13733330003", "丙师傅", "370202199206157897", StubState.AUDIT_FAILED);
        ActivityDriverManagementEntrance drivers = myDrivers();
        // The verified count is 2 even though only one seeded driver passed, so the verified tab
        // holds one row besides the seeded drivers.
        assertEquals("已认证（2）", drivers.getRightButtonText());
        Backend.waitUntil(() -> drivers.adapter.getData().size() == 2);
        // The pending tab holds both the in-review driver and the failed driver, in seeding order.
        assertEquals(List.of("甲师傅", "丙师傅"), names(drivers.adapter.getData()));
        assertEquals("处理中（2）", drivers.getLeftButtonText());
        assertTrue(drivers.findViewById(R.id.layout_common_title_btn_centerleft).isSelected());
        drivers.findViewById(R.id.layout_common_title_btn_centerright).performClick();
        Backend.waitUntil(() -> names(drivers.adapter.getData()).contains("乙师傅"));
        assertEquals(List.of("李老板", "乙师傅"), names(drivers.adapter.getData()));
        assertTrue(drivers.findViewById(R.id.layout_common_title_btn_centerright).isSelected());

        drivers.findViewById(R.id.layout_common_title_iv_rightsearch).performClick();
        ActivityDriverSearch search = open(ActivityDriverSearch.class);
        // Four digits are one short of the five the search needs, so tapping search only shows a
        // toast.
        search.edSearch.setText("1372");
        search.findViewById(R.id.layout_common_title_tv_righttitle).performClick();
        assertEquals("请输入五位以上的手机号码进行搜索！", ShadowToast.getTextOfLatestToast());
        // Typing five digits starts the search without another tap on the search button, and the
        // prefix 13722 matches only one seeded phone.
        search.edSearch.setText("13722");
        Backend.waitUntil(() -> search.adapter.getData().size() == 1);
        assertEquals("乙师傅", search.adapter.getData().get(0).getDriverName());
    }

    @Test
    public void driverDetailShowsTheDataAndThePhotos() {
        StubState.Driver driver = Backend.driver(me, "13722220002", "乙师傅", "510107198811203458", StubState.AUDIT_PASSED);
        ActivityDriverDetail detail = openVerifiedDriver("乙师傅");
        assertEquals(driver.drivingLicense, detail.tvIdcardcontent.getText().toString());
        assertEquals(driver.drivingLicenseNum, detail.tvDrivinglicensenumbercontent.getText().toString());
        assertEquals("2016-01-01至长期", detail.tvDrivinglicensetermofvaliditycontent.getText().toString());
        assertEquals("13722220002", detail.tvPhonenumbercontent.getText().toString());
        // Tapping the ID-card front image starts the full-screen viewer, whose image-path extra
        // carries the stub's file id for that photo.
        detail.vcIdcardfront.findViewById(R.id.viewcontroller_drivinglicense_iv_img).performClick();
        assertEquals(driver.idcardFrontFileId, started(ActivityFullScreenLookPhoto.class).getStringExtra("HJZYDRIVER_IMGPATH"));
    }

    @Test
    public void driverIsDeletedFromMyFleet() {
        StubState.Driver driver = Backend.driver(me, "13722220002", "乙师傅", "510107198811203458", StubState.AUDIT_PASSED);
        ActivityDriverDetail detail = openVerifiedDriver("乙师傅");
        // The title's right text starts the delete. The confirmation dialog may not be showing at
        // once, hence the wait on the latest dialog.
        detail.findViewById(R.id.layout_common_title_tv_righttitle).performClick();
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Confirming sends the delete. The success toast comes with the backend's answer, after
        // which the detail screen is finishing.
        ShadowDialog.getLatestDialog().findViewById(R.id.pop_onebottombtn_btn_enter).performClick();
        Backend.waitUntil(() -> "删除成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(detail.isFinishing());
        // The stub, and not only the screen, must show that the driver has left the user's fleet.
        assertFalse(StubBackend.state().inFleet(me.id, driver.id));
    }

    @Test
    public void driverIsAddedThroughTheFormInAddMode() throws Exception {
        // The add button reuses the driver authentication form, and the visible phone field
        // checked next is what distinguishes add mode.
        myDrivers().btnAdddriver.performClick();
        ActivityDriverAuthentication form = open(ActivityDriverAuthentication.class);
        TextView phone = form.findViewById(R.id.activity_driverauthentication_cl_drivinglicense_et_title_driverphone);
        assertEquals(View.VISIBLE, phone.getVisibility());
        fillForm(form, "孙师傅", "370202199206157897", "D19920615");
        phone.setText("13744440004");
        form.findViewById(R.id.activity_driverauthentication_btn_submitauthentication).performClick();

        // Submitting in add mode leads to SMS verification of the new driver's phone, not the
        // user's.
        ActivityVerificationCode code = open(ActivityVerificationCode.class);
        assertEquals("13744440004", code.phone);
        // Typing the stub's recorded code for that phone completes verification and opens the
        // result screen.
        code.viewInputCode.getInputView().setText(StubBackend.smsCode("13744440004"));
        open(ActivityAuthenticationResult.class);
        // The new driver is looked up by ID number because the stub assigned its id. It starts in
        // review and belongs to the user's fleet.
        StubState.Driver added = StubBackend.state().driverByIdNumber("370202199206157897");
        assertEquals("孙师傅", added.driverName);
        assertEquals(StubState.AUDIT_IN_REVIEW, added.auditStatus);
        assertTrue(StubBackend.state().inFleet(me.id, added.id));
    }
}
