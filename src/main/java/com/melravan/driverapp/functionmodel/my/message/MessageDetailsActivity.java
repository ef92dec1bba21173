/*
 * Shows one message in full. The heading comes from the messageType extra. The body and time
 * arrive from the presenter, after it is asked for the message named by the id extra.
 */
package com.melravan.driverapp.functionmodel.my.message;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseMVPActivity;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.MessageBean;
import com.melravan.driverapp.presenter.MessagePresenter;

public class MessageDetailsActivity extends BaseMVPActivity<BaseView, MessagePresenter> {
    @BindView(R.id.tvContent)
    public TextView tvContent;
    @BindView(R.id.tvTime)
    public TextView tvTime;
    @BindView(R.id.tvMessageType)
    public TextView tvMessageType;

    @Override
    public void onBackClick() {
        ActivityUtils.finishActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_details;
    }

    @Override
    public void initView() {
        // -1 is only a default; any value other than 0 or 1 leaves the heading as the layout set
        // it.
        int messageType = getIntent().getIntExtra("messageType", -1);
        if (messageType == 0)
            tvMessageType.setText("系统消息");
        else if (messageType == 1)
            tvMessageType.setText("订单消息");
        // initView reads both tvMessageType and presenter, so it relies on initData2 having bound
        // the views and initViews having created the presenter beforehand.
        presenter.getMessageDetail(getIntent().getStringExtra("id"));
    }

    @Override
    public void initData2() {
        ButterKnife.bind(this);
        setBackTitle(true, "");
        setCenterTitle("消息内容");

    }

    @Override
    public void initViews() {
        presenter = new MessagePresenter();
        presenter.setView(this);
    }


    @Override
    public void loadData() {

    }

    @Override
    public void onSuccess(String str, Object data) {
        super.onSuccess(str, data);
        // The cast assumes every success delivered to this screen carries a MessageBean.
        MessageBean messageBean = (MessageBean) data;
        tvContent.setText(messageBean.getCarrierContent());
        tvTime.setText(messageBean.getCreateDate());
    }
}
