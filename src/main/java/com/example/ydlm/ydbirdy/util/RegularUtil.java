package com.example.ydlm.ydbirdy.util;

/**
 * Format checks for user input.
 */
public class RegularUtil {

    /**
     * A mainland mobile number: 11 digits, starting with 1 and then 3 to 9.
     */
    public static boolean IsTelled(String phone) {
        return phone.matches("1[3-9]\\d{9}");
    }
}
