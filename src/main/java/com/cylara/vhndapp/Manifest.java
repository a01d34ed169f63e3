/*
 * Holds the app's full C2D_MESSAGE permission name as a string constant.
 */
package com.cylara.vhndapp;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.cylara.vhndapp.permission.C2D_MESSAGE";
    }
}
