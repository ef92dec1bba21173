/*
 * Shows a portrait, name, phone and status line in a header built from an inflated layout. Every
 * constructor inflates the layout, binds the five view fields through ButterKnife and puts a
 * placeholder prompt in the phone line. updateInfo then overwrites name and phone, derives the
 * status text from the two status codes and loads the avatar with a default image.
 */
package com.melravan.driverapp.customview.viewcontroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.melravan.driverapp.R;
import com.melravan.driverapp.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ViewControllerFgMyPersonalInformation extends LinearLayout {
    @BindView(R.id.viewcontroller_fgmypersonalinformation_iv_defaultportrait)
    public CircleImageView ivDefaultportrait;
    @BindView(R.id.viewcontroller_fgmypersonalinformation_tv_name)
    public TextView tvName;
    @BindView(R.id.viewcontroller_fgmypersonalinformation_tv_phone)
    public TextView tvPhone;
    @BindView(R.id.viewcontroller_fgmypersonalinformation_tv_status)
    public TextView tvStatus;

    public ViewControllerFgMyPersonalInformation(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // The layout is inflated with attachToRoot false and added afterwards, so the match-parent
        // params set below apply. bind then looks the ids up inside root, so it must follow
        // addView and come before any field is used.
        View root = LayoutInflater.from(getContext())
                .inflate(R.layout.viewcontroller_fgmypersonalinformation, this, false);
        ViewGroup.LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        root.setLayoutParams(lp);
        this.addView(root);
        ButterKnife.bind(this, root);
        // The placeholder stays until updateInfo replaces it. This line must follow bind because
        // tvPhone is null before that.
        tvPhone.setText("登录享受更多服务");
    }

    public ViewControllerFgMyPersonalInformation(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ViewControllerFgMyPersonalInformation(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Declared after the constructors but filled by the same bind call, so it is ready once
     * construction ends.
     */
    @BindView(R.id.viewcontroller_fgmypersonalinformation_iv_arrow)
    public ImageView ivArrow;

    /**
     * authStatus decides the status line. Empty clears it, "1" maps auditStatus
     * "0"/"1"/"2" to reviewing/verified/failed, and any other value shows the not-real-name text.
     */
    public void updateInfo(String name, String phone, String auditStatus, String authStatus, String avatarUrl) {
        tvName.setText(name);
        tvPhone.setText(phone);
        // isEmpty is true for null as well as for an empty string. The early return skips the
        // mapping but still loads the avatar.
        if (StringUtils.isEmpty(authStatus)) {
            tvStatus.setText("");
            GlideUtils.loadImage(ivDefaultportrait, avatarUrl, R.mipmap.ic_head_default);
            return;
        }
        if ("1".equals(authStatus)) {
            // null2Length0 turns a null auditStatus into an empty string, because switching on a
            // null string would throw. For example, authStatus "1" with auditStatus null reaches
            // default.
            switch (StringUtils.null2Length0(auditStatus)) {
                case "0":
                    tvStatus.setText("司机审核中");
                    break;
                case "1":
                    tvStatus.setText("司机已认证");
                    break;
                case "2":
                    tvStatus.setText("司机认证失败");
                    break;
                // An unknown auditStatus leaves whatever status text was shown before.
                default:
                    break;
            }
        } else {
            tvStatus.setText("司机未实名");
        }


        // Runs for every non-empty authStatus, whichever branch set the text.
        GlideUtils.loadImage(ivDefaultportrait, avatarUrl, R.mipmap.ic_head_default);
    }
}
