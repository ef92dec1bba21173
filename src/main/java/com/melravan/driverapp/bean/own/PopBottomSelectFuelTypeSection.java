/*
 * Wraps fuel entries for a sectioned list: the first constructor makes a header row holding only
 * its text, and the second makes an item row holding a PopBottomSelectFuelTypeItem.
 */
package com.melravan.driverapp.bean.own;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * Row of the fuel picker: a category header or one fuel.
 */
public class PopBottomSelectFuelTypeSection extends SectionEntity<PopBottomSelectFuelTypeItem> {

    public PopBottomSelectFuelTypeSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public PopBottomSelectFuelTypeSection(PopBottomSelectFuelTypeItem item) {
        super(item);
    }
}
