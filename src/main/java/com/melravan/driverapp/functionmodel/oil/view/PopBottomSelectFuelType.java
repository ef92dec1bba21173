/*
 * Bottom popup listing fuel choices in a four-column grid, grouped under section headers from
 * LocalDataModel. Tapping an item highlights it through the adapter and passes its
 * PopBottomSelectFuelTypeItem to the onSelectFuelItem listener; tapping a header reports nothing.
 * Views are bound in onCreate and the list is built in onShow.
 */
package com.melravan.driverapp.functionmodel.oil.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melravan.driverapp.R;
import com.melravan.driverapp.bean.own.PopBottomSelectFuelTypeItem;
import com.melravan.driverapp.bean.own.PopBottomSelectFuelTypeSection;
import com.melravan.driverapp.customview.customview.RecycleGridDivider;
import com.melravan.driverapp.functionmodel.oil.adapter.AdapterPopBottomSelectFuelType;
import com.melravan.driverapp.model.LocalDataModel;
import com.lxj.xpopup.core.BottomPopupView;

public class PopBottomSelectFuelType extends BottomPopupView {
    @BindView(R.id.popbottomselectfueltype_rclv)
    public RecyclerView rclv;
    /**
     * May be null; a tap then still highlights the item but reports nothing.
     */
    public onSelectFuelItem listener;
    public AdapterPopBottomSelectFuelType adapter;
    /**
     * Reads the row from the popup's own adapter field, which is the same adapter initRecycler
     * registers this listener on.
     */
    public BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            PopBottomSelectFuelTypeSection sectionEntity = (PopBottomSelectFuelTypeSection) PopBottomSelectFuelType.this.adapter.getItem(position);
            if (ObjectUtils.isEmpty(sectionEntity)) return;
            // selectItem ignores header taps; the header check that follows also stops the
            // callback.
            PopBottomSelectFuelType.this.adapter.selectItem(rclv, position, sectionEntity.isHeader);
            if (listener != null) {
                if (sectionEntity.isHeader) return;
                // The cast relies on every non-header section wrapping a
                // PopBottomSelectFuelTypeItem in t.
                PopBottomSelectFuelTypeItem type = (PopBottomSelectFuelTypeItem) sectionEntity.t;
                listener.onFuelSelected(type);
            }
        }
    };

    public PopBottomSelectFuelType(@NonNull Context context, onSelectFuelItem listener) {
        super(context);
        this.listener = listener;
    }

    public interface onSelectFuelItem {
        void onFuelSelected(PopBottomSelectFuelTypeItem typeItem);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popbottomselectfueltype;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ButterKnife.bind(this, getPopupContentView());
    }

    @Override
    public void onShow() {
        super.onShow();
        // The list is built here, after onCreate() has bound rclv. Building it earlier would touch a null
        // view.
        initRecycler();
    }

    private void initRecycler() {
        // Four columns, spaced 4dp apart by RecycleGridDivider.
        rclv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        adapter = new AdapterPopBottomSelectFuelType(new LocalDataModel().getFuelSections());
        rclv.addItemDecoration(new RecycleGridDivider(ConvertUtils.dp2px(4f)));
        rclv.setAdapter(adapter);
        adapter.setOnItemClickListener(itemClickListener);
    }


}
