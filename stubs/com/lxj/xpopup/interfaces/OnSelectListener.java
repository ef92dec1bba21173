/*
 * Stand-in for XPopup (com.github.li-xiaojun:XPopup), which no registry serves: the listener of
 * an attach list, told the position and text of the item picked.
 */
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
