/*
 * Stand-in for Android-PickerView (com.contrarywind:Android-PickerView), which no registry serves:
 * a date/time picker with a column for each field setType turns on (year, month, day, hour,
 * minute, second), starting at the current time; returnData reports the date on the wheels.
 */
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final Calendar calendar = Calendar.getInstance();

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }

    private List<Integer> shownFields() {
        List<Integer> shown = new ArrayList<>();
        for (int i = 0; i < FIELDS.length; i++) if (mPickerOptions.type[i]) shown.add(i);
        return shown;
    }

    private int min(int field) {
        return field == 0 ? START_YEAR : field == 2 ? 1 : 0;
    }

    private int max(int field) {
        switch (field) {
            case 0: return END_YEAR;
            case 1: return 11;
            case 2: return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3: return 23;
            default: return 59;
        }
    }

    private String text(int field, int value) {
        int shown = field == 1 ? value + 1 : value;
        String label = mPickerOptions.labels[field] == null ? "" : mPickerOptions.labels[field];
        return (field == 0 ? String.valueOf(shown) : String.format("%02d", shown)) + label;
    }

    @Override
    List<List<String>> columns() {
        List<List<String>> columns = new ArrayList<>();
        for (int field : shownFields()) {
            List<String> texts = new ArrayList<>();
            for (int v = min(field); v <= max(field); v++) texts.add(text(field, v));
            columns.add(texts);
        }
        return columns;
    }

    @Override
    int initialSelection(int column) {
        int field = shownFields().get(column);
        return calendar.get(FIELDS[field]) - min(field);
    }

    @Override
    void onColumnSelected(int column, int index) {
        int field = shownFields().get(column);
        if (field == 2 || field > 2) {
            calendar.set(FIELDS[field], min(field) + index);
        } else {
            // a new year or month may have fewer days: keep the day within it
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(FIELDS[field], min(field) + index);
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
            rebuildColumns();
        }
        if (mPickerOptions.timeSelectChangeListener != null) mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(getTime());
    }

    private Date getTime() {
        return calendar.getTime();
    }

    /** Reports the date on the wheels through the listener given to the builder. */
    @Override
    public void returnData() {
        // The view argument is always null here, where the library passes the submit view that was
        // clicked.
        if (mPickerOptions.timeSelectListener != null) mPickerOptions.timeSelectListener.onTimeSelect(getTime(), null);
    }
}
