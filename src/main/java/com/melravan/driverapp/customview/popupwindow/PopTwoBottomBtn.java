/*
 * Shows a centred popup with a message and two buttons, exit and enter, whose texts are given to
 * the constructor and applied to the views on every show. ButterKnife binds the views in onCreate,
 * so setTexts skips any view that is still null. Exit only dismisses; enter calls the listener, if
 * one is set, and then dismisses. There is no shared instance, so each caller builds its own
 * popup.
 */
package com.melravan.driverapp.customview.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melravan.driverapp.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * 弹框，一行文字，两个按钮
 */
public class PopTwoBottomBtn extends CenterPopupView {

    @BindView(R.id.pop_twobottombtn_tv_content)
    public TextView tvContent;
    @BindView(R.id.pop_onebottombtn_btn_exit)
    public Button btnExit;
    @BindView(R.id.pop_onebottombtn_btn_enter)
    public Button btnEnter;

    public String exitText;
    public String enterText;
    public String contentText;

    public onClickBtnListener listener;

    public PopTwoBottomBtn(@NonNull Context context, String exitText, String enterText, String contentText) {
        super(context);
        this.exitText = exitText;
        this.enterText = enterText;
        this.contentText = contentText;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_twobottombtn;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Binding needs the content view made by super.onCreate, so it must come after that call.
        ButterKnife.bind(this, getPopupContentView());
    }

    @Override
    public void onShow() {
        super.onShow();
        // Texts are read from the fields at show time, so changes to the fields before a show take
        // effect.
        setTexts(exitText, enterText, contentText);
    }

    public void setOnClickBtnListener(onClickBtnListener onClickBtnListener){
        this.listener = onClickBtnListener;
    }

    /**
     * 设置弹窗上面的文字
     */
    private void setTexts(String exitText, String enterText, String contentText) {
        if (btnExit!=null)
            btnExit.setText(exitText);
        if (btnEnter!=null)
            btnEnter.setText(enterText);
        if (tvContent!=null)
            tvContent.setText(contentText);
    }

    @OnClick({R.id.pop_onebottombtn_btn_exit, R.id.pop_onebottombtn_btn_enter})
    public void onViewClicked(View view) {
        // Both buttons share this handler and are told apart by view id; any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.pop_onebottombtn_btn_exit:
                dismiss();
                break;
            case R.id.pop_onebottombtn_btn_enter:
                if (listener!=null)
                    listener.onConfirm();
                dismiss();
                break;
        }
    }

    /**
     * Width is capped at 70% of the value returned by XPopupUtils.getWindowWidth, for example 1080 becomes 756.
     */
    @Override
    public int getMaxWidth() {
        //限制最大宽度
        return (int) (XPopupUtils.getWindowWidth(getContext())*.70f);
    }

    public interface onClickBtnListener{
        void onConfirm();
    }
}
