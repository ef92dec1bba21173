/*
 * Shows option and date pickers from the bigkoo pickerview library over a host Activity and
 * reports the choice through two small callback interfaces. Three pickers take their rows from the
 * LocalDataModel created in the constructor, one takes a list from the caller, and the date picker
 * returns the day as a yyyy-MM-dd string. Every call builds and shows a new picker, so no picker
 * state carries over between calls.
 */
package com.melravan.driverapp.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.melravan.driverapp.R;
import com.melravan.driverapp.model.LocalDataModel;
import com.melravan.driverapp.utils.helper.KotlinExtKt;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CustomSinglePickerUtil {

    public Activity activity;
    public LocalDataModel dataModel;

    public CustomSinglePickerUtil(Activity activity) {
        this.activity = activity;
        dataModel= new LocalDataModel();
    }

    public void showVehicleTypePicker(onItemSelectListener listener) {
        // The selection is turned back into text by calling getLicenseClasses() again and indexing
        // it with options1. Only one column is set, so options2 and options3 are ignored. Passing
        // the content view as decor view draws the picker inside the activity's own layout.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> {
            listener.onItemSelected(options1, (String) dataModel.getLicenseClasses().get(options1));
        }).setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content)).build();
        // The data is supplied after build(), as a single column.
        pvOptions.setPicker(dataModel.getLicenseClasses());
        pvOptions.show();
    }

    public void showPractitionersTypePicker(onItemSelectListener listener) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> {
            // Same pattern as the license picker, indexed into getJobCategories().
            listener.onItemSelected(options1, (String) dataModel.getJobCategories().get(options1));
        }).setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content)).build();
        pvOptions.setPicker(dataModel.getJobCategories());
        pvOptions.show();
    }

    public void showGenderPicker(onItemSelectListener listener) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> {
            // Same pattern, plus a fixed title, black submit and cancel buttons and a grey title
            // colour from resources.
            listener.onItemSelected(options1, (String) dataModel.getGenders().get(options1));
        }).setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .setTitleText("选择性别")
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTitleColor(KotlinExtKt.findColor(activity, R.color.Grey_999999))
                .build();
        pvOptions.setPicker(dataModel.getGenders());
        pvOptions.show();
    }

    public void showDatePicker(onDatePickListener listener) {
        // Only this picker checks the listener for null; with a null listener a date can still be
        // picked but is not reported. The type array shows the year, month and day wheels and
        // hides the hour, minute and second wheels.
        TimePickerView pvTime = new TimePickerBuilder(activity, (date, v) -> {
            if (listener != null)
                listener.onDatePicked(formatDate(date) );
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(20)
                .setTitleText("")
                .isCyclic(false)
                .setOutSideCancelable(true)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTitleBgColor(Color.WHITE)
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .setBgColor(Color.WHITE)
                .setLabel("年", "月", "日", "", "", "")
                .isDialog(false)
                .isCenterLabel(false)
                .build();

        // The picker is shown at once; the result arrives only through the callback above.
        pvTime.show();
    }

    public void showListPicker(onItemSelectListener listener, List<String> optionList) {
        // A null or empty list returns before anything is shown, so the listener is never called.
        if (optionList == null || optionList.size() == 0)
            return;
        // Unlike the other pickers this one sets no decor view, so the library chooses where it is
        // attached.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> {
            listener.onItemSelected(options1, optionList.get(options1));
        })
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTitleColor(KotlinExtKt.findColor(activity, R.color.Grey_999999))
                .build();
        pvOptions.setPicker(optionList);
        pvOptions.show();
    }

    /**
     * A new formatter is made on each call with the default locale; month and day are zero-padded
     * to two digits.
     */
    private String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * pos is the index in the list that was shown and item is the text at that index.
     */
    public interface onItemSelectListener {
        void onItemSelected(int pos, String item);
    }

    public interface onDatePickListener {
        void onDatePicked(String date);
    }

}
