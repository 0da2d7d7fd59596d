/*
 * Checks that StringOkUtil.isOkNumber returns valid decimals unchanged, and that null, empty,
 * letters or two dots give a string that parses to 0.0.
 */
package com.example.ydlm.ydbirdy.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The detail screens parse the server's coordinates through isOkNumber. */
public class StringOkUtilTest {

    @Test
    public void keepsNumbersAndTurnsAnythingElseIntoZero() {
        assertEquals("23.1331", StringOkUtil.isOkNumber("23.1331"));
        assertEquals("-113.5", StringOkUtil.isOkNumber("-113.5"));
        for (String bad : new String[]{null, "", "abc", "23.1.1"}) {
            assertEquals(0.0, Double.parseDouble(StringOkUtil.isOkNumber(bad)), 0);
        }
    }
}
