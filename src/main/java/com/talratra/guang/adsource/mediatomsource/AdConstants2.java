/*
 * Non-instantiable holder class: the private constructor blocks creating instances.
 */
package com.talratra.guang.adsource.mediatomsource;

public final class AdConstants2 {

    private AdConstants2() {
    }
}
