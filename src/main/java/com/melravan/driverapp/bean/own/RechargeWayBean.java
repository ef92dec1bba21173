/*
 * Describes one selectable method row; extending BaseBean makes it Serializable, so the chosen row
 * can be passed on whole.
 */
package com.melravan.driverapp.bean.own;

/**
 * One row of the recharge or payment method lists: title, subtitle, icon, the method's type code
 * sent to the server ("3" wallet, "5" oil-gas balance) and the row's background colour ("#RRGGBB").
 */
public class RechargeWayBean extends BaseBean {
    public String title;
    public String content;
    /**
     * An int that reads 0 until set.
     */
    public int icon;
    /**
     * Compared as text, so "3" and "5" must be matched with equals; Integer.valueOf(3).equals("3")
     * is false.
     */
    public String type;
    public String bgColor;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }
}
