/*
 * Binds PopTwoBottomBtn's message text and its exit and enter buttons from a source view. Each
 * button gets a debouncing listener that drops repeated quick clicks and passes the clicked view
 * to onViewClicked, which tells the buttons apart by id. The button views are kept so that unbind
 * can remove their listeners after clearing the popup's fields. unbind may run only once.
 */
package com.melravan.driverapp.customview.popupwindow;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;

public class PopTwoBottomBtn_ViewBinding implements Unbinder {
  public PopTwoBottomBtn target;

  public View exitView;

  public View enterView;

  @UiThread
  public PopTwoBottomBtn_ViewBinding(PopTwoBottomBtn target) {
    // The popup itself is the root searched for the views.
    this(target, target);
  }

  @UiThread
  public PopTwoBottomBtn_ViewBinding(final PopTwoBottomBtn target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type makes these calls throw, naming the field in the
    // message.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.pop_twobottombtn_tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pop_onebottombtn_btn_exit, "field 'btnExit' and method 'onViewClicked'");
    target.btnExit = Utils.castView(view, R.id.pop_onebottombtn_btn_exit, "field 'btnExit'", Button.class);
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets onViewClicked tell exit from enter by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_onebottombtn_btn_enter, "field 'btnEnter' and method 'onViewClicked'");
    target.btnEnter = Utils.castView(view, R.id.pop_onebottombtn_btn_enter, "field 'btnEnter'", Button.class);
    enterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PopTwoBottomBtn target = this.target;
    // target is cleared on the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.btnExit = null;
    target.btnEnter = null;

    // The listeners are removed so that clicks no longer reach the popup once it is unbound.
    exitView.setOnClickListener(null);
    exitView = null;
    enterView.setOnClickListener(null);
    enterView = null;
  }
}
