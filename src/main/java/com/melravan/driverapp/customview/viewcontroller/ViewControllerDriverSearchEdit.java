/*
 * Wraps one inflated layout holding a title, a phone text field and a status icon into a reusable
 * row. Construction inflates the layout, binds its child views, then attaches the text listeners,
 * so the bound fields exist before any listener reads them. Typed text flows from the field to an
 * optional onInput callback, while a separate watcher switches the font to bold once the trimmed
 * text is non-empty. Callers may call initInputStyle to cap input at 11 phone characters with a
 * focus-dependent frame, and lockInput to stop touches from reaching the children.
 */
package com.melravan.driverapp.customview.viewcontroller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.melravan.driverapp.R;
import com.melravan.driverapp.callback.SimpleTextWatcher;
import com.melravan.driverapp.customview.customview.ClearEditText;
import com.melravan.driverapp.customview.customview.ViewEnterLicensePlateNumber;

import java.util.Objects;

public class ViewControllerDriverSearchEdit extends LinearLayout {


    /**
     * Callback that receives the field's full current text each time the field reports a text
     * change through its own change hook.
     */
    public interface onEditInputListener{
        void onInput(String content);
    }

    @BindView(R.id.viewcontroller_driversearchedit_et_phone)
    public ClearEditText        etPhone;
    @BindView(R.id.viewcontroller_driversearchedit_iv_state)
    public ImageView                 ivState;
    @BindView(R.id.viewcontroller_driversearchedit_tv_title)
    public TextView tvTitle;
    @BindView(R.id.rootView)
    public ConstraintLayout rootView;
    public ViewEnterLicensePlateNumber plateNumberView;
    /**
     * Set only by lockInput; once true, onInterceptTouchEvent takes every touch, and nothing in
     * this class sets it back to false.
     */
    public boolean                     locked;
    public onEditInputListener         editInputListener;

    public ViewControllerDriverSearchEdit(Context context) {
        super(context);
        initView();
    }

    public ViewControllerDriverSearchEdit(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ViewControllerDriverSearchEdit(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * Inflates with attachToRoot false and adds the view by hand so the full-size layout params
     * set here apply; binding must come before initListeners, which dereferences etPhone.
     */
    private void initView() {
        View inflaView = LayoutInflater.from(getContext()).inflate(R.layout.viewcontroller_driversearchedit, this, false);
        inflaView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(inflaView);
        ButterKnife.bind(this, inflaView);
        initPlateNumberView();
        initListeners();
    }

    private void initPlateNumberView() {
        plateNumberView = new ViewEnterLicensePlateNumber(getContext());
    }

    private void initListeners() {
        // Reads the field's text when the hook fires instead of receiving it as a parameter;
        // nothing is reported while no listener is set.
        etPhone.setOnTextChangedListener(() ->{
            if(editInputListener != null){
                editInputListener.onInput(etPhone.getText().toString());
            }
        } );
        etPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Whitespace-only text counts as empty, so "  " keeps the normal weight while
                // "138" turns bold.
                if(Objects.requireNonNull(etPhone.getText()).toString().trim().isEmpty()){
                    etPhone.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }else {
                    etPhone.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }
        });
    }


    @SuppressLint("ClickableViewAccessibility")
    public void lockInput() {
        locked = true;
        // Removing focusability keeps the keyboard away from the field; the locked flag separately
        // makes this layout intercept taps meant for any child.
        etPhone.setFocusable(false);
    }

    public void initInputStyle() {
        // Replaces any earlier filters with a single length cap, so at most 11 characters are kept
        // and longer pasted text is cut.
        etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        // The framed background shows only while the field has focus; losing focus resets the root
        // to plain white.
        etPhone.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                rootView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_blueframe_whitebg));
            }else {
                rootView.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.white));
            }
        });
    }

    public String getContent() {
        // Falls back to an empty string when the field's editable is null.
        return etPhone.getText() != null ? etPhone.getText().toString(): "";
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While locked, children never receive touches
        if (locked) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setContent(String content) {
        etPhone.setText(content);
    }

    public void setEtPhoneHint(String hint){
        etPhone.setHint(hint);
    }

    public void setIvStateImg(String state) {
        // A null or empty state hides the icon; a non-empty state that matches none of the four
        // labels leaves the icon visible with whatever image it showed before.
        if (!StringUtils.isEmpty(state)) {
            ivState.setVisibility(VISIBLE);
            switch (state) {
                case "审核中":
                    ivState.setImageResource(R.mipmap.ic_square_underreview);
                    break;
                case "已认证":
                    ivState.setImageResource(R.mipmap.ic_square_authfinish);
                    break;
                case "认证失败":
                    ivState.setImageResource(R.mipmap.ic_square_authfail);
                    break;
                case "未认证":
                    ivState.setImageResource(R.mipmap.ic_square_noauth);
                    break;
            }
        } else {
            ivState.setVisibility(GONE);
        }

    }

    public void setOnEditInputListener(onEditInputListener editInputListener){
        this.editInputListener = editInputListener;
    }

    public void setTvTitle(String title){
        // Guards against a null title view, as happens after the bindings are cleared.
        if(tvTitle != null){
            tvTitle.setText(title);
        }
    }
}
