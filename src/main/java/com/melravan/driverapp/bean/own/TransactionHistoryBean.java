/*
 * Wraps either a month summary or a transaction as one list row.
 */
package com.melravan.driverapp.bean.own;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * Row of the wallet transaction list: a month header (t is a TransactionHeaderBean) or a
 * transaction (t is a TransactionRecordBean).
 */
public class TransactionHistoryBean<T> extends SectionEntity<T> {

    /**
     * super(t) marks the row as non-header, so isHeader is set afterwards; header rows keep their
     * data in t.
     */
    public TransactionHistoryBean(boolean isHeader, T t) {
        super(t);
        this.isHeader = isHeader;
    }
}
