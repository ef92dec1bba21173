/*
 * Drives the driver-verification screens under Robolectric against StubBackend's state, from the
 * My tab through the form, the SMS-code screen and the result screen. The form's photo slots are
 * filled by feeding album pictures whose embedded key/value text comes back as OCR fields. A
 * camera path feeds a scene file to ImageCapture and passes the shot through the confirmation
 * screen. The static helpers (started, open, pickFromAlbum, fillForm, verifiedUser) take intents
 * off the application's queue of started activities in order. Each one therefore expects the
 * previous step to have started the screen it looks for. The fleet tests check which SMS page the
 * form chooses for a new driver, an already-verified driver and the user's own failed driver.
 */
package com.melravan.driverapp.functionmodel.driverauthentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.SPUtils;
import com.melravan.driverapp.Backend;
import com.melravan.driverapp.R;
import com.melravan.driverapp.customview.customview.ProgressBarDialog;
import com.melravan.driverapp.customview.viewcontroller.ViewControllerFgMyPersonalInformation;
import com.melravan.driverapp.functionmodel.camera.ActivityIDCardConfirm;
import com.melravan.driverapp.functionmodel.camera.ActivityIdCardPhotographEntrance;
import com.melravan.driverapp.functionmodel.camera.NewCameraFragment;
import com.melravan.driverapp.functionmodel.mainpage.ActivityMainPage;
import com.melravan.driverapp.functionmodel.my.drivermanagement.ActivityDriverDetail;
import com.melravan.driverapp.functionmodel.my.drivermanagement.ActivityDriverManagementEntrance;
import com.melravan.driverapp.functionmodel.my.selfinfo.ActivitySelfInfo;
import com.melravan.driverapp.functionmodel.verificationcode.ActivityVerificationCode;
import com.melravan.driverapp.stub.StubBackend;
import com.melravan.driverapp.stub.StubState;
import com.melravan.driverapp.utils.DialogFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

/** Driver verification: the form, ID-card capture, OCR, the SMS confirmation, old and failed drivers. */
@RunWith(RobolectricTestRunner.class)
public class DriverVerificationTest {

    /**
     * The logged-in user's phone, also the key passed to StubBackend.smsCode to read the code sent
     * for the self-verification.
     */
    private static final String PHONE = "13900139100";
    /**
     * An 18-character ID number the form accepts; the malformed-number test types variants of it
     * that the form refuses.
     */
    private static final String ID = "11010519491231002X";
    private Application app;

    @Before
    public void setUp() {
        // Runs before the context is read, so each test then builds its own users, drivers and
        // preferences on top of it.
        Backend.fresh();
        app = ApplicationProvider.getApplicationContext();
        // Grants camera, storage and call permissions up front, so the photo popup, the album pick
        // and the dial tap find them already granted.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE);
    }

