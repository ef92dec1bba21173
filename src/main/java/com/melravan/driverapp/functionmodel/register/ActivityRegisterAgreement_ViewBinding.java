/*
 * Binds the agreement screen's two buttons and its WebView to the activity's fields, and routes
 * both button clicks to onViewClicked. unbind reverses this and can run only once.
 */
package com.melravan.driverapp.functionmodel.register;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;

public class ActivityRegisterAgreement_ViewBinding implements Unbinder
{
    public ActivityRegisterAgreement target;
    
    public View refuseButtonView;
    
    public View agreeButtonView;
    
    @UiThread
    public ActivityRegisterAgreement_ViewBinding(ActivityRegisterAgreement target)
    {
        // With no explicit root, views are looked up from the window's decor view, so the
        // activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }
    
    @UiThread
    public ActivityRegisterAgreement_ViewBinding(final ActivityRegisterAgreement target,
        View source)
    {
        this.target = target;
        
        View view;
        // findRequiredView fails with the quoted description if the id is absent from the layout.
        // The view is kept in a field so that unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.activity_registeragreement_btn_refuse, "field 'btnRefuse' and method 'onViewClicked'");
        target.btnRefuse = Utils.castView(view, R.id.activity_registeragreement_btn_refuse, "field 'btnRefuse'", Button.class);
        refuseButtonView = view;
        // DebouncingOnClickListener drops clicks until the main thread has processed the previous
        // one, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_registeragreement_btn_agreen, "field 'btnAgreen' and method 'onViewClicked'");
        target.btnAgreen = Utils.castView(view, R.id.activity_registeragreement_btn_agreen, "field 'btnAgreen'", Button.class);
        agreeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }
    
    @Override
    @CallSuper
    public void unbind()
    {
        ActivityRegisterAgreement target = this.target;
        // target is nulled first, so a second unbind throws instead of clearing twice.
        if(target==null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.btnRefuse = null;
        target.btnAgreen = null;
        target.webView = null;
        
        refuseButtonView.setOnClickListener(null);
        refuseButtonView = null;
        agreeButtonView.setOnClickListener(null);
        agreeButtonView = null;
    }
}
