/*
 * Shows two address labels, a left one and a right one, each inside a tappable row, and reports
 * taps to one optional listener. Callers write and read the two labels through the setters and
 * getters, which do nothing or return an empty string when the labels are not bound. Binding runs
 * in every constructor, so the label fields are set before any setter runs unless the bindings are
 * cleared later.
 */
package com.melravan.driverapp.customview.viewcontroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melravan.driverapp.R;

public class ViewControllerFgLookingforGoodsTop extends LinearLayout {
    @BindView(R.id.viewcontroller_fglookingforgoods_top_tv_leftaddress)
    public TextView tvLeftaddress;
    @BindView(R.id.viewcontroller_fglookingforgoods_top_tv_rightaddress)
    public TextView tvRightaddress;
    @BindView(R.id.viewcontroller_fglookingforgoods_top_ll_leftaddress)
    public LinearLayout llLeftaddress;
    @BindView(R.id.viewcontroller_fglookingforgoods_top_ll_rightaddress)
    public LinearLayout llRightaddress;
    /**
     * Optional; row taps are ignored while it is null.
     */
    public onClickAdress addressListener;

    public ViewControllerFgLookingforGoodsTop(Context context) {
        super(context);
        initView();
    }

    public ViewControllerFgLookingforGoodsTop(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ViewControllerFgLookingforGoodsTop(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View inflateView = LayoutInflater.from(getContext()).inflate(R.layout.viewcontroller_fglookingforgoods_top, this, false);
        inflateView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(inflateView);
        ButterKnife.bind(this, inflateView);
    }


    /**
     * Returns the label's current text, such as whatever setLeftAdress last put there, or an empty
     * string when the view is not bound.
     */
    public String getLeftAdress() {
        if (tvLeftaddress != null) {
            return tvLeftaddress.getText().toString();
        }
        return "";
    }

    public String getRightAdress() {
        if (tvLeftaddress != null) {
            return tvRightaddress.getText().toString();
        }
        return "";
    }

    public void setLeftAdress(String leftAdress) {
        if (tvLeftaddress != null) {
            tvLeftaddress.setText(leftAdress);
        }
    }

    /**
     * Callback pair with one method for each address row.
     */
    public interface onClickAdress {
        void onLeftAddressClick();

        void onRightAddressClick();
    }

    public void setOnClickAdress(onClickAdress listener) {
        this.addressListener = listener;
    }

    public void setRightAdress(String rightAdress) {
        if(tvRightaddress != null){
            tvRightaddress.setText(rightAdress);
        }
    }

    @OnClick({R.id.viewcontroller_fglookingforgoods_top_ll_leftaddress, R.id.viewcontroller_fglookingforgoods_top_ll_rightaddress})
    public void onViewClicked(View view) {
        // Only the two row ids are wired to this method; any other id passes through the switch
        // with no effect.
        switch (view.getId()) {
            case R.id.viewcontroller_fglookingforgoods_top_ll_leftaddress:
                if (addressListener != null) {
                    addressListener.onLeftAddressClick();
                }
                break;
            case R.id.viewcontroller_fglookingforgoods_top_ll_rightaddress:
                if (addressListener != null) {
                    addressListener.onRightAddressClick();
                }
                break;
        }
    }
}
