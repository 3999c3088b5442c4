/*
 * Holds one waterfall tier's items and flags, with lookups by each item's ready flag.
 */
package com.talratra.guang.adsource.mediatomsource;

import java.util.List;

public class WaterfallGroup {
    public List<WaterfallItem> items;

    public boolean enabled;
    public boolean cached;
    public boolean bidding;

    /**
     * Returns the earliest item in list order whose ready flag is true, or null when none is or
     * items is empty; items must not be null.
     */
    public WaterfallItem findFirstReady() {
        for (int i = 0; i < items.size(); ++i) {
            WaterfallItem item = items.get(i);
            if (item.ready) {
                return item;
            }
        }
        return null;
    }

    /**
     * Scans every item and keeps overwriting, so it returns the last item that is not ready: flags
     * false, true, false give the third item, and it returns null if all are ready.
     */
    public WaterfallItem findLastNotReady() {
        WaterfallItem notReady = null;
        for (int i = 0; i < items.size(); ++i) {
            WaterfallItem item = items.get(i);
            if (!item.ready) {
                notReady = item;
            }
        }
        return notReady;
    }
}
