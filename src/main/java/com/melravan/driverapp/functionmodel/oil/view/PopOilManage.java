/*
 * Shows a small dropdown PopupWindow of oil-management actions and reports which row the user
 * tapped. The constructor inflates the layout, binds the row views through ButterKnife and sizes
 * and styles the window. Each row's click goes through onViewClicked, which turns the view id into
 * one of the TYPE_ constants and passes it to the listener. The listener is set separately through
 * setSelectItemListener, so any clicks before that call are dropped.
 */
package com.melravan.driverapp.functionmodel.oil.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melravan.driverapp.R;

public class PopOilManage extends PopupWindow {


    /**
     * Values handed to OilManageSelectItemListener.onItemSelected, one for each row in the popup;
     * callers switch on these, so changing them changes what each row means to every listener.
     */
    public static final int TYPE_TRANSACTION_RECORDS = 0;
    public static final int TYPE_SCAN = 1;
    public static final int TYPE_PAYCODE = 2;

    @BindView(R.id.pop_oilmanage_ll_transactionrecords)
    public LinearLayout liTransactionrecords;
    @BindView(R.id.pop_oilmanage_ll_scan)
    public LinearLayout liScan;
    @BindView(R.id.pop_oilmanage_ll_paycode)
    public LinearLayout liPaycode;
    @BindView(R.id.pop_oilmanage_ll_transactionrecords_viewline)
    public View llTransactionrecordsViewline;

    /**
     * May stay null; onViewClicked checks it before each call, so a popup with no listener ignores
     * taps.
     */
    public OilManageSelectItemListener selectItemListener;

    public PopOilManage(Context context, boolean showTransactionRecords) {

        super(context);

        // Inflating with a null parent means the layout root's own size attributes are not
        // applied; the window size comes only from setWidth and setHeight below.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_oilmanage, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // When showTransactionRecords is false, the transaction-records row and its divider are both hidden,
        // so only scan and pay code can be chosen.
        if (!showTransactionRecords) {
            liTransactionrecords.setVisibility(View.GONE);
            llTransactionrecordsViewline.setVisibility(View.GONE);
        }

        // Width is fixed by a dimension resource and height follows the content, so hiding the
        // transaction-records row makes the popup shorter.
        setWidth(context.getResources().getDimensionPixelSize(R.dimen.dp140));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.BottomPopWindow);

        // A fully transparent drawable, so nothing shows behind the layout's own background.
        ColorDrawable dw = new ColorDrawable(0x00FFFFFF);
        setBackgroundDrawable(dw);
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        // consume touches that land outside the popup
        setTouchInterceptor((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_OUTSIDE:
                    return true;
            }
            return false;
        });
    }


    public void setSelectItemListener(OilManageSelectItemListener selectItemListener) {
        this.selectItemListener = selectItemListener;
    }

    public interface OilManageSelectItemListener {

        void onItemSelected(int type);

    }

    /**
     * Click handler for all three rows, dispatched by view id. It only reports the choice; it does
     * not dismiss the popup, so the listener must do that if the menu should close.
     */
    @OnClick({R.id.pop_oilmanage_ll_transactionrecords, R.id.pop_oilmanage_ll_scan, R.id.pop_oilmanage_ll_paycode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pop_oilmanage_ll_transactionrecords:
                if (selectItemListener != null) {
                    selectItemListener.onItemSelected(TYPE_TRANSACTION_RECORDS);
                }
                break;
            case R.id.pop_oilmanage_ll_scan:
                if (selectItemListener != null) {
                    selectItemListener.onItemSelected(TYPE_SCAN);
                }
                break;
            case R.id.pop_oilmanage_ll_paycode:
                if (selectItemListener != null) {
                    selectItemListener.onItemSelected(TYPE_PAYCODE);
                }
                break;
        }
    }
}
