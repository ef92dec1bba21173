/*
 * Binds each history record to one of two row layouts: item type 0 is the complaint layout and
 * item type 1 is the suggestion layout. convert fills in the type-specific fields and then the
 * shared content and time fields. It also turns the record's comma-separated voucher paths into a
 * small image grid that uses a fresh SelectImageAdapter.
 */
package com.melravan.driverapp.functionmodel.my.complaintandsuggest;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melravan.driverapp.R;
import com.melravan.driverapp.bean.own.ComplaintSuggestBean;

import java.util.Arrays;
import java.util.List;

public class ComplaintSuggestHistoryAdapter extends BaseMultiItemQuickAdapter<ComplaintSuggestBean, BaseViewHolder> {

    public int imageSize;

    public ComplaintSuggestHistoryAdapter(int imageSize, List<ComplaintSuggestBean> data) {
        super(data);
        this.imageSize = imageSize;
        addItemType(0, R.layout.item_list_conplaint_suggest_history);
        addItemType(1, R.layout.item_list_suggest_history);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ComplaintSuggestBean item) {
        // The switch on type chooses which fields to fill. Unknown types skip straight to the
        // shared content, time and picture fields.
        switch (item.getType()) {
            case "0":
                helper.setText(R.id.tvConplaintNum, item.getOprNo());
                // 0=承运人，1=托运人，2=平台
                switch (item.getRespondent()) {
                    case "0":
                        helper.setText(R.id.tvConplaintObjec, "承运人");
                        break;
                    case "1":
                        helper.setText(R.id.tvConplaintObjec, "托运人");
                        break;
                    case "2":
                        helper.setText(R.id.tvConplaintObjec, "示例物流平台");
                        break;
                    default:
                        helper.setText(R.id.tvConplaintObjec, "");
                        break;
                }

                // 0-待处理，1-已处理，2-已撤销
                switch (item.getStatus()) {
                    case "0":
                        helper.setText(R.id.tvConplaintStatus, "待处理");
                        break;
                    case "1":
                        helper.setText(R.id.tvConplaintStatus, "已处理");
                        break;
                    case "2":
                        helper.setText(R.id.tvConplaintStatus, "已撤销");
                        break;
                    default:
                        helper.setText(R.id.tvConplaintStatus, "");
                        break;
                }

                helper.setText(R.id.tvOrderNum, item.getWaybillNumber());

                break;
            case "1":
                helper.setText(R.id.tvSuggestNum, item.getOprNo());
                helper.setText(R.id.tvSuggestType, item.getSuggestType());
                break;
            default:
                break;
        }
        helper.setText(R.id.tvDetailedDes, item.getContent());
        helper.setText(R.id.tvCommitTime, item.getUpdateDate());
        //上传的图片
        String pictures = item.getOprVoucher();
        // The images inside a row are laid out by a nested RecyclerView taken from the row.
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        if (pictures != null) {
            // The isEmpty check is needed because "".split(",") returns one empty string, so its
            // length is 1. Paths such as "a.jpg,b.jpg" give two images, while "," gives an empty
            // array and hides the grid.
            String[] strings = pictures.split(",");
            if (!pictures.isEmpty() && strings.length > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                // The grid is built without an add cell, so it shows only the uploaded images,
                // however many there are.
                SelectImageAdapter adapter = new SelectImageAdapter(imageSize, false);
                adapter.setImages(Arrays.asList(strings));
                recyclerView.setAdapter(adapter);
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }
}
