/*
 * Bottom popup offering two photo choices and a cancel button, with an optional banner of
 * highlighted guidance text above them. Tapping either choice reports index 0 or 1 to the
 * registered listener and then closes the popup; cancel only closes it. Views are bound in the
 * constructor, so setTitles and the click handler work as soon as the popup exists.
 */
package com.melravan.driverapp.functionmodel.my.selfinfo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.melravan.driverapp.R;

public class SelectPhotoWayPop extends PopupWindow {
    @BindView(R.id.tvTitle1)
    public TextView tvTitle1;
    @BindView(R.id.tvTitle2)
    public TextView tvTitle2;
    @BindView(R.id.tvCancel)
    public TextView tvCancel;
    @BindView(R.id.topView)
    public LinearLayout topView;
    @BindView(R.id.tvExampleImage)
    public TextView tvExampleImage;

    public SelectPhotoWayPop(Context context) {
        // Builds the popup without the example banner.
        this(context, false);
    }

    /**
     * isPhotoWithExample shows topView and writes its styled text; otherwise topView keeps the
     * visibility set in the layout.
     */
    public SelectPhotoWayPop(Context context, boolean isPhotoWithExample) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_switch_photo_way, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        if (isPhotoWithExample) {
            topView.setVisibility(View.VISIBLE);
            // SpanUtils styles the text appended most recently, so only the middle phrase is blue
            // and bold.
            SpanUtils.with(tvExampleImage)
                    .append("请按照示例图提交照片，保持照片")
                    .append("文字信息清晰可辨,四角完整")
                    .setForegroundColor(ContextCompat.getColor(context, R.color.Blue_0084FF))
                    .setBold()
                    .append(",否则审核不予通过").create();
        }
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.BottomPopWindow);
        // The transparent background and outside touchability let the window see touches outside
        // its bounds.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        // Returns true only for ACTION_OUTSIDE, consuming those events; every other touch passes
        // on to the content.
        setTouchInterceptor((view, motionEvent) -> {
            return motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE;
        });
    }

    /**
     * Works only with exactly two titles; any other count, none included, leaves both labels as
     * they were.
     */
    public void setTitles(String... titles) {
        if (titles.length == 2) {
            tvTitle1.setText(titles[0]);
            tvTitle2.setText(titles[1]);
        }
    }


    @OnClick({R.id.tvCancel, R.id.tvTitle1, R.id.tvTitle2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvTitle1:
                // The listener is optional; the popup closes whether or not one is set.
                if (listener != null) {
                    listener.onPhotoWaySelected(0);
                }
                dismiss();
                break;
            case R.id.tvTitle2:
                if (listener != null) {
                    listener.onPhotoWaySelected(1);
                }
                dismiss();
                break;
        }
    }

    /**
     * Set through setListener and may stay null.
     */
    public OnPopSelectPhotoWayListener listener;

    public void setListener(OnPopSelectPhotoWayListener listener) {
        this.listener = listener;
    }

    public interface OnPopSelectPhotoWayListener {
        void onPhotoWaySelected(int position);
    }
}
