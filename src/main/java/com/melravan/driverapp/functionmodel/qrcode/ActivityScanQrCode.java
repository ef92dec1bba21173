/*
 * Reads a QR code from a picture and acts on it only in refuel mode. The camera button and the
 * "相册" title action both produce an image path, which goes to the Matisse result listener.
 * decodeQrCode turns the path into text with ZXing, and onCodeScanned then either shows a toast or
 * opens the oil site detail and closes this screen. initData reads the mode flag and the optional
 * waybill entity passed on to that screen.
 */
package com.melravan.driverapp.functionmodel.qrcode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseVerticalActivity;
import com.melravan.driverapp.bean.own.OrderInfoRespBean;
import com.melravan.driverapp.functionmodel.oil.view.ActivityOilSiteDetail;

/**
 * 扫一扫：识别照片（相机拍摄或相册选取）中的二维码。
 * Opened with HJZYDRIVER_ISOILSCAN=true to refuel: a station's code opens ActivityOilSiteDetail
 * with HJZYDRIVER_TUUSITEQRCODE, passing HJZYDRIVER_ORDERDATABEAN on when one was given.
 */
public class ActivityScanQrCode extends BaseVerticalActivity {

    public boolean isOilScan = false;
    /**
     * Stays null when the launching Intent has no waybill, and is then not passed on.
     */
    public OrderInfoRespBean.QueryResultBean.EntityBean orderBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scanqrcode;
    }

    @Override
    public void initView() {
        setBackTitle(true, "");
        setCenterTitle("扫一扫");
        setRightTitle("相册");
        findViewById(R.id.activity_scanqrcode_btn_camera).setOnClickListener(v -> openCamera());
        // Both the camera and the album hand the picture's path to this listener.
        setMatisseResultListener(result -> {
            // Only the first picture returned is decoded.
            if (result != null && !result.isEmpty()) {
                onCodeScanned(decodeQrCode(result.get(0)));
            }
        });
    }

    @Override
    public void initData() {
        isOilScan = getIntent().getBooleanExtra("HJZYDRIVER_ISOILSCAN", false);
        if (getIntent().hasExtra("HJZYDRIVER_ORDERDATABEAN")) {
            orderBean = (OrderInfoRespBean.QueryResultBean.EntityBean) getIntent().getSerializableExtra("HJZYDRIVER_ORDERDATABEAN");
        }
    }

    @Override
    public void onRightTextClick() {
        pickImages(this);
    }

    @Override
    public void onBackClick() {
        ActivityUtils.finishActivity(this);
    }

    private void onCodeScanned(String code) {
        // Covers an unreadable file as well as a picture with no QR code, because decodeQrCode
        // returns null for both.
        if (StringUtils.isEmpty(code)) {
            showToast("未识别到二维码");
            return;
        }
        // Outside refuel mode any decoded code is refused, and the screen stays open so the user
        // can try again.
        if (!isOilScan) {
            showToast("暂不支持该二维码");
            return;
        }
        //扫码加油：进入站点详情
        Intent intent = new Intent(this, ActivityOilSiteDetail.class);
        intent.putExtra("HJZYDRIVER_TUUSITEQRCODE", code);
        if (!ObjectUtils.isEmpty(orderBean)) {
            intent.putExtra("HJZYDRIVER_ORDERDATABEAN", orderBean);
        }
        ActivityUtils.startActivity(intent);
        // Closed after the start, so Back from the site detail does not return to the scanner.
        ActivityUtils.finishActivity(this);
    }

    /**
     * The text of the QR code in the picture at path, or null when there is none.
     */
    public static String decodeQrCode(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One ARGB int per pixel; a 1080×1920 photo needs 2,073,600 ints, about 8 MB.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            // HybridBinarizer turns the luminance values into black and white. ReaderException is
            // the parent of ZXing's not-found, checksum and format errors, so any failed decode
            // returns null.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
