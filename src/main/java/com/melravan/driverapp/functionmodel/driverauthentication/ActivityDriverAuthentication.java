/*
 * Collects a driver's identity-card photos (both sides), driving licence and qualification
 * certificate, uploads each image, fills the form from the returned OCR data, and submits the
 * result through one of several server or verification-code paths. Each image slot's listener
 * records the slot in currentImageKey; the picked or captured image then goes through
 * onImagePicked, compression and presenter.uploadDriverImg, and presenterView routes the response
 * back to handleImageUploadResult by request tag. Edits to the ID number are debounced for 800 ms
 * and then checked with checkDriverIsExist. The returned status can set needVerifyCode, driverAdd,
 * driverId and pageType, and submitDriverAuth reads these to choose between the verification
 * screen, addNewDriver, updateDriver and addAuthenticationfailDriver. driverInfo and failReq build
 * up values from OCR, pickers and uploads until submit, and validateForm, run silently after each
 * change, enables or disables the submit button.
 */
package com.melravan.driverapp.functionmodel.driverauthentication;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseVerticalActivity;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.AddAuthenticationfailDriverReqBean;
import com.melravan.driverapp.bean.own.AddDriverExistResp;
import com.melravan.driverapp.bean.own.DriverAuthReqBean;
import com.melravan.driverapp.bean.own.DriverAuthRespBean;
import com.melravan.driverapp.bean.own.DriverDetailRespBean;
import com.melravan.driverapp.bean.own.DriverLincenseDataBean;
import com.melravan.driverapp.bean.own.DriverUploadImgRespBean;
import com.melravan.driverapp.bean.own.OcrFrontAndBackBean;
import com.melravan.driverapp.callback.SimpleTextWatcher;
import com.melravan.driverapp.customview.popupwindow.PopOneBottomBtn;
import com.melravan.driverapp.customview.viewcontroller.ViewControllerIdCardUpload;
import com.melravan.driverapp.functionmodel.camera.ActivityFullScreenLookPhoto;
import com.melravan.driverapp.functionmodel.camera.ActivityIdCardPhotographEntrance;
import com.melravan.driverapp.functionmodel.mainpage.ActivityMainPage;
import com.melravan.driverapp.functionmodel.my.mypurse.view.ActivityTakePhoto;
import com.melravan.driverapp.functionmodel.verificationcode.ActivityVerificationCode;
import com.melravan.driverapp.networkrequest.HttpNetException;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.presenter.DriverAuthPresenter;
import com.melravan.driverapp.utils.Constant;
import com.melravan.driverapp.utils.CustomSinglePickerUtil;
import com.melravan.driverapp.utils.DialogFactory;
import com.melravan.driverapp.utils.ErrorUtils;
import com.melravan.driverapp.utils.PopUtils;
import com.melravan.driverapp.utils.helper.KotlinExtKt;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Screen state is split between the bound views, which submit reads directly, and driverInfo,
 * which holds values that no view shows or that are stored in a different form, such as file ids,
 * the ID-card term and the 1-based practitioner type code.
 */
public class ActivityDriverAuthentication extends BaseVerticalActivity {
    @BindView(R.id.activity_driverauthentication_vc_idcardfront)
    ViewControllerIdCardUpload vcIdcardfront;
    @BindView(R.id.activity_driverauthentication_vc_idcardbehind)
    ViewControllerIdCardUpload vcIdcardbehind;
    @BindView(R.id.activity_driverauthentication_vc_drivinglicense)
    ViewControllerIdCardUpload vcDrivinglicense;
    @BindView(R.id.activity_driverauthentication_vc_qualificationcertificate)
    ViewControllerIdCardUpload vcQualificationcertificate;
    @BindView(R.id.activity_driverauthentication_cl_drivinglicense_et_drivinglicensenumber)
    EditText etDrivinglicensenumber;
    @BindView(R.id.activity_driverauthentication_cl_drivinglicense_et_issuingorganizations)
    EditText etIssuingorganizations;
    @BindView(R.id.activity_driverauthentication_cl_drivinglicense_tv_title_driverphone)
    TextView tvTitleDriverphone;
    @BindView(R.id.activity_driverauthentication_cl_drivinglicense_et_title_driverphone)
    EditText etTitleDriverphone;
    @BindView(R.id.activity_driverauthentication_cl_driverqualificationcertificate_et_qualificationcertificatenumber)
    EditText etQualificationcertificatenumber;
    @BindView(R.id.activity_driverauthentication_cl_drivinglicense_et_title_idcard)
    EditText etTitleIdcard;
    @BindView(R.id.activity_driverauthentication_cl_drivinglicense_et_title_name)
    EditText etTitleName;
    @BindView(R.id.activity_driverauthentication_cl_drivinglicense_iv_sex_arrow)
    ImageView ivSexArrow;
    @BindView(R.id.activity_driverauthentication_cl_driverqualificationcertificate_iv_practitionerstype_arrow)
    ImageView ivPractitionerstypeArrow;
    @BindView(R.id.activity_driverauthentication_cl_drivinglicense_iv_title_idcardtermofvalidity_arrow)
    ImageView ivIdcardtermofvalidityArrow;
    @BindView(R.id.activity_driverauthentication_cl_drivinglicense_tv_sex_content)
    TextView tvSexContent;
    @BindView(R.id.activity_driverauthentication_cl_drivinglicense_tv_title_allowdrivevehicletype_content)
    TextView tvAllowdrivevehicletypeContent;
    @BindView(R.id.activity_driverauthentication_cl_driverqualificationcertificate_tv_practitionerstype_content)
    TextView tvPractitionerstypeContent;
    @BindView(R.id.activity_driverauthentication_cl_drivinglicense_tv_title_drivinglicensetermofvalidity_content)
    TextView tvDrivinglicensetermofvalidityContent;
    @BindView(R.id.activity_driverauthentication_cl_drivinglicense_tv_title_idcardtermofvalidity_content)
    TextView tvIdcardtermofvalidityContent;
    @BindView(R.id.activity_driverauthentication_cl_drivinglicense_iv_title_allowdrivevehicletype_arrow)
    ImageView ivAllowdrivevehicletypeArrow;
    @BindView(R.id.activity_driverauthentication_cl_drivinglicense_tv_title_drivinglicensetermofvalidity_arrow)
    ImageView ivDrivinglicensetermofvalidityArrow;
    @BindView(R.id.activity_driverauthentication_btn_submitauthentication)
    Button btnSubmitauthentication;
    /**
     * Created in initView and detached in onDestroy; all of its callbacks arrive through
     * presenterView.
     */
    private DriverAuthPresenter presenter;
    /**
     * Names the image slot being worked on ("idCardFront", "idCardBack", "validMaster" or
     * "qualificationCertificate"). It is read again when the image arrives, when compression
     * finishes and when the upload response comes back, so every stage routes to whichever slot
     * was tapped last.
     */
    private String currentImageKey = "";
    /**
     * Remembers which field the single-date picker is for, because the picker callback runs later
     * and only gets the selected text.
     */
    private String pendingPickerKey = "";

    /**
     * Declared final with constant initializers, so both keys count as compile-time constants and
     * can be used as case labels in showTermPicker.
     */
    private final String drivingLicenseTermKey = "drivinglicensetermofvalidity";
    private final String idCardTermKey = "idcardtermofvalidity";

