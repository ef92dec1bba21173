/*
 * Runs the screen where a driver records either loading or delivery of one waybill, chosen by an
 * intent flag that also selects the texts, default weight, target coordinates and pound-slip image
 * used throughout. Location is polled on a repeating timer; each fix is compared with the target
 * to set `arrived`, and `validateInput(false)` then decides whether the submit button is enabled.
 * A pound-slip photo from the camera or album is watermarked with the current address and time,
 * saved, compressed with Luban and uploaded to Aliyun OSS, and `photoPath` moves from the local
 * file to the OSS path. On submit, the waybill's `transportStatus` selects the presenter request
 * (load, unload or re-upload). `viewCallback` routes each result by key to the code that opens the
 * order details screen and closes this one.
 */
package com.melravan.driverapp.functionmodel.uoloadcar;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseVerticalActivity;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.OrderInfoRespBean;
import com.melravan.driverapp.bean.own.ReLoadPoundRespBean;
import com.melravan.driverapp.customview.viewcontroller.ViewControllerLoadCar;
import com.melravan.driverapp.functionmodel.camera.ActivityFullScreenLookPhoto;
import com.melravan.driverapp.functionmodel.camera.CameraUtils;
import com.melravan.driverapp.functionmodel.my.mypurse.view.ActivityTakePhoto;
import com.melravan.driverapp.functionmodel.orderreceiving.view.ActivityOrderReceiving;
import com.melravan.driverapp.functionmodel.orderreceiving.view.OrderDetailsActivity;
import com.melravan.driverapp.functionmodel.uploadmaptrack.UploadMapTrackService;
import com.melravan.driverapp.networkrequest.HttpNetException;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.presenter.LoadingPresenter;
import com.melravan.driverapp.thirdpartymodule.ali.amap.AmapUtil;
import com.melravan.driverapp.thirdpartymodule.ali.oss.OssUtils;
import com.melravan.driverapp.thirdpartymodule.governmentlocation.LocationUtil;
import com.melravan.driverapp.utils.DialogFactory;
import com.melravan.driverapp.utils.ErrorUtils;
import com.melravan.driverapp.utils.HuiJieStringUtils;
import com.melravan.driverapp.utils.UnitFormatUtils;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 装卸货界面
 */
public class ActivityUploadCar extends BaseVerticalActivity {
    @BindView(R.id.activity_uploadcar_weightinfo_tv_weight)
    public TextView tvWeight;
    @BindView(R.id.activity_uploadcar_weightinfo_tv_pound)
    public TextView tvPound;
    @BindView(R.id.activity_uploadcar_weightinfo_tv_uoloadremark)
    public TextView tvUoloadRemarkTip;

    @BindView(R.id.activity_uploadcar_weightinfo_et_weight)
    public EditText etWeight;
    @BindView(R.id.activity_uploadcar_weightinfo_et_uoloadremark)
    public EditText etUoloadremark;

    @BindView(R.id.activity_uploadcar_weightinfo_vc_loadcar)
    public ViewControllerLoadCar vcLoadcar;

    @BindView(R.id.activity_uploadcar_weightinfo_btn_submit)
    public Button btnSubmit;
    @BindView(R.id.activity_uploadcar_tv_adress)
    public TextView tvAdress;
    @BindView(R.id.activity_uploadcar_iv_adressright)
    public ImageView ivAdressright;
    @BindView(R.id.activity_uploadcar_tv_adressright)
    public TextView tvAdressright;
    @BindView(R.id.activity_uploadcar_tv_adressrightask)
    public TextView tvAdressrightask;

    /**
     * Created in `initView` with `viewCallback` as its view; detached in `onDestroy`. Every
     * network submission goes through it, and results come back to `viewCallback`.
     */
    public LoadingPresenter presenter;


    //磅单图片地址（本地路径或oss地址）
    public String photoPath = "";
    //是否是装车界面
    public boolean loadMode = true;
    //订单详情的数据
    public OrderInfoRespBean.QueryResultBean.EntityBean entity;

    public double targetLatitude;
    public double targetLongitude;

