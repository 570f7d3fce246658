/*
 * Checks BitMath rounding for int and long values, up and down to power-of-two alignments and to
 * any multiple, such as 10 rounded up to 12 by 6.
 */
package com.quanoren.commons.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BitMathTest {

    @Test
    public void roundsToPowerOfTwoAndToAnyAlign() {
        assertEquals(16, BitMath.roundup(10, 8));
        // A value that is already aligned stays as it is.
        assertEquals(16L, BitMath.roundup(16L, 8L));
        assertEquals(8, BitMath.rounddown(15, 8));
        assertEquals(16L, BitMath.roundupToPowerOfTwo(9, 4));
        assertEquals(12, BitMath.roundupAny(10, 6));
        assertEquals(12L, BitMath.rounddownAny(17L, 6L));
    }
}
