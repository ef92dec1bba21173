/*
 * Shows the user's bound bank card and lets them unbind it. A BankInfoPresenter created in
 * initView reports back through bankView, and loadData queries the card with Constant.token. A
 * success result is routed by the tag the presenter attached to its request: the card query fills
 * the card panels, and an unbind result swaps them for the no-card panels. Tapping the right title
 * asks for confirmation before the unbind request goes out. Once the no-card panels show, the
 * add-card button opens ActivityAddBankCard and closes this screen.
 */
package com.melravan.driverapp.functionmodel.my.mypurse.view;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseVerticalActivity;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.BindBankCardRespBean;
import com.melravan.driverapp.customview.viewcontroller.ViewControllerLeftTextAndRightTextAndBottomLine;
import com.melravan.driverapp.networkrequest.HttpNetException;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.presenter.BankInfoPresenter;
import com.melravan.driverapp.utils.Constant;
import com.melravan.driverapp.utils.ErrorUtils;
import com.melravan.driverapp.utils.GlideUtils;
import com.melravan.driverapp.utils.PopUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityMyBankCard extends BaseVerticalActivity {


    //银行卡部分

    @BindView(R.id.activity_mybankcard_nocard_cl)
    public ConstraintLayout clNocard;
    @BindView(R.id.activity_mybankcard_nocardtip_cl)
    public ConstraintLayout clNocardtip;


    @BindView(R.id.activity_mybankcard_card_tv_bankname)
    public TextView tvBankname;
    @BindView(R.id.activity_mybankcard_card_tv_banknametype)
    public TextView tvBanknametype;
    @BindView(R.id.activity_mybankcard_card_tv_banknum)
    public TextView tvBanknum;

    @BindView(R.id.activity_mybankcard_card_clinfo)
    public ConstraintLayout clinfo;
    @BindView(R.id.activity_mybankcard_card_cl_vc_openingbank)
    public ViewControllerLeftTextAndRightTextAndBottomLine vcOpeningbank;
    @BindView(R.id.activity_mybankcard_card_cl_vc_banknum)
    public ViewControllerLeftTextAndRightTextAndBottomLine vcBanknum;
    @BindView(R.id.activity_mybankcard_card_cl_vc_ownerofaccount)
    public ViewControllerLeftTextAndRightTextAndBottomLine vcOwnerofaccount;

    @BindView(R.id.activity_mybankcard_card_cl)
    public ConstraintLayout clCard;
    @BindView(R.id.activity_mybankcard_card)
    public CardView cardView;
    @BindView(R.id.activity_mybankcard_card_iv_logo)
    public CircleImageView ivLogo;


    @BindView(R.id.activity_mybankcard_nocard_clbtn_addbankcard)
    public Button btnAddbankcard;


    /**
     * Created in initView and wired to bankView there. Both request methods dereference it, so
     * they rely on initView having run.
     */
    public BankInfoPresenter bankInfoPresenter;

    @Override
    public void initView() {
        bankInfoPresenter = new BankInfoPresenter();
        bankInfoPresenter.setView(bankView);
    }


    @Override
    public void initData() {
        // Injects the @BindView fields. The visibility call below writes to clCard and clinfo, so
        // binding has to come first.
        ButterKnife.bind(this);
        setBackTitle(true, "");
        setCenterTitle("我的卡");//我的卡
        setRightTitle("解除绑卡");
        // The card panels start visible and are hidden only after a successful unbind.
        setCardVisible(true);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_mybankcard;
    }


    @Override
    public void loadData() {
        loadBankCard();
    }

    @Override
    public void onRightTextClick() {
        super.onRightTextClick();
        // The unbind request is never sent directly; it goes out only from the dialog's confirm
        // action.
        showUnbindDialog();
    }

    /**
     * 查询银行卡信息
     */
    private void loadBankCard() {
        bankInfoPresenter.getBankInfo(Constant.token);
    }

    private void unbindBankCard() {
        bankInfoPresenter.unbindCard(Constant.token);
    }


    /**
     * 解除绑卡
     */
    private void showUnbindDialog() {
        PopUtils.showConfirmDialog(this,
                "取消",
                "确定",
                "确定解绑该银行卡",
                () -> unbindBankCard());
    }


    @Override
    public void onBackClick() {
        ActivityUtils.finishActivity(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initView has created the presenter.
        if (null != bankInfoPresenter) {
            bankInfoPresenter.detachView();
        }
    }


    /**
     * 是否显示银行卡部分
     *
     * @param flag
     */
    private void setCardVisible(boolean flag) {
        // The card header and the detail list are toggled as a pair.
        if (flag) {
            clCard.setVisibility(View.VISIBLE);
            clinfo.setVisibility(View.VISIBLE);
        } else {
            clCard.setVisibility(View.GONE);
            clinfo.setVisibility(View.GONE);
        }
    }


    /**
     * 是否显示无银行卡部分
     *
     * @param flag
     */
    private void setNoCardVisible(boolean flag) {
        if (flag) {
            clNocard.setVisibility(View.VISIBLE);
            clNocardtip.setVisibility(View.VISIBLE);
        } else {
            clNocard.setVisibility(View.GONE);
            clNocardtip.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.activity_mybankcard_nocard_clbtn_addbankcard)
    public void onViewClicked() {
        // This screen is finished after starting the add-card screen, so it is not left behind
        // under it.
        ActivityUtils.startActivity(ActivityAddBankCard.class);
        ActivityUtils.finishActivity(this);
    }


    /**
     * Receives presenter results. onSuccess compares the tag against both request tags in separate
     * checks, so a tag matching neither is ignored. Messages and failures become toasts.
     */
    public BaseView bankView = new BaseView() {
        @Override
        public void onSuccess(String tag, Object t) {
            if (bankInfoPresenter.getBankInfoTag.equals(tag))
                showCard(t);

            if (bankInfoPresenter.unboundCardTag.equals(tag))
                showNoCard(t);
        }

        @Override
        public void onMessage(String tag, String string) {
            showToast(string);
        }

        @Override
        public void onError(String tag, NetObserver.Error error) {
            // An unauthorized error goes to ErrorUtils.handleUnauthorized and shows no toast. A
            // server message is shown as sent. Any other error shows the numeric code and the
            // message joined with no separator.
            int code = error.code;
            String msg = "";
            if (code == HttpNetException.UNAUTHORIZED) {
                ErrorUtils.handleUnauthorized();
                return;
            } else if (code == HttpNetException.SERVER_MESSAGE) {
                msg = error.message;
            } else {
                msg = error.code + error.message;
            }
            showToast(msg);
        }

        @Override
        public void onFailure(String tag, String message) {
            showToast(message);
        }
    };


    /**
     * 显示有银行卡
     */
    private void showCard(Object t) {
        bindCardInfo(t);
    }


    private void bindCardInfo(Object t) {
        // An empty result returns early and leaves the card views as they were.
        if (ObjectUtils.isEmpty(t)){
            return;
        }
        // The cast assumes the card query delivers this entity; any other type throws
        // ClassCastException. Below, the regex adds a space after each run of four digits unless
        // that run ends the string. For example, "6222021234567890" becomes "6222 0212 3456 7890",
        // and a 19-digit number ends with a three-digit group. The vcBanknum row gets the
        // ungrouped number.
        BindBankCardRespBean.QueryResultBean.EntityBean bindCardRespBean = (BindBankCardRespBean.QueryResultBean.EntityBean) t;

        //银行名称
        tvBankname.setText(bindCardRespBean.getBank());
        //银行卡卡号，每四个数字添加一个空格
        tvBanknum.setText(bindCardRespBean.getBankCardNumber().replaceAll("\\d{4}(?!$)", "$0 "));
        //颜色
        if (!StringUtils.isEmpty(bindCardRespBean.getBankColour()) && (bindCardRespBean.getBankColour().length() == 6)) {
            // Reached only for a non-empty six-character value, which gets a leading # to form an
            // RRGGBB string: "1E90FF" becomes "#1E90FF". Any other value leaves the card's
            // background unchanged. The logo load below passes ic_bankdefault_logo as its default
            // image.
            String color = "#" + bindCardRespBean.getBankColour();
            cardView.setCardBackgroundColor(Color.parseColor(color));//设置颜色值
        }
        //logo
        GlideUtils.loadImage(ivLogo, bindCardRespBean.getBankLogo(),R.mipmap.ic_bankdefault_logo);

        //开户银行
        vcOpeningbank.setTvLeftTitle(getResources().getString(R.string.OpenAccountBank));
        vcOpeningbank.setTvRightContent(bindCardRespBean.getBank());

        //银行号
        vcBanknum.setTvLeftTitle(getResources().getString(R.string.BankNum));
        vcBanknum.setTvRightContent(bindCardRespBean.getBankCardNumber());

        //开户人
        vcOwnerofaccount.setTvLeftTitle(getResources().getString(R.string.OpenAccountPeopleName));
        vcOwnerofaccount.setTvRightContent(bindCardRespBean.getAccountHolderName());
        // Of the three detail rows, only the owner row hides its bottom line.
        vcOwnerofaccount.hideLine();
    }


    /**
     * 显示添加银行卡
     */
    private void showNoCard(Object t) {
        // An empty unbind result returns before any view changes. The card panels then stay
        // visible and the unbind title remains.
        if (ObjectUtils.isEmpty(t)){
            return;
        }
        showUnbindMessage(t);

        // The unbind title is cleared because the card is gone.
        setRightTitle("");

        setNoCardVisible(true);
        setCardVisible(false);
    }

    private void showUnbindMessage(Object t) {

        // Whatever object the unbind result is, its String.valueOf form becomes the toast text.
        if (ObjectUtils.isEmpty(t)){
            return;
        }

        //显示提示
        showToast(String.valueOf(t));

    }
}
