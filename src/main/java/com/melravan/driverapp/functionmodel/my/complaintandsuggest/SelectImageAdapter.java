/*
 * Backs a grid of image paths with an optional trailing add cell. Every cell's zoom icon opens a
 * full-screen viewer for that path. With a listener set, tapping an image reports its position and
 * path, and tapping the add cell resets it to the placeholder and calls onAddClick.
 */
package com.melravan.driverapp.functionmodel.my.complaintandsuggest;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.melravan.driverapp.R;
import com.melravan.driverapp.functionmodel.camera.ActivityFullScreenLookPhoto;

import java.util.ArrayList;
import java.util.List;

public class SelectImageAdapter extends RecyclerView.Adapter<ImageViewHolder> {

    /**
     * setImages stores the caller's list itself, so addImages and removeLastImage change that same
     * list.
     */
    public List<String> images = new ArrayList<>();
    public int imageSize;
    /**
     * maxCount only decides whether the add cell appears. It does not limit how many images the
     * list holds. For example, 2 images with the add button give 3 cells, with the placeholder at
     * index 2, while 3 images give just 3 cells.
     */
    public int maxCount = 3;

    public boolean showAddButton;

    public interface OnImageItemClickListener {
        void onItemClick(int pos, String path);

        void onAddClick();
    }

    public OnImageItemClickListener listener;

    public SelectImageAdapter(int imageSize, boolean showAddButton) {
        this.imageSize = imageSize;
        this.showAddButton = showAddButton;
    }

    @Override
    public int getItemCount() {
        // The extra add cell sits at index images.size(), and only while there are fewer than
        // maxCount images.
        if (showAddButton && images.size() < maxCount) {
            return images.size() + 1;
        } else {
            return images.size();
        }
    }

    public void setListener(OnImageItemClickListener listener) {
        this.listener = listener;
    }

    public int getImageCount() {
        return images.size();
    }

    public void setImages(List<String> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_complaint_image, parent, false);
        ImageViewHolder holder = new ImageViewHolder(view, imageSize);
        return holder;
    }

    /**
     * The new paths are appended after the existing ones, and the whole grid is redrawn.
     */
    public void addImages(List<String> images) {
        int oldPos = this.images.size();
        this.images.addAll(images);
        notifyDataSetChanged();
    }

    /**
     * Does nothing on an empty list. Otherwise it drops the most recently added path.
     */
    public void removeLastImage() {
        if (images.size() > 0) {
            images.remove(images.size() - 1);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        // The holder's adapter position decides the cell: below the image count it shows an image,
        // and exactly at the count it shows the add placeholder.
        if (holder.getAdapterPosition() < images.size()) {
            holder.showImage(images.get(position));
        } else if (holder.getAdapterPosition() == images.size()) {
            holder.showPlaceholder();
        }

        holder.setZoomOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(holder.itemView.getContext(), ActivityFullScreenLookPhoto.class);
                intent.putExtra("HJZYDRIVER_IMGPATH", images.get(position));
                ActivityUtils.startActivity(intent);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, taps on a cell are ignored. The zoom icon still works.
                if (listener != null) {
                    if (holder.getAdapterPosition() < images.size()) {
                        String path = images.get(position);
                        listener.onItemClick(position, path);
                    } else if (holder.getAdapterPosition() == images.size()) {
                        holder.showPlaceholder();
                        listener.onAddClick();
                    }
                }
            }
        });

    }
}
