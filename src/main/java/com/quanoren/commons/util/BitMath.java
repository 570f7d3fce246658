/*
 * Rounds integers up or down to a multiple of an alignment. The Any variants use division and take
 * any positive alignment, while the others use bit masks and hold only for powers of two.
 */
package com.quanoren.commons.util;

public class BitMath
{

    public static long roundupAny( long n, long align )
    {
        return ( n + align - 1 ) / align * align;
    }

    public static int roundupAny( int n, int align )
    {
        return ( n + align - 1 ) / align * align;
    }

    public static long roundup( long n, long align )
    {
        // Adding align-1 and then clearing the low bits rounds up: n=10, align=8 gives 17 & ~7 =
        // 16.
        return ( n + align - 1 ) & ~( align - 1 );
    }

    public static int roundup( int n, int align )
    {
        return ( n + align - 1 ) & ~( align - 1 );
    }

    public static long rounddownAny( long n, long align )
    {
        return n - n % align;
    }

    public static int rounddownAny( int n, int align )
    {
        return n - n % align;
    }

    public static long rounddown( long n, long align )
    {
        // Clearing the low bits rounds toward zero for a power-of-two align: n=13, align=4 gives
        // 12.
        return ( n ) & ~( align - 1 );
    }

    public static int rounddown( int n, int align )
    {
        return ( n ) & ~( align - 1 );
    }

    public static long roundupToPowerOfTwo( long n, int powerOfTwo )
    {
        // The second argument is an exponent, so 3 aligns to a multiple of 8.
        return roundup( n, 1 << powerOfTwo );
    }

}
