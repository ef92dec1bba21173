/*
 * Shows a placeholder for an empty list: an image, a message, and optional reload or login
 * controls. The layout is inflated into the view itself and ButterKnife fills the public fields,
 * so those fields are null until the constructor has bound them. setViewData chooses the image and
 * the control to show from the message string. Clicks on either control go through onViewClicked
 * to the listener given to setListener.
 */
package com.melravan.driverapp.customview.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melravan.driverapp.R;

/**
 * Description :RecyclerView空视图
 * 状态分为六种
 * 1. 加载错误
 * 2. 暂无订单，需要登录
 * 3. 网络错误
 * 4. 暂无数据
 * 5. 暂无搜索结果
 * 6. 需要实名认证
 */

public class AdapterEmptyView extends LinearLayout {

    @BindView(R.id.imgStatus)
    public ImageView imgStatus;
    @BindView(R.id.tvMessage)
    public TextView tvMessage;
    @BindView(R.id.tvReLoading)
    public TextView tvReLoading;
    @BindView(R.id.btnLogin)
    public Button btnLogin;
    @BindView(R.id.rootView)
    public LinearLayout rootView;

    /**
     * May be null, in which case reload and login clicks are ignored.
     */
    public AdapterEmptyViewListener listener;

    public AdapterEmptyView(Context context) {
        this(context, null);
    }


    public AdapterEmptyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdapterEmptyView(Context context, @Nullable AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root attaches the layout as children and returns this
        // LinearLayout itself, so binding the returned view searches the same tree.
        View view = LayoutInflater.from(context).inflate(R.layout.view_empty_view, this);
        // The returned Unbinder is discarded, so the bindings last as long as the view.
        ButterKnife.bind(view);
    }

    @OnClick({R.id.tvReLoading, R.id.btnLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvReLoading:
                if (listener != null) listener.onReload();
                break;
            case R.id.btnLogin:
                if (listener != null) listener.onLogin();
                break;
            default:
                break;
        }
    }

    public void setListener(AdapterEmptyViewListener listener) {
        this.listener = listener;
    }

    /**
     * 设置文本显示内容
     *
     * @param msg msg
     */
    public void setText(String msg) {
        tvMessage.setText(msg);
    }

    /**
     * The message must equal one of the AdapterEmptyType constants, since the switch compares
     * string contents. Other text is still shown but leaves the current image in place. This
     * method only ever sets controls to VISIBLE and never hides them.
     */
    public void setViewData(@AdapterEmptyType String message) {
        setText(message);
        // A null message reaches setText first and then throws NullPointerException at this string
        // switch.
        switch (message) {
            case AdapterEmptyType.networkError:
                imgStatus.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.ic_network_error));
                tvReLoading.setVisibility(VISIBLE);
                break;
            case AdapterEmptyType.loadingError:
                imgStatus.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.ic_loading_error));
                tvReLoading.setVisibility(VISIBLE);
                break;
            // Both login prompts share the no-order image and the login button with its
            // layout-defined text.
            case AdapterEmptyType.loginForOrders:
            case AdapterEmptyType.loginForSource:
                imgStatus.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.ic_no_order));
                btnLogin.setVisibility(VISIBLE);
                break;
            case AdapterEmptyType.realNameAuthTip:
                imgStatus.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.ic_no_order));
                // This reuses the login button with new text, so a tap here still fires onLogin.
                btnLogin.setText("去认证");
                btnLogin.setVisibility(VISIBLE);
                break;
            case AdapterEmptyType.noData:
                imgStatus.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.ic_no_data));
                break;
            case AdapterEmptyType.noSearchResult:
                imgStatus.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.ic_no_search_data));
                break;
            default:
                break;
        }
    }

    /**
     * Description : RecyclerView 的点击事件集合
     */
    public interface AdapterEmptyViewListener {
        /**
         * 列表为空时，重新加载点击事件
         */
        void onReload();

        /**
         * 列表为空时，去登录点击事件
         */
        void onLogin();
    }

    /**
     * Both callbacks are empty, so a subclass only needs to override the one it handles.
     */
    public static class SimpleAdapterEmptyViewListenerAdapter implements AdapterEmptyView.AdapterEmptyViewListener {
        @Override
        public void onReload() {

        }

        @Override
        public void onLogin() {

        }
    }
}
