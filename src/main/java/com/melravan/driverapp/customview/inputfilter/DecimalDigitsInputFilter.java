/*
 * Filters edits to a decimal number field: a returned string replaces the inserted text, ""
 * rejects it and null keeps it. A first "." becomes "0.", a leading "0" is refused, digits beyond
 * decimalPlaces after the dot are refused, and without a dot a non-dot insert is refused once the
 * text has maxLength characters.
 */
package com.melravan.driverapp.customview.inputfilter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入条件： 首位输入"."时自动补0，首位不能输入0，限制小数点后的位数，无小数点时限制整数部分的长度
 */
public class DecimalDigitsInputFilter implements InputFilter {

    public static final int DEFAULT_MAX_LENGTH = 6;
    public static final int DEFAULT_DECIMAL_PLACES = 2;

    public int decimalPlaces = DEFAULT_DECIMAL_PLACES;
    public int maxLength = DEFAULT_MAX_LENGTH;

    public DecimalDigitsInputFilter(int decimalPlaces, int maxLength){
        this.decimalPlaces = decimalPlaces;
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String next = dest.toString();
        if (source.equals(".") && next.length() == 0) {//第一个输入点时，前面自动补充0
            return "0.";
        }
        if (source.equals("0") && next.length() == 0) {//首位输入0
            return "";
        }
        if (next.contains(".")) {//已经输入了点
            // With decimalPlaces 2 and "12.34", inserting at the end gives 5 - 2 = 3, which is
            // refused; inserting before the dot passes.
            if ((dend - next.indexOf(".")) >= (decimalPlaces+1)) {//小数点后最多方案指定位数
                return "";
            }
        } else if (!source.equals(".") && next.length() > (maxLength - 1)) {//不存在点
            return "";
        }
        return null;
    }
}
