package com.example.ydlm.ydbirdy.util;

/**
 * Makes server text safe for Double.parseDouble.
 */
public class StringOkUtil {

    /**
     * The text itself when it is a number, else "0" (also for null).
     */
    public static String isOkNumber(String text) {
        try {
            Double.parseDouble(text);
            return text;
        } catch (NullPointerException | NumberFormatException e) {
            return "0";
        }
    }
}