    /**
     * Request payload built up over the screen's lifetime; it is passed whole to the
     * verification-code screen as well as to the presenter.
     */
    private DriverAuthReqBean.driverString driverInfo = new DriverAuthReqBean.driverString();
    /**
     * Read from the launching intent. When true, the phone field is shown and required and submit
     * uses the typed phone; otherwise the phone stored in SPUtils is used.
     */
    private boolean userAuthenticated = false;
    // 延时时间800
    private int delayMillis = 800;
    // 消息=0
    private int idCardMessageWhat = 0;
    /**
     * Starts true from the intent and is set to false by fillExistingDriver, which switches submit
     * to the authentication-failed update request.
     */
    private boolean driverAdd = true;
    private DriverDetailRespBean.QueryResultBean.EntityBean driverEntity;
    /**
     * Only set by existence statuses "6" and "8"; it tells the verification screen which flow to
     * run.
     */
    private String pageType;
    //认证失败的实体类
    private AddAuthenticationfailDriverReqBean failReq = new AddAuthenticationfailDriverReqBean();
    //司机Id
    private String driverId = "";
    //图片浏览组件---返回的图片集合
    private List<String> imagePaths = new ArrayList<>();
    //图片浏览组件---返回的图片集合
    private String imagePath = "";
    //是否需要手机号验证码
    private boolean needVerifyCode = false;

