/*
 * Stand-in for Android-PickerView (com.contrarywind:Android-PickerView), which no registry serves:
 * a one-column option picker; setPicker gives the options, submit reports the picked index.
 */
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private List<T> options1Items = new ArrayList<>();

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }

    public void setPicker(List<T> optionsItems) {
        this.options1Items = optionsItems == null ? new ArrayList<T>() : optionsItems;
        rebuildColumns();
    }

    @Override
    List<List<String>> columns() {
        List<String> texts = new ArrayList<>();
        for (T item : options1Items) texts.add(String.valueOf(item));
        return Collections.singletonList(texts);
    }

    @Override
    int initialSelection(int column) {
        return 0;
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null && !options1Items.isEmpty()) {
            // The view argument is always null here, where the library passes the submit view that
            // was clicked.
            mPickerOptions.optionsSelectListener.onOptionsSelect(selection(0), 0, 0, null);
        }
    }
}
