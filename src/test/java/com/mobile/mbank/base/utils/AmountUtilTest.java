/*
 * Checks AmountUtil's formatting, rounding, number extraction and number validation on fixed
 * values.
 */
package com.mobile.mbank.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AmountUtilTest {

    @Test
    public void amountsAreFormattedAndRounded() {
        // Adds thousands separators and always shows two decimals.
        assertEquals("1,234.50", AmountUtil.formatToAmount(1234.5));
        assertEquals("0.50", AmountUtil.formatToAmount(0.5));
        assertEquals("3.14", AmountUtil.roundDecimalAmount(3.14159));
        assertEquals("2.5", AmountUtil.roundDecimalAmount(2.5));
        // Given the integer 5, roundDecimalAmount returns null, while 2.5 keeps its single
        // decimal.
        assertNull(AmountUtil.roundDecimalAmount(5));
        // A whole value drops its decimals, and 12.345 becomes "12.35".
        assertEquals("12", AmountUtil.roundDecimalAmount2(12.0));
        assertEquals("12.35", AmountUtil.roundDecimalAmount2(12.345));
        // getNumber extracts the number text from a phrase; an empty string gives null.
        assertEquals("12.50", AmountUtil.getNumber("about 12.50 yuan"));
        assertNull(AmountUtil.getNumber(""));
        // Up to four decimals are accepted, five are rejected, and an empty string is rejected.
        assertTrue(AmountUtil.isNumber("1.2345"));
        assertFalse(AmountUtil.isNumber("1.23456"));
        assertFalse(AmountUtil.isNumber(""));
    }
}
