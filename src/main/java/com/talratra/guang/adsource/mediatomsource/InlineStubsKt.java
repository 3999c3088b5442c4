/*
 * Static helpers that ignore every argument and return only 0, null or nothing. They are grouped
 * by parameter shape: one int, one Object, and wider mixes of int, long and Object.
 */
package com.talratra.guang.adsource.mediatomsource;

import kotlin.SinceKotlin;

@SinceKotlin(version = "1.2")
public class InlineStubsKt {
    public static int zeroInt(int need) {
        return 0;
    }

    public static void noopInt(int need) {
    }

    /**
     * T is inferred at each call site, so the returned null fits any reference type; unboxing it
     * into a primitive would throw a NullPointerException.
     */
    public static <T> T nullTyped(int need) {
        return null;
    }

    public static int zeroIntObject(Object need) {
        return 0;
    }

    public static void noopObject(Object need) {
    }

    public static <T> T nullTypedObject(Object need) {
        return null;
    }

    /**
     * None of the parameters is read; only the signature matters to callers.
     */
    public static int zeroIntWide(int need1, long need2, long need3, Object need4) {
        return 0;
    }

    public static <T> T nullTypedWide(int need1, long need2, long need3, Object need4) {
        return null;
    }

    public static int zeroIntTimed(int need1, long need2, Object need3) {
        return 0;
    }

    public static <T> T nullTypedTimed(int need1, long need2, Object need3) {
        return null;
    }

    public static int zeroIntPair(int need1, Object need2, Object need3) {
        return 0;
    }

    public static <T> T nullTypedPair(int need1, Object need2, Object need3) {
        return null;
    }

    public static int zeroIntQuad(int need1, Object need2, Object need3, Object need4, Object need5) {
        return 0;
    }

    public static <T> T nullTypedQuad(int need1, Object need2, Object need3, Object need4, Object need5) {
        return null;
    }
}
