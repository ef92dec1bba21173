/*
 * Connects ActivityMyBankCard's annotated fields and its click handler to views found under a root
 * view. The constructor looks up each required id and assigns the view to the activity's public
 * field. It also puts a click listener on the add-card button that calls onViewClicked. unbind
 * reverses this by nulling every field and detaching the listener. The one-argument constructor
 * uses the window's decor view as the root, so the activity's content view must already be set.
 */
package com.melravan.driverapp.functionmodel.my.mypurse.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;
import com.melravan.driverapp.customview.viewcontroller.ViewControllerLeftTextAndRightTextAndBottomLine;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityMyBankCard_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the binding as released.
   */
  public ActivityMyBankCard target;

  /**
   * Kept so unbind can remove the click listener without going through the activity's field.
   */
  public View addCardView;

  @UiThread
  public ActivityMyBankCard_ViewBinding(ActivityMyBankCard target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMyBankCard_ViewBinding(ActivityMyBankCard target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source. The quoted text names the field
    // and the method in that error message.
    view = Utils.findRequiredView(source, R.id.activity_mybankcard_nocard_clbtn_addbankcard, "field 'btnAddbankcard' and method 'onViewClicked'");
    target.btnAddbankcard = Utils.castView(view, R.id.activity_mybankcard_nocard_clbtn_addbankcard, "field 'btnAddbankcard'", Button.class);
    addCardView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before its reset runs, so a quick
    // double tap starts the add-card screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each remaining lookup also checks the view's class and fails if the id resolves to a
    // different type.
    target.clNocard = Utils.findRequiredViewAsType(source, R.id.activity_mybankcard_nocard_cl, "field 'clNocard'", ConstraintLayout.class);
    target.clNocardtip = Utils.findRequiredViewAsType(source, R.id.activity_mybankcard_nocardtip_cl, "field 'clNocardtip'", ConstraintLayout.class);
    target.tvBankname = Utils.findRequiredViewAsType(source, R.id.activity_mybankcard_card_tv_bankname, "field 'tvBankname'", TextView.class);
    target.tvBanknametype = Utils.findRequiredViewAsType(source, R.id.activity_mybankcard_card_tv_banknametype, "field 'tvBanknametype'", TextView.class);
    target.tvBanknum = Utils.findRequiredViewAsType(source, R.id.activity_mybankcard_card_tv_banknum, "field 'tvBanknum'", TextView.class);
    target.clinfo = Utils.findRequiredViewAsType(source, R.id.activity_mybankcard_card_clinfo, "field 'clinfo'", ConstraintLayout.class);
    target.vcOpeningbank = Utils.findRequiredViewAsType(source, R.id.activity_mybankcard_card_cl_vc_openingbank, "field 'vcOpeningbank'", ViewControllerLeftTextAndRightTextAndBottomLine.class);
    target.vcBanknum = Utils.findRequiredViewAsType(source, R.id.activity_mybankcard_card_cl_vc_banknum, "field 'vcBanknum'", ViewControllerLeftTextAndRightTextAndBottomLine.class);
    target.vcOwnerofaccount = Utils.findRequiredViewAsType(source, R.id.activity_mybankcard_card_cl_vc_ownerofaccount, "field 'vcOwnerofaccount'", ViewControllerLeftTextAndRightTextAndBottomLine.class);
    target.clCard = Utils.findRequiredViewAsType(source, R.id.activity_mybankcard_card_cl, "field 'clCard'", ConstraintLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.activity_mybankcard_card, "field 'cardView'", CardView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.activity_mybankcard_card_iv_logo, "field 'ivLogo'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityMyBankCard target = this.target;
    // A second unbind throws instead of silently nulling an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAddbankcard = null;
    target.clNocard = null;
    target.clNocardtip = null;
    target.tvBankname = null;
    target.tvBanknametype = null;
    target.tvBanknum = null;
    target.clinfo = null;
    target.vcOpeningbank = null;
    target.vcBanknum = null;
    target.vcOwnerofaccount = null;
    target.clCard = null;
    target.cardView = null;
    target.ivLogo = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    addCardView.setOnClickListener(null);
    addCardView = null;
  }
}
