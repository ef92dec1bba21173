/*
 * Shows one submitted suggestion. initData reads the id extra and asks the presenter to load it.
 * onSuccess fills the type, time and description and, when the record has a comma-separated list
 * of picture URLs, shows them in a grid where a tap opens the picture full screen. Loading is
 * shown before the request and dismissed in onSuccess, onError or onFailure.
 */
package com.melravan.driverapp.functionmodel.my.complaintandsuggest;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.widget.TextView;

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

/**
 * 功能: 建议详情
 **/
public class SuggestResultActivity extends BaseMVPActivity<BaseView, ComplaintPresenter> {
    @BindView(R.id.tvSuggestType)
    public TextView tvSuggestType;/*建议类型*/
    @BindView(R.id.tvCommitTime)
    public TextView tvCommitTime;/*创建时间*/
    @BindView(R.id.tvDetailedDes)
    public TextView tvDetailedDes;/*详细描述*/
    @BindView(R.id.rvPictures)
    public RecyclerView recyclerView;/*图片展示*/

    @Override
    public int getLayoutId() {
        return R.layout.activity_suggest_result;
    }

    @Override
    public void initPresenter() {
        presenter = new ComplaintPresenter();
        presenter.setView(this);
    }

    @Override
    public void initViews() {
        // Binds the annotated view fields before the title calls below and before onSuccess writes
        // to them.
        ButterKnife.bind(this);
        setBackTitle(true, "");
        setCenterTitle("建议");
    }

    @Override
    public void onSuccess(String tag, Object bean) {
        super.onSuccess(tag, bean);
        /*隐藏*/
        dismissLoading();
        /*数据*/
        ComplaintSuggestBean complaintSuggestBean = (ComplaintSuggestBean) bean;
        // The three texts are set before the picture checks, so they show even when the record has
        // no pictures.
        tvSuggestType.setText(complaintSuggestBean.getSuggestType());
        tvCommitTime.setText(complaintSuggestBean.getCreateDate());
        tvDetailedDes.setText(complaintSuggestBean.getContent());
        /*截取获取根据逗号分割成一个数组 加载图片*/
        String oprVoucher = complaintSuggestBean.getOprVoucher();
        // Without a voucher string the picture grid gets no adapter and stays empty.
        if (oprVoucher == null) {
            return;
        }
        // split drops trailing empty strings: "a,b" gives [a, b], but an empty string gives one
        // empty element. That is why isEmpty is tested as well.
        String[] pathList = oprVoucher.split(",");
        if (oprVoucher.isEmpty() || pathList.length <= 0) {
            return;
        }
        /*获取屏幕宽度*/
        Point screenSize = new Point();
        /*获取屏幕*/
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        /*计算一下图片选择的宽度*/
        int calcWidth = (screenSize.x - ConvertUtils.dp2px(12.0F) * 2 - ConvertUtils.dp2px(10.0F) * 2) / 3;
        // Cells are a third of the width left after 12 dp on each side and two 10 dp gaps. On a
        // 1080 px screen at density 3 each is (1080 - 72 - 60) / 3 = 316 px.
        SelectImageAdapter imageAdapter = new SelectImageAdapter(calcWidth, false);
        imageAdapter.setListener(new SelectImageAdapter.OnImageItemClickListener() {
            @Override
            public void onItemClick(int resultCode, String imagePath) {
                /*查看图片*/
                Intent intent = new Intent(SuggestResultActivity.this, ActivityFullScreenLookPhoto.class);
                intent.putExtra("HJZYDRIVER_IMGPATH", imagePath);
                ActivityUtils.startActivity(intent);
            }

            @Override
            public void onAddClick() {

            }
        });
        /*设置间距*/
        recyclerView.addItemDecoration(new RecycleGridDivider(ConvertUtils.dp2px(10.0F)));
        /*数据*/
        imageAdapter.setImages(Arrays.asList(pathList));
        recyclerView.setAdapter(imageAdapter);
    }

    @Override
    public void onError(String tag, NetObserver.Error error) {
        super.onError(tag, error);
        // Dismisses the loading from initData; the text views keep their layout contents.
        dismissLoading();
    }

    @Override
    public void onFailure(String tag, String message) {
        super.onFailure(tag, message);
        // Dismisses the loading from initData, as onError does.
        dismissLoading();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onBackClick() {
        // Finishes this activity when the title bar's back action is used.
        ActivityUtils.finishActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        // Without an id nothing is requested and the screen keeps its empty layout.
        if (id == null) {
            return;
        }
        // The loading shown here is cleared in onSuccess or in either of the error callbacks.
        showLoading();
        presenter.loadSuggestion(id);
    }
}
