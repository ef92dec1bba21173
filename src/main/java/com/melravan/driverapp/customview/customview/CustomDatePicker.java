/*
 * An empty class with no fields or methods.
 */
package com.melravan.driverapp.customview.customview;

public class CustomDatePicker {
}
