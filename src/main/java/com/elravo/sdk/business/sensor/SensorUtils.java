/*
 * Static helpers for angle triples and parameter strings.
 */
package com.elravo.sdk.business.sensor;

import androidx.annotation.Nullable;

import com.elravo.sdk.util.StringUtils2;

public class SensorUtils {

    /**
     * Truncates each absolute difference to whole degrees, so {0,0,0} to {12.7,-40.2,3} gives 40.
     */
    public static float maxAngleDiff(float[] from, float[] to) {
        if (from == null || from.length != 3 || to == null || to.length != 3) {
            return 0.0f;
        }

        int x = (int) Math.abs(to[0] - from[0]);
        int y = (int) Math.abs(to[1] - from[1]);
        int z = (int) Math.abs(to[2] - from[2]);

        return Math.max(Math.max(x, y), z);
    }


    /**
     * Requires exactly four comma fields, and split drops trailing empties, so "1,2,3," fails.
     */
    public static boolean isValidParams(@Nullable String params) {

        if (StringUtils2.isEmpty(params)) {
            return false;
        }

        String[] strings = params.split(",");
        return strings != null && strings.length == 4;
    }
}
