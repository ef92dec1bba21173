/*
 * Shows a centred popup with one line of text and one confirm button. The texts are stored on
 * construction or by getInstance and copied into the views on each show. ButterKnife binds the
 * views in onCreate, so they are null before then and setTexts checks for that. A confirm press
 * calls the listener, if one is set, and then dismisses the popup.
 */
package com.melravan.driverapp.customview.popupwindow;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melravan.driverapp.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 弹框，一行文字，一个确定按钮
 */
public class PopOneBottomBtn extends CenterPopupView {

    @BindView(R.id.pop_onebottombtn_tv_content)
    public TextView tvContent;
    @BindView(R.id.pop_onebottombtn_btn_atonceverification)
    public Button btnAtonceverification;

    public String buttonText;
    public String contentText;

    public onClickBtnListener listener;

    public PopOneBottomBtn(@NonNull Context context, String buttonText, String contentText) {
        super(context);
        this.buttonText = buttonText;
        this.contentText = contentText;
    }

    /**
     * Shared popup. A call with a different context makes a new popup, and the texts of each
     * call are used the next time the popup shows.
     */
    public static PopOneBottomBtn instance;
    /**
     * The second check inside the lock stops a thread that waited for the lock from replacing a
     * popup another thread just made. Contexts are compared by reference, so any other context
     * object gets a new popup.
     */
    public static PopOneBottomBtn getInstance(@NonNull Context context, String buttonText, String contentText){
        if (instance==null || instance.getContext()!=context){
            synchronized (PopOneBottomBtn.class){
                if (instance==null || instance.getContext()!=context){
                    instance = new PopOneBottomBtn(context, buttonText, contentText);
                }
            }
        }
        instance.buttonText = buttonText;
        instance.contentText = contentText;
        return instance;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_onebottombtn;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The content view exists only after super.onCreate, so binding must follow that call.
        ButterKnife.bind(this, getPopupContentView());
    }

    @Override
    public void onShow() {
        super.onShow();
        // Applying the texts on each show lets a reused popup show the texts of the latest
        // getInstance call.
        setTexts(buttonText, contentText);
    }

    /**
     * 销毁弹窗
     */
    public void dismissIfShowing(){
        // Dismisses only when isShow reports the popup shown, so calling this on a hidden popup
        // does nothing.
        if (isShow())
            dismiss();
    }

    public void setOnClickBtnListener(onClickBtnListener onClickBtnListener){
        this.listener = onClickBtnListener;
    }

    @OnClick(R.id.pop_onebottombtn_btn_atonceverification)
    public void onViewClicked() {
        // The listener runs before dismiss, and the popup is dismissed even when no listener is
        // set.
        if (listener!=null)
            listener.onConfirm();
        dismiss();
    }

    /**
     * 设置弹窗上面的文字
     */
    private void setTexts(String buttonText, String contentText) {
        if (btnAtonceverification!=null)
            btnAtonceverification.setText(buttonText);
        if (tvContent!=null)
            tvContent.setText(contentText);
    }

    public interface onClickBtnListener{
        void onConfirm();
    }
}
