/*
 * Adds no fields or methods; its whole state and behavior come from BaseBean.
 */
package com.melravan.driverapp.bean.own;

public class AddDriverParentIdBean extends BaseBean{
}
