/*
 * Banner adapter whose items are drawable resource ids. Each page is a plain ImageView that fills
 * the banner and is center-cropped, and binding sets its image from the id.
 */
package com.melravan.driverapp.functionmodel.oil.view;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 加油首页 - Banner适配器
 */
public class OilingBannerImgAdapter extends BannerAdapter<Integer, OilingBannerImgAdapter.BannerViewHolder> {

    public OilingBannerImgAdapter(List<Integer> datas) {
        super(datas);
    }
    @Override
    public OilingBannerImgAdapter.BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The page view is built in code, not from a layout file. MATCH_PARENT on both sides lets
        // the center crop fill the whole banner.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, Integer data, int position, int size) {
        holder.image.setImageResource(data);
    }

    /**
     * Keeps the same ImageView as itemView under a typed field, so onBindView needs no cast.
     */
    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.image = view;
        }
    }


}