    /** The next screen started that matches, skipping the others started before it. */
    public static Intent started(Predicate<Intent> wanted) {
        // Polls inside Backend.waitUntil, draining the application's started-activity queue on
        // each try; intents that don't match are consumed and lost to any later call.
        Application app = ApplicationProvider.getApplicationContext();
        // A one-element array because the lambda can only capture effectively final locals; it
        // carries the match out of the wait.
        Intent[] found = new Intent[1];
        Backend.waitUntil(() -> {
            // Pops intents until the queue is empty; returning false makes waitUntil try again as
            // further screens start.
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (wanted.test(next)) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    public static Intent started(Class<? extends Activity> screen) {
        // Matches by component class name, so intents without a component, such as an ACTION_DIAL
        // intent, never match this overload.
        return started(intent -> intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName()));
    }

    public static <T extends Activity> T open(Class<T> screen) {
        // Builds the screen from the very intent the app started, so its extras reach onCreate;
        // setup drives it through to resumed and visible.
        return Robolectric.buildActivity(screen, started(screen)).setup().get();
    }

    /** A small picture carrying, as text, what the stand-in's OCR reads off it (key, value, ...). */
    public static File picture(String name, String... fields) throws Exception {
        // LinkedHashMap keeps the keys in the order given, so the picture's text lists fields as
        // written.
        Map<String, String> text = new LinkedHashMap<>();
        // Reads fields in pairs; for example ("name", "张三", "idNo", ID) gives two entries, and an
        // odd count fails on fields[i + 1].
        for (int i = 0; i < fields.length; i += 2) {
            text.put(fields[i], fields[i + 1]);
        }
        // The PNG goes into the cache directory as name + ".png".
        return Backend.pngWithText(new File(ApplicationProvider.getApplicationContext().getCacheDir(), name + ".png"), text);
    }

    /** Taps a photo slot of the form, chooses the album and picks the picture there. */
    public static void pickFromAlbum(Activity form, int slot, File picture) {
        // tvTitle2 is the album entry of the popup that the slot's plus icon opens.
        choosePhotoWay(form.findViewById(slot), R.id.tvTitle2);
        // The album is started for a result; the assertion checks it is a GET_CONTENT request.
        Intent album = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        // Counts the upload dialogs shown so far, so the wait below needs one more from this pick
        // rather than one left by an earlier upload.
        long shown = uploadsShown();
        // Answers the album request with a file URI to the picture, as a gallery would.
        shadowOf(form).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Done once a new progress dialog has shown and the factory's progressDialog is null
        // again, meaning this upload has answered.
        Backend.waitUntil(() -> uploadsShown() > shown && DialogFactory.getInstance().progressDialog == null);
    }

    /** Taps the photo slot and, in the popup it opens, the camera (tvTitle1) or the album (tvTitle2). */
    public static void choosePhotoWay(View slot, int way) {
        // The click goes to the plus icon inside the slot view, not to the slot itself.
        slot.findViewById(R.id.viewcontroller_idcardupload_iv_plus).performClick();
        // Idles first so the popup is showing before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the latest popup window, which is the one this tap just opened.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow()
                .getContentView().findViewById(way).performClick();
        // Runs the work the popup's click posts to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** How many times the "please wait" of an upload has shown; it closes when the answer is in. */
    private static long uploadsShown() {
        // ShadowDialog keeps every dialog shown during the test, closed ones included, so this
        // count only grows.
        return ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog instanceof ProgressBarDialog).count();
    }

    /** Fills the form as the OCR of three pictures (each uploaded in turn) and one typed field leave it. */
    public static void fillForm(Activity form, String name, String idNumber, String licenceNumber) throws Exception {
        // Each pick waits for its upload to finish before the next slot is tapped, so the three
        // uploads never overlap.
        pickFromAlbum(form, R.id.activity_driverauthentication_vc_idcardfront,
                picture("front", "name", name, "idNo", idNumber, "gender", "男", "address", "北京市朝阳区建国路1号"));
        pickFromAlbum(form, R.id.activity_driverauthentication_vc_idcardbehind,
                picture("back", "issuedBy", "北京市公安局朝阳分局", "validityPeriod", "2015.01.01-2035.01.01"));
        pickFromAlbum(form, R.id.activity_driverauthentication_vc_drivinglicense,
                picture("licence", "driveType", "A2", "number", licenceNumber, "validTime", "2016-01-01至2028-01-01"));
        ((TextView) form.findViewById(R.id.activity_driverauthentication_cl_drivinglicense_et_issuingorganizations))
                .setText("北京市公安局公安交通管理局");
    }

    /**
     * Opens the main page straight onto the tab with index 3 through the intent extra, then
     * returns its personal-information header view.
     */
    private ViewControllerFgMyPersonalInformation openMyTab() {
        Intent intent = new Intent(app, ActivityMainPage.class).putExtra("HJZYDRIVER_MAINPAGE_TABINDEX", 3);
        return Robolectric.buildActivity(ActivityMainPage.class, intent).setup().get().findViewById(R.id.fragment_my_info);
    }

    /** A user whose own verification passed, logged in as the log-in screens leave such a user. */
    public static StubState.User verifiedUser() {
        // The user also gets a driver record with AUDIT_PASSED, and the preferences below are set
        // as a log-in would leave them.
        StubState.User me = Backend.loggedInDriver(PHONE, "李老板");
        Backend.driver(null, PHONE, "李老板", "32010619850312123X", StubState.AUDIT_PASSED);
        SPUtils.getInstance().put("HJZYDRIVER_USERPHONE", PHONE);
        SPUtils.getInstance().put("HJZYDRIVER_USERISAUTH", true);
        // The audit status is stored as the string "1", alongside the boolean auth flag above.
        SPUtils.getInstance().put("HJZYDRIVER_AUDITSTATUS", "1");
        return me;
    }

    @Test
    public void driverVerifiesThemselvesAndTheMyTabShowsTheReview() throws Exception {
        // Logged in with an empty name and no driver record, so the header should show the
        // unverified status.
        StubState.User me = Backend.loggedInDriver(PHONE, "");
        SPUtils.getInstance().put("HJZYDRIVER_USERPHONE", PHONE);
        ViewControllerFgMyPersonalInformation header = openMyTab();
        // The header's status comes from a request, so the test waits for the text instead of
        // reading it at once.
        Backend.waitUntil(() -> "司机未实名".equals(header.tvStatus.getText().toString()));
        header.performClick();
        // Both screens are taken from the started-intent queue in the order the taps started them.
        open(ActivitySelfInfo.class).findViewById(R.id.cellDriverAttest).performClick();
        ActivityDriverAuthentication form = open(ActivityDriverAuthentication.class);
        // The driver-phone field stays hidden when users verify themselves; the fleet add-driver
        // tests type into it.
        assertEquals(View.GONE, form.etTitleDriverphone.getVisibility());

        fillForm(form, "张三", ID, "110105001234");
        assertEquals("张三", form.etTitleName.getText().toString());
        assertEquals(ID, form.etTitleIdcard.getText().toString());
        assertEquals("男", form.tvSexContent.getText().toString());
        // The back of the card's period "2015.01.01-2035.01.01" shows only its end date, whereas
        // the licence keeps its whole range.
        assertEquals("2035.01.01", form.tvIdcardtermofvalidityContent.getText().toString());
        assertEquals("2016-01-01至2028-01-01", form.tvDrivinglicensetermofvalidityContent.getText().toString());
        // Submission is enabled only once the three uploads and the typed issuing authority are
        // in.
        assertTrue(form.btnSubmitauthentication.isEnabled());
        form.btnSubmitauthentication.performClick();

        ActivityVerificationCode code = open(ActivityVerificationCode.class);
        // The page key tells the code screen which flow it finishes; the fleet tests expect other
        // keys.
        assertEquals("HJZYDRIVER_PAGE_REALNAMEAUTH", code.page);
        // Typing the code sent to PHONE is enough: the next screen opens without a further tap.
        code.viewInputCode.getInputView().setText(StubBackend.smsCode(PHONE));
        ActivityAuthenticationResult result = open(ActivityAuthenticationResult.class);
        assertTrue(result.tvAuthenticationresult.getText().toString().contains("司机信息"));
        result.ivPhone.performClick();
        // The dial intent has no component, so the predicate form of started is used to find it by
        // action.
        assertTrue(started(intent -> Intent.ACTION_DIAL.equals(intent.getAction())).getData().toString().startsWith("tel:"));

        StubState.Driver record = StubBackend.state().driver(me.id);
        assertEquals(StubState.AUDIT_IN_REVIEW, record.auditStatus);
        assertEquals("110105001234", record.drivingLicenseNum);
        // The stored front-photo id holds a path containing "oss/"; adding 4 skips those four
        // characters, so ".../oss/abc" gives the file key "abc".
        assertNotNull(StubBackend.state().file(record.idcardFrontFileId.substring(record.idcardFrontFileId.indexOf("oss/") + 4)));
        assertEquals("1", me.authStatus);
        // A fresh My tab reads the new status again; the first header's instance is not reused.
        ViewControllerFgMyPersonalInformation after = openMyTab();
        Backend.waitUntil(() -> "司机审核中".equals(after.tvStatus.getText().toString()));
    }

    @Test
    public void malformedIdNumberIsRefused() throws Exception {
        Backend.loggedInDriver(PHONE, "");
        SPUtils.getInstance().put("HJZYDRIVER_USERPHONE", PHONE);
        // Built without an intent, as a first-time verification of the logged-in user.
        ActivityDriverAuthentication form = Robolectric.buildActivity(ActivityDriverAuthentication.class).setup().get();
        // The 16-digit number read off the front picture is refused: the ID field stays empty and
        // a toast asks for a new upload.
        fillForm(form, "张三", "1101051949123100", "110105001234");
        assertEquals("", form.etTitleIdcard.getText().toString());
        assertTrue(ShadowToast.showedToast("身份证号码格式不正确，请重新上传或手动填写！"));

        // An 18-digit number is typed by hand; its check is sent only after a pause in typing.
        form.etTitleIdcard.setText("110105194913310028");
        // Idling one second lets the pause pass and the check go out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Backend.waitUntil(() -> "身份证号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        // The refused number keeps submission disabled.
        assertTrue(!form.btnSubmitauthentication.isEnabled());
        // A tap on the disabled button still shows its own toast, with a wording different from
        // the check's toast.
        form.btnSubmitauthentication.performClick();
        assertEquals("身份证号格式不正确请重新填写！", ShadowToast.getTextOfLatestToast());
        // No code was issued for PHONE, so the SMS step never began.
        assertNull(StubBackend.smsCode(PHONE));
    }

    @Test
    public void idCardIsCapturedInTheFrameThenRetakenAndUsed() throws Exception {
        Backend.loggedInDriver(PHONE, "");
        ActivityController<ActivityDriverAuthentication> formController = Robolectric.buildActivity(ActivityDriverAuthentication.class).setup();
        ActivityDriverAuthentication form = formController.get();
        // tvTitle1 picks the camera instead of the album.
        choosePhotoWay(form.vcIdcardfront, R.id.tvTitle1);
        File scene = new File(app.getCacheDir(), "scene.jpg");
        try (FileOutputStream out = new FileOutputStream(scene)) {
            // A 1600 by 1200 JPEG serves as the scene; the later size check relies on this width.
            Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // ImageCapture's static scene is pointed at this file before the camera screen opens.
        androidx.camera.core.ImageCapture.scene = scene;
        ActivityIdCardPhotographEntrance camera = open(ActivityIdCardPhotographEntrance.class);
        // Idling lets the camera fragment attach before it is looked up by its container id.
        shadowOf(Looper.getMainLooper()).idle();
        NewCameraFragment fragment = (NewCameraFragment) camera.getSupportFragmentManager()
                .findFragmentById(R.id.activity_idcardphotographentrance_fl_camera);

        Intent shot = capture(fragment);
        // The shot's intent opens the confirmation screen, and the retake button is tapped there.
        Robolectric.buildActivity(ActivityIDCardConfirm.class, shot).setup().get().findViewById(R.id.btnReTake).performClick();
        // Hands the confirmation's answer back to the camera by hand with result code -2 and no
        // data; the camera then shows its controls again and hides the captured frame.
        shadowOf(camera).receiveResult(shot, -2, null);
        assertEquals(View.VISIBLE, fragment.cameraControlGroup.getVisibility());
        assertEquals(View.GONE, fragment.flCaptureResult.getVisibility());

        shot = capture(fragment);
        String path = shot.getStringExtra("path");
        // inJustDecodeBounds reads only the image size without decoding pixels.
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, size);
        // The saved picture is narrower than the 1600-pixel scene, because only the frame's crop
        // is kept.
        assertTrue(size.outWidth > 0 && size.outWidth < 1600);
        Robolectric.buildActivity(ActivityIDCardConfirm.class, shot).setup().get().findViewById(R.id.btnUse).performClick();
        // Delivers the intent the confirmation started to the existing form through newIntent, so
        // the form keeps its state instead of a second form being built.
        formController.newIntent(started(ActivityDriverAuthentication.class));
        // The front slot now holds the path of the used shot, and its upload starts on its own.
        assertEquals(path, form.vcIdcardfront.getImgBgPath());
        Backend.waitUntil(() -> uploadsShown() > 0 && DialogFactory.getInstance().progressDialog == null);
    }

    @Test
    public void aCameraLeftWhileItsShotShowsOpensNoConfirmation() {
        Backend.loggedInDriver(PHONE, "");
        ActivityDriverAuthentication form = Robolectric.buildActivity(ActivityDriverAuthentication.class).setup().get();
        choosePhotoWay(form.vcIdcardfront, R.id.tvTitle1);
        // Built from the intent the camera choice started, so the controller can later pause, stop
        // and destroy it.
        ActivityController<ActivityIdCardPhotographEntrance> camera = Robolectric.buildActivity(ActivityIdCardPhotographEntrance.class, started(ActivityIdCardPhotographEntrance.class)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        NewCameraFragment fragment = (NewCameraFragment) camera.get().getSupportFragmentManager()
                .findFragmentById(R.id.activity_idcardphotographentrance_fl_camera);
        fragment.getView().findViewById(R.id.camera_capture_button).performClick();
        Backend.waitUntil(() -> fragment.flCaptureResult.getVisibility() == View.VISIBLE);
        // The camera is closed while the shot is still on screen, inside its two-second display.
        camera.pause().stop().destroy();
        // Two seconds is the full display time, after which a live camera would open the
        // confirmation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Nothing was started, so the destroyed camera posted no confirmation screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Takes the picture; the cropped frame shows for two seconds, then the confirmation opens. */
    private Intent capture(NewCameraFragment fragment) {
        // Shows the shot first; only after the two seconds does the confirmation intent appear in
        // the queue.
        fragment.getView().findViewById(R.id.camera_capture_button).performClick();
        Backend.waitUntil(() -> fragment.flCaptureResult.getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return started(ActivityIDCardConfirm.class);
    }

    /** The fleet's add-driver form, with this ID number typed and its check sent after the pause. */
    private static ActivityDriverAuthentication addDriverForm(String idNumber) {
        // The fleet's add button starts the form, which is then opened from that started intent.
        Robolectric.buildActivity(ActivityDriverManagementEntrance.class).setup().get().btnAdddriver.performClick();
        ActivityDriverAuthentication form = open(ActivityDriverAuthentication.class);
        form.etTitleIdcard.setText(idNumber);
        // The one-second idle lets the typing pause pass so the ID check is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return form;
    }

    @Test
    public void verifiedDriverJoinsMyFleetWithTheirCode() {
        StubState.User me = verifiedUser();
        // Another user's verified driver with no owner given; its drivingLicense field holds the
        // ID number passed in.
        StubState.Driver old = Backend.driver(null, "13700137000", "王师傅", "440304199001015672", StubState.AUDIT_PASSED);
        addDriverForm(old.drivingLicense);
        // The check of a known ID answers with a dialog, so the test waits until it is showing.
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) popup.findViewById(R.id.pop_onebottombtn_tv_content)).getText().toString().contains("王师傅"));
        // Confirming in the dialog leads to the code screen for the other driver's phone.
        popup.findViewById(R.id.pop_onebottombtn_btn_atonceverification).performClick();

        ActivityVerificationCode code = open(ActivityVerificationCode.class);
        assertEquals("HJZYDRIVER_PAGE_ADDOLDDRIVER", code.page);
        // The code goes to the found driver's phone, not the user's, and is sent asynchronously.
        Backend.waitUntil(() -> StubBackend.smsCode(old.telephone) != null);
        code.viewInputCode.getInputView().setText(StubBackend.smsCode(old.telephone));
        // The detail screen is started with the added driver's id.
        assertEquals(old.id, started(ActivityDriverDetail.class).getStringExtra("HJZYDRIVER_DRIVERID"));
        assertTrue(StubBackend.state().inFleet(me.id, old.id));
    }

    @Test
    public void anIdNumberCorrectedFromAFailedDriversToANewOneAddsANewDriver() throws Exception {
        StubState.User me = verifiedUser();
        // A driver owned by this user and failed in audit; its ID number is typed into the add
        // form.
        StubState.Driver failed = Backend.driver(me, "13700137001", "赵师傅", "510107198811203458", StubState.AUDIT_FAILED);
        ActivityDriverAuthentication form = addDriverForm(failed.drivingLicense);
        // The form keeps, in its private needVerifyCode field, whether submission must ask for the
        // failed driver's code; it is read by reflection.
        Backend.waitUntil(() -> ReflectionHelpers.<Boolean>getField(form, "needVerifyCode")); // my failed driver's

        // The front picture replaces the ID with a new one, and the new number is checked again
        // after the pause.
        fillForm(form, "张三", ID, "110105001234");
        form.etTitleDriverphone.setText("13700137002");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        form.btnSubmitauthentication.performClick();
        // Submission then takes the same page as a new verification, not the failed-driver page.
        assertEquals("HJZYDRIVER_PAGE_REALNAMEAUTH", open(ActivityVerificationCode.class).page);
    }

    @Test
    public void failedDriverIsCorrectedAndResubmittedWithTheirCode() throws Exception {
        StubState.User me = verifiedUser();
        StubState.Driver failed = Backend.driver(me, "13700137001", "赵师傅", "510107198811203458", StubState.AUDIT_FAILED);
        // The detail screen is built directly with the failed driver's id.
        Intent detailIntent = new Intent(app, ActivityDriverDetail.class).putExtra("HJZYDRIVER_DRIVERID", failed.id);
        ActivityDriverDetail detail = Robolectric.buildActivity(ActivityDriverDetail.class, detailIntent).setup().get();
        // The modify button shows only once the detail has loaded.
        Backend.waitUntil(() -> detail.btnModifydriverinfo.getVisibility() == View.VISIBLE);
        detail.btnModifydriverinfo.performClick();
        ActivityDriverAuthentication form = open(ActivityDriverAuthentication.class);
        // The form is prefilled from the failed record, its ID number included.
        assertEquals(failed.drivingLicense, form.etTitleIdcard.getText().toString());
        form.etDrivinglicensenumber.setText("D20160101");
        // The prefilled ID number is checked after a pause: it is my failed driver's, so the
        // submission asks for the driver's code. Nothing shows it; the form keeps it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Backend.waitUntil(() -> ReflectionHelpers.<Boolean>getField(form, "needVerifyCode"));
        form.btnSubmitauthentication.performClick();

        ActivityVerificationCode code = open(ActivityVerificationCode.class);
        assertEquals("HJZYDRIVER_PAGE_CHANGEAUTHFAILDRIVER", code.page);
        // Waits for the code request to have returned a flow id before typing the code.
        Backend.waitUntil(() -> !code.flowId.isEmpty());
        code.viewInputCode.getInputView().setText(StubBackend.smsCode(failed.telephone));
        Backend.waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // These asserts read the same Driver object Backend.driver returned, so the update lands
        // on that object.
        assertEquals(StubState.AUDIT_IN_REVIEW, failed.auditStatus);
        assertEquals("D20160101", failed.drivingLicenseNum);
    }
}
