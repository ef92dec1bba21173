/*
 * Collects a four-character code through a hidden EditText. Each keystroke or paste is moved into
 * codeList, the EditText is emptied again, and four TextViews mirror the first four list entries.
 * Every change to codeList goes through updateCodeViews, which refreshes the slot texts and the
 * slot backgrounds, then tells inputListener whether the code is complete. A delete key press
 * removes the last entry. A long press opens a one-item popup whose paste action reads the
 * clipboard text. Constructors must set appContext before initViews, because inflation, the input
 * method service and clipboard reads all use it.
 */
package com.melravan.driverapp.customview.customview;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.melravan.driverapp.R;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ViewFourVerificationCode extends RelativeLayout {
    public TextView tvCode1;
    public TextView tvCode2;
    public TextView tvCode3;
    public TextView tvCode4;
    public EditText codeEdit;

    public InputMethodManager inputManager;
    /**
     * This field is static and every constructor overwrites it, so all instances share the most
     * recent context. getClipboardText and initViews both read it.
     */
    public static Context appContext;
    /**
     * Entries are normally single characters, but a shorter typed or pasted string is stored as
     * one whole entry.
     */
    public List<String> codeList = new ArrayList<>();  // list containing input code characters
    /**
     * Completion is checked against this value, while updateCodeViews and updateBackground only
     * handle four slots.
     */
    public int codeLength = 4;  // input code characters max length
    public OnInputListener inputListener;

    private void initListeners() {
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // limit the input code characters with codeLenght
                if (s != null && s.length() > 0) {
                    // Clearing comes first, so extra input is discarded even when the list is
                    // already full. The nested afterTextChanged call that this triggers sees empty
                    // text and stops at the guard above.
                    codeEdit.setText("");
                    if (codeList.size() >= codeLength) return;
                    String charTxt = s.toString().trim();
                    if (charTxt.length() >= codeLength) {
                        // Input of at least codeLength characters replaces the list with its
                        // first codeLength characters, e.g. "12345" gives 1, 2, 3, 4. The leading
                        // "" that split("") gives on older runtimes is dropped first.
                        List<String> charTxtArray = Arrays.asList(charTxt.split(""));
                        codeList = new ArrayList<>(charTxtArray);
                        codeList.remove("");
                        if (codeList.size() > codeLength) {
                            codeList = new ArrayList<>(codeList.subList(0, codeLength));
                        }
                    } else {
                        // A shorter string is appended after the existing entries instead of
                        // replacing them; for example, list 1, 2 plus "34" gives 1, 2, "34".
                        codeList.add(charTxt);
                    }
                    updateCodeViews();
                }
            }
        });

        // Only ACTION_DOWN of the delete key is consumed. With an empty list every key returns
        // false, so the EditText handles it normally.
        codeEdit.setOnKeyListener((v, keyCode, event) -> {
            if (codeList == null || codeList.size() <= 0) return false;
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (codeList.size() > 0) {
                        codeList.remove(codeList.size() - 1);
                        updateCodeViews();
                        return true;
                    }
                }
            }
            return false;
        });

        // The builder is created once, anchored to codeEdit, and reused for every long press.
        XPopup.Builder builder = new XPopup.Builder(getContext()).watchView(codeEdit);
        // Returning true consumes the long press, so the EditText's own long-press handling does
        // not also run.
        codeEdit.setOnLongClickListener(v -> {
            builder.asAttachList(new String[]{"粘贴"}, null, (position, text) -> {
                // Pasting skips the full-list check that typing does: a clipboard text of at least
                // codeLength characters replaces the list, and a shorter one is appended as one
                // entry.
                String s = getClipboardText();
                if (StringUtils.isEmpty(s)) {
                    return;
                }
                if (s.length() >= codeLength) {
                    List<String> stringList = Arrays.asList(s.split(""));
                    codeList = new ArrayList<>(stringList);
                    codeList.remove("");
                    if (codeList.size() > codeLength) {
                        codeList = new ArrayList<>(codeList.subList(0, codeLength));
                    }
                } else {
                    codeList.add(s);
                }
                updateCodeViews();
            }).show();
            //最后一定要show
            return true;
        });
    }

    /**
     * Reads only the first clip item. Returns "" when there is no clipboard service, no clip, no
     * items, or the first item's text is empty.
     */
    public static String getClipboardText() {
        //得到系统的ClipboardManager 对象
        ClipboardManager clipboard = (ClipboardManager) appContext.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            ClipData clip = clipboard.getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0) {
                if (!StringUtils.isEmpty(clip.getItemAt(0).getText())) {
                    return clip.getItemAt(0).getText().toString();
                }
            }
        }
        return "";
    }


    private void initViews() {
        inputManager = (InputMethodManager) appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The two-argument inflate attaches the layout to this view directly. bindViews must run
        // before initListeners, which registers listeners on codeEdit.
        View rootView = LayoutInflater.from(appContext).inflate(R.layout.view_fourverificationcode, this);
        bindViews(rootView);
        initListeners();
    }

    public ViewFourVerificationCode(Context context) {
        super(context);
        appContext = context;
        initViews();
    }

    public ViewFourVerificationCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        appContext = context;
        initViews();
    }

    private void updateCodeViews() {
        // Slots beyond the list size show "", so a list of 1, 2 shows "1", "2", "", "".
        String code1 = codeList.size() >= 1 ? codeList.get(0) : "";
        String code2 = codeList.size() >= 2 ? codeList.get(1) : "";
        String code3 = codeList.size() >= 3 ? codeList.get(2) : "";
        String code4 = codeList.size() >= 4 ? codeList.get(3) : "";

        tvCode1.setText(code1);
        tvCode2.setText(code2);
        tvCode3.setText(code3);
        tvCode4.setText(code4);
        // Backgrounds and the listener are refreshed after the texts on every change, including
        // deletions.
        updateBackground();
        notifyInputListener();
    }

    public interface OnInputListener {
        /**
         * callback when input code complete.
         */
        void onInputComplete(String code);

        /**
         * callback when input code incomplete.
         */
        void onInputIncomplete();
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.inputListener = onInputListener;
    }

    /**
     * concatenation phone code sequence
     */
    public String getCode() {
        // Joins the entries in order, so 1, 2, 3, 4 gives "1234"; an empty list gives "".
        StringBuilder pwdSb = new StringBuilder();
        for (String item : codeList) {
            pwdSb.append(item);
        }
        return pwdSb.toString();
    }

    public void showKeyboardDelayed() {
        if (inputManager == null || codeEdit == null) return;
        // The request is posted on codeEdit's queue and runs 1500 ms after this call.
        codeEdit.postDelayed(() -> {
            inputManager.showSoftInput(codeEdit, 0);
        }, 1500);
    }

    /**
     * Resets texts, list and input, but calls neither updateBackground nor notifyInputListener, so
     * slot backgrounds stay as they were and no callback fires. The final setText("") re-enters
     * afterTextChanged with empty text, which does nothing.
     */
    public void clearCode() {
        tvCode1.setText("");
        tvCode2.setText("");
        tvCode3.setText("");
        tvCode4.setText("");
        codeList.clear();
        codeEdit.setText("");
    }

    private void notifyInputListener() {
        if (null == inputListener) return;
        // Reports complete only at exactly codeLength entries; any other count, including zero
        // after deletions, reports incomplete.
        if (codeList.size() == codeLength) {
            inputListener.onInputComplete(getCode());
        } else {
            inputListener.onInputIncomplete();
        }
    }

    /**
     * update the background of each phone code character view
     * when emptying or deleting a previous character,
     * here recall this method to update background.
     */
    private void updateBackground() {
        Drawable defaultDrawable = getResources().getDrawable(R.drawable.et_pwd_bg_gray_default);
        Drawable selectDrawable = getResources().getDrawable(R.drawable.et_pwd_bg_gray_select);
        // A size of n marks slot n as selected and resets slot n+1, so deleting from 2 entries to
        // 1 resets slot 2. At size 0 no branch runs, so slot 1 keeps its last background. At size
        // 4 all slots are marked selected.
        if (codeList.size() == 1) {
            tvCode1.setBackground(selectDrawable);
            tvCode2.setBackground(defaultDrawable);
        }
        if (codeList.size() == 2) {
            tvCode2.setBackground(selectDrawable);
            tvCode3.setBackground(defaultDrawable);
        }
        if (codeList.size() == 3) {
            tvCode3.setBackground(selectDrawable);
            tvCode4.setBackground(defaultDrawable);
        }
        if (codeList.size() == 4) {
            tvCode1.setBackground(selectDrawable);
            tvCode2.setBackground(selectDrawable);
            tvCode3.setBackground(selectDrawable);
            tvCode4.setBackground(selectDrawable);
        }
    }

    /**
     * bind basic UI views
     */
    private void bindViews(View v) {
        tvCode1 = (TextView) v.findViewById(R.id.view_fourverificationcode_tv_code1);
        tvCode2 = (TextView) v.findViewById(R.id.view_fourverificationcode_tv_code2);
        tvCode3 = (TextView) v.findViewById(R.id.view_fourverificationcode_tv_code3);
        tvCode4 = (TextView) v.findViewById(R.id.view_fourverificationcode_tv_code4);
        codeEdit = (EditText) v.findViewById(R.id.view_fourverificationcode_et_code);
        // Focus goes to the hidden EditText so typed keys reach its watcher. Long-click is enabled
        // for the paste popup.
        codeEdit.requestFocus();
        codeEdit.setLongClickable(true);
    }

}