    /**
     * 定位刷新计时器，每次计时结束后重新定位
     */
    public CountDownTimer locationTimer;
    /**
     * 30 * 4 * 1000 = 120000 ms, so each countdown lasts two minutes. The one-second interval only
     * drives `onTick`, which does nothing.
     */
    public int timeoutMillis = 30 * 4 * 1000;
    public int intervalMillis = 1 * 1000;
    public String distanceText = "";
    /**
     * Kept as 0.5 unless `fillFormData` finds a non-zero distance limit on the order. It is
     * compared directly with the value returned by `AmapUtil.calculateDistance`.
     */
    public double maxDistance = 0.5;
    /**
     * Written only by `updateArrivalState`. It stays false until the first location fix arrives,
     * so submit stays disabled until then, even without a distance limit.
     */
    public boolean arrived = false;
    public boolean distanceLimited = false;


    /**
     * 打开照相机选择上传的图片；
     */
    private void openPhotoPopup() {
        // The popup belongs to the base activity. The driver's choice comes back through the
        // `onPhotoFromAlbum` and `onPhotoFromCamera` overrides below.
        showPhotoPopup();
    }


    /**
     * 提交信息
     */
    private void submit() {
        if (!checkUserAuthed(true)) {
            return;
        }

        // With `toast` true, only the first failing rule is reported to the driver.
        if (!validateInput(true)) {
            return;
        }

        // Disabled at once so a second tap cannot send a duplicate request. It is re-enabled by
        // `viewCallback` on failure or error, or by the result handlers.
        btnSubmit.setEnabled(false);
        if (loadMode) {     //进行装车操作
            // The branches are separate `if`s, but they test different status strings, so at most
            // one of them runs for a given status.
            if ("1".equals(entity.getTransportStatus())) {//待装车
                submitLoadGoods(etWeight.getText().toString().trim(), photoPath, etUoloadremark.getText().toString().trim()); //提交装车信息
                //装车提交后上传实时轨迹
                LocationUtil.startLocation(this, entity.getWaybillNumber(), entity.getLoadingPrefectureCode(), entity.getUnloadingPrefectureCode());
            }
            // Both "-2" and "2" are sent through the re-upload request with `loadMode` true, so
            // the loading pound slip is replaced rather than loading being submitted again.
            if ("-2".equals(entity.getTransportStatus()) || "2".equals(entity.getTransportStatus())) { //重装
                submitReUpload(photoPath, true, etWeight.getText().toString().trim(), etUoloadremark.getText().toString().trim());
            }
        } else {            //卸载车
            if ( "2".equals(entity.getTransportStatus())) { //待卸车
                submitUnloadGoods(etWeight.getText().toString().trim(), photoPath, etUoloadremark.getText().toString().trim());  //提交卸车信息
                //卸车提交后处理实时轨迹
                LocationUtil.stopLocation(this, entity.getWaybillNumber(), entity.getLoadingPrefectureCode(), entity.getUnloadingPrefectureCode());
            }
            // Delivery with status "-4" or "3" re-uploads the unloading pound slip instead of
            // submitting unloading again.
            if ("-4".equals(entity.getTransportStatus()) || "3".equals(entity.getTransportStatus())) { //重新卸货
                submitReUpload(photoPath, false, etWeight.getText().toString().trim(), etUoloadremark.getText().toString().trim());
            }


        }

    }

    /**
     * 刷新定位
     */
    private void refreshLocation() {
        // The callback also puts the address into `tvAdress`, and `drawWatermark` reads that text
        // later. A photo taken before any fix therefore carries whatever address is shown at that
        // moment.
        AmapUtil.requestLocation(this, (address, latitude, longitude, aMapLocation) -> {
            LogUtils.eTag("map;", address, latitude, longitude);
            tvAdress.setText(address);
            updateArrivalState(latitude, longitude);
        });
    }

