/*
 * Collects photos of three vehicle documents (driving licence main page, driving licence auxiliary
 * page, road transport permit), uploads each one, and submits the returned file IDs to add a car.
 * Tapping a slot sets imageType. The album or camera result goes to displayPhoto, which shows the
 * image and calls compressAndUpload. On success, that method hands the returned ID to saveFileId,
 * which writes it into both request beans and re-checks the submit button. On submit, isAddCar
 * (read from the launching intent) chooses between the unauthorized-car request and the auth-fail
 * request, and a successful response to either opens the result screen.
 */
package com.melravan.driverapp.functionmodel.my.carmanagement;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseVerticalActivity;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.AddAuthenticationfailCarReqBean;
import com.melravan.driverapp.bean.own.AddUnauthorizedCarReqBean;
import com.melravan.driverapp.customview.viewcontroller.ViewControllerDrivingLicense;
import com.melravan.driverapp.functionmodel.camera.ActivityFullScreenLookPhoto;
import com.melravan.driverapp.functionmodel.driverauthentication.ActivityAuthenticationResult;
import com.melravan.driverapp.functionmodel.my.mypurse.view.ActivityTakePhoto;
import com.melravan.driverapp.networkrequest.HttpNetException;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.presenter.AddCarPresenter;
import com.melravan.driverapp.thirdpartymodule.ali.oss.OssUtils;
import com.melravan.driverapp.utils.DialogFactory;
import com.melravan.driverapp.utils.ErrorUtils;
import com.melravan.driverapp.utils.HuiJieStringUtils;