    /**
     * The picker and the four views below are created anew on each call to showValidityPicker; the
     * views are assigned inside the layout callback during build().
     */
    private TimePickerView timePicker;
    private TextView startTimeView;
    private TextView endTimeView;
    private Button confirmButton;
    // 1：选择起始日期，2：选择截止日期
    private int pickerMode = 1;
    /**
     * Shared by formatDate and the confirm check, so both the labels and the parsed dates use the
     * same yyyy-MM-dd form.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * 延迟几秒，在进行网络请求，避免多次请求服务器
     */
    private TextWatcher idCardWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any edit makes an earlier existence result out of date, so the verify-code route is
            // turned off until a new check sets it again.
            needVerifyCode = false;
            // Removing the pending runnable before posting a new one debounces typing: entering 18
            // characters in quick succession produces a single check, 800 ms after the last
            // keystroke.
            delayHandler.removeCallbacks(idCardRunnable);
            delayHandler.postDelayed(idCardRunnable, delayMillis);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The button state is refreshed from this watcher only once the trimmed ID reaches 18
            // characters.
            if (!StringUtils.isEmpty(s.toString().trim())) {
                if (s.toString().trim().length() == 18) {
                    updateSubmitButton();
                }
            }
        }
    };
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Shared by the name, issuing-authority, phone and licence-number fields;
            // whitespace-only text does not trigger a refresh.
            if (!StringUtils.isEmpty(s.toString().trim())) {
                updateSubmitButton();
            }
        }
    };
    /**
     * Built with a Callback on the thread that initialises the activity's fields, so verifyIdCard
     * runs on the main thread and may touch views.
     */
    private Handler delayHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == idCardMessageWhat) {
                // The text is read again when the message fires instead of being captured at the
                // keystroke, so the check always uses the latest 18-character value.
                if (!StringUtils.isEmpty(etTitleIdcard.getText().toString().trim())) {
                    if (etTitleIdcard.getText().toString().trim().length() == 18) {
                        verifyIdCard(etTitleIdcard.getText().toString().trim());
                    }
                }
            }

            // Returning false lets the Handler's own handleMessage run after this callback as
            // well.
            return false;
        }
    });
    /**
     * The runnable only posts message 0, so the actual check always goes through the handler
     * callback above.
     */
    private Runnable idCardRunnable = () -> delayHandler.sendEmptyMessage(idCardMessageWhat);

    /**
     * Each successful response is matched against the presenter's tags with separate ifs. Upload
     * results fill OCR fields, add and update results open verification, existence results steer
     * submit, and the authentication-failed update closes the screen.
     */
    private BaseView presenterView = new BaseView() {


        @Override
        public void onSuccess(String method, final Object result) {
            if (method.equals(presenter.uploadDriverImgTag)) {
                handleImageUploadResult(result);
            }
            if (method.equals(presenter.addNewDriverTag)) {
                // true tells handleAuthResult to send the typed phone to the verification screen;
                // the update path below passes false and uses the stored phone instead.
                handleAuthResult(result, true);
            }
            if (method.equals(presenter.updateDriverTag)) {
                handleAuthResult(result, false);
            }
            if (method.equals(presenter.checkDriverIsExistTag)) {
                handleDriverExistStatus(result);
            }
            if (method.equals(presenter.addAuthenticationfailDriverTag)) {
                showErrorAndFinish(result);
            }
        }

        @Override
        public void onFailure(String method, String result) {
            // Closes any loading dialog, such as the one compressImage opens before an upload, so
            // a failed request does not leave the screen blocked.
            DialogFactory.getInstance().dismissDialog();
            showToast(result);
        }

        @Override
        public void onError(String method, NetObserver.Error result) {
            DialogFactory.getInstance().dismissDialog();
            // An unauthorized error goes to the shared handler and shows no toast.
            if (result.code == HttpNetException.UNAUTHORIZED) {
                ErrorUtils.handleUnauthorized();
            } else {
                String msg;
                // Server-supplied messages are shown alone; any other error shows the code
                // immediately followed by the message, with no separator between them.
                if (result.code == HttpNetException.SERVER_MESSAGE) {
                    msg = result.message;
                } else {
                    msg = result.code + result.message;
                }
                showToast(msg);
            }
        }

        @Override
        public void onMessage(String method, String result) {
            showToast(result);
        }
    };


    /**
     * Created in onCreate and used for the vehicle-type, practitioner-type, gender and single-date
     * pickers.
     */
    private CustomSinglePickerUtil pickerUtil;
    /**
     * 正面
     */
    private ViewControllerIdCardUpload.onImgListener frontListener = new ViewControllerIdCardUpload.onImgListener() {
        @Override
        public void onPlus() {
            // The slot key has to be set before the popup opens, because the album and camera
            // paths read it only after the user has chosen.
            currentImageKey = "idCardFront";
            showPhotoPopup();
        }

        @Override
        public void onEnlarge(String path) {
            // Setting the key on enlarge too keeps currentImageKey pointing at the slot the user
            // touched last.
            currentImageKey = "idCardFront";
            openFullScreenPhoto(path);
        }
    };
    /**
     * 反面
     */
    private ViewControllerIdCardUpload.onImgListener backListener = new ViewControllerIdCardUpload.onImgListener() {
        @Override
        public void onPlus() {
            currentImageKey = "idCardBack";
            showPhotoPopup();
        }

        @Override
        public void onEnlarge(String path) {
            currentImageKey = "idCardBack";
            openFullScreenPhoto(path);
        }
    };
    /**
     * 驾驶证
     */
    private ViewControllerIdCardUpload.onImgListener validMasterListener = new ViewControllerIdCardUpload.onImgListener() {
        @Override
        public void onPlus() {
            currentImageKey = "validMaster";
            showPhotoPopup();
        }

        @Override
        public void onEnlarge(String path) {
            currentImageKey = "validMaster";
            openFullScreenPhoto(path);
        }
    };
    /**
     * Qualification-certificate slot; like the licence slot it is captured through the
     * request-10003 photo screen, but no OCR is applied to it.
     */
    private ViewControllerIdCardUpload.onImgListener certificateListener = new ViewControllerIdCardUpload.onImgListener() {
        @Override
        public void onPlus() {
            currentImageKey = "qualificationCertificate";
            showPhotoPopup();
        }

        @Override
        public void onEnlarge(String path) {
            currentImageKey = "qualificationCertificate";
            openFullScreenPhoto(path);
        }
    };
    /**
     * 图片库
     */
    private onSelectMatisseResult matisseListener = list -> {
        // The whole selection is kept, but only the first path is shown and uploaded.
        imagePaths = list;
        onImagePicked(list.get(0));
    };

    /**
     * ButterKnife wires each listed view id to this method; the arrow and the content text of a
     * row lead to the same picker.
     */
    @OnClick({
        R.id.activity_driverauthentication_btn_submitauthentication,
        R.id.activity_driverauthentication_cl_driverqualificationcertificate_iv_practitionerstype_arrow,
        R.id.activity_driverauthentication_cl_driverqualificationcertificate_tv_practitionerstype_content,
        R.id.activity_driverauthentication_cl_drivinglicense_iv_sex_arrow,
        R.id.activity_driverauthentication_cl_drivinglicense_tv_sex_content,
        R.id.activity_driverauthentication_cl_drivinglicense_iv_title_allowdrivevehicletype_arrow,
        R.id.activity_driverauthentication_cl_drivinglicense_tv_title_allowdrivevehicletype_content,
        R.id.activity_driverauthentication_cl_drivinglicense_iv_title_idcardtermofvalidity_arrow,
        R.id.activity_driverauthentication_cl_drivinglicense_tv_title_idcardtermofvalidity_content,
        R.id.activity_driverauthentication_cl_drivinglicense_tv_title_drivinglicensetermofvalidity_arrow,
        R.id.activity_driverauthentication_cl_drivinglicense_tv_title_drivinglicensetermofvalidity_content
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_driverauthentication_btn_submitauthentication:
                // Repeated taps in quick succession are dropped so the same submission is not sent
                // twice.
                if (isFastClick()) return;
                submitAuthentication();
                break;
            // 执业资格类型
            case R.id.activity_driverauthentication_cl_driverqualificationcertificate_iv_practitionerstype_arrow:
            case R.id.activity_driverauthentication_cl_driverqualificationcertificate_tv_practitionerstype_content:
                showPractitionerTypePicker();
                break;
            case R.id.activity_driverauthentication_cl_drivinglicense_iv_sex_arrow:
            case R.id.activity_driverauthentication_cl_drivinglicense_tv_sex_content:
                showSexPicker();
                break;
            case R.id.activity_driverauthentication_cl_drivinglicense_iv_title_allowdrivevehicletype_arrow:
            case R.id.activity_driverauthentication_cl_drivinglicense_tv_title_allowdrivevehicletype_content:
                showVehicleTypePicker();
                break;
            case R.id.activity_driverauthentication_cl_drivinglicense_iv_title_idcardtermofvalidity_arrow:
            case R.id.activity_driverauthentication_cl_drivinglicense_tv_title_idcardtermofvalidity_content:
                // The ID-card term takes one end date, while the licence term below uses the
                // two-date range picker.
                showTermPicker(idCardTermKey);
                break;
            case R.id.activity_driverauthentication_cl_drivinglicense_tv_title_drivinglicensetermofvalidity_arrow:
            case R.id.activity_driverauthentication_cl_drivinglicense_tv_title_drivinglicensetermofvalidity_content:
                showValidityPicker();
                break;
            default:
        }
    }

    /**
     * Asks the base class for cameraPermissions; the album itself is opened from
     * onPermissionAllowed once every one has been granted.
     */
    private void requestPermissions() {
        requestPermissions(cameraPermissions);
    }

    /**
     * Validates with toasts enabled, so the first missing or malformed field is reported and
     * nothing is sent.
     */
    private void submitAuthentication() {
            if (
                validateForm(true)) {
                submitDriverAuth();
            }

    }

    /**
     * Must agree with validateForm, which requires and pattern-checks the phone only when
     * userAuthenticated is true.
     */
    private void updatePhoneVisibility() {
            if (userAuthenticated) {
                tvTitleDriverphone.setVisibility(View.VISIBLE);
                etTitleDriverphone.setVisibility(View.VISIBLE);
            } else {
                tvTitleDriverphone.setVisibility(View.GONE);
                etTitleDriverphone.setVisibility(View.GONE);
            }
    }

    private void initPickerUtil() {
        pickerUtil = new CustomSinglePickerUtil(this);
    }

    /**
     * Gives each of the four upload widgets its title, placeholder image and the listener that
     * tags currentImageKey with that widget's slot.
     */
    private void initImageViews() {
        vcIdcardfront.setTvContent(getResources().getString(R.string.Title_IdCardFront));
        vcIdcardfront.setIvImgDefault(R.mipmap.bg_idcardfront);
        vcIdcardfront.setOnImgListener(frontListener);
        vcIdcardbehind.setTvContent(getResources().getString(R.string.Title_IdCardBehind));
        vcIdcardbehind.setIvImgDefault(R.mipmap.bg_idcardbehind);
        vcIdcardbehind.setOnImgListener(backListener);
        vcDrivinglicense.setTvContent(getResources().getString(R.string.Title_DrivingLicense));
        vcDrivinglicense.setIvImgDefault(R.mipmap.bg_drivinglicense);
        vcDrivinglicense.setOnImgListener(validMasterListener);
        vcQualificationcertificate.setTvContent(getResources().getString(R.string.Tip_DriverQualificationCertificate));
        vcQualificationcertificate.setIvImgDefault(R.mipmap.bg_driverqualificationcertificate);
        vcQualificationcertificate.setOnImgListener(certificateListener);
    }

    /**
     * Copies the form into driverInfo and failReq and then picks one route. If the existence check
     * asked for a code, it opens the verification screen. Otherwise it calls addNewDriver or
     * updateDriver for a new driver, or addAuthenticationfailDriver when an existing failed driver
     * was loaded. The responses come back through presenterView.
     */
    private void submitDriverAuth() {
        String startPeriod = "";
        String endPeriod = "";
        String validPeriodRange = tvDrivinglicensetermofvalidityContent.getText().toString().trim();
        // The licence term text is stored as start, then 至, then end. Splitting it gives the two
        // dates; a text without 至, or a split that does not give exactly two parts, leaves both
        // dates empty.
        String[] arr = splitValidPeriod(validPeriodRange);
        if (arr != null && arr.length == 2) {
            startPeriod = arr[0];
            endPeriod = arr[1];
        }

        driverInfo.setCreateUser(Constant.userId);
        driverInfo.setDriverName(etTitleName.getText().toString().trim());
        driverInfo.setDrivingLicense(etTitleIdcard.getText().toString().trim());
        driverInfo.setVehicleClass(tvAllowdrivevehicletypeContent.getText().toString());
        driverInfo.setIssuingOrganizations(etIssuingorganizations.getText().toString().trim());
        driverInfo.setValidPeriodFrom(startPeriod);
        driverInfo.setQualificationCertificate(etQualificationcertificatenumber.getText().toString().trim());
        driverInfo.setDrivingLicenseNum(etDrivinglicensenumber.getText().toString().trim());
        // The long-term choice "长期" is sent as a far-future fixed end date in both payloads; any
        // other end text is sent unchanged.
        if ("长期".equals(endPeriod)) {
            driverInfo.setValidPeriodTo("9999-12-31");
            failReq.setValidPeriodTo("9999-12-31");
        } else {
            driverInfo.setValidPeriodTo(endPeriod);
            failReq.setValidPeriodTo(endPeriod);
        }
        failReq.setIssuingOrganizations(etIssuingorganizations.getText().toString().trim());
        failReq.setVehicleClass(tvAllowdrivevehicletypeContent.getText().toString());
        failReq.setValidPeriodFrom(startPeriod);

        DriverAuthReqBean bodyBean = new DriverAuthReqBean();
        DriverAuthReqBean.telephone bodyPhone = new DriverAuthReqBean.telephone();
        //如果是旧司机，则不走之前流程，改为输入验证码流程
        if (needVerifyCode) {
            driverInfo.setTelephone(etTitleDriverphone.getText().toString().trim());
            bodyBean.setTelephone(bodyPhone);
            bodyBean.setDriverString(driverInfo);
            Intent intent = new Intent(this, ActivityVerificationCode.class);
            intent.putExtra("HJZYDRIVER_DRIVERID", driverId);
            intent.putExtra("HJZYDRIVER_PAGE", pageType);
            intent.putExtra("HJZYDRIVER_OCRDRIVERING", driverInfo);
            intent.putExtra("HJZYDRIVER_DRIVERPHONE", driverInfo.getTelephone());
            ActivityUtils.startActivity(intent);
            return;
        }
        // driverAdd is still true unless fillExistingDriver loaded a driver whose authentication
        // failed. Only the add call uses the typed phone; the update call uses the phone saved in
        // SPUtils.
        if (driverAdd) {
            if (userAuthenticated) {
                bodyPhone.setTelephone(etTitleDriverphone.getText().toString().trim());
                driverInfo.setTelephone(etTitleDriverphone.getText().toString().trim());
                bodyBean.setTelephone(bodyPhone);
                bodyBean.setDriverString(driverInfo);
                presenter.addNewDriver(driverInfo.getDriverName(), driverInfo.getDrivingLicense(), etTitleDriverphone.getText().toString().trim(), Constant.userId);
            } else {
                bodyPhone.setTelephone(SPUtils.getInstance().getString("HJZYDRIVER_USERPHONE"));
                driverInfo.setTelephone(SPUtils.getInstance().getString("HJZYDRIVER_USERPHONE"));
                bodyBean.setDriverString(driverInfo);
                bodyBean.setTelephone(bodyPhone);
                presenter.updateDriver(bodyBean, Constant.userId);
            }
        } else {
            // Sends the driver id taken from the existence response together with failReq, which
            // has gathered licence fields and file ids; the response closes the screen through
            // showErrorAndFinish.
            presenter.addAuthenticationfailDriver(driverId, failReq);
        }
    }

    //压缩图片
    private void compressImage() {
        // The upload starts only after compression succeeds; a compression error asks for the
        // picture again, and nothing is uploaded. currentImageKey is read when compression
        // finishes, so switching slots meanwhile routes the result to the new slot.
        Luban.with(this)
                .ignoreBy(100)
                .load(imagePath)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        List<String> lists = new ArrayList<>();
                        lists.add(file.getPath());
                        // The loading dialog opened here is closed in handleImageUploadResult or
                        // in the presenter's failure and error callbacks.
                        DialogFactory.getInstance().showLoading(ActivityDriverAuthentication.this);
                        // The upload response is routed by currentImageKey as it is when the
                        // response arrives, not as it was when the upload started.
                        presenter.uploadDriverImg(lists, currentImageKey);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("图片上传失败，请重新上传！");
                    }
                }).launch();
    }

    //司机详情填充数据
    private void fillFromDriverDetail() {
        // Filled only when the launching intent carries a serialized driver; a missing or empty
        // extra leaves the form blank.
        driverEntity = (DriverDetailRespBean.QueryResultBean.EntityBean) getIntent().getSerializableExtra("HJZYDRIVER_DRIVERBEAN");
        if (ObjectUtils.isEmpty(driverEntity)) return;
        etTitleName.setText(driverEntity.getDriverName());
        etTitleIdcard.setText(driverEntity.getDrivingLicense());
        tvAllowdrivevehicletypeContent.setText(driverEntity.getVehicleClass());
        styleSelectableText(tvAllowdrivevehicletypeContent);
        etIssuingorganizations.setText(driverEntity.getIssuingOrganizations());
        // Joined with 至 in the same form the range picker writes, so submitDriverAuth can split it
        // again.
        String termofvalidity = driverEntity.getValidPeriodFrom() + "至" + driverEntity.getValidPeriodTo();
        tvDrivinglicensetermofvalidityContent.setText(termofvalidity);
        styleSelectableText(tvDrivinglicensetermofvalidityContent);
        tvIdcardtermofvalidityContent.setText(driverEntity.getIdCardTo());
        // Submit never reads the ID-card term label, so the value has to be placed in driverInfo
        // here as well as shown.
        driverInfo.setIdCardTo(driverEntity.getIdCardTo());
        styleSelectableText(tvIdcardtermofvalidityContent);
        etQualificationcertificatenumber.setText(driverEntity.getQualificationCertificate());
        tvPractitionerstypeContent.setText(driverEntity.getPractitionersType());
        // The type is stored as the server gave it; choosing from the picker later replaces it
        // with a 1-based index.
        driverInfo.setPractitionersType(driverEntity.getPractitionersType());
        styleSelectableText(tvPractitionerstypeContent);
        etTitleDriverphone.setText(driverEntity.getTelephone());
        if (!StringUtils.isEmpty(driverEntity.getGender())) {
            String reg = "[0-9]*";
            String sex = driverEntity.getGender();
            Pattern pattern = Pattern.compile(reg);
            Matcher matcher = pattern.matcher(sex);
            // A numeric gender is a code: "1" shows 男 (male) and any other digits show 女 (female).
            // Non-numeric text is shown as given, and empty values are skipped by the check above.
            if (matcher.matches()) {
                if ("1".equals(driverEntity.getGender())) {
                    tvSexContent.setText("男");
                } else {
                    tvSexContent.setText("女");
                }
            } else {
                tvSexContent.setText(driverEntity.getGender());
            }
            // Gender is stored in its displayed form, the same form the gender picker and the OCR
            // path store.
            driverInfo.setGender(tvSexContent.getText().toString());
            styleSelectableText(tvSexContent);
        }
        etDrivinglicensenumber.setText(driverEntity.getDrivingLicenseNum());
        // Only slots with a file id get an image, and that non-empty value is what validateForm
        // later reads through getImgBgPath.
        if (!StringUtils.isEmpty(driverEntity.getIdcardFrontFileId()))
            vcIdcardfront.setImgBg(driverEntity.getIdcardFrontFileId());
        if (!StringUtils.isEmpty(driverEntity.getIdcardBackFileId()))
            vcIdcardbehind.setImgBg(driverEntity.getIdcardBackFileId());
        if (!StringUtils.isEmpty(driverEntity.getValidMasterFileId()))
            vcDrivinglicense.setImgBg(driverEntity.getValidMasterFileId());
        if (!StringUtils.isEmpty(driverEntity.getQualificationCertificateFileId()))
            vcQualificationcertificate.setImgBg(driverEntity.getQualificationCertificateFileId());
        // Existing file ids are copied, empty or not, so a resubmission without new uploads keeps
        // the stored images.
        driverInfo.setIdcardFrontFileId(driverEntity.getIdcardFrontFileId());
        driverInfo.setIdcardBackFileId(driverEntity.getIdcardBackFileId());
        driverInfo.setValidMasterFileId(driverEntity.getValidMasterFileId());
        driverInfo.setQualificationCertificateFileId(driverEntity.getQualificationCertificateFileId());
        // Fields filled from code may pass validation all at once, so the button is refreshed once
        // at the end.
        updateSubmitButton();

    }

    private void bindTextWatchers() {
            // Each text field gets the shared watcher that refreshes the submit button plus its
            // own watcher that bolds the text while it is non-empty.
            setMatisseResultListener(matisseListener);
            // Only the ID field gets the debounced existence check.
            etTitleIdcard.addTextChangedListener(idCardWatcher);
            etTitleIdcard.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    setBoldIfFilled(etTitleIdcard);
                }
            });
            etIssuingorganizations.addTextChangedListener(textWatcher);
            etIssuingorganizations.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    setBoldIfFilled(etIssuingorganizations);
                }
            });
            etTitleName.addTextChangedListener(textWatcher);
            etTitleName.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    setBoldIfFilled(etTitleName);
                }
            });
            etTitleDriverphone.addTextChangedListener(textWatcher);
            etTitleDriverphone.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    setBoldIfFilled(etTitleDriverphone);
                }
            });
            // The qualification-certificate number gets only the bold watcher, consistent with
            // validateForm not checking that field.
            etQualificationcertificatenumber.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    setBoldIfFilled(etQualificationcertificatenumber);
                }
            });
            etDrivinglicensenumber.addTextChangedListener(textWatcher);
            etDrivinglicensenumber.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    setBoldIfFilled(etDrivinglicensenumber);
                }
            });
    }

    /**
     * Hides the keyboard so it does not cover the bottom picker; the chosen text goes only to the
     * label and is read from there on submit.
     */
    private void showVehicleTypePicker() {
            KeyboardUtils.hideSoftInput(this);
            pickerUtil.showVehicleTypePicker((index, item) -> {
                tvAllowdrivevehicletypeContent.setText(item);
                styleSelectableText(tvAllowdrivevehicletypeContent);
                updateSubmitButton();
            });
    }

    /**
     * Builds a two-date range picker on a custom layout. The user edits the start label (mode 1)
     * or the end label (mode 2), or picks long-term, and the term is written only after confirm
     * validates the dates.
     */
    private void showValidityPicker() {
            KeyboardUtils.hideSoftInput(this);
            pickerMode = 1;
            // Reached through returnData(); it only fills the start label, so in end mode the end
            // label is filled by the change listener instead.
            timePicker = new TimePickerBuilder(this, (date, v) -> {
                if (pickerMode == 1) {
                    startTimeView.setText(formatDate(date));
                }
            })
                    .setTimeSelectChangeListener(date -> {
                        if (pickerMode == 1) {
                            startTimeView.setText(formatDate(date));
                        }
                        if (pickerMode == 2) {
                            endTimeView.setText(formatDate(date));
                            confirmButton.setEnabled(true);
                        }
                    })
                    .setLayoutRes(R.layout.dialog_activity_send_time, clickView -> {
                        // This callback runs while build() inflates the layout, so these fields
                        // are set before show() and before any click can happen.
                        confirmButton = clickView.findViewById(R.id.btnOk);
                        startTimeView = clickView.findViewById(R.id.tvStartTime);
                        endTimeView = clickView.findViewById(R.id.tvEndTime);
                        View startLine = clickView.findViewById(R.id.viewStartLine);
                        View endLine = clickView.findViewById(R.id.viewEndLine);
                        TextView tvLongTime = clickView.findViewById(R.id.tvLongTime);
                        startTimeView.setOnClickListener(view -> {
                            pickerMode = 1;
                            startLine.setVisibility(View.VISIBLE);
                            endLine.setVisibility(View.INVISIBLE);
                            // Pushes the wheel's current date into the start label right away so
                            // it matches the wheel.
                            timePicker.returnData();
                        });
                        tvLongTime.setOnClickListener(view -> {
                            // Ends the term with "长期" (long-term) without needing an end date;
                            // submitDriverAuth turns this into the far-future fixed end date.
                            String termOfValidity1 = startTimeView.getText().toString() + "至" + "长期";
                            tvDrivinglicensetermofvalidityContent.setText(termOfValidity1);
                            styleSelectableText(tvDrivinglicensetermofvalidityContent);
                            timePicker.dismiss();
                            updateSubmitButton();
                        });
                        endTimeView.setOnClickListener(view -> {
                            pickerMode = 2;
                            startLine.setVisibility(View.INVISIBLE);
                            endLine.setVisibility(View.VISIBLE);
                            timePicker.returnData();
                        });
                        confirmButton.setOnClickListener(view -> {
                            try {
                                Date startDate = dateFormat.parse(startTimeView.getText().toString());
                                Date endDate = dateFormat.parse(endTimeView.getText().toString());
                                // The current time string is parsed with the yyyy-MM-dd pattern,
                                // which reads only the leading date and ignores what follows, so
                                // today means midnight at the start of the current day.
                                Date today = dateFormat.parse(TimeUtils.getNowString());
                                // An end date equal to the start is rejected as well; for example,
                                // start and end on the same day show the first toast.
                                if (startDate.after(endDate) || startDate.equals(endDate)) {
                                    showToast("驾驶证有效期止必须大于驾驶证有效期起");
                                } else if (startDate.after(today)) {
                                    showToast("驾驶证有效期起必须小于等于今天");
                                } else {
                                    String termOfValidity = startTimeView.getText().toString() + "至" + endTimeView.getText().toString();
                                    tvDrivinglicensetermofvalidityContent.setText(termOfValidity);
                                    styleSelectableText(tvDrivinglicensetermofvalidityContent);
                                    timePicker.dismiss();
                                    updateSubmitButton();
                                }
                            } catch (ParseException e) {
                                // If either label does not hold a yyyy-MM-dd date, parsing throws,
                                // the stack trace is printed, and the picker stays open with
                                // nothing saved.
                                e.printStackTrace();
                            }
                        });
                    })
                    // 0 1 2 3 4 5，控制年 月 日 时 分 秒 是否显示
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setItemVisibleCount(6)
                    .setLabel("", "", "", "", "", "")
                    .isCenterLabel(false)
                    .setLineSpacingMultiplier(2F)
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                    .setBgColor(KotlinExtKt.findColor(this, R.color.white))
                    .setDividerColor(KotlinExtKt.findColor(this, R.color.color_CBCBCB))
                    .build();
            // Called after show() so the start label gets the wheel's initial date as soon as the
            // dialog appears.
            timePicker.show();
            timePicker.returnData();
    }

    private void showPractitionerTypePicker() {
            KeyboardUtils.hideSoftInput(this);
            pickerUtil.showPractitionersTypePicker((index, item) -> {
                tvPractitionerstypeContent.setText(item);
                styleSelectableText(tvPractitionerstypeContent);
                // The server receives a 1-based position code: the first item in the list is sent
                // as "1" while the label shows the item's text.
                driverInfo.setPractitionersType((index + 1) + "");
                updateSubmitButton();
            });
    }

    /**
     * Gender is stored as the chosen item's text, the same form the OCR path stores.
     */
    private void showSexPicker() {
            KeyboardUtils.hideSoftInput(this);
            pickerUtil.showGenderPicker((index, item) -> {
                tvSexContent.setText(item);
                styleSelectableText(tvSexContent);
                updateSubmitButton();
                driverInfo.setGender(item);
            });

    }

    /**
     * Runs the same checks as submit but without toasts, so the button is enabled exactly when
     * submit would pass validation.
     */
    private void updateSubmitButton() {
        if (validateForm(false)) {
            btnSubmitauthentication.setEnabled(true);
        } else {
                btnSubmitauthentication.setEnabled(false);
        }
    }

    /**
     * An empty path means the slot has no image yet, so enlarging does nothing.
     */
    private void openFullScreenPhoto(String imgPath) {
        if (!StringUtils.isEmpty(imgPath)) {
            Intent intent = new Intent(this, ActivityFullScreenLookPhoto.class);
            intent.putExtra("HJZYDRIVER_IMGPATH", imgPath);
            ActivityUtils.startActivity(intent);
        }
    }

    /**
     * All image sources arrive here: the album listener, an intent with a "path" extra in
     * onNewIntent, and the request-10003 result in onActivityResult.
     */
    private void onImagePicked(String imgPath) {
        setImageForCurrentKey(imgPath);
    }

    private void setImageForCurrentKey(String imgPath) {
        if (StringUtils.isEmpty(imgPath)) return;
        // compressImage reads this field, so it must be set before compressImage is called.
        imagePath = imgPath;
        switch (currentImageKey) {
            case "idCardFront":
                // The local file is shown at once, before compression and upload; an unrecognised
                // slot key does nothing at all.
                vcIdcardfront.setImgBg(imgPath);
                compressImage();
                break;
            case "idCardBack":
                vcIdcardbehind.setImgBg(imgPath);
                compressImage();
                break;
            case "validMaster":
                vcDrivinglicense.setImgBg(imgPath);
                compressImage();
                break;
            case "qualificationCertificate":
                vcQualificationcertificate.setImgBg(imgPath);
                compressImage();
                break;
        }
    }

    /**
     * 身份证验证，校验是否已经被认证或添加
     */
    private void verifyIdCard(String idcard) {
        presenter.checkDriverIsExist(idcard, Constant.userId);
    }

    /**
     * Stores the server file id for the current slot. Identity-card ids go only into driverInfo,
     * while licence and certificate ids go into both driverInfo and failReq. An empty id returns
     * early and keeps any earlier id.
     */
    private void saveImageFileId(String id) {
        if (ObjectUtils.isEmpty(id)) return;
        switch (currentImageKey) {
            case "idCardFront":
                driverInfo.setIdcardFrontFileId(id);
                break;
            case "idCardBack":
                driverInfo.setIdcardBackFileId(id);
                break;
            case "validMaster":
                driverInfo.setValidMasterFileId(id);
                failReq.setValidMasterFileId(id);
                break;
            case "qualificationCertificate":
                driverInfo.setQualificationCertificateFileId(id);
                failReq.setQualificationCertificateFileId(id);
                break;
        }
    }

    /**
     * Single-date picker. The target key is saved so the callback, which only gets the chosen
     * text, knows which label, and for the ID-card term which driverInfo field, to fill.
     */
    private void showTermPicker(String key) {
        KeyboardUtils.hideSoftInput(this);
        pendingPickerKey = key;
        pickerUtil.showDatePicker(item -> {
            switch (pendingPickerKey) {
                case drivingLicenseTermKey:
                    tvDrivinglicensetermofvalidityContent.setText(item);
                    styleSelectableText(tvDrivinglicensetermofvalidityContent);
                    updateSubmitButton();
                    break;
                case idCardTermKey:
                    driverInfo.setIdCardTo(item);
                    tvIdcardtermofvalidityContent.setText(item);
                    styleSelectableText(tvIdcardtermofvalidityContent);
                    updateSubmitButton();
                    break;
            }
        });
    }

    @Override
    public void onPhotoFromAlbum() {
        super.onPhotoFromAlbum();
        requestPermissions();
    }

    @Override
    public void onPhotoFromCamera() {
        super.onPhotoFromCamera();
        // The slot chosen before the popup decides which capture screen opens.
        openIdCardCamera(currentImageKey);
    }

    @Override
    public void initView() {
        presenter = new DriverAuthPresenter();
        presenter.setView(presenterView);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is stored so later getIntent() calls see it. A "path" extra is treated as
        // a captured image for the current slot.
        setIntent(intent);
        if (intent.hasExtra("path")) {
            onImagePicked(intent.getStringExtra("path"));
        }
    }


    @Override
    public void loadData() {
        // Covers an ID number that is already filled, for example by fillFromDriverDetail, so its
        // existence check runs even without new typing.
        if (etTitleIdcard != null && !StringUtils.isEmpty(etTitleIdcard.getText().toString().trim()) &&
                etTitleIdcard.getText().toString().trim().length() == 18) {
            verifyIdCard(etTitleIdcard.getText().toString().trim());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_driverauthentication;
    }

    /**
     * 添加标题
     */
    @Override
    public void initData() {
        // Both flags default to the new-driver case (not authenticated, adding) when the extras
        // are missing.
        userAuthenticated = getIntent().getBooleanExtra("HJZYDRIVER_USERISAUTH", false);
        driverAdd = getIntent().getBooleanExtra("HJZYDRIVER_DRIVERISADD", true);
        driverId = getIntent().getStringExtra("HJZYDRIVER_DRIVERID");
        setCenterTitle("司机认证");
        setBackTitle(true, "");
    }

    /**
     * 点击返回
     */
    @Override
    public void onBackClick() {
        // Going back returns to the main page on tab index 3 and finishes this screen, instead of
        // simply popping the back stack.
        Intent intent = new Intent(ActivityDriverAuthentication.this, ActivityMainPage.class);
        intent.putExtra("HJZYDRIVER_MAINPAGE_TABINDEX", 3);
        ActivityUtils.startActivity(intent);
        ActivityUtils.finishActivity(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (ObjectUtils.isEmpty(data)) return;
        // 10003 is the request code openIdCardCamera uses for licence and certificate photos;
        // results without data, or without the image-path extra, are ignored.
        if (requestCode == 10003 &&
                data.hasExtra("HJZYDRIVER_IMGPATH")) {
            onImagePicked(data.getStringExtra("HJZYDRIVER_IMGPATH"));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before any of the setup below touches them.
        ButterKnife.bind(this);
        initImageViews();
        initPickerUtil();
        updatePhoneVisibility();
        // Watchers are attached before prefilling, so the values set in fillFromDriverDetail fire
        // them too, including the debounced ID check.
        bindTextWatchers();
        if (getIntent().hasExtra("HJZYDRIVER_DRIVERBEAN")) {
            fillFromDriverDetail();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching stops late network callbacks from reaching this screen's views after it is
        // destroyed.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The popup is reached through getInstance and then dismissed, and the static instance is
        // cleared so a later call builds a new popup.
        PopOneBottomBtn.getInstance(this, "确定", "您的司机名下不能添加自己！").dismiss();
        PopOneBottomBtn.instance = null;
    }

    /**
     * Parses OCR JSON for either side of the ID card. The ID number, and with it the gender, is
     * filled only when it is a valid 18-digit ID; the name is filled whenever present.
     */
    private void fillFromIdCardOcr(Object result) {
        if (ObjectUtils.isEmpty(result)) {
            return;
        }
        // The OCR payload arrives as a JSON string and is turned into the shared bean for both
        // ID-card sides.
        OcrFrontAndBackBean res = new Gson().fromJson(String.valueOf(result), OcrFrontAndBackBean.class);
        if (!StringUtils.isEmpty(res.getName())) {
            etTitleName.setText(res.getName());
            etTitleName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        // A non-empty ID that fails the 18-digit check only shows a toast, leaving the typed ID
        // and gender as they were.
        if (RegexUtils.isIDCard18Exact(res.getIdNo())) {
            etTitleIdcard.setText(res.getIdNo());
            etTitleIdcard.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            driverInfo.setGender(res.getGender());
            tvSexContent.setText(res.getGender());
            styleSelectableText(tvSexContent);
        } else if (!StringUtils.isEmpty(res.getIdNo())) {
            showToast("身份证号码格式不正确，请重新上传或手动填写！");
        }
        // Address and issuing authority are always written, as empty strings when OCR gives none.
        driverInfo.setIdCardAddress(StringUtils.isEmpty(res.getAddress()) ? "" : res.getAddress());
        driverInfo.setIssuedBy(!StringUtils.isEmpty(res.getIssuedBy()) ? res.getIssuedBy() : "");
        // An empty validity period returns here and skips the button refresh at the end.
        if (StringUtils.isEmpty(res.getValidityPeriod())) return;
        // The OCR period is two dotted dates joined by "-". Each date has its dots replaced with
        // dashes for driverInfo, while the label shows the raw end date, dots included.
        String[] arr = res.getValidityPeriod().split("-");
        if (arr.length == 2) {
            driverInfo.setIdCardFrom(arr[0].replace(".", "-"));
            driverInfo.setIdCardTo(arr[1].replace(".", "-"));
            tvIdcardtermofvalidityContent.setText(arr[1]);
            styleSelectableText(tvIdcardtermofvalidityContent);
        }
        updateSubmitButton();
    }

    private void handleAuthResult(Object result, boolean phoneFromInput) {
        if (ObjectUtils.isEmpty(result)) return;
        // The presenter hands back an already-parsed entity here, unlike the OCR results, which
        // are JSON strings.
        DriverAuthRespBean.QueryResultBean.EntityBean dres = (DriverAuthRespBean.QueryResultBean.EntityBean) result;
        // The flow id is stored in a global. An empty id means no verification is needed and the
        // server's message is shown; otherwise the verification screen opens.
        Constant.flowId = dres.getFlowId();
        if (StringUtils.isEmpty(Constant.flowId)) {
            showToast(dres.getMessage());
        } else {
            //需要走手机号验证码流程
            Intent intent = new Intent(this, ActivityVerificationCode.class);
            intent.putExtra("HJZYDRIVER_DRIVERID", dres.getId());
            intent.putExtra("HJZYDRIVER_PAGE", "HJZYDRIVER_PAGE_REALNAMEAUTH");
            intent.putExtra("HJZYDRIVER_OCRDRIVERING", driverInfo);
            // The verification screen gets the same phone the request used: the typed phone for
            // addNewDriver, the stored phone for updateDriver.
            if (phoneFromInput) {
                intent.putExtra("HJZYDRIVER_DRIVERPHONE", etTitleDriverphone.getText().toString().trim());
            } else {
                intent.putExtra("HJZYDRIVER_DRIVERPHONE", SPUtils.getInstance().getString("HJZYDRIVER_USERPHONE"));
            }
            ActivityUtils.startActivity(intent);
        }
    }

    private void showErrorAndFinish(Object result) {
        // Shows the response as text and finishes the screen.
        showToast(String.valueOf(result));
        ActivityUtils.finishActivity(ActivityDriverAuthentication.class);
    }

    /**
     * Licence OCR also arrives as a JSON string; empty results are ignored.
     */
    private void handleLicenseOcr(Object result) {
        if (ObjectUtils.isEmpty(result)) return;
        DriverLincenseDataBean bean = new Gson().fromJson(String.valueOf(result), DriverLincenseDataBean.class);
        fillFromLicense(bean);
    }

    /**
     * Acts on the existence status for the ID number. "1" and "2" show a popup that closes the
     * screen, "3" shows the verification dialog, "5" clears the identity-card data, and "6" and
     * "8" mark the verify-code route for submit. Any other status changes nothing.
     */
    private void handleDriverExistStatus(Object objs) {
        if (ObjectUtils.isEmpty(objs)) return;
        AddDriverExistResp.QueryResultBean.EntityBean addDriverDataBean = (AddDriverExistResp.QueryResultBean.EntityBean) objs;
        switch (addDriverDataBean.getDriverStatus()) {
            //1：拥有人为自己
            case "1":
                PopUtils.showOneBtnPop(this, "确定", "您的司机名下不能添加自己！",
                        () -> ActivityUtils.finishActivity(this)
                    );
                break;
            case "2":
                PopUtils.showOneBtnPop(this, "确定", "司机" + addDriverDataBean.getDriverName() + "已经在您的司机名下，无需重复添加！",
                        () -> ActivityUtils.finishActivity(this));
                break;
            case "3":
                showExistingDriverDialog(addDriverDataBean);
                break;
            // 5已实名认证，请重新上传
            case "5" :
                PopUtils.showOneBtnPop(this, "确定", "信息已被实名，请重新上传或联系客服！",
                        () -> {
                            // The ID watcher is detached while the field is cleared so that
                            // clearing it does not post another existence check; it is reattached
                            // after.
                            etTitleIdcard.removeTextChangedListener(idCardWatcher);
                            driverInfo.setIdcardFrontFileId("");
                            driverInfo.setIdcardBackFileId("");
                            driverInfo.setDrivingLicense("");
                            vcIdcardfront.setIvImgDefault(R.mipmap.bg_idcardfront);
                            vcIdcardbehind.setIvImgDefault(R.mipmap.bg_idcardbehind);
                            vcIdcardfront.reset();
                            vcIdcardbehind.reset();
                            // Disabled directly, because clearing the fields does not re-run
                            // validation through the ID watcher.
                            btnSubmitauthentication.setEnabled(false);
                            etTitleName.setText("");
                            etTitleIdcard.setText("");
                            etTitleIdcard.addTextChangedListener(idCardWatcher);
                        });
                break;
            case "6":
                // "6" and "8" differ only in the page type passed on, which selects the
                // verification screen's flow.
                needVerifyCode = true;
                driverId = addDriverDataBean.getId();
                pageType = "HJZYDRIVER_PAGE_CHANGEAUTHFAILDRIVER";
                break;
            case "8":
                needVerifyCode = true;
                driverId = addDriverDataBean.getId();
                pageType = "HJZYDRIVER_PAGE_OWNCHANGEAUTHFAILDRIVER";
                break;
        }
    }

    /**
     * For a driver whose authentication failed, the form is also loaded and submit is switched to
     * the failed-driver update. In both cases the dialog button opens verification with that
     * driver's id and phone, and the screen stays open.
     */
    private void showExistingDriverDialog(AddDriverExistResp.QueryResultBean.EntityBean addDriverDataBean) {
        if (ObjectUtils.isEmpty(addDriverDataBean)) return;
        String content;
        if ("认证失败".equals(addDriverDataBean.getAuditStatus())) {
            fillExistingDriver(addDriverDataBean);
            content = "司机" + addDriverDataBean.getDriverName() + "已经在平台认证失败。为安全起见，需经过司机本人同意，请通过司机绑定的手机号码来完成验证。";
        } else {
            content = "司机" + addDriverDataBean.getDriverName() + "已经在平台通过司机认证。为安全起见，需经过司机本人同意，请通过司机绑定的手机号码来完成验证。";
        }
        PopUtils.showOneBtnPop(this, "立即验证", content,
                () -> {
                    Intent intent = new Intent(this, ActivityVerificationCode.class);
                    intent.putExtra("HJZYDRIVER_DRIVERID", addDriverDataBean.getId());
                    intent.putExtra("HJZYDRIVER_PAGE", "HJZYDRIVER_PAGE_ADDOLDDRIVER");
                    intent.putExtra("HJZYDRIVER_DRIVERPHONE", addDriverDataBean.getTelephone());
                    ActivityUtils.startActivity(intent);
                }
            );
    }

    /**
     * Returns null when the text is empty or has no 至. split drops trailing empty parts, so a text
     * ending in 至 gives a single element, and callers therefore check for a length of exactly 2.
     */
    private String[] splitValidPeriod(String range) {
        if (StringUtils.isEmpty(range)) return null;
        if (range.contains("至")) {
            return range.split("至");
        } else {
            return null;
        }
    }

    /**
     * 按图片类型打开拍照页面
     * 'idCardFront','idCardBack', 'validMaster','qualificationCertificate'
     */
    private void openIdCardCamera(String key) {
        // The ID-card sides open the card capture screen only when all three permissions are
        // granted, since requestEachCombined reports one combined result. The licence and
        // certificate use the generic photo screen, whose result comes back in onActivityResult.
        switch (key) {
            case "idCardFront":
            case "idCardBack":
                new RxPermissions(this).requestEachCombined("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA").subscribe((Consumer<Permission>) permission -> {
                    if (permission.granted) {
                        Intent intent = new Intent(ActivityDriverAuthentication.this, ActivityIdCardPhotographEntrance.class);
                        intent.putExtra("HJZYDRIVER_PAGE_IDCARD", key);
                        ActivityUtils.startActivity(intent);
                    } else {
                        showLongToast("请先同意申请的权限");
                    }
                });
                break;
            case "validMaster":
            case "qualificationCertificate":
                ActivityUtils.startActivityForResult(this, ActivityTakePhoto.class, 10003);
                break;
        }
    }

    /**
     * Loads the failed driver's id, phone and ID-card term, and sets driverAdd to false so submit
     * sends addAuthenticationfailDriver for this driver.
     */
    private void fillExistingDriver(AddDriverExistResp.QueryResultBean.EntityBean addDriverDataBean) {
        tvIdcardtermofvalidityContent.setText(addDriverDataBean.getIdCardTo());
        styleSelectableText(tvIdcardtermofvalidityContent);
        driverId = addDriverDataBean.getId();
        etTitleDriverphone.setText(addDriverDataBean.getTelephone());
        etTitleDriverphone.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        driverAdd = false;
        updateSubmitButton();
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which is toasted only when
     * showError is true. Picker rows are unset while they still show the "请选择" (please select)
     * placeholder, and images count as present when the widget has a non-empty path.
     */
    private boolean validateForm(boolean showError) {
        if (StringUtils.isEmpty(etTitleName.getText().toString().trim())) {
            if (showError) showToast("请填写姓名！");
            return false;
        }
        if (StringUtils.isEmpty(etTitleIdcard.getText().toString().trim())) {
            if (showError) showToast("请填写身份证号！");
            return false;
        }
        if (!RegexUtils.isIDCard18Exact(etTitleIdcard.getText().toString().trim())) {
            if (showError) showToast("身份证号格式不正确请重新填写！");
            return false;
        }
        if (StringUtils.isEmpty(etDrivinglicensenumber.getText().toString().trim())) {
            if (showError) showToast("请填写驾驶证号！");
            return false;
        }
        if (tvAllowdrivevehicletypeContent.getText().equals("请选择")) {
            if (showError) showToast("请选择准驾车型！");
            return false;
        }
        if (StringUtils.isEmpty(etIssuingorganizations.getText().toString().trim())) {
            if (showError) showToast("请选择驾驶证发证机关！");
            return false;
        }
        if (tvDrivinglicensetermofvalidityContent.getText().equals("请选择")) {
            if (showError) showToast("请选择驾照有效期！");
            return false;
        }
        if (tvIdcardtermofvalidityContent.getText().equals("请选择")) {
            if (showError) showToast("请选择证件有效期！");
            return false;
        }
        if (tvSexContent.getText().equals("请选择")) {
            if (showError) showToast("请选择性别！");
            return false;
        }
        if (StringUtils.isEmpty(vcIdcardfront.getImgBgPath())) {
            if (showError) showToast("请上传身份证人像面图片！");
            return false;
        }
        if (StringUtils.isEmpty(vcIdcardbehind.getImgBgPath())) {
            if (showError) showToast("请上传身份证国徽面图片！");
            return false;
        }
        if (StringUtils.isEmpty(vcDrivinglicense.getImgBgPath())) {
            if (showError) showToast("请上传驾驶证图片！");
            return false;
        }
        // With the phone field visible, it must be non-empty and a valid mobile number. Otherwise
        // the form is valid only if a user phone is stored in SPUtils.
        if (userAuthenticated) {
            if (StringUtils.isEmpty(etTitleDriverphone.getText().toString().trim())) {
                if (showError) showToast("请填写司机联系电话！");
                return false;
            }
            if (!RegexUtils.isMobileExact(etTitleDriverphone.getText().toString().trim())) {
                if (showError) showToast("司机联系电话格式不正确请重新填写！");
                return false;
            }
        } else {
            return !StringUtils.isEmpty(SPUtils.getInstance().getString("HJZYDRIVER_USERPHONE"));
        }
        return true;
    }

    private void setBoldIfFilled(EditText editText) {
        // The text is not trimmed, so a field with only spaces is still shown in bold.
        if (editText.getText().toString().isEmpty()) {
            editText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            editText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    @Override
    public String onPermissionDeniedForever(String deniedForeverNumber) {
        showToast(getResources().getString(R.string.Tip_NotSelectalbum));
        return super.onPermissionDeniedForever(deniedForeverNumber);
    }

    private void handleImageUploadResult(Object objs) {
        // The dialog is closed before the empty check, so an empty response also clears the
        // loading state.
        DialogFactory.getInstance().dismissDialog();
        if (ObjectUtils.isEmpty(objs)) return;
        DriverUploadImgRespBean.QueryResultBean.MapBeanX res = (DriverUploadImgRespBean.QueryResultBean.MapBeanX) objs;
        // Each slot reads its own OCR field and file-id field. The certificate has no OCR, so only
        // its id is saved.
        switch (currentImageKey) {
            case "idCardFront":
                fillFromIdCardOcr(res.getIdCardFront());
                saveImageFileId(res.getIdCardFrontId());
                break;
            case "idCardBack":
                fillFromIdCardOcr(res.getOcrBack());
                saveImageFileId(res.getIdCardBack());
                break;
            case "validMaster":
                handleLicenseOcr(res.getValidMasterOcr());
                saveImageFileId(res.getValidMaster());
                break;
            case "qualificationCertificate":
                saveImageFileId(res.getQualificationCertificate());
                break;

        }
    }

    @Override
    public String onPermissionAllowed(String permission) {
        // Each granted permission is appended in the order it arrives. For example, with
        // cameraPermissions {A, B}, granting A gives [A] and granting B gives [A, B].
        if (grantedPermissions == null) {
            grantedPermissions = new String[]{permission};
        } else {
            String[] expanded = Arrays.copyOf(grantedPermissions, grantedPermissions.length + 1);
            grantedPermissions = expanded;
            expanded[expanded.length - 1] = permission;
        }
        // 所需权限全部授予后打开相册
        if (Arrays.equals(grantedPermissions, cameraPermissions)) {
            openAlbum(this);
            grantedPermissions = null;
        }
        return super.onPermissionAllowed(permission);
    }

    private String formatDate(Date date) {
        return dateFormat.format(date);
    }

    /**
     * Fills the vehicle type and licence number from OCR. The validity label gets the raw text
     * only when it splits on 至 into two parts, and the from and to values set here are replaced at
     * submit by splitting that same label.
     */
    private void fillFromLicense(DriverLincenseDataBean res) {
        if (ObjectUtils.isEmpty(res)) return;
        tvAllowdrivevehicletypeContent.setText(res.getDriveType());
        styleSelectableText(tvAllowdrivevehicletypeContent);
        etDrivinglicensenumber.setText(res.getNumber());
        driverInfo.setDrivingLicenseNum(res.getNumber());
        // An empty validity returns before the button refresh.
        if (StringUtils.isEmpty(res.getValidTime())) return;
        String[] arr = splitValidPeriod(res.getValidTime());
        if (arr != null && arr.length == 2) {
            tvDrivinglicensetermofvalidityContent.setText(res.getValidTime());
            styleSelectableText(tvDrivinglicensetermofvalidityContent);
            driverInfo.setValidPeriodFrom(arr[0]);
            failReq.setValidPeriodFrom(arr[0]);
            if (!"9999-12-31".equals(arr[1])) {
                driverInfo.setValidPeriodTo(arr[1]);
                failReq.setValidPeriodTo(arr[1]);
            } else {
                driverInfo.setValidPeriodTo("9999-12-31");
                failReq.setValidPeriodTo("9999-12-31");
            }
        }
        updateSubmitButton();
    }

    @Override
    public String onPermissionRefused(String deniedNumber) {
        showToast(getResources().getString(R.string.Tip_NotSelectalbum));
        return super.onPermissionRefused(deniedNumber);
    }


}
