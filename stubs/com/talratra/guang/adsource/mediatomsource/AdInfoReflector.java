/*
 * STAND-IN for the app's advertiser-info reflector (its per-SDK readers of private SDK fields are not in the
 * first commit and the SDK stand-ins have no such fields): reads nothing and answers null, which its callers
 * take as "nothing could be read".
 */
package com.talratra.guang.adsource.mediatomsource;

public final class AdInfoReflector {
    private AdInfoReflector() {
    }

    public static Object reflect(String sourceName, Object ad) {
        return null;
    }
}
