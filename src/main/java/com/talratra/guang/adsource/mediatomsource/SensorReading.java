/*
 * A mutable holder for three axis values and an integer accuracy, with no behavior.
 */
package com.talratra.guang.adsource.mediatomsource;

public class SensorReading {

    public float axisX;
    public float axisY;
    public float axisZ;
    public int accuracy;

}
