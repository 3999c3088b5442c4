/*
 * Holds a string value and integer code with an absolute expiry time in epoch milliseconds.
 */
package com.talratra.guang.adsource.mediatomsource;

public class CachedValue2 {
    public String value;
    public int code;
    public long expiresAt;

    public CachedValue2(String value, int code) {
        this.value = value;
        this.code = code;
        // One day ahead: 24*60*60*1000 = 86,400,000 ms, within int range.
        this.expiresAt = System.currentTimeMillis() + 24 * 60 * 60 * 1000;
    }

    @Override
    public String toString() {
        return "ValueData{" +
                "value='" + value + '\'' +
                ", code=" + code +
                ", expired=" + expiresAt +
                '}';
    }
}
