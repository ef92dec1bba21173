/*
 * Reusable search bar: a LinearLayout that inflates its own layout, binds an EditText and a Button
 * through ButterKnife, and forwards clicks on either to one listener set with setOnClickSearch. A
 * tap on the text field reports onSearchInputClick, and a tap on the button reports onSearch with
 * the trimmed field text. The field's text and hint can also be set from outside through the
 * setters.
 */
package com.melravan.driverapp.customview.viewcontroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melravan.driverapp.R;

//订单接收
public class ViewControllerOrderRecelvingSearchView extends LinearLayout {

    @BindView(R.id.viewcontroller_orderrecelvingsearchview_et_search)
    public EditText etSearch;
    @BindView(R.id.viewcontroller_orderrecelvingsearchview_btn_search)
    public Button btnSearch;
    /**
     * Single receiver for both clicks; while it is null, clicks on the field and the button do
     * nothing.
     */
    public onClickSearch searchListener;


    public ViewControllerOrderRecelvingSearchView(Context context) {
        super(context);
        initView();
    }

    public ViewControllerOrderRecelvingSearchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ViewControllerOrderRecelvingSearchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();

    }

    /**
     * Every constructor runs this. The layout is inflated without attaching so it can get
     * MATCH_PARENT params before addView. Binding must come after inflation because the fields are
     * looked up inside the inflated view.
     */
    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.viewcontroller_orderrecelvingsearchview, this, false);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.addView(view);
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.viewcontroller_orderrecelvingsearchview_et_search, R.id.viewcontroller_orderrecelvingsearchview_btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.viewcontroller_orderrecelvingsearchview_et_search:
                if (searchListener != null) {
                    searchListener.onSearchInputClick();
                }
                break;
            case R.id.viewcontroller_orderrecelvingsearchview_btn_search:
                if (searchListener != null) {
                    // The text is trimmed, so "  123 " arrives as "123" and whitespace-only input
                    // arrives as an empty string.
                    searchListener.onSearch(getSearchContent());
                }
                break;
            default:
        }
    }

    /**
     * Returns an empty string rather than null when the field is not bound.
     */
    private String getSearchContent() {
        String searchContent = "";
        if (etSearch != null)
            searchContent = etSearch.getText().toString().trim();
        return searchContent;
    }

    public EditText getEtSearch() {
        if (etSearch != null)
            return etSearch;
        return null;
    }

    public void setEtSearchContent(String searchContent) {
        if (etSearch != null)
            etSearch.setText(searchContent);
    }

    public void setEtSearchHint(String searchHint) {
        if (etSearch != null)
            etSearch.setHint(searchHint);
    }

    public interface onClickSearch {
        void onSearchInputClick();

        void onSearch(String searchContent);
    }

    public void setOnClickSearch(onClickSearch searchListener) {
        this.searchListener = searchListener;
    }

}
