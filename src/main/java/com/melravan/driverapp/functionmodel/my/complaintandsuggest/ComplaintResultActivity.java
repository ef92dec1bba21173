/*
 * Shows one complaint fetched by the id passed in the "id" extra, which ComplaintFragment sets
 * after creating a record. The status code decides the status text, whether the revoke title
 * button shows, and whether the handled section with handler, time and feedback appears. Photo
 * URLs come as one comma-separated string and fill a read-only three-column grid, where a tap
 * opens a full-screen viewer. Revoke calls closeSuggestion, and its result comes back through the
 * same onSuccess that renders the page.
 */
package com.melravan.driverapp.functionmodel.my.complaintandsuggest;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseMVPActivity;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.ComplaintSuggestBean;
import com.melravan.driverapp.customview.customview.RecycleGridDivider;
import com.melravan.driverapp.functionmodel.camera.ActivityFullScreenLookPhoto;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.presenter.ComplaintPresenter;

import java.util.Arrays;

public class ComplaintResultActivity extends BaseMVPActivity<BaseView, ComplaintPresenter> {
    @BindView(R.id.tvConplaintObjec)
    public TextView tvConplaintObjec; // 投诉对象

    @BindView(R.id.tvConplaintStatus)
    public TextView tvConplaintStatus; // 投诉状态

    @BindView(R.id.tvOrderNum)
    public TextView tvOrderNum; // 订单号

    @BindView(R.id.tvDetailedDes)
    public TextView tvDetailedDes; // 详细描述

    @BindView(R.id.tvCommitTime)
    public TextView tvCommitTime; // 提交时间

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    // 已处理情况
    @BindView(R.id.tvDealWithPeople)
    public TextView tvDealWithPeople; // 已处理  人员

    @BindView(R.id.tvDealWithTime)
    public TextView tvDealWithTime; // 已处理  时间

    @BindView(R.id.tvDealWithResult)
    public TextView tvDealWithResult; //已处理  结果

    @BindView(R.id.tvDealWithTitle)
    public TextView tvDealWithTitle; //已处理  标题

    @BindView(R.id.clDealWith)
    public ConstraintLayout clDealWith;

    public SelectImageAdapter imageAdapter;
    /**
     * Read from the "id" extra in initView; if it is null, no request is made.
     */
    public String complaintId;
    /**
     * Null until the first successful load, so revoke does nothing before data arrives.
     */
    public ComplaintSuggestBean complaintDetail;

    @Override
    public int getLayoutId() {
        return R.layout.activity_complaint_result;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initViews() {
        presenter = new ComplaintPresenter();
        presenter.setView(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData2() {
        // Views are bound here, so none of the annotated fields can be used before initData2 runs.
        ButterKnife.bind(this);
        initTitleBar(true, "");
        setTitleText("投诉");
        // Added once here: onSuccess runs again after a withdraw and would stack the spacing.
        recyclerView.addItemDecoration(new RecycleGridDivider(ConvertUtils.dp2px(10)));
    }

    @Override
    public void initView() {
        complaintId = getIntent().getStringExtra("id");
        // Without an id, no request is made and the page stays empty.
        if (complaintId != null) {
            showLoading();
            presenter.loadSuggestion(complaintId);
        }
    }

    @Override
    public void onSuccess(String code, Object data) {
        super.onSuccess(code, data);
        dismissLoading();
        complaintDetail = (ComplaintSuggestBean) data;
        // 待处理（可撤销）
        if (complaintDetail.getStatus().equals("0")) {
            setRightTitleText("撤销");
        } else {
            findViewById(R.id.layout_common_title_tv_righttitle).setVisibility(View.GONE);
        }

        // An unknown status leaves the status text unchanged.
        switch (complaintDetail.getStatus()) {
            case "0": // 待处理
                tvConplaintStatus.setText("待处理");
                break;
            case "1":// 已处理
                tvConplaintStatus.setText("已处理");
                // 显示已处理
                clDealWith.setVisibility(View.VISIBLE);
                tvDealWithTitle.setVisibility(View.VISIBLE);
                // A null handler leaves that field's previous text as it is.
                if (complaintDetail.getHandler() != null) {
                    tvDealWithPeople.setText(complaintDetail.getHandler());
                }
                tvDealWithTime.setText(complaintDetail.getUpdateDate());
                tvDealWithResult.setText(complaintDetail.getFeedbackInformation());
                break;
            case "2":// 已撤销
                tvConplaintStatus.setText("已撤销");
                break;
        }

        // Codes 1 and 2 are the respondentType values ComplaintFragment sends.
        switch (complaintDetail.getRespondent()) {
            case "1":// 托运人
                tvConplaintObjec.setText("托运人");
                break;
            case "2":// 平台
                tvConplaintObjec.setText("示例运营方");
                break;
        }

        tvCommitTime.setText(complaintDetail.getCreateDate());
        tvOrderNum.setText(complaintDetail.getWaybillNumber());
        tvDetailedDes.setText(complaintDetail.getContent());

        // 显示照片
        String urls = complaintDetail.getOprVoucher();
        // A null string shows no grid; "" splits to one empty item, so isEmpty covers it, and ",,"
        // splits to length 0.
        if (urls == null) return;
        String[] images = urls.split(",");
        if (urls.isEmpty() || images.length <= 0) return;

        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        // Same three-column sizing as the form, but with 12dp outer margins, e.g. 1080px at
        // density 3 gives (1080 - 72 - 60) / 3 = 316px.
        int width = point.x - ConvertUtils.dp2px(12) * 2 - ConvertUtils.dp2px(10) * 2;
        width = width / 3;

        // The adapter is rebuilt on each load, so a reload after revoke replaces the previous
        // grid.
        imageAdapter = new SelectImageAdapter(width, false);
        imageAdapter.setListener(new SelectImageAdapter.OnImageItemClickListener() {
            @Override
            public void onAddClick() {

            }

            @Override
            public void onItemClick(int position, String imgUrl) {
                Intent intent = new Intent(ComplaintResultActivity.this, ActivityFullScreenLookPhoto.class);
                // The viewer reads the image URL under this key.
                intent.putExtra("HJZYDRIVER_IMGPATH", imgUrl);
                ActivityUtils.startActivity(intent);
            }
        });
        // Arrays.asList gives a fixed-size view of the split array, which is enough for a grid
        // that is never edited.
        imageAdapter.setImages(Arrays.asList(images));
        recyclerView.setAdapter(imageAdapter);
    }

    @Override
    public void onFailure(String code, String msg) {
        super.onFailure(code, msg);
        dismissLoading();
    }

    @Override
    public void onError(String code, NetObserver.Error error) {
        super.onError(code, error);
        dismissLoading();
    }

    @Override
    public void onBackClick() {
        ActivityUtils.finishActivity(this);
    }

    @Override
    public void onRightTextClick() {
        super.onRightTextClick();
        // Does nothing until a detail has loaded, since closeSuggestion needs the whole record.
        if (complaintDetail != null) {
            showLoading();
            presenter.closeSuggestion(complaintDetail);
        }
    }
}
