/*
 * Holds a per-placement count for one adn id and slot key, plus the time it was stamped; it is
 * rebuilt from a stored "timestamp:count" string or created fresh with the current time.
 */
package com.elravo.sdk.ruleengine;

import com.elravo.sdk.util.StringUtils2;

public class AdnRecord {

    public String slotKey;
    public int adnId;
    public long timestamp = -1;
    public int count = 0;
    public String placement;

    public AdnRecord(String placement, int adnId, String slotKey, String value) {
        this.slotKey = slotKey;
        this.adnId = adnId;
        this.placement = placement;
        // Only an exact two-part value is read, e.g. "1500:3" gives timestamp 1500 and count 3;
        // any other shape keeps the defaults -1 and 0.
        String[] split = StringUtils2.split(value, ":");
        if (split.length == 2) {
            this.timestamp = StringUtils2.parseLong(split[0], -1);
            this.count = StringUtils2.parseInt(split[1], 0);
        }
    }

    public AdnRecord(String placement, int adnId, String slotKey, int count) {
        this.slotKey = slotKey;
        this.adnId = adnId;
        this.placement = placement;
        this.count = count;
        this.timestamp = System.currentTimeMillis();
    }
}
