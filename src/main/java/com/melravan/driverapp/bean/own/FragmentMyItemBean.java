/*
 * Pairs a title string with an int icon value; the int reads 0 and the title null until a setter
 * runs.
 */
package com.melravan.driverapp.bean.own;

public class FragmentMyItemBean {

    public String itemTitle;
    public int itemIcon;

    public int getItemIcon() {
        return itemIcon;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemIcon(int itemIcon) {
        this.itemIcon = itemIcon;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }
}
