/*
 * Computes the haversine distance on a sphere of radius 6378137 m. For example, two points 1° of
 * latitude apart on the same meridian come out at about 111319 m.
 */
package com.im.zhsy.utils;

/**
 * Map helpers.
 */
public class BaiduMapUtils {

    /** Great-circle distance in metres between two (lat, lon) points. */
    public static double GetLongDistance(double lat1, double lon1, double lat2, double lon2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lon1) - Math.toRadians(lon2);
        // Haversine central angle in radians, which the radius then turns into metres.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        return s * 6378137.0;
    }
}
