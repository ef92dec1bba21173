/*
 * Shows a label with an editable value field and an optional trailing image, configured from cev_
 * XML attributes. The constructor inflates the layout into itself, binds the fields with
 * ButterKnife, reads the attributes, and passes them through the same setters that callers use. A
 * text watcher makes the value bold while it has text. lockInput stops focusing and, by
 * intercepting every touch event, keeps touches from reaching the children.
 */
package com.melravan.driverapp.customview.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melravan.driverapp.R;
import com.melravan.driverapp.callback.SimpleTextWatcher;

/**
 * Description : 左文本 右可编辑 组件
 */

public class CellEditView extends ConstraintLayout {
    @BindView(R.id.tvLeftTitle)
    public TextView tvLeftTitle;
    @BindView(R.id.edRightContent)
    public EditText edRightContent;
    @BindView(R.id.imgEndSrc)
    public ImageView imgEndSrc;

    /**
     * 是否拦截触摸事件
     */
    public boolean interceptTouch;


    public CellEditView(Context context) {
        this(context, null);
    }

    public CellEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CellEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.view_cell_edit, this);
        // Binding must come before the setters below, which dereference the bound fields.
        ButterKnife.bind(view);

        // cev_rightEditable is not read here.
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.CellEditView);
        // Attributes left unset yield null strings and a null drawable, and the setters accept
        // these and show nothing.
        String left = arr.getString(R.styleable.CellEditView_cev_leftText);
        String right = arr.getString(R.styleable.CellEditView_cev_rightContent);
        String hint = arr.getString(R.styleable.CellEditView_cev_rightHint);
        int color = arr.getColor(R.styleable.CellEditView_cev_rightTextColor, ContextCompat.getColor(context, R.color.Black_333333));
        Drawable imgSrc = arr.getDrawable(R.styleable.CellEditView_cev_endSrc);
        // Recycle only after every value has been read, because the TypedArray can't be used
        // afterwards.
        arr.recycle();

        imgEndSrc.setImageDrawable(imgSrc);

        setTvLeftTitle(left);
        // The initial content is set before the watcher is added at the end of the constructor, so
        // XML-provided text is not bolded by it.
        setTvRightContent(right);
        setTvHintRightContent(hint);
        setRightContentColor(color);
        initTextWatcher();
    }

    /**
     * 输入框内容变动监听
     */
    private void initTextWatcher() {
        edRightContent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Empty text switches back to normal weight so the hint is not bold. Any text,
                // even a single space, makes the field bold.
                if (edRightContent.getText().toString().isEmpty()) {
                    edRightContent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else {
                    edRightContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }
        });
    }


    public void setTvLeftTitle(String tvLeftTitle) {
        this.tvLeftTitle.setText(tvLeftTitle);
    }

    public void setTvRightContent(String tvRightContent) {
        this.edRightContent.setText(tvRightContent);
    }

    public void setTvHintRightContent(String tvRightContent) {
        this.edRightContent.setHint(tvRightContent);
    }

    public String getTvRightContent() {
        // Trims the result, so whitespace-only input reads as empty. An unbound field yields an
        // empty string.
        return edRightContent != null ? edRightContent.getText().toString().trim() : "";
    }

    public void setTextWatcher(TextWatcher textWatcher) {
        // This adds a watcher rather than replacing one, so each call stacks another watcher
        // alongside the bolding one.
        edRightContent.addTextChangedListener(textWatcher);
    }

    /**
     * Description :
     * 设置右侧文本的颜色
     *
     * @param color color
     */
    public void setRightContentColor(@ColorInt int color) {
        edRightContent.setTextColor(color);
    }

    /**
     * 设置不可编辑
     */
    @SuppressLint("ClickableViewAccessibility")
    public void lockInput() {
        // The two lines together block editing: the field can't take focus, and
        // onInterceptTouchEvent keeps touches from the EditText and the end image. No method here
        // clears the flag.
        interceptTouch = true;
        edRightContent.setFocusable(false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true routes touches to this view's own onTouchEvent, so a click listener set
        // with setEndSrcClick also stops firing.
        if (interceptTouch) {
            return true;//拦截
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Description :
     * 设置右边图片的点击事件
     *
     * @param listener listener
     */
    public void setEndSrcClick(OnClickListener listener) {
        imgEndSrc.setOnClickListener(listener);
    }
}
