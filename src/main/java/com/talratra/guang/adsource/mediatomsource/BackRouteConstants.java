/*
 * Holds one shared string constant, BACK_ROUTE, whose value is "back_route".
 */
package com.talratra.guang.adsource.mediatomsource;

public interface BackRouteConstants {

    String BACK_ROUTE = "back_route";
}
