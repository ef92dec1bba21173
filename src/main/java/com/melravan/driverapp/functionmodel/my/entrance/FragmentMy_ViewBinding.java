/*
 * Connects FragmentMy's layout to the fragment. The constructor looks up each required view by id
 * in the inflated source and casts it into the matching field of the fragment. For fifteen of
 * those views it also installs a debounced click listener that forwards to the fragment's single
 * onViewClicked method. Each clickable view is kept in a field here as well, because unbind needs
 * it to detach the listener after the fragment's own fields are cleared. Create the binding once
 * the layout exists and call unbind exactly once: a second call throws, and every lookup throws if
 * its id is missing from the layout.
 */
package com.melravan.driverapp.functionmodel.my.entrance;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.melravan.driverapp.R;
import com.melravan.driverapp.customview.viewcontroller.ViewControllerFgMyItem;
import com.melravan.driverapp.customview.viewcontroller.ViewControllerFgMyPersonalInformation;

public class FragmentMy_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind, so a null value marks the binding as
     * already released.
     */
    public FragmentMy target;

    /**
     * These hold the clickable views separately from the fragment's fields, because unbind nulls
     * those fields before it reaches the listeners.
     */
    public View fgMyInfoView;
    public View fgMyWalletView;
    public View fgMyDriverView;
    public View fgMyCarView;
    public View fgMyWaybillView;
    public View fgMySettlementView;
    public View fgMyComplainView;
    public View fgMyDownloadView;
    public View fgMyAgreementView;
    public View fragmentMyShareView;
    public View btnQuitaccountView;
    public View fgMyOilView;
    public View fgMyCreditView;
    public View fgMyOilrecordView;
    /**
     * imgMessage has no matching field on the fragment, so this is the only reference the binding
     * keeps to it.
     */
    public View imgMessageView;

    /**
     * The target parameter is final because every anonymous listener below captures it. Source is
     * the root to search and must already contain every id looked up here.
     */
    @UiThread
    public FragmentMy_ViewBinding(final FragmentMy target, View source) {
        this.target = target;

        // One local is reused for every clickable view, so each value is copied into its own field
        // before the next lookup overwrites it.
        View view;
        // The description string only feeds the exception message ButterKnife raises when the id
        // is absent, naming both the field and the method the view was needed for.
        view = Utils.findRequiredView(source, R.id.fragment_my_info, "field 'fgMyInfo' and method 'onViewClicked'");
        // castView checks the found view against the declared class, so a layout that puts a
        // different widget under this id fails here rather than at first use.
        target.fgMyInfo = Utils.castView(view, R.id.fragment_my_info, "field 'fgMyInfo'", ViewControllerFgMyPersonalInformation.class);
        fgMyInfoView = view;
        // DebouncingOnClickListener drops further clicks, on this or any other debounced view,
        // until a re-enable it posts to the main thread has run, so a double tap yields one
        // onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All clickable views share one handler, so the fragment must tell them apart by
                // clickedView's id.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_my_wallet, "field 'fgMyWallet' and method 'onViewClicked'");
        target.fgMyWallet = Utils.castView(view, R.id.fragment_my_wallet, "field 'fgMyWallet'", ViewControllerFgMyItem.class);
        fgMyWalletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_my_driver, "field 'fgMyDriver' and method 'onViewClicked'");
        target.fgMyDriver = Utils.castView(view, R.id.fragment_my_driver, "field 'fgMyDriver'", ViewControllerFgMyItem.class);
        fgMyDriverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_my_car, "field 'fgMyCar' and method 'onViewClicked'");
        target.fgMyCar = Utils.castView(view, R.id.fragment_my_car, "field 'fgMyCar'", ViewControllerFgMyItem.class);
        fgMyCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_my_waybill, "field 'fgMyWaybill' and method 'onViewClicked'");
        target.fgMyWaybill = Utils.castView(view, R.id.fragment_my_waybill, "field 'fgMyWaybill'", ViewControllerFgMyItem.class);
        fgMyWaybillView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_my_settlement, "field 'fgMySettlement' and method 'onViewClicked'");
        target.fgMySettlement = Utils.castView(view, R.id.fragment_my_settlement, "field 'fgMySettlement'", ViewControllerFgMyItem.class);
        fgMySettlementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_my_complain, "field 'fgMyComplain' and method 'onViewClicked'");
        target.fgMyComplain = Utils.castView(view, R.id.fragment_my_complain, "field 'fgMyComplain'", ViewControllerFgMyItem.class);
        fgMyComplainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_my_download, "field 'fgMyDownload' and method 'onViewClicked'");
        target.fgMyDownload = Utils.castView(view, R.id.fragment_my_download, "field 'fgMyDownload'", ViewControllerFgMyItem.class);
        fgMyDownloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_my_agreement, "field 'fgMyAgreement' and method 'onViewClicked'");
        target.fgMyAgreement = Utils.castView(view, R.id.fragment_my_agreement, "field 'fgMyAgreement'", ViewControllerFgMyItem.class);
        fgMyAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Same pattern as the rows above; the target field keeps the layout id's underscore
        // spelling, while its View field here is named separately.
        view = Utils.findRequiredView(source, R.id.fragment_my_share, "field 'fragment_my_share' and method 'onViewClicked'");
        target.fragment_my_share = Utils.castView(view, R.id.fragment_my_share, "field 'fragment_my_share'", ViewControllerFgMyItem.class);
        fragmentMyShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Unlike the rows, this view is cast to a plain Button, so the layout must hold a Button
        // or a subclass under this id.
        view = Utils.findRequiredView(source, R.id.fragment_my_btn_quitaccount, "field 'btnQuitaccount' and method 'onViewClicked'");
        target.btnQuitaccount = Utils.castView(view, R.id.fragment_my_btn_quitaccount, "field 'btnQuitaccount'", Button.class);
        btnQuitaccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // From here to nestedScrollView the views get no listener, so findRequiredViewAsType does
        // lookup and cast in one step and nothing is stored on the binding for unbind to detach.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.srLayout = Utils.findRequiredViewAsType(source, R.id.fragment_my_srlayout, "field 'srLayout'", SwipeRefreshLayout.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.fragment_my_oil, "field 'fgMyOil' and method 'onViewClicked'");
        target.fgMyOil = Utils.castView(view, R.id.fragment_my_oil, "field 'fgMyOil'", ViewControllerFgMyItem.class);
        fgMyOilView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_my_credit, "field 'fgMyCredit' and method 'onViewClicked'");
        target.fgMyCredit = Utils.castView(view, R.id.fragment_my_credit, "field 'fgMyCredit'", ViewControllerFgMyItem.class);
        fgMyCreditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_my_oilrecord, "field 'fgMyOilrecord' and method 'onViewClicked'");
        target.fgMyOilrecord = Utils.castView(view, R.id.fragment_my_oilrecord, "field 'fgMyOilrecord'", ViewControllerFgMyItem.class);
        fgMyOilrecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Bound as a field with no listener, unlike imgMessage below, which is clickable but has
        // no field on the fragment.
        target.imgMessageUnReadPoint = Utils.findRequiredViewAsType(source, R.id.imgMessageUnReadPoint, "field 'imgMessageUnReadPoint'", ImageView.class);

        // The description names only the method, since the fragment keeps no field for this view;
        // without imgMessageView, unbind would have no way to clear its listener.
        view = Utils.findRequiredView(source, R.id.imgMessage, "method 'onViewClicked'");
        imgMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Releases the binding in three steps: it clears the target reference, nulls the twenty view
     * fields it set on the fragment, then detaches and drops each of the fifteen click listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        FragmentMy target = this.target;
        // Guards against double release: after the first call this.target is null, so any later
        // call fails here before touching the already-nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fgMyInfo = null;
        target.fgMyWallet = null;
        target.fgMyDriver = null;
        target.fgMyCar = null;
        target.fgMyWaybill = null;
        target.fgMySettlement = null;
        target.fgMyComplain = null;
        target.fgMyDownload = null;
        target.fgMyAgreement = null;
        target.fragment_my_share = null;
        target.btnQuitaccount = null;
        target.toolBar = null;
        target.srLayout = null;
        target.coordinatorLayout = null;
        target.appBar = null;
        target.nestedScrollView = null;
        target.fgMyOil = null;
        target.fgMyCredit = null;
        target.fgMyOilrecord = null;
        target.imgMessageUnReadPoint = null;

        // Removing each listener matters because the anonymous listeners capture the fragment. A
        // view that lives past unbind would otherwise keep the fragment reachable and could still
        // call onViewClicked on it.
        fgMyInfoView.setOnClickListener(null);
        fgMyInfoView = null;
        fgMyWalletView.setOnClickListener(null);
        fgMyWalletView = null;
        fgMyDriverView.setOnClickListener(null);
        fgMyDriverView = null;
        fgMyCarView.setOnClickListener(null);
        fgMyCarView = null;
        fgMyWaybillView.setOnClickListener(null);
        fgMyWaybillView = null;
        fgMySettlementView.setOnClickListener(null);
        fgMySettlementView = null;
        fgMyComplainView.setOnClickListener(null);
        fgMyComplainView = null;
        fgMyDownloadView.setOnClickListener(null);
        fgMyDownloadView = null;
        fgMyAgreementView.setOnClickListener(null);
        fgMyAgreementView = null;
        fragmentMyShareView.setOnClickListener(null);
        fragmentMyShareView = null;
        btnQuitaccountView.setOnClickListener(null);
        btnQuitaccountView = null;
        fgMyOilView.setOnClickListener(null);
        fgMyOilView = null;
        fgMyCreditView.setOnClickListener(null);
        fgMyCreditView = null;
        fgMyOilrecordView.setOnClickListener(null);
        fgMyOilrecordView = null;
        imgMessageView.setOnClickListener(null);
        imgMessageView = null;
    }
}
