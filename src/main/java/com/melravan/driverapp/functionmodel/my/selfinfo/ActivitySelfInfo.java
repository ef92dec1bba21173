/*
 * Shows the driver's own profile, read from a serializable launch extra, and lets the driver
 * change the avatar or open a verification screen. A new avatar comes either from the album
 * picker, after every album permission is granted, or from the photo screen started with request
 * code 10003. Both routes end in uploadAvatar, which compresses the image, uploads it through
 * OssUtils and hands the returned object name to PersonalPresenter. The presenter reports back
 * through baseView, whose success callback redraws the avatar. Views are bound in initData, so
 * anything that writes to them must run after that call.
 */
package com.melravan.driverapp.functionmodel.my.selfinfo;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseVerticalActivity;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.DriverDetailRespBean;
import com.melravan.driverapp.bean.own.PersonalInfoRespBean;
import com.melravan.driverapp.customview.customview.CellTextView;
import com.melravan.driverapp.functionmodel.driverauthentication.ActivityDriverAuthentication;
import com.melravan.driverapp.functionmodel.my.drivermanagement.ActivityDriverDetail;
import com.melravan.driverapp.functionmodel.my.mypurse.view.ActivityTakePhoto;
import com.melravan.driverapp.networkrequest.HttpNetException;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.presenter.PersonalPresenter;
import com.melravan.driverapp.thirdpartymodule.ali.oss.OssUtils;
import com.melravan.driverapp.utils.DialogFactory;
import com.melravan.driverapp.utils.ErrorUtils;
import com.melravan.driverapp.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.Arrays;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ActivitySelfInfo extends BaseVerticalActivity implements SelectPhotoWayPop.OnPopSelectPhotoWayListener {
    @BindView(R.id.imgAvatar)
    public CircleImageView imgAvatar;
    @BindView(R.id.cellName)
    public CellTextView cellName;
    @BindView(R.id.cellPhone)
    public CellTextView cellPhone;
    @BindView(R.id.cellDriverAttest)
    public CellTextView cellDriverAttest;
    @BindView(R.id.imgAvatarArrow)
    public ImageView ivArrow;

    /**
     * Profile shown on screen, set once in initData from the launch intent; it may be null, so
     * showPersonalInfo and the verification click both check it first.
     */
    public PersonalInfoRespBean.QueryResultBean.EntityBean personalInfo;
    /**
     * Created in initView; baseView reads its uploadHeadPortraitTag, so presenter results can only
     * be matched once initView has run.
     */
    public PersonalPresenter presenter;


    /**
     * Requests the same array that onPermissionAllowed compares against, so the picker opens only
     * when every entry of cameraPermissions has come back granted.
     */
    private void requestAlbumPermissions() {
        requestPermissions(cameraPermissions);
    }


    /**
     * Receives the picker's selection; only the first path is uploaded, and a null or empty list
     * does nothing.
     */
    public onSelectMatisseResult avatarPickListener = list -> {
        if (list != null && list.size() > 0) {
            uploadAvatar(list.get(0));
        }
    };

    /**
     * Registers avatarPickListener so that images chosen through pickImages come back to
     * uploadAvatar.
     */
    private void initMatisseSelector() {
        setMatisseResultListener(avatarPickListener);
    }

    /**
     * Collects grants one at a time in the inherited pendingPermissions array and opens the picker
     * when the array equals cameraPermissions. Arrays.equals checks both length and order: with
     * cameraPermissions {P, Q}, the call for P leaves [P], the call for Q makes [P, Q], the match
     * calls pickImages, and resetting to null readies the array for the next request.
     */
    @Override
    public String onPermissionAllowed(String permission) {
        if (pendingPermissions == null) {
            pendingPermissions = new String[1];
            pendingPermissions[0] = permission;
        } else {
            pendingPermissions = Arrays.copyOf(pendingPermissions, pendingPermissions.length + 1);
            pendingPermissions[pendingPermissions.length - 1] = permission;
        }
        if (Arrays.equals(pendingPermissions, cameraPermissions)) {
            pickImages(this);
            pendingPermissions = null;
        }
        return super.onPermissionAllowed(permission);
    }

    /**
     * Fills the avatar, name, phone and verification cells from personalInfo; with no profile
     * every cell keeps what the layout gave it.
     */
    private void showPersonalInfo() {
        if (ObjectUtils.isEmpty(personalInfo)) {
            return;
        }
        // Falls back to the default head image when the URL is missing or fails to load.
        GlideUtils.loadImage(imgAvatar, personalInfo.getAvatarPicUrl(), R.mipmap.ic_head_default);
        cellName.setTvRightContent(personalInfo.getDriverName());
        cellPhone.setTvRightContent(personalInfo.getTelephone());

        // Any auth status other than "1", null included, shows the red label and never looks at
        // the audit status.
        if (!"1".equals(personalInfo.getAuthStatus())) {
            cellDriverAttest.setTvRightContent("未实名");
            cellDriverAttest.setRightContentColor(ContextCompat.getColor(this, R.color.Red_CB1313));
        } else {
            // A null getAuditStatus() is read as an empty string;
            // any value other than "0", "1" or "2" leaves the cell unchanged.
            switch (StringUtils.null2Length0(personalInfo.getAuditStatus())) {
                case "0"://审核中
                    cellDriverAttest.setTvRightContent("审核中");
                    cellDriverAttest.setRightContentColor(ContextCompat.getColor(this, R.color.Orange_E69A49));
                    break;
                case "1"://审核通过
                    if ("1".equals(personalInfo.getAuthStatus())) {
                        cellDriverAttest.setTvRightContent("已认证");
                        cellDriverAttest.setRightContentColor(ContextCompat.getColor(this, R.color.Blue_0084FF));
                    } else {
                        cellDriverAttest.setTvRightContent("未认证");
                        cellDriverAttest.setRightContentColor(ContextCompat.getColor(this, R.color.Red_CB1313));
                    }
                    break;
                case "2"://人工已驳回
                    cellDriverAttest.setTvRightContent("认证失败");
                    cellDriverAttest.setRightContentColor(ContextCompat.getColor(this, R.color.Red_CB1313));
                    break;
            }
        }
    }


    /**
     * 上传头像图片
     *
     * @param originImgPath 原始图片路径
     */
    private void uploadAvatar(String originImgPath) {
        // Null or empty paths are dropped before compression starts, so no dialog or upload
        // follows.
        if (StringUtils.isEmpty(originImgPath)) {
            return;
        }
        // Luban reports through the listener; ignoreBy(100) leaves files under 100 KB
        // uncompressed. Only the file passed to onSuccess is uploaded, and onError takes no
        // action, so a failed compression ends the flow with nothing uploaded.
        Luban.with(this)
                .ignoreBy(100)
                .load(originImgPath)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The loading dialog appears only after compression succeeds, and each
                        // upload callback dismisses it.
                        DialogFactory.getInstance().showLoading(ActivitySelfInfo.this, "头像上传中...");
                        OssUtils.uploadImage(file.getPath(), ActivitySelfInfo.this, new OssUtils.aLiOssOnUploadListener() {
                            @Override
                            public void onProgress(int currentSize, long totalSize, long progress) {

                            }

                            @Override
                            public void onSuccess(String requestID, String objectName) {
                                LogUtils.eTag("success", requestID, objectName);
                                DialogFactory.getInstance().dismissDialog();
                                // The OSS object name goes to the server; the avatar on screen
                                // changes only when baseView later gets the presenter's success.
                                updateAvatar(objectName);
                            }

                            @Override
                            public void onFailure(String requestID) {
                                DialogFactory.getInstance().dismissDialog();
                                LogUtils.eTag("onFailure", requestID);
                                showToast("头像上传失败，请重新上传！");
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }).launch();
    }

    /**
     * 从oss上传头像然后调用更新接口
     *
     * @param avatarPath 头像路径
     */
    private void updateAvatar(String avatarPath) {
        // The outcome reaches baseView, which handles the success only under
        // presenter.uploadHeadPortraitTag.
        presenter.uploadHeadPortrait(avatarPath);
    }

    @Override
    public void onPhotoWaySelected(int where) {
        int position = where;
        showToast(position + "");

    }

    /**
     * pendingPermissions is left untouched here, so the picker stays closed and the
     * Tip_NotSelectHeadPortrait string is shown.
     */
    @Override
    public String onPermissionRefused(String permission) {
        showToast(getResources().getString(R.string.Tip_NotSelectHeadPortrait));
        return super.onPermissionRefused(permission);
    }

    @Override
    public String onPermissionDeniedForever(String permission) {
        // Shows the same tip as a plain refusal.
        showToast(getResources().getString(R.string.Tip_NotSelectHeadPortrait));
        return super.onPermissionRefused(permission);
    }

    @Override
    public void initView() {
        // baseView is a field initialiser, so it already exists when it is handed to the presenter
        // here.
        presenter = new PersonalPresenter();
        presenter.setView(baseView);
    }

    @Override
    public void initData() {
        // Binding must come before showPersonalInfo, which writes into the bound cells.
        ButterKnife.bind(this);
        setBackTitle(true, "");
        setCenterTitle("个人信息");

        // If the extra is absent or of another type this leaves null or throws on the cast; a
        // missing extra just leaves the screen unfilled.
        personalInfo = (PersonalInfoRespBean.QueryResultBean.EntityBean) getIntent().getSerializableExtra("HJZYDRIVER_PERSONALINFOBEAN");

        showPersonalInfo();
        // The listener is set last, after binding and the first fill.
        initMatisseSelector();
    }

    @Override
    public void loadData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_self_info;
    }

    @Override
    public void onBackClick() {
        ActivityUtils.finishActivity(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no result intent nothing is uploaded.
        if (ObjectUtils.isEmpty(data)) {
            return;
        }
        //拍照,暂时存储路径
        if (requestCode == 10003 && data.hasExtra("HJZYDRIVER_IMGPATH")) {
            // 10003 matches the request code used in onPhotoFromCamera; the path goes through the
            // same compression and upload as an album pick.
            uploadAvatar(data.getStringExtra("HJZYDRIVER_IMGPATH"));
            return;
        }
    }

    /**
     * The avatar and its arrow share one action; the verification cell routes by the same auth and
     * audit rules that showPersonalInfo uses for its label.
     */
    @OnClick({R.id.imgAvatarArrow, R.id.imgAvatar, R.id.cellDriverAttest})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgAvatarArrow:
            case R.id.imgAvatar:
                //选择相片弹框
                showPhotoPopup();

                break;
            case R.id.cellDriverAttest:
                // Without a profile the click is ignored and the screen stays open.
                if (ObjectUtils.isEmpty(personalInfo)) {
                    return;
                }
                // An unverified driver is sent to verification; break skips the finish below, so
                // this screen stays open under it.
                if (!"1".equals(personalInfo.getAuthStatus())) {
                    ActivityUtils.startActivity(ActivityDriverAuthentication.class);
                    break;
                } else {
                    // Every audit branch falls through to the finish below, so this screen closes
                    // after starting the next one. For example, audit "0" opens the driver detail
                    // with this driver's id, and an audit status outside "0" to "2" starts nothing
                    // but still closes the screen.
                    switch (StringUtils.null2Length0(personalInfo.getAuditStatus())) {
                        case "0"://审核中
                            Intent intent = new Intent(this, ActivityDriverDetail.class);
                            // The detail screen receives only the driver id under this key.
                            intent.putExtra("HJZYDRIVER_DRIVERID", personalInfo.getId());
                            ActivityUtils.startActivity(intent);
                            break;
                        case "1"://审核通过
                            if ("1".equals(personalInfo.getAuthStatus())) {
                                intent = new Intent(this, ActivityDriverDetail.class);
                                intent.putExtra("HJZYDRIVER_DRIVERID", personalInfo.getId());
                                ActivityUtils.startActivity(intent);


                            } else {
                                ActivityUtils.startActivity(ActivityDriverAuthentication.class);
                            }
                            break;
                        case "2"://人工已驳回
                            if ("1".equals(personalInfo.getAuthStatus())) {
                                intent = new Intent(this, ActivityDriverDetail.class);
                                intent.putExtra("HJZYDRIVER_DRIVERID", personalInfo.getId());
                                ActivityUtils.startActivity(intent);


                            } else {
                                ActivityUtils.startActivity(ActivityDriverAuthentication.class);
                            }
                            break;
                    }
                }
                // Reached only from the audit-status branch.
                ActivityUtils.finishActivity(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPhotoFromAlbum() {
        // The base hook runs first, then cameraPermissions is requested; the picker itself opens
        // from onPermissionAllowed.
        super.onPhotoFromAlbum();
        requestAlbumPermissions();
    }

    @Override
    public void onPhotoFromCamera() {
        super.onPhotoFromCamera();
        // onActivityResult looks for this request code and the image-path extra.
        ActivityUtils.startActivityForResult(this, ActivityTakePhoto.class, 10003);
    }

    /**
     * Presenter callbacks for this screen; only the avatar-upload success changes the view, other
     * success tags are ignored.
     */
    public BaseView baseView = new BaseView() {
        @Override
        public void onSuccess(String tag, Object data) {
            // tag is dereferenced, so the presenter must always pass a non-null tag.
            if (tag.equals(presenter.uploadHeadPortraitTag)) {
                showAvatar(data);
            }
        }


        @Override
        public void onMessage(String tag, String msg) {
            showToast(msg);
        }


        @Override
        public void onFailure(String tag, String msg) {

        }

        @Override
        public void onError(String tag, NetObserver.Error error) {
            // An unauthorised response goes to ErrorUtils without a toast.
            if (error.code == HttpNetException.UNAUTHORIZED) {
                ErrorUtils.handleUnauthorized();
                return;
            }
            // Server messages are shown as they are; other errors are prefixed with their code, so
            // code 500 with message "timeout" shows "500timeout".
            String msg = (error.code == HttpNetException.SERVER_MESSAGE) ? error.message : error.code + error.message;
            showToast(msg);
        }
    };

    /**
     * Expects the success data to be a profile entity, because the cast throws for any other type;
     * empty data leaves the current avatar in place.
     */
    private void showAvatar(Object data) {
        if (ObjectUtils.isEmpty(data)) {
            return;
        }
        PersonalInfoRespBean.QueryResultBean.EntityBean bean = (PersonalInfoRespBean.QueryResultBean.EntityBean) data;
        GlideUtils.loadImage(imgAvatar, bean.getAvatarPicUrl(), R.mipmap.ic_head_default);
    }

    /**
     * 用个人信息生成司机详情对象
     *
     * @param bean 个人信息对象
     * @return 司机详情对象
     */
    private DriverDetailRespBean.QueryResultBean.EntityBean convertToDriverDetail(PersonalInfoRespBean.QueryResultBean.EntityBean bean) {
        DriverDetailRespBean.QueryResultBean.EntityBean driverDetail = new DriverDetailRespBean.QueryResultBean.EntityBean();
        driverDetail.setDriverName(bean.getDriverName());
        driverDetail.setDrivingLicense(bean.getDrivingLicense());
        driverDetail.setVehicleClass(bean.getVehicleClass());
        driverDetail.setIssuingOrganizations(bean.getIssuingOrganizations());
        driverDetail.setValidPeriodFrom(bean.getValidPeriodFrom());
        driverDetail.setValidPeriodTo(bean.getValidPeriodTo());
        driverDetail.setIdCardTo(bean.getIdCardTo());
        driverDetail.setQualificationCertificate(bean.getQualificationCertificate());
        driverDetail.setPractitionersType(bean.getPractitionersType());
        driverDetail.setTelephone(bean.getTelephone());
        driverDetail.setGender(bean.getGender());
        driverDetail.setDrivingLicenseNum(bean.getDrivingLicenseNum());
        driverDetail.setIdcardFrontFileId(bean.getIdcardFrontFileId());
        driverDetail.setIdcardBackFileId(bean.getIdcardBackFileId());
        driverDetail.setValidMasterFileId(bean.getValidMasterFileId());
        driverDetail.setQualificationCertificateFileId(bean.getQualificationCertificateFileId());

        return driverDetail;
    }

}
