// Stand-in for the maker's component library (not served by any registry): bits kept across an array of longs.
package com.zennerix.newidea.component.tools;

import java.util.Arrays;

public final class BitOperatorUtil {
    private BitOperatorUtil() {
    }

    /** Sets or clears bit index (0 is the lowest bit of the first element), growing the array when needed. */
    public static Long[] setBitToArray(Long[] array, int index, boolean set) {
        int slot = index / Long.SIZE;
        Long[] result = array == null ? new Long[0] : array;
        if (slot >= result.length) {
            int oldLength = result.length;
            result = Arrays.copyOf(result, slot + 1);
            Arrays.fill(result, oldLength, result.length, 0L);
        }
        long value = result[slot] == null ? 0L : result[slot];
        long mask = 1L << (index % Long.SIZE);
        result[slot] = set ? value | mask : value & ~mask;
        return result;
    }

    public static boolean hasBit(Long[] array, int index) {
        int slot = index / Long.SIZE;
        if (array == null || slot >= array.length || array[slot] == null) {
            return false;
        }
        return (array[slot] & (1L << (index % Long.SIZE))) != 0;
    }
}
