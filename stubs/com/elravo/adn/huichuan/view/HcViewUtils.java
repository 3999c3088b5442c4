/*
 * Stand-in for the Huichuan (UC) ad SDK's view helpers that report impressions to the
 * ad network's servers (not rebuilt here). Reporting does nothing.
 */
package com.elravo.adn.huichuan.view;

public final class HcViewUtils {
    private HcViewUtils() {
    }

    public static void reportShown(Object adInfo, int position) {
    }
}
