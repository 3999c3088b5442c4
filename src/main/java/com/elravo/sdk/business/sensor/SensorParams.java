/*
 * Holder for an axis selector and a whole-degree threshold.
 */
package com.elravo.sdk.business.sensor;

public class SensorParams {

    public int type;
    public int angleThreshold;

}
