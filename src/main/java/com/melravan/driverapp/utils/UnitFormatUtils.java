/*
 * All three methods share formatMoney, which trims the text, parses it as a BigDecimal, rounds it
 * to two places half up and prints it without an exponent.
 */
package com.melravan.driverapp.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Formats amounts of money and weights (tons) as text with two decimals.
 */
public class UnitFormatUtils {

    /**
     * "12" gives "12.00" and "3.456" gives "3.46" (half up). Null, empty, "null" or text that is not
     * a number gives "0.00".
     */
    public static String formatMoney(String value) {
        if (value == null || value.trim().isEmpty()) {
            return "0.00";
        }
        try {
            // toPlainString avoids exponent form, so "1e3" prints as "1000.00". Half up rounds
            // away from zero, so "-0.005" gives "-0.01".
            return new BigDecimal(value.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return "0.00";
        }
    }

    /**
     * Same two-decimal form as formatMoney.
     */
    public static String formatAmount(String value) {
        return formatMoney(value);
    }

    /**
     * A weight in tons, with two decimals like the weight input accepts.
     */
    public static String formatWeight(String value) {
        return formatMoney(value);
    }
}
