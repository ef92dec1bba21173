/*
 * Marks an item as section header or row for a sectioned list adapter, setting isHeader after
 * super(t).
 */
package com.melravan.driverapp.bean.own;

import com.chad.library.adapter.base.entity.SectionEntity;

public class OilTransactionBean<T> extends SectionEntity<T> {

    public OilTransactionBean(boolean isHeader, T t) {
        super(t);
        this.isHeader = isHeader;
    }
}
