package com.melravan.driverapp.functionmodel.my.settlementmanagement;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.melravan.driverapp.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * Centered popup that shows a settlement formula text and closes from its confirm button.
 */
public class PopSettlementDetailsQuestion extends CenterPopupView {
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    public String question;
    public PopSettlementDetailsQuestion(@NonNull Context context, String question ) {
        super(context);
        this.question = question;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_settlement_details_question;
    }

    @Override
    public int getMaxWidth() {
        // The popup width is capped at the value from XPopupUtils.getWindowWidth minus 100dp of margin.
        return XPopupUtils.getWindowWidth(getContext()) - ConvertUtils.dp2px(100);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Views are bound here, so tvTitle is usable only after m has run.
        ButterKnife.bind(this);
        tvTitle.setText(question);
    }

    @OnClick(R.id.tvConfirm)
    public void onViewClicked() {
        dismiss();
    }
}
