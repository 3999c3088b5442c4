package com.talratra.guang.adsource.mediatomsource;

import android.graphics.PointF;

import java.util.List;

public class GeometryUtils {
    public static void addSymmetricPoints(PointF point, float r, Double slope, List<PointF> outPoints) {
        float y;
        float x;
        if (slope == null) {
            y = 0;
            x = r;
        } else {
            double radian = (float) Math.atan(slope);
            x = (float) (r * Math.cos(radian));
            y = (float) (r * Math.sin(radian));
        }
        outPoints.add(new PointF((point.x + x), (point.y + y)));
        outPoints.add(new PointF((point.x - x), (point.y - y)));
    }

    /**
     * 用于计算两个点之间的距离
     */
    public static float distance(PointF point1, PointF point2) {
        double dx = point1.x - point2.x;
        double dy = point1.y - point2.y;
        return (float) Math.sqrt((Math.pow(dx, 2) + Math.pow(dy, 2)));
    }

    /**
     * Returns a quadrant code from 1 to 4 for the relative position of the two points,
     * or -1 when they share an x or y value.
     */
    public static int quadrant(PointF standard, PointF member) {
        if (standard.x > member.x) {
            if (standard.y > member.y) {
                return 4;
            } else if (standard.y < member.y) {
                return 1;
            }
        } else if (standard.x < member.x) {
            if (standard.y > member.y) {
                return 3;
            } else if (standard.y < member.y) {
                return 2;
            }
        }
        return -1;
    }

    /**
     * Shifts an angle in radians by the quarter turns preceding the given quadrant.
     */
    public static double sectorAngle(double diff, int quadrant) {
        double sector = quadrant - 1;
        double result = diff;
        if (diff < 0) {
            result += Math.PI / 2;
        }
        return result + Math.PI / 2 * sector;
    }

    public static final double TWO_PI = Math.PI * 2;

    public static double toDegrees(double r) {
        return 360 * (r / TWO_PI);
    }
}
