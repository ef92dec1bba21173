/*
 * Binds PopOneBottomBtn's content text and confirm button from a source view. Button clicks reach
 * the popup's onViewClicked through a debouncing listener that drops repeated quick clicks. unbind
 * clears the fields and the click listener, and it may run only once.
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

public class PopOneBottomBtn_ViewBinding implements Unbinder {
  public PopOneBottomBtn target;

  public View atonceverificationView;

  @UiThread
  public PopOneBottomBtn_ViewBinding(PopOneBottomBtn target) {
    // The popup itself is the root searched for the views.
    this(target, target);
  }

  @UiThread
  public PopOneBottomBtn_ViewBinding(final PopOneBottomBtn target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type makes these calls throw, naming the quoted field
    // in the message.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.pop_onebottombtn_tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pop_onebottombtn_btn_atonceverification, "field 'btnAtonceverification' and method 'onViewClicked'");
    target.btnAtonceverification = Utils.castView(view, R.id.pop_onebottombtn_btn_atonceverification, "field 'btnAtonceverification'", Button.class);
    atonceverificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PopOneBottomBtn target = this.target;
    // target is cleared on the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.btnAtonceverification = null;

    // Removing the listener stops clicks from reaching the popup after unbinding.
    atonceverificationView.setOnClickListener(null);
    atonceverificationView = null;
  }
}