    /**
     * 开启计时操作
     */
    private void startLocationTimer() {
        // The timer reschedules itself: `onFinish` refreshes location and calls `start()` on the
        // same timer, so location is refreshed every two minutes until `onDestroy` cancels it. The
        // first fix does not come from here; it comes from the location-permission grant or from a
        // tap on the address icon.
        locationTimer = new CountDownTimer(timeoutMillis, intervalMillis) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                refreshLocation();
                start();

            }
        }.start();
    }

    /**
     * 设置输入框的监听
     */
    private void setupTextWatcher() {
        //监听图片选择结果
        setMatisseResultListener(matisseResultListener);

        etWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs before the trimming below. Deleting from the `Editable` inside
                // `afterTextChanged` triggers this watcher again, so the button state is also
                // recomputed for the trimmed text.
                updateSubmitState();

                //小数后只有两位
                String temp = s.toString();
                int posDot = temp.indexOf(".");
                // With no dot (-1) or a leading dot (0), nothing is trimmed. For example, ".123"
                // is left as it is.
                if (posDot <= 0) {
                    return;
                } else {
                    // Counts the digits after the dot. For "12.345", posDot is 2 and 6 - 2 - 1 =
                    // 3, so delete(5, 6) removes the trailing "5" and leaves "12.34". Only one
                    // character goes per call; longer pasted input loses one more digit on each
                    // recursive call until two decimals remain.
                    if (temp.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);
                    }
                }
            }
        });
    }

    /**
     * 初始化装车/磅单原文件View控制器
     */
    private void setupLoadCarView() {
        // The order may already hold an uploaded image for the current mode. That happens on a
        // re-upload, where the existing slip is shown and reused.
        String picUrl;
        //初始化控件
        if (loadMode) { //装车
            vcLoadcar.setTvTitle(getResources().getString(R.string.Title_LoadPound));   //设置标题
            picUrl = entity.getLoadingPicUrl();
        } else {         //卸下货物
            vcLoadcar.setTvTitle(getResources().getString(R.string.Title_UnLoadPound));   //设置标题
            picUrl = entity.getUnloadingPicUrl();
        }
        // Pre-filling `photoPath` with the existing URL lets a re-upload pass validation without a
        // new photo.
        if (!StringUtils.isEmpty(picUrl)) {
            vcLoadcar.setImgBg(picUrl);   //设置图片
            photoPath = picUrl;   //设置ossPath
            updateSubmitState();  //刷新提交按钮状态
        }

        //设置图片更新按钮回调
        vcLoadcar.setOnImgListener(new ViewControllerLoadCar.onImgListener() {
            //更新图片
            @Override
            public void onPlus() {
                openPhotoPopup();          //选择照片
            }

            //查看原图
            @Override
            public void onEnlarge() {
                // The viewer is titled with `tvPound`'s text. `fillFormData` sets that text after
                // this listener is registered, but before any tap can reach it.
                if (!StringUtils.isEmpty(photoPath)) {
                    Intent intent = new Intent(ActivityUploadCar.this, ActivityFullScreenLookPhoto.class);
                    intent.putExtra("HJZYDRIVER_IMGPATH", photoPath);
                    intent.putExtra("lookPhotoTitle", tvPound.getText().toString());
                    ActivityUtils.startActivity(intent);
                }
            }
        });
    }

    /**
     * 压缩后上传图片
     */
    private void compressAndUpload() {
        // `ignoreBy(100)` tells Luban to leave files under 100 KB uncompressed. Compression runs
        // off the UI thread, and the result arrives in the listener below.
        Luban.with(this).ignoreBy(100).load(photoPath).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                // The loading dialog is dismissed after 3000 ms in any case, and it is also
                // dismissed by both upload callbacks.
                DialogFactory.getInstance().showLoading(ActivityUploadCar.this, "图片上传中...");
                vcLoadcar.postDelayed(() ->
                        DialogFactory.getInstance().dismissDialog(), 3000);
                //上传阿里oss
                OssUtils.uploadPhoto(file.getPath(), ActivityUploadCar.this, new OssUtils.aLiOssOnUploadListener() {
                    @Override
                    public void onFailure(String ossPath) {
                        DialogFactory.getInstance().dismissDialog();
                        LogUtils.eTag("onFailure", ossPath);
                        // Clearing the path makes `validateInput` fail its first rule, so submit
                        // turns off until a new photo is uploaded.
                        setPhotoPath("");
                        showToast("图片上传失败，请重新上传！");
                    }

                    @Override
                    public void onSuccess(String picName, String ossPath) {
                        LogUtils.eTag("success", picName, ossPath);
                        DialogFactory.getInstance().dismissDialog();
                        // The submit state is updated only with the oss path; if the upload fails,
                        // photoPath is cleared.
                        setPhotoPath(ossPath);
                    }

                    @Override
                    public void onProgress(int loadMode, long progress, long max) {
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.eTag("compress onError", e);
                // A failed compression is treated like a failed upload: the path is cleared and
                // submit is disabled.
                setPhotoPath("");
                showToast("图片压缩失败，请重新上传！");
            }
        }).launch();
    }


    /**
     * 填写表单数据
     */
    private void fillFormData() {

        // Aligns the weight text to the end of the field and centers it vertically, in both modes.
        etWeight.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        if (loadMode) {
            if (!StringUtils.isEmpty(entity.getGoodsItemGrossWeight())) {
                etWeight.setText(UnitFormatUtils.formatWeight(entity.getGoodsItemGrossWeight()));  //默认设置原发装车重量
            }
            tvWeight.setText(getResources().getString(R.string.Title_PrimaryWeight));
            etWeight.setHint("请输入原发装车重量");
            tvPound.setText(getResources().getString(R.string.LoadPound));
            tvUoloadRemarkTip.setText(getResources().getString(R.string.LoadRemark));
            etUoloadremark.setHint(getResources().getString(R.string.Hint_Title_Remark));
            // `Double.parseDouble` throws if the coordinate string is null or not numeric. The
            // order must therefore carry valid loading coordinates in load mode and valid
            // unloading coordinates in delivery mode.
            targetLatitude = Double.parseDouble(entity.getLoadingLatitude());
            targetLongitude = Double.parseDouble(entity.getLoadingLongitude());

        } else {
            if (!StringUtils.isEmpty(entity.getGoodsRealityWeight())) {
                etWeight.setText(UnitFormatUtils.formatWeight(entity.getGoodsRealityWeight()));  //默认设置实收卸车重量
            }
            tvWeight.setText(getResources().getString(R.string.actuallWeightColon));
            etWeight.setHint("请输入实收卸车重量");
            tvPound.setText(getResources().getString(R.string.UnloadPound));
            tvUoloadRemarkTip.setText(getResources().getString(R.string.UnLoadRemark));
            etUoloadremark.setHint(getResources().getString(R.string.Hint_Title_UnLoadingRemark));
            targetLatitude = Double.parseDouble(entity.getUnloadingLatitude());
            targetLongitude = Double.parseDouble(entity.getUnloadingLongitude());

        }
        // An empty value keeps the defaults, with no limit. "0" also means no limit. Any other
        // value turns the limit on, and the threshold comes from `getListDistanceValue`, not from
        // this field.
        String currentDistance = entity.getListDistance();
        if (!StringUtils.isEmpty(currentDistance)) {
            if (entity.getListDistance().equals("0")) {
                distanceLimited = false;
                tvAdressrightask.setVisibility(View.GONE);
            } else {

                distanceLimited = true;
                // The whole distance value is the limit; e.g. a value of "2.5" gives distanceText
                // "2.5" and maxDistance 2.5.
                distanceText = entity.getListDistanceValue();   //保存
                maxDistance = Double.parseDouble(distanceText);    //转换成数字
                tvAdressrightask.setVisibility(View.VISIBLE);    //显示
                if (loadMode) {
                    // Puts the distance into the requirement text that matches the mode, so the
                    // driver sees the radius being enforced.
                    String adressright = HuiJieStringUtils.format(getResources().getString(R.string.Title_WaybillLoadAskRegx), distanceText);
                    tvAdressrightask.setText(adressright);
                } else {
                    String adressright = HuiJieStringUtils.format(getResources().getString(R.string.Title_WaybillUnloadAskRegx), distanceText);
                    tvAdressrightask.setText(adressright);

                }


            }

        }
        // Needed because the default weight and a pre-filled photo may already satisfy some of the
        // rules. `arrived` is still false here, so the button stays off.
        updateSubmitState();
    }

    /**
     * 刷新提交按钮状态
     */
    private void updateSubmitState() {
        // Uses `validateInput` without toasts, so the button reflects every rule, including
        // arrival, without showing messages while the driver types.
        if (validateInput(false)) {
            btnSubmit.setEnabled(true);
        } else {
            btnSubmit.setEnabled(false);
        }
    }


    /**
     * 更新装车信息后刷新app实时轨迹上传服务
     */
    private void updateTrackingService(boolean start) {
        // `handleOrderResult` passes `loadMode`. A successful loading starts the track-upload
        // service with the order attached, and a successful delivery stops the service if it is
        // running.
        if (start) {
            Intent intent = new Intent(this, UploadMapTrackService.class);   //开始服务
            intent.putExtra("HJZYDRIVER_GOODSDATABEAN", entity);
            startService(intent);
        } else {
            if (ServiceUtils.isServiceRunning(UploadMapTrackService.class)) {
                ServiceUtils.stopService(UploadMapTrackService.class);   //停止服务
            }
        }
    }

    /**
     * 设置图片地址并刷新提交按钮状态
     */
    private void setPhotoPath(String photoPath) {
        // Used by the upload callbacks so that changing the path always refreshes the submit
        // button. Direct assignments to `photoPath` elsewhere skip that refresh.
        this.photoPath = photoPath;
        updateSubmitState();
    }


    @Override
    public boolean isAllowCamera() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_uploadcar;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        presenter = new LoadingPresenter();
        presenter.setView(viewCallback);
    }

    @Override
    public void initData() {
        ButterKnife.bind(this);
        // Later methods dereference `entity` without null checks, so the launching screen must
        // supply this extra.
        entity = (OrderInfoRespBean.QueryResultBean.EntityBean)
                getIntent().getSerializableExtra("HJZYDRIVER_GOODSDATABEAN");
        // If the flag is missing, the screen defaults to loading.
        loadMode = getIntent().getBooleanExtra("HJZYDRIVER_ISUPLOADCAR", true);  //判断当前界面是否是装车界面

        if (loadMode)
            setCenterTitle("装车");
        else
            setCenterTitle("送达");

        setBackTitle(true, "");
        setupTextWatcher();              //设置文本输入框监听
        // `setupLoadCarView` and `fillFormData` both read `entity` and `loadMode`, so they must
        // come after the two lines above.
        setupLoadCarView();
        fillFormData();
        // When the location permissions are granted, `onPermissionAllowed` calls
        // `refreshLocation`, which gives the first fix. After that, the timer below takes over.
        requestPermissions(locationPermissions);      //默认请求权限，进行定位

        //开始定位操作
        startLocationTimer();

    }

    /**
     * 验证输入信息
     */
    private boolean validateInput(boolean toast) {
        // Rules are checked in this order: photo present, weight numeric, weight at most 35,
        // arrived. For example, a photo, weight "36" and an arrival fix fail on the third rule.
        if (StringUtils.isEmpty(photoPath)) {    //未上传图片
            if (toast) {
                if (loadMode) {       //装车模式
                    showToast("请上传装货磅单！");
                } else {               //卸车模式
                    showToast("请上传卸货磅单！");
                }
            }

            return false;
        }
        // The trimmed text must be non-empty and parse as a float. "abc" and "" both fail here.
        if (StringUtils.isEmpty(etWeight.getText().toString().trim())
                || !isNumber(etWeight.getText().toString().trim())) {      //未填写重量
            if (toast) {
                if (loadMode) {       //装车模式
                    showToast("请填写原发重量！");
                } else {
                    showToast("请填写实收重量！");
                }
            }

            return false;
        } else if (Float.parseFloat(etWeight.getText().toString().trim()) > 35) {        //大于35吨
            if (toast) {
                if (loadMode) {       //装车模式
                    showToast("原发重量不能大于35吨！");
                } else {
                    showToast("实收重量不能大于35吨！");
                }
            }
            return false;
        }
        // Checked last, so a driver who is out of range and has also left the weight blank hears
        // about the weight first.
        if (!arrived) {        //未到装/卸货地址
            if (toast) {
                if (loadMode) {       //装车模式
                    showToast("未到装货地址不能装车！");
                } else {
                    showToast("未到卸货地址不能卸车！");
                }
            }

            return false;
        }


        return true;
    }

    /**
     * Uses parse success as the test, accepting whatever `Float.parseFloat` accepts.
     */
    private boolean isNumber(String text) {
        try {
            Float.parseFloat(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public String onPermissionRefused(String permission) {
        showToast(getResources().getString(R.string.Tip_NotSelectalbum));
        return super.onPermissionRefused(permission);
    }

    @Override
    public String onPermissionDeniedForever(String permission) {
        showToast(getResources().getString(R.string.Tip_NotSelectalbum));
        return super.onPermissionDeniedForever(permission);
    }

    @Override
    public String onPermissionAllowed(String permission) {
        // Grants arrive one permission per call. They are accumulated into `pendingPermissions`
        // until the array matches a whole permission group.
        if (pendingPermissions == null) {
            pendingPermissions = new String[1];
            pendingPermissions[0] = permission;
        } else {
            pendingPermissions = Arrays.copyOf(pendingPermissions, pendingPermissions.length + 1);
            pendingPermissions[pendingPermissions.length - 1] = permission;
        }

        // `Arrays.equals` compares length and order. If a group held two permissions, the first
        // grant would give a one-element array with no match, and the second would complete the
        // group and trigger the action. The reset to null means the location check below then
        // compares null and returns false.
        if (Arrays.equals(pendingPermissions, cameraPermissions)) {
            pickImages(this);
            pendingPermissions = null;
        }
        // A completed location group gives the first location fix; `startLocationTimer` only
        // refreshes after its first two-minute countdown.
        if (Arrays.equals(pendingPermissions, locationPermissions)) {
            refreshLocation();
            pendingPermissions = null;
        }

        return super.onPermissionAllowed(permission);


    }


    @OnClick({R.id.activity_uploadcar_weightinfo_btn_submit, R.id.activity_uploadcar_iv_adressright})
    public void onViewClicked(View view) {
        // The address icon lets the driver force a location refresh without waiting for the timer.
        switch (view.getId()) {
            case R.id.activity_uploadcar_weightinfo_btn_submit:
                submit();
                break;
            case R.id.activity_uploadcar_iv_adressright:
                refreshLocation();
                break;
        }
    }

    @Override
    public void onBackClick() {
        ActivityUtils.finishActivity(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // `ObjectUtils.isEmpty` returns true for a null intent. This covers the case where the
        // camera screen is closed without returning data.
        if (ObjectUtils.isEmpty(data)) {
            return;
        }

        // 10003 is the request code used by onPhotoFromCamera.
        if (requestCode == 10003 && data.hasExtra("HJZYDRIVER_IMGPATH")) {        //获得拍摄结果
            String path = data.getStringExtra("HJZYDRIVER_IMGPATH");
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                Bitmap finalBitmap = drawWatermark(bitmap);
                File file = CameraUtils.saveBitmap(this, finalBitmap);
                // The returned watermarked copy is saved, and the local file's path replaces
                // `photoPath` until the OSS upload replaces it again.
                bitmap.recycle();

                photoPath = file.getAbsolutePath();
            } else {
                photoPath = path;
            }
            vcLoadcar.setImgBg(photoPath);
            // The preview shows the local file at once, while compression and upload run
            // afterwards.
            compressAndUpload();
        }

    }

    /**
     * 从相册选择：先申请相机权限
     */
    @Override
    public void onPhotoFromAlbum() {
        super.onPhotoFromAlbum();
        // The album picker is not opened here. `onPermissionAllowed` opens it once the whole
        // camera permission group is granted.
        requestPermissions(cameraPermissions);
    }

    /**
     * 拍照
     */
    @Override
    public void onPhotoFromCamera() {
        super.onPhotoFromCamera();
        // The request code used here is the one `onActivityResult` checks before reading the image
        // path.
        ActivityUtils.startActivityForResult(this, ActivityTakePhoto.class, 10003);
    }


    /**
     * 监听图片选择的结果
     */
    public onSelectMatisseResult matisseResultListener = new onSelectMatisseResult() {
        @Override
        public void onResult(List<String> photoPathList) {

            // Only the first selected image is used. It goes through the same watermark, preview
            // and upload path as a camera photo.
            Bitmap bitmap = BitmapFactory.decodeFile(photoPathList.get(0));
            if (bitmap != null) {
                Bitmap finalBitmap = drawWatermark(bitmap);
                File file = CameraUtils.saveBitmap(ActivityUploadCar.this, finalBitmap);
                bitmap.recycle();

                photoPath = file.getAbsolutePath();
            } else {
                if (photoPathList.size() > 0) photoPath = photoPathList.get(0);
            }
            vcLoadcar.setImgBg(photoPath);
            compressAndUpload();
        }


    };

    /**
     * 网络请求后的View回调
     */
    public BaseView viewCallback = new BaseView() {
        @Override
        public void onFailure(String key, String message) {
            // Re-enabling lets the driver retry after a server-reported failure.
            showToast(message);
            btnSubmit.setEnabled(true);
        }

        @Override
        public void onError(String key, NetObserver.Error error) {
            String message;
            // For an expired login the button stays disabled, because the flow moves to re-login.
            if (error.code == HttpNetException.UNAUTHORIZED) {               //登录失效重新登录
                ErrorUtils.reLogin();
                return;
            } else if (error.code == HttpNetException.SERVER_MESSAGE) {
                message = error.message;
            } else {
                // Codes other than server messages are shown as the code followed by the message.
                // For example, code 500 with message "x" shows "500x".
                message = error.code + error.message;
            }
            showToast(message);
            btnSubmit.setEnabled(true);
        }

        @Override
        public void onMessage(String key, String message) {
            showToast(message);
        }

        @Override
        public void onSuccess(String key, Object value) {
            // Load and unload results share one handler, while re-upload results go to
            // `handleReloadResult`. Keys that match none of these are ignored.
            if (presenter.loadingGoodsKey.equals(key)) {    //装货提交回调
                handleOrderResult(value);
            }
            if (presenter.unloadingGoodsKey.equals(key)) {  //卸货提交回调
                handleOrderResult(value);
            }
            if (presenter.reLoadPoundPicKey.equals(key)) {       //装卸货重新上传回调
                handleReloadResult(value);

            }


        }
    };

    /**
     * 刚卸货/装货后底部订单界面更新
     */
    private void handleOrderResult(Object value) {
        btnSubmit.setEnabled(true);

        // Both handled keys end here, and `loadMode` decides whether tracking starts (loading) or
        // stops (delivery).
        updateTrackingService(loadMode);  //更新装车信息后刷新app实时轨迹上传服务

        showToast(String.valueOf(value));     //消息弹出
        // The order list screen and this screen are both closed before the order details screen is
        // opened. The details screen receives the order id and a false `HJZYDRIVER_ISORDER` flag.
        ActivityUtils.finishActivity(ActivityOrderReceiving.class);       //订单提交刷新底部界面：关闭当前ActivityOrderReceiving
        ActivityUtils.finishActivity(ActivityUploadCar.class);           //结束当前装车界面
        Intent intent = new Intent(this, OrderDetailsActivity.class);
        intent.putExtra("HJZYDRIVER_ISORDER", false);
        intent.putExtra("HJZYDRIVER_ORDERID", entity.getId());   //重新开启订单详情的Activity并且展示详细内容信息
        ActivityUtils.startActivity(intent);
    }



    private void handleReloadResult(Object value) {
        // An empty result leaves the screen as it is. Otherwise the value must be the re-upload
        // response entity, whose id opens the order details screen.
        if (ObjectUtils.isEmpty(value)) {
            return;
        }
        btnSubmit.setEnabled(true);
        ReLoadPoundRespBean.QueryResultBean.EntityBean entityBean = (ReLoadPoundRespBean.QueryResultBean.EntityBean) value;

        Intent intent = new Intent(this, OrderDetailsActivity.class);
        intent.putExtra("HJZYDRIVER_ORDERID", entityBean.getId());
        ActivityUtils.startActivity(intent);
        ActivityUtils.finishActivity(ActivityUploadCar.class);

    }

    /**
     * 提交卸货信息
     * 信息上传完成后，打开订单详情界面；刷新订单Activity，关闭订单操作Activity；
     * 调取订单详情
     */
    private void submitUnloadGoods(String unloadWeight, String ossPath, String remark) {
        // The literal "unloadingGoods" is passed to the presenter alongside the request fields.
        // The result comes back to `viewCallback.onSuccess` under a presenter key.
        presenter.unloadGoods(entity.getId(), ossPath, unloadWeight, remark, "unloadingGoods");

    }

    /**
     * 提交装车信息
     * 信息上传完成后，打开订单详情界面；刷新订单Activity，关闭订单操作Activity；
     * 调取订单详情
     */
    private void submitLoadGoods(String loadWeight, String ossPath, String remark) {
        // Same shape as the unloading request; the literal passed here is "loadingGoods".
        presenter.loadGoods(entity.getId(), ossPath, loadWeight, remark, "loadingGoods");

    }


    //重新上传图片/磅单
    private void submitReUpload(String ossPath, boolean loadMode, String weight, String remark) {
        //上传原文件：
        presenter.reUploadPoundPic(entity.getId(), ossPath, loadMode, weight, remark);

    }

    /**
     * Android绘制动态水印
     */
    private Bitmap drawWatermark(Bitmap bitmap) {
        // Draws on a mutable copy. The input bitmap is recycled before returning, so callers must
        // only use the returned bitmap.
        Bitmap result = bitmap.copy(bitmap.getConfig(), true);
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        Canvas canvas = new Canvas(result);

        textPaint.setColor(ContextCompat.getColor(this, R.color.white));
        // Starts at 20 sp and shrinks 1 sp at a time until the wider line fits within the bitmap
        // width minus 20 px. For a 600 px wide photo, both lines must measure under 580 px.
        int textSize = 20;
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics()));
        String adress = "位置：" + tvAdress.getText().toString();
        String time = "时间：" + TimeUtils.getNowString();
        float textWidth = measureTextWidth(adress, time, textPaint);
        while (textWidth >= (bitmap.getWidth() - 20)) {
            textSize--;
            textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics()));
            textWidth = measureTextWidth(adress, time, textPaint);
        }

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // One band's text height spans from the font's top to its bottom. Each band is that height
        // plus 10 px.
        float textHeight = fontMetrics.bottom - fontMetrics.top;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#55000000"));
        // Moves the origin to the top of a band along the bottom edge and fills it with
        // translucent black. The address is then drawn 10 px in from the left edge.
        canvas.translate(0, bitmap.getHeight() - textHeight - 10);
        canvas.drawRect(0, 0, bitmap.getWidth(), textHeight + 10, paint);
        canvas.translate(10, 0);
        // The layout wraps the address at the bitmap's width. Because of the shrinking loop above,
        // the address normally fits on one line in the band.
        StaticLayout staticLayout = new StaticLayout(adress, textPaint, result.getWidth(), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);

        staticLayout.draw(canvas);
        canvas.translate(-10, 0);
        // Moves up one band height to draw the time band directly above the address band.
        // `drawText` needs a baseline, so the y value is `-top + descent` within the band.
        canvas.translate(0, -textHeight - 10);
        canvas.drawRect(0, 0, bitmap.getWidth(), textHeight + 10, paint);
        canvas.drawText(time, 10, -fontMetrics.top + fontMetrics.descent, textPaint);
        bitmap.recycle();
        return result;
    }

    /**
     * 计算文字宽度
     */
    private float measureTextWidth(String adress, String time, Paint paint) {
        // Sums per-character advance widths for each string and returns the wider total. The
        // caller then fits both lines with one font size.
        float[] adressWidths = new float[adress.length()];
        paint.getTextWidths(adress, 0, adress.length(), adressWidths);
        float[] timeWidths = new float[time.length()];
        paint.getTextWidths(time, 0, time.length(), timeWidths);
        float textAdressWidth = 0;
        float textTimeWidth = 0;
        for (int i = 0; i < adressWidths.length; i++) {
            textAdressWidth += adressWidths[i];
        }
        for (int i = 0; i < timeWidths.length; i++) {
            textTimeWidth += timeWidths[i];
        }
        float textWidth = Math.max(textAdressWidth, textTimeWidth);
        return textWidth;
    }

    /**
     * 判断是否到指定地区，可进行装卸货
     */
    private void updateArrivalState(double currentLatitude, double currentLongitude) {

        // `calculateDistance` returns a string, which is parsed before the comparison. The target
        // coordinates were set by `fillFormData` for the current mode.
        String distance = AmapUtil.calculateDistance(currentLatitude, currentLongitude, targetLatitude, targetLongitude);
        LogUtils.eTag("distance", maxDistance, Double.parseDouble(distance));
        if (distanceLimited) {
            // The comparison is inclusive. With a limit of 2.5, a distance of "2.5" counts as
            // arrived and "2.6" does not.
            if (Double.parseDouble(distance) <= maxDistance) {
                ivAdressright.setImageResource(R.mipmap.ic_mapadress_right);
                tvAdressright.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_rect_radius_green));
                tvAdressright.setText("已到指定位置，可装/卸货");
                arrived = true;
            } else {
                ivAdressright.setImageResource(R.mipmap.ic_mapadress_error);
                tvAdressright.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_greyframe));
                tvAdressright.setText(getResources().getString(R.string.Tip_LoadAsk));
                arrived = false;
            }
        } else {
            // Without a limit, any successful fix marks the driver as arrived.
            ivAdressright.setImageResource(R.mipmap.ic_mapadress_right);
            tvAdressright.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_rect_radius_green));
            tvAdressright.setText("已到指定位置，可装/卸货");
            arrived = true;
        }

        // Arrival is the last rule in `validateInput`, so each fix can switch the submit button on
        // or off.
        updateSubmitState();    //地址位置改变后更新提交状态
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        // Cancelling stops the self-restarting timer, which would otherwise keep requesting
        // location after the activity is gone.
        if (locationTimer != null) {
            locationTimer.cancel();
        }

    }

}
