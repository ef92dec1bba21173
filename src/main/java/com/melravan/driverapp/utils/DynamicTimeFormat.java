/*
 * A SimpleDateFormat that rewrites its output into relative Chinese wording based on how far the
 * date is from now. A date from today shows only the period and time, one or two days back gets a
 * day word, an earlier day in the same week gets a weekday name, and older dates add the month-day
 * or the year. The base pattern has three space-separated parts (year, date, time), which format()
 * splits and puts back together before wrapping the result with mFormat.
 */
package com.melravan.driverapp.utils;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间转化格式类
 */

public class DynamicTimeFormat extends SimpleDateFormat {

    /**
     * Shared by every instance, and used both for the pattern and for String.format.
     */
    public static Locale locale = Locale.CHINA;

    public static String[] weekNames = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * Index 0 is used only at hour 12; indices 1 to 4 come from hour / 6 + 1.
     */
    public static String[] periodNames = {"中午", "凌晨", "早上", "下午", "晚上"};

    /**
     * A String.format pattern with one %s that receives the relative text; the default leaves it
     * unchanged.
     */
    public String mFormat = "%s";

    public DynamicTimeFormat() {
        this("%s", "yyyy年", "M月d日", "HH:mm");
    }

    /**
     * this() first sets "%s", which is then replaced.
     */
    public DynamicTimeFormat(String afterFormat) {
        this();
        mFormat = afterFormat;
    }

    public DynamicTimeFormat(String yearFormat, String dateFormat, String timeFormat) {
        // The parts are joined with single spaces, such as "yyyy年 M月d日 HH:mm"; format() splits on
        // spaces and reads three parts, so none of the sub-patterns may contain a space.
        super(String.format(locale, "%s %s %s", yearFormat, dateFormat, timeFormat), locale);
    }

    public DynamicTimeFormat(String afterFormat, String yearFormat, String dateFormat,
                             String timeFormat) {
        this(yearFormat, dateFormat, timeFormat);
        mFormat = afterFormat;
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
        StringBuffer sb = super.format(date, toAppendTo, pos);
        // calendar is the inherited field that super.format has just set to the formatted date.
        Calendar oldCalendar = calendar;
        Calendar nowCalendar = Calendar.getInstance();
        int hour = oldCalendar.get(Calendar.HOUR_OF_DAY);
        String periodStr, fullTimeStr, dateTimeStr, fullDateTimeStr;
        String sbStr = sb.toString();
        String[] sbArray = sbStr.split(" ");
        // Hours 0 to 5 give index 1, 6 to 11 give 2, 12 gives 0, 13 to 17 give 3, and 18 to 23
        // give 4; for example, hour 14 gives 14 / 6 + 1 = 3.
        periodStr = hour == 12 ? periodNames[0] : periodNames[(hour / 6 + 1)];
        fullTimeStr = periodStr + " " + sbArray[2];
        dateTimeStr = sbArray[1] + " " + fullTimeStr;
        // The year part is joined to the rest without a space.
        fullDateTimeStr = sbArray[0] + dateTimeStr;
        // sb is the caller's toAppendTo buffer, so clearing it also drops anything the caller had
        // already put in it.
        sb.delete(0, sb.length());
        boolean sameYear = nowCalendar.get(Calendar.YEAR) == oldCalendar.get(Calendar.YEAR);
        if (sameYear) {
            boolean sameMonth = nowCalendar.get(Calendar.MONTH) == oldCalendar.get(Calendar.MONTH);
            if (sameMonth) {
                // A plain day-of-month difference; a date later in the month makes it negative and
                // falls to the default branch.
                int dayDiff = nowCalendar.get(Calendar.DAY_OF_MONTH) - oldCalendar.get(Calendar.DAY_OF_MONTH);
                switch (dayDiff) {
                    case 0 :
                        sb.append(fullTimeStr);
                        break;

                    case 1:
                        sb.append("昨天 ").append(fullTimeStr);
                        break;

                    case 2:
                        sb.append("前天 ").append(fullTimeStr);
                        break;

                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        // Only when the week of the month matches does a weekday name replace the
                        // date.
                        boolean sameWeek = oldCalendar.get(Calendar.WEEK_OF_MONTH) == nowCalendar.get(Calendar.WEEK_OF_MONTH);
                        if (sameWeek) {
                            int week = oldCalendar.get(Calendar.DAY_OF_WEEK);
                            // DAY_OF_WEEK 1 is Sunday, which shows the date and time instead of a
                            // weekday name.
                            if (week != 1) {
                                sb.append(weekNames[oldCalendar.get(Calendar.DAY_OF_WEEK) - 1])
                                        .append(' ').append(fullTimeStr);
                            } else {
                                sb.append(dateTimeStr);
                            }
                        } else {
                            sb.append(dateTimeStr);
                        }
                        break;

                    default:
                        sb.append(dateTimeStr);
                        break;
                }
            } else {
                sb.append(dateTimeStr);
            }
        } else {
            sb.append(fullDateTimeStr);
        }
        // The text is wrapped by formatting mFormat with it, appending the result, and then
        // deleting the old prefix. With mFormat "[%s]", the text "下午 14:30" becomes "[下午 14:30]".
        int len = sb.length();
        sb.append(String.format(locale, mFormat, sb.toString()));
        sb.delete(0, len);
        return sb;
    }
}
