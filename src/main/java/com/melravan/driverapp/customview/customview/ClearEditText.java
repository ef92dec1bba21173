/*
 * An EditText that shows a clear icon at its right end while it has focus and holds text, and
 * empties itself when that icon is tapped. It can also regroup the text with spaces after the
 * third and seventh characters. Focus changes and text changes both go through
 * setClearIconVisible, which swaps only the right compound drawable. Formatting runs inside
 * onTextChanged and writes the new text back with setText. That call re-enters onTextChanged once
 * more; the second pass finds nothing to change and stops.
 */
package com.melravan.driverapp.customview.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.melravan.driverapp.R;

/**
 * 公用的账号 输入框
 */
@SuppressLint("AppCompatCustomView")
public class ClearEditText extends EditText implements
        View.OnFocusChangeListener, TextWatcher{
    public Drawable clearDrawable;
    /**
     * Mirrors the focus state, so text changes made while the field is unfocused, such as a
     * programmatic setText, do not show the clear icon.
     */
    public boolean focused;
    /**
     * Off by default; setFormatEnabled turns on the space grouping in onTextChanged.
     */
    public boolean formatEnabled;
    public OnTextChangedListener textChangedListener;
    public ClearEditText(Context context) {
        this(context, null);
    }

    private void initView() {
        // Index 2 is the right drawable; one supplied in XML is reused, otherwise the bundled
        // delete icon is loaded.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = getResources().getDrawable(R.mipmap.ic_input_delete);
        }
        // setCompoundDrawables draws with the drawable's current bounds, so a freshly loaded
        // drawable without explicit bounds would have empty bounds and not show.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        focused = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
            Editable editable = getText();
            // Puts the cursor after the last character when the field gains focus.
            Selection.setSelection(editable, editable.length());
        } else {
            setClearIconVisible(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (focused) {
            setClearIconVisible(s.length() > 0);
        }
        //文本回调
        if (textChangedListener != null) {
            // Fires on every change, including the second pass caused by the reformatting setText
            // below.
            textChangedListener.onTextChange();
        }
        //是否开启格式化
        if (!formatEnabled){
            return;
        }
        //文本为空或空串
        if (s == null || s.length() == 0){
            return;
        }
        StringBuilder sb = new StringBuilder();
        //循环遍历字符，除第3、8位外的空格不添加到sb中
        for (int i = 0; i < s.length(); i++) {
            // Spaces are dropped except at indexes 3 and 8, where the grouped layout already has
            // them.
            if (i != 3 && i != 8 && s.charAt(i) == ' '){
                continue;
            } else {
                sb.append(s.charAt(i));
                //判断sb的长度，如果是在4和9的时候，在中间添加空格
                if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' '){
                    // When the builder reaches 4 or 9 characters and the last one is not a space,
                    // a space goes in before that last character. For example, 1381 becomes 138 1,
                    // and 138 12345 becomes 138 1234 5.
                    sb.insert(sb.length()-1," ");
                }
            }
        }
        // Text is written back only when it differs, which ends the re-entry from setText.
        if (!sb.toString().equals(s.toString())) {
            //确定光标位置
            int index = start + 1;
            // Traced for typing 1381: start is 3 and before is 0, so index starts at 4. The new
            // text 138 1 has a space at index 3, so index becomes 5, the end of the text. When a
            // character was removed (before is 1), the index moves back instead.
            if (start < sb.length() && sb.charAt(start) == ' ') {
                if (before == 0) {
                    index++;
                } else {
                    index--;
                }
            } else {
                if (before == 1) {
                    index--;
                }
            }

            setText(sb.toString());
            // The index is capped at the new length, so setSelection never gets a position past
            // the end.
            setSelection(Math.min(index, sb.length()));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The right drawable is null whenever the icon is hidden, so tapping that area clears
            // the text only while the icon shows.
            if (getCompoundDrawables()[2] != null) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                int right = getWidth();
                // The hit box runs horizontally from the start of the right padding area, which
                // holds the icon, to the inner edge of the plain right padding. Vertically it
                // covers the icon's height centred in the view.
                int left = right - getTotalPaddingRight();
                int h = getCompoundDrawables()[2].getBounds().height();
                int ch = (getHeight() - h) / 2;
                boolean isInnerWidth = (x > left && x < (right - getPaddingRight()));
                boolean isInnerHeight = (y > ch && y < (ch + h));
                if (isInnerWidth && isInnerHeight) {
                    setText("");
                }
            }
        }
        // The event still reaches EditText, so the usual cursor and keyboard handling happens
        // after a clear.
        return super.onTouchEvent(event);
    }

    public void setClearIconVisible(boolean visible) {
        // Keeps the left, top and bottom drawables and swaps only the right one.
        Drawable right = visible ? clearDrawable : null;
        setCompoundDrawables(
                getCompoundDrawables()[0], getCompoundDrawables()[1],
                right, getCompoundDrawables()[3]);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        // Passing editTextStyle keeps the platform EditText styling; the three-argument
        // constructor it calls is where initView runs for every constructor path.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }
    public void setOnTextChangedListener(OnTextChangedListener textChangedListener){
        this.textChangedListener = textChangedListener;
    }
    public void setFormatEnabled(boolean enabled){
        this.formatEnabled = enabled;
    }
    public interface OnTextChangedListener{
        void onTextChange();
    }
}
