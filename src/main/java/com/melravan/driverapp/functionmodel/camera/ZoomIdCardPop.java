/*
 * Shows an ID card image from the given URL or path in a full-screen popup, with a close button
 * that dismisses it; the views are bound and the image loaded each time the popup is shown.
 */
package com.melravan.driverapp.functionmodel.camera;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melravan.driverapp.R;
import com.lxj.xpopup.impl.FullScreenPopupView;

public class ZoomIdCardPop extends FullScreenPopupView {

    @BindView(R.id.imgIdCard)
    public ImageView imgIdCard;

    @BindView(R.id.imgClose)
    public ImageView imgClose;

    public String imageUrl = "";

    public ZoomIdCardPop(@NonNull Context context, String imageUrl) {
        super(context);
        this.imageUrl = imageUrl;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_idcard_zoom;
    }

    @Override
    public void onShow() {
        super.onShow();
        // Binding must come before the Glide call, since imgIdCard stays null until ButterKnife
        // fills it from the popup's inflated layout.
        ButterKnife.bind(this);

        Glide.with(imgIdCard.getContext()).load(imageUrl).into(imgIdCard);
    }

    @OnClick(R.id.imgClose)
    public void onViewClicked() {
        dismiss();
    }

}
