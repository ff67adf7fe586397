// Stand-in for the maker's component library (not served by any registry): string helpers.
package com.zennerix.newidea.component.tools;

public class StringUtils extends org.apache.commons.lang3.StringUtils {

    /** 13812345678 becomes 138****5678. */
    public static String hideMobile(String mobile) {
        if (mobile == null || mobile.length() < 7) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    public static boolean notEquals(String first, String second) {
        return !equals(first, second);
    }

    /** Whether the dotted version is the same as or later than the other; false when it is blank. */
    public static boolean isGrateOrEqualThan(String version, String other) {
        if (isBlank(version)) {
            return false;
        }
        String[] left = version.trim().split("\\.");
        String[] right = other.trim().split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int l = i < left.length ? toInt(left[i]) : 0;
            int r = i < right.length ? toInt(right[i]) : 0;
            if (l != r) {
                return l > r;
            }
        }
        return true;
    }

    private static int toInt(String part) {
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
