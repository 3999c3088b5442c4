/*
 * Constant holder: string keys for node user data, start and end positions, and attributes, plus a
 * 32 KiB buffer size.
 */
package com.talratra.guang.adsource.mediatomsource;

/**
 Keys used for node user data.
 */
public final class DataKeys {
    public static final String USER_DATA_KEY = "/jsoup.userdata";
    public static final String START_KEY = "jsoup.start";
    public static final String END_KEY = "jsoup.end";
    public static final String ATTRS_KEY = "jsoup.attrs";
    public static final int BUFFER_SIZE = 32 * 1024;
    private DataKeys() {
    }
}
