/*
 * Holds one selectable option made of two Strings and a boolean flag; the flag starts false, so a
 * new option reads as not selected.
 */
package com.melravan.driverapp.bean.own;

public class OrderSelectStateBean {

    public String dictionaryValue;
    public String name;
    public boolean isSelect;

    public String getDictionaryValue() {
        return dictionaryValue;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setDictionaryValue(String dictionaryValue) {
        this.dictionaryValue = dictionaryValue;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The parameter is named select, so the field isSelect is assigned without this.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }
}