import java.io.File;
import java.util.Arrays;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ActivityAddCar extends BaseVerticalActivity
{

    /**
     * Tag of the slot being worked on. The slot listeners set it to one of three literals, and
     * displayPhoto and saveFileId switch on it; any other value makes both of them do nothing.
     */
    public String imageType = "";
    /**
     * Read from the launching intent, shown in tvPlate and copied into unauthorizedCarReq by
     * initViews, so it must already hold the intent value when initViews runs.
     */
    public String plateNumber = "";

    /**
     * Created in initView and given presenterView, so each request result comes back through the
     * tag-matching callbacks below.
     */
    public AddCarPresenter presenter;
    /**
     * 未认证的车辆Req
     */
    public AddUnauthorizedCarReqBean unauthorizedCarReq = new AddUnauthorizedCarReqBean();

    /*** 区别是一开始就是没有认证的车辆(true) 跟 认证未通过的车辆(false)*/
    public boolean isAddCar = true;
    /**
     * 获取的车辆ID
     **/
    public String carId = "";

    /**
     * 认证未通过车辆Req
     */
    public AddAuthenticationfailCarReqBean authFailCarReq = new AddAuthenticationfailCarReqBean();
    /**
     * 当前的图片路径或上传后的文件ID
     */
    public String imagePath = "";
    /**
     * 当前图片是否由相机拍摄
     */
    private boolean isCameraPhoto = false;


    /**
     * Each callback compares the tag with the presenter's two request tags to tell the submit
     * calls apart; other tags are ignored except in onError.
     */
    public BaseView presenterView = new BaseView()
    {
        @Override
        public void onSuccess(String tag, Object result)
        {
            //未认证车辆添加成功
            if (tag.equals(presenter.unauthorizedCarRequestTag))
            {
                // Both request kinds lead to the same result screen, and the response object
                // itself is never read.
                navigateToResult(result);
            }
            //认证未通过的车辆添加
            if (tag.equals(presenter.authenticationFailCarRequestTag))
            {
                navigateToResult(result);
            }


        }


        @Override
        public void onMessage(String tag, String message)
        {
            // Only the unauthorized-car request shows its message; messages tagged for the
            // auth-fail request are dropped.
            if (tag.equals(presenter.unauthorizedCarRequestTag))
            {

                showToast(message);

            }
        }


        @Override
        public void onError(String tag, NetObserver.Error error)
        {
            //401 交给 ErrorUtils 处理,666 只显示错误信息,其余显示错误码加错误信息
            String errorMessage = "";
            // An unauthorized response is handed off and returns before any toast is shown.
            if (error.code == HttpNetException.UNAUTHORIZED)
            {
                ErrorUtils.handleUnauthorized();
                return;
            } else if (error.code == HttpNetException.SERVER_MESSAGE)
            {
                errorMessage = error.message;
            } else
            {
                // The code is concatenated to the text with no separator, e.g. code 500 with
                // message "busy" shows "500busy".
                errorMessage = error.code + error.message;
            }
            showToast(errorMessage);
        }

        // Failures of both the unauthorized-car request and the auth-fail request show a toast.
        @Override
        public void onFailure(String tag, String errorMessage)
        {
            if (tag.equals(presenter.unauthorizedCarRequestTag)
                    || tag.equals(presenter.authenticationFailCarRequestTag))
            {

                showToast(errorMessage);

            }
        }
    };


    /** 请求相册或者相机权限 */
    private void pickImage()
    {
        // This only requests the permissions; the album picker opens later in onPermissionAllowed,
        // once every entry of cameraPermissions has been granted.
        checkAndRequestPermissions(cameraPermissions);
    }

    /**
     * 提交车辆信息
     */
    private void submitCar()
    {
        // Validation runs before the fast-click check, so a missing photo always produces its
        // toast even on a rapid repeat tap.
        if (!checkRequiredFiles(true))
        {
            return;
        }
        if (isFastClick())
        {
            return;
        }
        submitCarInfo();
    }

    @BindView(R.id.activity_addcar_vc_drivinglicensemainpage)
    public ViewControllerDrivingLicense vcDrivinglicensemainpage;
    @BindView(R.id.activity_addcar_vc_drivinglicenseauxiliarypage)
    public ViewControllerDrivingLicense vcDrivinglicenseauxiliarypage;
    @BindView(R.id.activity_addcar_vc_roadtransportpermit)
    public ViewControllerDrivingLicense vcRoadtransportpermit;
    @BindView(R.id.activity_addcar_btn_submit)
    public Button btnSubmit;
    @BindView(R.id.activity_addcar_tv_plate)
    public TextView tvPlate;

    private void initViews()
    {
        vcDrivinglicensemainpage.setTitleAndStar("请上传行驶证主页", true);
        vcDrivinglicensemainpage.setIvImgDefault(R.mipmap.bg_drivinglicensemainpage);
        vcDrivinglicensemainpage.setOnCilckListener(drivingLicenseMasterListener);
        vcDrivinglicenseauxiliarypage.setTitleAndStar("请上传行驶证副页", true);
        vcDrivinglicenseauxiliarypage.setIvImgDefault(R.mipmap.bg_drivinglicenseauxiliarypage);
        vcDrivinglicenseauxiliarypage.setOnCilckListener(drivingLicenseSlaveListener);
        vcRoadtransportpermit.setTitleAndStar("请上传道路运输证", true);
        vcRoadtransportpermit.setIvImgDefault(R.mipmap.bg_roadtransportpermit);
        vcRoadtransportpermit.setOnCilckListener(roadTransportListener);

        // The plate is formatted into the string template; only the unauthorized-car request
        // receives it, and the auth-fail request gets only file IDs in this class.
        tvPlate.setText(HuiJieStringUtils.format(getResources().getString(R.string.Title_PlateNumberRegx),
                plateNumber));
        unauthorizedCarReq.setVehicleNumber(plateNumber);
    }

    /**
     * Each slot listener sets imageType before opening the popup or the viewer; later results use
     * that value to find their slot.
     */
    public ViewControllerDrivingLicense.onImgListener roadTransportListener = new ViewControllerDrivingLicense.onImgListener()
    {
        @Override
        public void onImgClick()
        {

            imageType = "roadTransport";
            showPhotoPopup();
        }

        @Override
        public void onEnlarge(String imagePath)
        {
            imageType = "roadTransport";
            showFullScreenPhoto(imagePath);
        }
    };
    public ViewControllerDrivingLicense.onImgListener drivingLicenseSlaveListener = new ViewControllerDrivingLicense.onImgListener()
    {

        @Override
        public void onImgClick()
        {
            imageType = "drivingLicenseSlave";
            showPhotoPopup();
        }

        @Override
        public void onEnlarge(String imagePath)
        {
            imageType = "drivingLicenseSlave";
            showFullScreenPhoto(imagePath);
        }


    };
    public ViewControllerDrivingLicense.onImgListener drivingLicenseMasterListener = new ViewControllerDrivingLicense.onImgListener()
    {

        @Override
        public void onImgClick()
        {
            imageType = "drivingLicenseMaster";
            showPhotoPopup();
        }

        @Override
        public void onEnlarge(String imagePath)
        {
            imageType = "drivingLicenseMaster";
            showFullScreenPhoto(imagePath);
        }

    };

    @Override
    public void onPhotoFromAlbum()
    {
        super.onPhotoFromAlbum();
        // After the base handling, choosing the album first goes through the permission request.
        pickImage();


    }


    @Override
    public void onPhotoFromCamera()
    {
        super.onPhotoFromCamera();
        // Request code 10003 is matched in onActivityResult, which reads the captured path from
        // the returned intent.
        ActivityUtils.startActivityForResult(this, ActivityTakePhoto.class, 10003);
    }

    private void initPhotoPickListener()
    {
        setMatisseResultListener(matisseListener);
    }

    /**
     * Takes only the first selected path. With a null or empty result, the field keeps its current
     * value and that value is passed on.
     */
    public onSelectMatisseResult matisseListener = result ->
    {
        //压缩上传
        if (result != null)
        {
            if (result.size() > 0)
            {
                imagePath = result.get(0);
            }
        }
        // Album images are marked as not coming from the camera, so their upload does not delete
        // the picked file.
        isCameraPhoto = false;
        displayPhoto(imagePath);
    };


    /**
     * 提交车辆信息
     */
    private void submitCarInfo()
    {
        // The auth-fail branch relies on carId from the intent, which is null if that extra was
        // absent.
        if (isAddCar)
        {
            //如果一开始就没有车辆
            presenter.addUnauthorizedCar(unauthorizedCarReq);
        } else
        {
            //认证未通过，添加车辆

            presenter.addAuthenticationFailCar(carId, authFailCarReq);
        }
    }


    private void updateSubmitButton()
    {
        // A silent check: the button is enabled only when all three file IDs are present, and no
        // toast is shown.
        if (checkRequiredFiles(false))
        {
            btnSubmit.setEnabled(true);
        } else
        {
            btnSubmit.setEnabled(false);
        }
    }


    @OnClick(R.id.activity_addcar_btn_submit)
    public void onViewClicked()
    {
        submitCar();
    }

    @Override
    public void onBackClick()
    {
        ActivityUtils.finishActivity(this);

    }


    @Override
    public void initView()
    {
        presenter = new AddCarPresenter();
        presenter.setView(presenterView);

    }

    @Override
    public void initData()
    {

        // A missing flag defaults to adding a fresh car; the plate and car ID become null when
        // their extras are absent.
        isAddCar = getIntent().getBooleanExtra("HJZYDRIVER_CARISADD", true);

        plateNumber = getIntent().getStringExtra("HJZYDRIVER_PLATENUMBER");
        carId = getIntent().getStringExtra("HJZYDRIVER_CARID");

        setBackTitle(true, "");
        setCenterTitle("添加车辆");


    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Views must be bound before initViews touches them, and the pick listener is registered
        // before any photo can be chosen.
        ButterKnife.bind(this);
        initViews();
        initPhotoPickListener();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Without a result intent there is no path to read, so nothing is shown or uploaded.
        if (ObjectUtils.isEmpty(data))
        {
            return;
        }
        if (requestCode == 10003)
        {
            if (data.hasExtra("HJZYDRIVER_IMGPATH"))
            {
                String imagePath = data.getStringExtra("HJZYDRIVER_IMGPATH");
                // Set before displayPhoto because compressAndUpload captures this flag to decide
                // on deletion. The local imagePath shadows the field, and displayPhoto assigns the
                // field.
                isCameraPhoto = true;
                displayPhoto(imagePath);
            }
        }
    }

    @Override
    public void loadData()
    {

    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_addcar;
    }


    private void navigateToResult(Object result)
    {
        Intent intent = new Intent(this, ActivityAuthenticationResult.class);
        // Only a page marker is passed; neither the request data nor the server result reaches the
        // result screen.
        intent.putExtra("HJZYDRIVER_PAGE", "HJZYDRIVER_PAGE_ADDCAR");
        ActivityUtils.startActivity(intent);
    }

    private void showFullScreenPhoto(String imagePath)
    {
        // An empty path means the slot has no photo yet, so nothing opens.
        if (!StringUtils.isEmpty(imagePath))
        {
            Intent intent = new Intent(this, ActivityFullScreenLookPhoto.class);
            intent.putExtra("HJZYDRIVER_IMGPATH", imagePath);
            ActivityUtils.startActivity(intent);
        }

    }

    /**
     * 回显图片,
     * @param imagePath
     */
    private void displayPhoto(String imagePath)
    {
        // The field holds this local path until saveFileId replaces it with the uploaded ID.
        this.imagePath = imagePath;
        // The slot shows the local image at once, with the fail drawable passed alongside it, and
        // the upload starts right after. An unknown imageType neither shows nor uploads.
        switch (imageType)
        {
            case "drivingLicenseMaster":
                vcDrivinglicensemainpage.setImage(this.imagePath, R.mipmap
                        .bg_drivinglicensefail);
                //压缩上传
                compressAndUpload(this.imagePath);
                break;
            case "drivingLicenseSlave":
                vcDrivinglicenseauxiliarypage.setImage(this.imagePath, R.mipmap
                        .bg_drivinglicensefail);
                //压缩上传
                compressAndUpload(this.imagePath);
                break;
            case "roadTransport":
                vcRoadtransportpermit.setImage(this.imagePath, R.mipmap.bg_drivinglicensefail);
                //压缩上传
                compressAndUpload(this.imagePath);
                break;
            default:
                break;
        }
    }

    private void saveFileId(String fileID)
    {
        // The field then holds the file ID; compressAndUpload deletes an uploaded camera photo.
        this.imagePath = fileID;

        // Both beans get the same ID, so checkRequiredFiles can inspect the unauthorized-car bean
        // alone for either flow.
        switch (imageType)
        {
            case "drivingLicenseMaster":
                unauthorizedCarReq.setDrivingLicenseMasterFileId(fileID);
                authFailCarReq.setDrivingLicenseMasterFileId(fileID);
                updateSubmitButton();
                break;

            case "drivingLicenseSlave":
                unauthorizedCarReq.setDrivingLinceseSlaveFileId(fileID);
                authFailCarReq.setDrivingLinceseSlaveFileId(fileID);
                updateSubmitButton();
                break;

            case "roadTransport":
                unauthorizedCarReq.setRoadTransportFileId(fileID);
                authFailCarReq.setRoadTransportFileId(fileID);
                updateSubmitButton();
                break;

            default:

                break;
        }
    }

    private void compressAndUpload(String imagePath)
    {
        // Captured now because the callbacks run later, when the user may have tapped another slot
        // or chosen an album photo.
        final String uploadType = imageType;
        final boolean deleteAfterUpload = isCameraPhoto;

        //使用luban压缩 图片
        Luban.with(this).ignoreBy(100).load(imagePath).setCompressListener(new OnCompressListener()
        {
            @Override
            public void onStart()
            {
            }

            @Override
            public void onSuccess(File file)
            {

                // The dialog opens only after compression succeeds; a compression error shows no
                // dialog, only a message.
                DialogFactory.getInstance().showLoading(ActivityAddCar.this, "图片上传中...");
                //3秒后关闭加载框,即使上传回调没有执行
                vcDrivinglicenseauxiliarypage.postDelayed(() ->
                {
                    DialogFactory.getInstance().dismissDialog();
                }, 3000);
                OssUtils.uploadPhoto(file.getPath(), ActivityAddCar.this, new OssUtils
                        .aLiOssOnUploadListener()
                {
                    @Override
                    public void onProgress(int flag, long currentSize, long totalSize)
                    {

                    }

                    @Override
                    public void onSuccess(String filePath, String fileID)
                    {
                        LogUtils.eTag("success", filePath, fileID);
                        DialogFactory.getInstance().dismissDialog();
                        // The slot tapped when the upload started is used, so tapping another
                        // slot first does not move the ID.
                        String currentType = imageType;
                        imageType = uploadType;
                        saveFileId(fileID);
                        imageType = currentType;
                        // Here imagePath is the method parameter, meaning the original camera
                        // path, not the compressed copy and not the field, which now holds the ID.
                        if (deleteAfterUpload)
                        {
                            FileUtils.delete(imagePath);
                        }
                    }

                    @Override
                    public void onFailure(String clientErrorMessage)
                    {
                        DialogFactory.getInstance().dismissDialog();
                        LogUtils.eTag("onFailure", clientErrorMessage);
                        // No ID is stored, so the submit button keeps its state and the slot must
                        // be uploaded again.
                        showToast("图片上传失败，请重新上传！");

                    }
                });

            }

            @Override
            public void onError(Throwable e)
            {
                // A compression error skips the upload entirely and saves no ID.
                showToast("图片上传失败，请重新上传！");
            }
        }).launch();
    }

    /**
     * 判断是否所有的图片都上传完毕;
     * @return 全部上传则返回true，反之返回false
     */
    private boolean checkRequiredFiles(boolean isMessage)
    {
        // Checking stops at the first empty ID in the order main page, auxiliary page, road
        // permit, so at most one toast appears. For example, with only the main page uploaded, the
        // auxiliary page message is shown.
        boolean result = true;

        if (StringUtils.isEmpty(unauthorizedCarReq.getDrivingLicenseMasterFileId()))
        {
            result = false;
            if (isMessage)
            {
                showToast("请上传行驶证主页");
            }
        } else if (StringUtils.isEmpty
                (unauthorizedCarReq.getDrivingLinceseSlaveFileId()))
        {
            result = false;
            if (isMessage)
            {
                showToast("请上传行驶证副页");
            }
        } else if (StringUtils.isEmpty
                (unauthorizedCarReq.getRoadTransportFileId()))
        {
            result = false;
            if (isMessage)
            {
                showToast("请上传道路运输证");
            }
        }
        return result;
    }

    @Override
    public String onPermissionRefused(String permission)
    {
        // A refusal only shows a toast, and the picker stays closed.
        showToast(getResources().getString(R.string.Tip_NotSelectalbum));
        return super.onPermissionRefused(permission);
    }

    @Override
    public String onPermissionDeniedForever(String permission)
    {
        // 用户拒绝了该权限，并且选中『不再询问』
        showToast(getResources().getString(R.string.Tip_NotSelectalbum));
        return super.onPermissionRefused(permission);
    }

    @Override
    public String onPermissionAllowed(String permission)
    {
        //记录已允许的权限
        if (pendingPermissions == null)
        {
            pendingPermissions = new String[1];
            pendingPermissions[0] = permission;
        } else
        {
            pendingPermissions = Arrays.copyOf(pendingPermissions, pendingPermissions.length + 1);
            pendingPermissions[pendingPermissions.length - 1] = permission;
        }
        if (Arrays.equals(pendingPermissions, cameraPermissions))
        {
            // 所需权限全部允许后打开图片选择
            pickImages(this);
            // Cleared so the next permission round starts collecting from empty.
            pendingPermissions = null;
        }

        return super.onPermissionAllowed(permission);
    }

}
