/*
 * Binds the address grid to the activity's rclv field and sends clicks on the title bar's back
 * area to onViewClicked, which steps up one level. unbind clears both, and only once.
 */
package com.melravan.driverapp.functionmodel.selectadress;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;

public class ActivitySelectAdress_ViewBinding implements Unbinder
{
    public ActivitySelectAdress target;
    
    public View backView;
    
    @UiThread
    public ActivitySelectAdress_ViewBinding(ActivitySelectAdress target)
    {
        this(target, target.getWindow().getDecorView());
    }
    
    @UiThread
    public ActivitySelectAdress_ViewBinding(final ActivitySelectAdress target, View source)
    {
        this.target = target;
        
        View view;
        target.rclv = Utils.findRequiredViewAsType(source, R.id.activity_selectadress_rclv, "field 'rclv'", RecyclerView.class);
        // The back area has no field, so only its view is kept for unbind. A missing id fails here
        // with the quoted description.
        view = Utils.findRequiredView(source, R.id.layout_common_title_cl_back, "method 'onViewClicked'");
        backView = view;
        // Debounced, so a double tap goes up only one level.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked();
            }
        });
    }
    
    @Override
    @CallSuper
    public void unbind()
    {
        ActivitySelectAdress target = this.target;
        // Nulling target first makes a second unbind throw rather than run again.
        if(target==null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.rclv = null;
        
        backView.setOnClickListener(null);
        backView = null;
    }
}
