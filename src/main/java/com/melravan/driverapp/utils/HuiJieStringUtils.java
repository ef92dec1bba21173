/*
 * Static text helpers for the screens, most of them thin wrappers and several under two names.
 * formatString and formatRange go through format, formatMoney goes to UnitFormatUtils, and
 * getColoredValueText and buildTwoColorText go to the builders beside them. The coloured texts lay
 * ForegroundColorSpans over parts of the text, which a TextView draws in those colours.
 */
package com.melravan.driverapp.utils;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;

import java.util.List;

/**
 * Text helpers for the screens: filling format strings from the string resources, safe texts,
 * dates, money, and texts with coloured parts.
 */
public class HuiJieStringUtils {

    /**
     * Fills a format string such as "车牌号：%s" with the arguments.
     */
    public static String format(String format, Object... args) {
        // Uses the device's default locale, so %d and %f follow its digits and separators.
        return String.format(format, args);
    }

    public static String formatString(String format, Object[] args) {
        return format(format, args);
    }

    /**
     * Fills a format string with a start and an end, e.g. "发货日期：%s 至 %s".
     */
    public static String formatRange(String format, String start, String end) {
        return format(format, start, end);
    }

    /**
     * Keeps the date part of a "yyyy-MM-dd HH:mm:ss" time; null gives "".
     */
    public static String formatDate(String dateTime) {
        if (TextUtils.isEmpty(dateTime)) {
            return "";
        }
        // Keeps the first 10 characters of a longer text, whatever they are. An empty text also
        // gives "", and a text of 10 or fewer characters comes back unchanged.
        return dateTime.length() > 10 ? dateTime.substring(0, 10) : dateTime;
    }

    public static String formatMoney(String money) {
        return UnitFormatUtils.formatMoney(money);
    }

    /**
     * text, or defaultText (null as "") when text is null or empty.
     */
    public static String safeText(String text, String defaultText) {
        if (TextUtils.isEmpty(text)) {
            return defaultText == null ? "" : defaultText;
        }
        return text;
    }

    /**
     * The label filled with the value ("原因：%s" and "无" give "原因：无", a label without "%s" is
     * followed by the value); the part after the separator, i.e. the value, is drawn in color.
     */
    public static CharSequence buildColoredLabel(String label, String value, @ColorInt int color, String separator) {
        String safeValue = safeText(value, "");
        // A label holding any "%" goes through String.format, so it has to be a valid format
        // string taking at most the one value.
        String text = label.contains("%") ? String.format(label, safeValue) : label + safeValue;
        int start = separator == null ? -1 : text.indexOf(separator);
        // The colour starts after the first separator, or at the value when there is no separator.
        // "原因：%s" with "无" and "：" gives "原因：无", with the separator at index 2 and a span from 3
        // to 4 over "无". Without a separator found, start is 4 − 1 = 3, the same.
        start = start >= 0 ? start + separator.length() : text.length() - safeValue.length();
        SpannableString spannable = new SpannableString(text);
        // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either end outside the colour.
        spannable.setSpan(new ForegroundColorSpan(color), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static CharSequence getColoredValueText(String label, String value, @ColorInt int color, String separator) {
        return buildColoredLabel(label, value, color, separator);
    }

    /**
     * first in firstColor followed by second in secondColor.
     */
    public static CharSequence buildColoredText(String first, @ColorInt int firstColor, String second, @ColorInt int secondColor) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        append(builder, first, firstColor);
        append(builder, second, secondColor);
        return builder;
    }

    public static CharSequence buildTwoColorText(String first, @ColorInt int firstColor, String second, @ColorInt int secondColor) {
        return buildColoredText(first, firstColor, second, secondColor);
    }

    /**
     * The items joined with the separator, e.g. "a,b,c".
     */
    public static String join(String separator, List<String> items) {
        return TextUtils.join(separator, items);
    }

    private static void append(SpannableStringBuilder builder, String text, @ColorInt int color) {
        // A null or empty part is skipped, so buildColoredText with one empty part shows only the
        // other.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The span covers only the text just appended, from the old length to the new one.
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
