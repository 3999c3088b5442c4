/*
 * Declares an empty interface with no members, so implementing it adds no behaviour.
 */
package com.talratra.guang.adsource.mediatomsource;

public interface Marker2 {
}
