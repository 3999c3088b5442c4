/*
 * Converts a null string to the empty string, and returns non-null strings unchanged.
 */
package com.talratra.guang.adsource.mediatomsource;

public class  NullSafeStrings {
    public static String emptyIfNull(String s) {
        return s == null ? "" : s;
    }
}
