/*
 * Builds each screen from the shared vertical frame: the subclass layout is inflated into its
 * content container. The back area calls onBackClick, which subclasses may override to do more
 * than finish. initData runs before initViews, the reverse of BaseHorizontalActivity, so views can
 * be filled from data read first.
 */
package com.melravan.driverapp.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melravan.driverapp.R;
import com.melravan.driverapp.utils.ToastUtil;

/**
 * Base of the log-in and registration screens: a plain title bar above the screen's layout; the
 * screen's data is read before its views are set up.
 */
public abstract class BaseLoginVerticalActivity extends AppCompatActivity {

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_vertical);
        // attachToRoot is true, so the layout is added straight into the frame's content
        // container.
        getLayoutInflater().inflate(getLayoutId(), findViewById(R.id.activity_base_fl_content), true);
        findViewById(R.id.layout_common_title_cl_back).setOnClickListener(v -> onBackClick());
        initData();
        initViews();
    }

    public void onBackClick() {
        finish();
    }

    /**
     * @param visible whether the back arrow shows
     * @param enabled whether it reacts to taps
     */
    public void setBackIcon(boolean visible, boolean enabled) {
        View back = findViewById(R.id.layout_common_title_cl_back);
        // INVISIBLE rather than GONE keeps the back area's space in the title bar.
        back.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        back.setEnabled(enabled);
    }

    public void setCenterTitle(String title) {
        ((TextView) findViewById(R.id.layout_common_title_tv_centertitle)).setText(title);
    }

    public void setLineVisible(boolean visible) {
        findViewById(R.id.layout_common_title_line).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }
}
