/*
 * Final class with an empty body: no fields, methods or declared constructors.
 */
package com.talratra.guang.adsource.mediatomsource;

public final class UtilityHolder {
}
