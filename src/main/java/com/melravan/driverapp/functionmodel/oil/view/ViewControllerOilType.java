/*
 * A three-tab selector bar whose tabs show the labels array and behave as a single choice. Every
 * constructor runs initView, which inflates the layout into this view, binds the fields and writes
 * the labels into the tabs. Tapping a tab gives it the blue frame, visible arrow and blue text,
 * turns the other two grey with hidden arrows, and then reports that tab's entry from labels to
 * the clickBtnListener. Which tab looks selected before the first tap is left to the layout.
 */
package com.melravan.driverapp.functionmodel.oil.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melravan.driverapp.R;

public class ViewControllerOilType extends ConstraintLayout {

    /**
     * Tab texts by position: index 0 is the type tab, 1 the route tab, 2 the map tab. The same
     * entries are what onViewClicked reports, so the array needs at least three entries or binding
     * and clicks throw.
     */
    public String[] labels = {"LNG","路线规划","地图模式"};

    public interface clickBtnListener {
        void onLabelClicked(String label);
    }

    /**
     * Optional; clicks still switch the highlight when it is null.
     */
    public clickBtnListener clickBtnListener;

    @BindView(R.id.view_oiltype_item_type_cl_root_tv_content)
    public TextView tvLlTypeRootContent;
    @BindView(R.id.view_oiltype_item_type_cl_root_iv_arrow)
    public ImageView ivLlTypeRootArrow;
    @BindView(R.id.view_oiltype_item_type_cl_root)
    public LinearLayout llTypeRoot;
    @BindView(R.id.view_oiltype_item_route_cl_root_tv_content)
    public TextView tvLlRouteRootContent;
    @BindView(R.id.view_oiltype_item_route_cl_root_iv_arrow)
    public ImageView ivLlRouteRootArrow;
    @BindView(R.id.view_oiltype_item_route_cl_root)
    public LinearLayout llRouteRoot;
    @BindView(R.id.view_oiltype_item_map_cl_root_tv_content)
    public TextView tvLlMapRootContent;
    @BindView(R.id.view_oiltype_item_map_cl_root_iv_arrow)
    public ImageView ivLlMapRootArrow;
    @BindView(R.id.view_oiltype_item_map_cl_root)
    public LinearLayout llMapRoot;

    public ViewControllerOilType(Context context) {
        super(context);
        initView();
    }

    public ViewControllerOilType(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ViewControllerOilType(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The layout is inflated without attaching and then added with full width and wrapped height;
     * binding must come before bindLabels because the text fields are null until then.
     */
    private void initView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.viewcontroller_oiltype, this, false);
        LinearLayout.LayoutParams rootLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rootView.setLayoutParams(rootLayoutParams);
        addView(rootView);
        ButterKnife.bind(this, rootView);
        bindLabels();
    }

    /**
     * Writes labels into the three tabs; after changing labels, call it again to update what is
     * shown.
     */
    public void bindLabels(){
        tvLlTypeRootContent.setText(labels[0]);
        tvLlRouteRootContent.setText(labels[1]);
        tvLlMapRootContent.setText(labels[2]);
    }

    public void setClickBtnListener(ViewControllerOilType.clickBtnListener clickBtnListener) {
        this.clickBtnListener = clickBtnListener;
    }

    /**
     * Changes only the displayed text of the first tab; labels[0] is untouched, so a tap on that
     * tab still reports the old label. The null check keeps it from failing if called while the
     * fields are unbound.
     */
    public void setTvLlTypeRootContent(String content){
        if(tvLlTypeRootContent!=null) {
            tvLlTypeRootContent.setText(content);
        }
    }

    @OnClick({R.id.view_oiltype_item_type_cl_root, R.id.view_oiltype_item_route_cl_root, R.id.view_oiltype_item_map_cl_root})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_oiltype_item_type_cl_root:
                llTypeRoot.setBackground(getContext().getDrawable(R.drawable.bg_blueframe));
                llRouteRoot.setBackground(getContext().getDrawable(R.drawable.bg_greyframe));
                llMapRoot.setBackground(getContext().getDrawable(R.drawable.bg_greyframe));

                ivLlTypeRootArrow.setVisibility(VISIBLE);
                ivLlRouteRootArrow.setVisibility(INVISIBLE);
                ivLlMapRootArrow.setVisibility(INVISIBLE);

                tvLlTypeRootContent.setTextColor(ContextCompat.getColor(getContext(),R.color.Blue_0084FF));
                tvLlRouteRootContent.setTextColor(ContextCompat.getColor(getContext(),R.color.Grey_999999));
                tvLlMapRootContent.setTextColor(ContextCompat.getColor(getContext(),R.color.Grey_999999));
                if(clickBtnListener!=null){
                    clickBtnListener.onLabelClicked(labels[0]);
                }
                break;
            case R.id.view_oiltype_item_route_cl_root:
                llTypeRoot.setBackground(getContext().getDrawable(R.drawable.bg_greyframe));
                llRouteRoot.setBackground(getContext().getDrawable(R.drawable.bg_blueframe));
                llMapRoot.setBackground(getContext().getDrawable(R.drawable.bg_greyframe));

                ivLlTypeRootArrow.setVisibility(INVISIBLE);
                ivLlRouteRootArrow.setVisibility(VISIBLE);
                ivLlMapRootArrow.setVisibility(INVISIBLE);

                tvLlTypeRootContent.setTextColor(ContextCompat.getColor(getContext(),R.color.Grey_999999));
                tvLlRouteRootContent.setTextColor(ContextCompat.getColor(getContext(),R.color.Blue_0084FF));
                tvLlMapRootContent.setTextColor(ContextCompat.getColor(getContext(),R.color.Grey_999999));
                if(clickBtnListener!=null){
                    clickBtnListener.onLabelClicked(labels[1]);
                }
                break;
            case R.id.view_oiltype_item_map_cl_root:
                llTypeRoot.setBackground(getContext().getDrawable(R.drawable.bg_greyframe));
                llRouteRoot.setBackground(getContext().getDrawable(R.drawable.bg_greyframe));
                llMapRoot.setBackground(getContext().getDrawable(R.drawable.bg_blueframe));

                ivLlTypeRootArrow.setVisibility(INVISIBLE);
                ivLlRouteRootArrow.setVisibility(INVISIBLE);
                ivLlMapRootArrow.setVisibility(VISIBLE);

                tvLlTypeRootContent.setTextColor(ContextCompat.getColor(getContext(),R.color.Grey_999999));
                tvLlRouteRootContent.setTextColor(ContextCompat.getColor(getContext(),R.color.Grey_999999));
                tvLlMapRootContent.setTextColor(ContextCompat.getColor(getContext(),R.color.Blue_0084FF));
                if(clickBtnListener!=null){
                    clickBtnListener.onLabelClicked(labels[2]);
                }
                break;
        }
    }


}
