/*
 * Shows the QR code and the consignor, dispatch period and loading and unloading addresses of one
 * cargo item passed as a serialized intent extra. right after super.onCreate, populateViews and
 * startCountdown run and read goodsBean, which initData sets; when it is empty, both leave the
 * views untouched. The countdown restarts itself at every finish, so the expiry check repeats
 * about every second until onDestroy cancels the timer. Once the dispatch end time is in the past,
 * the invalid marker is overlaid on the code and is never hidden again.
 */
package com.melravan.driverapp.functionmodel.qrcode;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseVerticalActivity;
import com.melravan.driverapp.bean.own.GoodsListRespBean;
import com.melravan.driverapp.utils.HuiJieStringUtils;

public class ActivityGoodsQrCode extends BaseVerticalActivity {
    @BindView(R.id.activity_goodsqrcode_tv_sendgoods)
    public TextView tvSendgoods;
    @BindView(R.id.activity_goodsqrcode_tv_auth)
    public TextView tvAuth;
    @BindView(R.id.activity_goodsqrcode_tv_ordertime)
    public TextView tvOrdertime;
    @BindView(R.id.activity_goodsqrcode_tv_load)
    public TextView tvLoad;
    @BindView(R.id.activity_goodsqrcode_tv_unload)
    public TextView tvUnload;
    @BindView(R.id.activity_goodsqrcode_iv_qrcode)
    public ImageView ivQrcode;
    @BindView(R.id.activity_goodsqrcode_iv_qrcodeinvalid)
    public ImageView ivInvalid;

    public GoodsListRespBean.QueryResultBean.ListBean goodsBean;

    /**
     * One cycle of the timer lasts 6000 ms and ticks every 1000 ms, so onTick checks expiry
     * roughly six times per cycle.
     */
    public int totalMillis = 6000;
    public int intervalMillis = 1000;

    public CountDownTimer countDownTimer;

    private void markInvalidIfExpired() {
        if (ObjectUtils.isEmpty(goodsBean)) {
            return;
        }

        // Mark the code as invalid once the dispatch period has ended
        String endTime = goodsBean.getDespatchActualEndDateTime();
        // An empty end time maps to -1, and TimeUtils also returns -1 for text it cannot parse in
        // its default "yyyy-MM-dd HH:mm:ss" pattern. Only a valid time earlier than now makes the
        // marker visible.
        long endMillis = StringUtils.isEmpty(endTime) ? -1 : TimeUtils.string2Millis(endTime);
        if (endMillis >= 0 && endMillis < TimeUtils.getNowMills()) {
            ivInvalid.setVisibility(View.VISIBLE);
        }
    }

    private void startCountdown() {
        countDownTimer = new CountDownTimer(totalMillis, intervalMillis) {
            @Override
            public void onTick(long millisUntilFinished) {
                markInvalidIfExpired();
            }

            @Override
            public void onFinish() {
                // Restarting from onFinish makes the timer loop forever; cancel in onDestroy is
                // the only thing that ends it.
                start();
            }
        };

        countDownTimer.start();
    }

    private void populateViews() {
        if (ObjectUtils.isEmpty(goodsBean)) {
            return;
        }

        // Fills the consignor name into a format string taken from the string resources.
        tvSendgoods.setText(HuiJieStringUtils.formatString(getResources().getString(R.string.Title_SendGoodsColonRegx), new Object[]{goodsBean.getConsignorName()}));
        Glide.with(this).load(goodsBean.getQrCode()).into(ivQrcode);
        // The period line is written only when both begin and end times are present.
        if (!StringUtils.isEmpty(goodsBean.getDespatchActualBeginDateTime()) && !StringUtils.isEmpty(goodsBean.getDespatchActualEndDateTime())) {
            String start = goodsBean.getDespatchActualBeginDateTime();
            String end = goodsBean.getDespatchActualEndDateTime();
            // A 19-character value fits "yyyy-MM-dd HH:mm:ss", so it is cut to its first 10
            // characters, the date part; values of any other length are shown as they are.
            if (start.length() == 19 && end.length() == 19) {
                start = start.substring(0, 10);
                end = end.substring(0, 10);
            }
            SpanUtils.with(tvOrdertime)
                    .append(start).setBold()
                    .append(" 至 ").append(end).setBold()
                    .create();
        }

        // Province, city and district are bolded on the first line and the detailed place goes on
        // the second; each missing part becomes "", so a null never reaches the span builder.
        SpanUtils.with(tvLoad)
                .append(StringUtils.isEmpty(goodsBean.getLoadingProvinceAddress()) ? "" : goodsBean.getLoadingProvinceAddress()).setBold()
                .append(StringUtils.isEmpty(goodsBean.getLoadingCityAddress()) ? "" : goodsBean.getLoadingCityAddress()).setBold()
                .append(StringUtils.isEmpty(goodsBean.getLoadingPrefectureAddress()) ? "" : goodsBean.getLoadingPrefectureAddress()).setBold()
                .append("\n")
                .append(StringUtils.isEmpty(goodsBean.getPlaceOfLoading()) ? "" : goodsBean.getPlaceOfLoading())
                .create();

        SpanUtils.with(tvUnload)
                .append(StringUtils.isEmpty(goodsBean.getUnloadingProvinceAddress()) ? "" : goodsBean.getUnloadingProvinceAddress()).setBold()
                .append(StringUtils.isEmpty(goodsBean.getUnloadingCityAddress()) ? "" : goodsBean.getUnloadingCityAddress()).setBold()
                .append(StringUtils.isEmpty(goodsBean.getUnloadingPrefectureAddress()) ? "" : goodsBean.getUnloadingPrefectureAddress()).setBold()
                .append("\n")
                .append(StringUtils.isEmpty(goodsBean.getGoodsReceiptPlace()) ? "" : goodsBean.getGoodsReceiptPlace())
                .create();
    }

    @Override
    public void onBackClick() {
        ActivityUtils.finishActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goodsqrcode;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
        populateViews();
        startCountdown();
    }

    @Override
    public void initData() {
        setBackTitle(true, "");
        setCenterTitle("货源二维码");

        // Null when the extra is absent, and populateViews and the timer check both return early
        // in that case.
        goodsBean = (GoodsListRespBean.QueryResultBean.ListBean) getIntent().getSerializableExtra("HJZYDRIVER_GOODSDATABEAN");
    }

    @Override
    public void loadData() {

    }

    /**
     * Cancelling stops the self-restarting timer, which would otherwise keep calling
     * markInvalidIfExpired on a destroyed screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
