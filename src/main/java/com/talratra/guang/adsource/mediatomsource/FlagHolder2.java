/*
 * Holds one mutable public boolean flag, false until set.
 */
package com.talratra.guang.adsource.mediatomsource;

public class FlagHolder2 {
    public boolean enabled;
}
