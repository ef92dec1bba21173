/*
 * Keeps the typed plate in content and renders it two ways after every key: refreshBoxes writes
 * one character per box and highlights the next free box, and refreshKeyboard rebuilds the whole
 * keyboard, because the key set depends on whether content is empty. onKey is the only path that
 * changes content; it caps the length at eight, ignores delete on an empty plate and tells the
 * listener of each change. The listener and keyboard are optional, so the view works without
 * either until they are set.
 */
package com.melravan.driverapp.customview.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.melravan.driverapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Licence-plate entry: eight boxes (seven characters, the eighth for new-energy plates) filled from
 * the view's own keyboard, which setKeyboardContainerLayout lays into a container. The first
 * character comes from the province keys, the others from letters (no I or O) and digits.
 * "完成" reports a plate of seven or more characters; the eighth character reports it at once.
 */
public class ViewEnterLicensePlateNumber extends LinearLayout {

    /**
     * Exactly 31 keys, so the province keyboard with delete and done fills three full rows of ten
     * plus a row of three.
     */
    public static final String[] PROVINCES = {"京", "津", "沪", "渝", "冀", "豫", "云", "辽", "黑", "湘", "皖",
            "鲁", "新", "苏", "浙", "赣", "鄂", "桂", "甘", "晋", "蒙", "陕", "吉", "闽", "贵", "粤", "青", "藏",
            "川", "宁", "琼"};
    public static final String LETTERS_AND_DIGITS = "1234567890QWERTYUPASDFGHJKLZXCVBNM";
    public static final int MIN_LENGTH = 7;
    public static final int MAX_LENGTH = 8;
    public static final String KEY_DELETE = "删除";
    public static final String KEY_DONE = "完成";

    /**
     * The only record of the entered plate; boxes and keyboard are always redrawn from it.
     */
    public StringBuilder content = new StringBuilder();
    public List<TextView> boxes = new ArrayList<>();
    public LinearLayout keyboardLayout;
    public InputListener inputListener;

    public interface InputListener {
        void onInputComplete(String plateNumber);

        void onInputChanged();
    }

    public ViewEnterLicensePlateNumber(Context context) {
        this(context, null);
    }

    public ViewEnterLicensePlateNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // One equal-weight box per possible character, built before any keyboard exists.
        for (int i = 0; i < MAX_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(ContextCompat.getColor(context, R.color.Black_333333));
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            LayoutParams lp = new LayoutParams(0, ConvertUtils.dp2px(44), 1);
            lp.setMargins(ConvertUtils.dp2px(2), 0, ConvertUtils.dp2px(2), 0);
            addView(box, lp);
            boxes.add(box);
        }
        // Only the boxes are drawn here; the keyboard appears once setKeyboardContainerLayout is
        // called.
        refreshBoxes();
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    public String getEditContent() {
        return content.toString();
    }

    /**
     * Adds the keyboard at the end of container.
     */
    public void setKeyboardContainerLayout(LinearLayout container) {
        // Each call builds a new keyboard and adds it to container; an earlier keyboard stays
        // where it was but no longer refreshes.
        keyboardLayout = new LinearLayout(getContext());
        keyboardLayout.setOrientation(VERTICAL);
        keyboardLayout.setBackgroundColor(Color.parseColor("#DDDDDD"));
        container.addView(keyboardLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        refreshKeyboard();
    }

    private void onKey(String key) {
        if (KEY_DELETE.equals(key)) {
            // Delete on an empty plate returns early, so listeners get no change event.
            if (content.length() == 0) return;
            content.deleteCharAt(content.length() - 1);
        } else if (KEY_DONE.equals(key)) {
            // Done below seven characters is ignored; done never changes content, hence the early
            // return without a redraw.
            if (content.length() >= MIN_LENGTH && inputListener != null) {
                inputListener.onInputComplete(getEditContent());
            }
            return;
        } else {
            // A ninth character is dropped without any event.
            if (content.length() >= MAX_LENGTH) return;
            // Province keys only appear while content is empty, so a province can only be the
            // first character.
            content.append(key);
        }
        refreshBoxes();
        refreshKeyboard();
        if (inputListener != null) {
            inputListener.onInputChanged();
            // Reaching eight fires onInputComplete right after onInputChanged; deleting and
            // re-adding the last character fires it again, so listeners can see it more than once.
            if (content.length() == MAX_LENGTH) {
                inputListener.onInputComplete(getEditContent());
            }
        }
    }

    private void refreshBoxes() {
        for (int i = 0; i < boxes.size(); i++) {
            // Boxes past the content are cleared; with eight characters no index equals the
            // length, so no box is highlighted.
            boxes.get(i).setText(i < content.length() ? String.valueOf(content.charAt(i)) : "");
            // The box that takes the next character is the selected one.
            boxes.get(i).setBackgroundResource(i == content.length()
                    ? R.drawable.et_pwd_bg_gray_select : R.drawable.et_pwd_bg_gray_default);
        }
    }

    /**
     * Province keys while the plate is empty, letters and digits after that; the last row ends with
     * delete and done.
     */
    private void refreshKeyboard() {
        if (keyboardLayout == null) return;
        // The keyboard is rebuilt from scratch on every key, since its key set switches between
        // provinces and letters.
        keyboardLayout.removeAllViews();
        List<String> keys = new ArrayList<>();
        if (content.length() == 0) {
            for (String province : PROVINCES) keys.add(province);
        } else {
            for (char c : LETTERS_AND_DIGITS.toCharArray()) keys.add(String.valueOf(c));
        }
        keys.add(KEY_DELETE);
        keys.add(KEY_DONE);
        int perRow = 10;
        LinearLayout row = null;
        for (int i = 0; i < keys.size(); i++) {
            // A new row starts every ten keys; row is never null below because index 0 always
            // opens one.
            if (i % perRow == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                keyboardLayout.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(46)));
            }
            String key = keys.get(i);
            TextView keyView = new TextView(getContext());
            keyView.setText(key);
            keyView.setGravity(Gravity.CENTER);
            // Multi-character keys (delete, done) get smaller text.
            keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, key.length() > 1 ? 13 : 16);
            keyView.setTextColor(ContextCompat.getColor(getContext(), R.color.Black_333333));
            keyView.setBackgroundColor(Color.WHITE);
            // key is a fresh final per iteration, so each click sends its own label.
            keyView.setOnClickListener(v -> onKey(key));
            LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            lp.setMargins(ConvertUtils.dp2px(2), ConvertUtils.dp2px(3), ConvertUtils.dp2px(2), ConvertUtils.dp2px(3));
            row.addView(keyView, lp);
        }
        // The last row keeps the key width of the full rows.
        int missing = perRow - keys.size() % perRow;
        // missing is the blank weight that pads the last row to ten: 36 keys leave 6, so missing
        // is 4. A remainder of 0 gives 10, meaning no padding.
        if (missing < perRow) {
            row.addView(new TextView(getContext()), new LayoutParams(0, LayoutParams.MATCH_PARENT, missing));
        }
    }
}
