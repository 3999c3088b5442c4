/*
 * Sensor listener contract adding a trigger latch and a reset.
 */
package com.elravo.sdk.business.sensor;

import android.hardware.SensorEventListener;

public interface SensorHandler extends SensorEventListener {

    void setTriggered(boolean triggered);

    void reset();

}
