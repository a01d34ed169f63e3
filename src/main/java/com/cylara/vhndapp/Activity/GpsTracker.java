/*
 * Takes one position snapshot in the constructor. With fine or coarse location permission, it asks
 * the location service for the GPS provider's last fix and, when that is null, for the network
 * provider's. A SecurityException or IllegalArgumentException from the lookup is printed and
 * treated as no fix. Callers read the public fields after construction, and nothing in this class
 * updates them again.
 */
package com.cylara.vhndapp.Activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.content.ContextCompat;

/**
 * The device's last known position (GPS, else network), read once when it is built. The fields
 * stay 0 without the location permission or a known position.
 */
public class GpsTracker {
    public double latitude;
    public double longitude;
    public double altitude;
    public float accuracy;

    public GpsTracker(Context context) {
        // Returns early only when both permissions are denied; either one alone is enough to try
        // the lookup.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        try {
            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            altitude = location.getAltitude();
            accuracy = location.getAccuracy();
        }
    }
}
