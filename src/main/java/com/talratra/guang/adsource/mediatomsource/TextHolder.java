/*
 * Holds one mutable string in a public field.
 */
package com.talratra.guang.adsource.mediatomsource;

public final class TextHolder {
    public String text;

}
