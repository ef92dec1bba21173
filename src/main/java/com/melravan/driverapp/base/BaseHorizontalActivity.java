/*
 * Forces landscape and shows the subclass layout. It wires the back area to finish the screen when
 * the layout has one, then calls initViews and initData in that order.
 */
package com.melravan.driverapp.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.melravan.driverapp.R;
import com.melravan.driverapp.utils.ToastUtil;

/**
 * Base of the landscape camera screens; their layouts carry their own title bar with a back area.
 */
public abstract class BaseHorizontalActivity extends AppCompatActivity {

    public abstract int getLayoutId();

    public void initViews() {
    }

    public void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(getLayoutId());
        // findViewById returns null when the layout lacks this id, so here and in setBackVisible
        // the back area is optional.
        View back = findViewById(R.id.layout_horzontalcommon_title_cl_back);
        if (back != null) back.setOnClickListener(v -> finish());
        initViews();
        initData();
    }

    public void setBackVisible(boolean visible) {
        View back = findViewById(R.id.layout_horzontalcommon_title_cl_back);
        // GONE also frees the space the back area took in the bar.
        if (back != null) back.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }
}
