/*
 * Checks that RegularUtil.IsTelled accepts 11-digit numbers beginning 13 or 19, and rejects a
 * leading 12 or 2, ten or twelve digits, a letter, a leading space and the empty string.
 */
package com.example.ydlm.ydbirdy.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The phone number rule that the login screen's code button applies. */
public class RegularUtilTest {

    @Test
    public void acceptsOnlyElevenDigitMobileNumbers() {
        for (String good : new String[]{"13800000001", "19999999999"}) {
            assertTrue(good, RegularUtil.IsTelled(good));
        }
        for (String bad : new String[]{"12800000001", "23800000001", "1380000000", "138000000011",
                "1380000000a", " 13800000001", ""}) {
            assertFalse(bad, RegularUtil.IsTelled(bad));
        }
    }
}
