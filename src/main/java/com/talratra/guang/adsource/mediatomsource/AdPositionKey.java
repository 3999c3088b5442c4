/*
 * Wraps one product id string, set once in the constructor, and prefixes it to the default Object
 * text in toString.
 */
package com.talratra.guang.adsource.mediatomsource;

import androidx.annotation.NonNull;

public class AdPositionKey {

    private final String adProductId;


    public AdPositionKey(String adProductId) {
        this.adProductId = adProductId;
    }

    public String getAdProductId() {
        return adProductId;
    }


    /**
     * Returns the same field as getAdProductId.
     */
    public String getProductId() {
        return adProductId;
    }


    @NonNull
    @Override
    public String toString() {
        String base = super.toString();
        return "adProductId\uff1a" + adProductId + ", " + base;
    }
}
