/*
 * Shows a six-cell verification code entry made of six text cells and one numeric edit field that
 * only collects input. Each typed or pasted text is moved out of the field into the list of
 * entries, and the field is cleared. displayCodes then copies the entries to the cells, repaints
 * the backgrounds and tells the listener whether exactly six entries are present. The delete key
 * removes the last entry, and a long press offers a one-item paste menu that fills entries from
 * the clipboard. The context given to the most recent constructor is kept in a static field and
 * used for system services and inflation.
 */
package com.melravan.driverapp.customview.customview;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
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
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ViewSixVerificationCode extends RelativeLayout {

   /**
    * Cells for positions one to six; cell n shows entry n-1 of codes, or "" when there are fewer
    * entries.
    */
   public TextView code1,code2,code3,code4,code5,code6;
    public EditText et_code;
    /**
     * Entries in input order. An entry is normally one character, but text shorter than six
     * characters that is typed or pasted at once is stored as a single entry, so a cell can show
     * several characters and getCode can be longer than six.
     */
    public List<String> codes = new ArrayList<String>();

    /**
     * Set in initView; showKeyboard does nothing while it is null.
     */
    public InputMethodManager inputManager ;

    /**
     * Static, so one value serves every instance; each constructor overwrites it before initView
     * reads it.
     */
    public static Context appContext;

    /**
     * Clearing the field fires afterTextChanged with empty text, which returns at once.
     * displayCodes is not called here, so backgrounds stay as they were and the input listener
     * gets no callback.
     */
    public void clearCodes() {
        code1.setText("");
        code2.setText("");
        code3.setText("");
        code4.setText("");
        code5.setText("");
        code6.setText("");
        codes.clear();
        et_code.setText("");
    }

    /**
     * Order matters: inflating with this as root attaches the layout to the view, bindViews must
     * set et_code before setListeners adds listeners to it, and appContext must already be set by
     * the constructor.
     */
    private void initView(){
        inputManager = (InputMethodManager) appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = LayoutInflater.from(appContext).inflate(R.layout.view_sixverificationcode, this);

        bindViews(view);

        setListeners();
    }

    private void setListeners(){
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Setting the field to "" below fires this watcher again with empty text; the
                // length check ends that nested call, so each input is handled once.
                if(editable!=null&&editable.length()>0){
                    
                    et_code.setText("");
                    // When six entries exist, new input is dropped, though the field is still
                    // cleared.
                    if(codes.size()<6) {
                        String inputCode = editable.toString().trim();

                        // Input of 6 or more characters replaces the whole code with its first six
                        // characters, one per cell. For example, "1234567" gives 1 to 6. The
                        // leading "" that split("") gives on older runtimes is dropped first.
                        if (inputCode.length()>=6) {
                            List<String> inputCodes = Arrays.asList(inputCode.split(""));
                            codes = new ArrayList<>(inputCodes);
                            codes.remove("");
                            if (codes.size() > 6) {
                                codes = new ArrayList<>(codes.subList(0, 6));
                            }
                        }else {
                            // Shorter input is appended as one entry, e.g. entries ["1"] plus
                            // typed "23" gives ["1","23"].
                            codes.add(inputCode);
                        }
                        displayCodes();
                    }
                }
            }
        });

        et_code.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning false when there are no entries lets the field handle the key itself.
                if(codes!=null&&codes.size()>0) {
                    // 如果按下来是回格键
                    if (KeyEvent.KEYCODE_DEL == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (codes.size() > 0) {
                            // Only the key-down event of delete removes an entry, so one press
                            // removes one entry.
                            codes.remove(codes.size() - 1);
                            displayCodes();
                        }
                        return true;
                    }
                }
                return false;
            }
        });

        // Built once and reused by every long press; watchView ties the menu's placement to the
        // field.
        final XPopup.Builder builder = new XPopup.Builder(getContext())
                .watchView(et_code);
        //复制后，长按弹出菜单
        et_code.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                // The menu has a single paste item, so the selected position and text are ignored.
                builder.asAttachList(new String[]{"粘贴"}, null, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String s) {
                        //获取到系统中保存的字符串
                        String clipboardText = getClipboardText();
                        // An empty clipboard leaves entries and cells unchanged.
                        if (StringUtils.isEmpty(clipboardText)){
                            return;
                        }
                        //判断粘贴内容的长度
                        if(clipboardText.length()>=6){
                            //按字符拆分
                            List<String> strings = Arrays.asList(clipboardText.split(""));
                            codes = new ArrayList<>(strings);
                            codes.remove("");
                            if (codes.size()>6){
                                codes = new ArrayList<>(codes.subList(0, 6));
                            }
                        }else {
                            // Pasted text of one to five characters is appended untrimmed as one
                            // entry, as with typing.
                            codes.add(clipboardText);
                        }

                        displayCodes();
                    }
                }).show();

                // Returning true consumes the long click, so the field's own long-press handling
                // does not also run.
                return true;
            }
        });

    }

    /**
     * Cells with no matching entry are set to "", so shrinking the list blanks the cells past its
     * end; e.g. two entries fill cells one and two and blank cells three to six.
     */
    private void displayCodes(){
        String code1 = codes.size()>=1?codes.get(0):"";
        String code2 = codes.size()>=2?codes.get(1):"";
        String code3 = codes.size()>=3?codes.get(2):"";
        String code4 = codes.size()>=4?codes.get(3):"";
        String code5 = codes.size()>=5?codes.get(4):"";
        String code6 = codes.size()>=6?codes.get(5):"";
        this.code1.setText(code1);
        this.code2.setText(code2);
        this.code3.setText(code3);
        this.code4.setText(code4);
        this.code5.setText(code5);
        this.code6.setText(code6);
        updateBackgrounds();
        notifyInputListener();
    }

    /**
     * Highlights the cell of the latest entry and resets the next cell to normal. For example,
     * three entries highlight cell three and reset cell four after a delete from four. Six entries
     * highlight every cell, and no entries change nothing. Cells outside the chosen branch keep
     * the background they had.
     */
    private void updateBackgrounds(){
        Drawable drawableNormal = getResources().getDrawable(R.drawable.et_pwd_bg_gray_default);
        Drawable drawableHighlight = getResources().getDrawable(R.drawable.et_pwd_bg_gray_select);

        if(codes.size()==1){
            code1.setBackground(drawableHighlight);
            code2.setBackground(drawableNormal);
        }

        if(codes.size()==2){
            code2.setBackground(drawableHighlight);
            code3.setBackground(drawableNormal);
        }
        if(codes.size()==3){
            code3.setBackground(drawableHighlight);
            code4.setBackground(drawableNormal);
        }
        if(codes.size()==4){
            code4.setBackground(drawableHighlight);
            code5.setBackground(drawableNormal);
        }
        if(codes.size()==5){
            code5.setBackground(drawableHighlight);
            code6.setBackground(drawableNormal);
        }

        if (codes.size()==6){
            code1.setBackground(drawableHighlight);
            code2.setBackground(drawableHighlight);
            code3.setBackground(drawableHighlight);
            code4.setBackground(drawableHighlight);
            code5.setBackground(drawableHighlight);
            code6.setBackground(drawableHighlight);
        }
    }

    /**
     * Reads only the first item of the primary clip and returns "" when the service, the clip or
     * the item text is missing or empty. It needs appContext, so it works only after a view has
     * been constructed.
     */
    public static String getClipboardText() {
        //首先获取系统的剪贴板
        ClipboardManager cmb = (ClipboardManager) appContext.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb != null) {
            //判读剪贴板是否有数据
            ClipData primaryClip = cmb.getPrimaryClip();
            if (primaryClip != null && primaryClip.getItemCount() > 0) {
                if (StringUtils.isEmpty(primaryClip.getItemAt(0).getText())){
                    return "";
                }
                //返回剪贴板数据
                return primaryClip.getItemAt(0).getText().toString();
            }
        }

        return "";
    }


    /**
     * Called through displayCodes after every change: onComplete with the joined code when exactly
     * six entries exist, otherwise onIncomplete.
     */
    public static interface OnInputListener{
        void onComplete(String code);
        void onIncomplete();
    }

    // 输入完成或未完成时的回调
    public OnInputListener inputListener;

    /**
     * Both constructors store the context before initView, which reads it.
     */
    public ViewSixVerificationCode(Context context) {
        super(context);
        appContext = context;
        initView();
    }

    public ViewSixVerificationCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        appContext = context;
        initView();
    }

    public void setOnInputListener(OnInputListener inputListener) {
        this.inputListener = inputListener;
    }

    private void notifyInputListener(){
        if (inputListener==null){
            return;
        }
        // Counts entries, not characters, so six entries complete the code even if one holds
        // several characters.
        if (codes.size()!=6){
            inputListener.onIncomplete();
        }else {
            inputListener.onComplete(getCode());
        }
    }

    /**
     * 设置自动弹出键盘
     */
    public void showKeyboard(){
        if (inputManager!=null&&et_code!=null){
            // The request is posted to the field and runs on the UI thread 1500 ms later, naming
            // the field as the view that receives input.
            et_code.postDelayed(new Runnable() {
                @Override
                public void run() {
                    inputManager.showSoftInput(et_code,0);
                }
            },1500);
        }
    }

    /**
     * 不弹出系统软件盘
     */
    public  void disableSoftInput(EditText view){
        try {
            // Looked up by reflection; any failure, such as the method not existing, is printed
            // and leaves keyboard behaviour unchanged.
            Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(view, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins the entries in order; with no entries it returns "".
     */
    public String getCode(){
        StringBuilder stringBuilder = new StringBuilder();
        for (String code : codes) {
            stringBuilder.append(code);
        }
        return stringBuilder.toString();
    }

    private void bindViews(View view) {
        code1 = (TextView) view.findViewById(R.id.view_sixverificationcode_tv_code1);
        code2 = (TextView) view.findViewById(R.id.view_sixverificationcode_tv_code2);
        code3 = (TextView) view.findViewById(R.id.view_sixverificationcode_tv_code3);
        code4 = (TextView) view.findViewById(R.id.view_sixverificationcode_tv_code4);
        code5 = (TextView) view.findViewById(R.id.view_sixverificationcode_tv_code5);
        code6 = (TextView) view.findViewById(R.id.view_sixverificationcode_tv_code6);
        et_code = (EditText) view.findViewById(R.id.view_sixverificationcode_et_code);

        // The field takes focus at once so that typed keys reach it. The numeric input type asks
        // the keyboard for digits, and enabling long click allows the paste menu.
        et_code.requestFocus();
        et_code.setLongClickable(true);
        et_code.setInputType(InputType.TYPE_CLASS_NUMBER);
    }
}
