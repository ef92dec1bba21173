/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.github.CymChad), which no registry serves:
 * the row type contract of BaseMultiItemQuickAdapter.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    /** The view type of this row; BaseMultiItemQuickAdapter picks the layout added for it. */
    int getItemType();
}
