/*
 * Thin wrapper over one private SharedPreferences file, VHND_PREFS, that stores string values by
 * key. Each method looks the file up again from the given Context. Every write uses commit, which
 * writes synchronously and blocks the calling thread until the value is stored.
 */
package com.cylara.vhndapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreference {
    public static final String PREFS_NAME = "VHND_PREFS";

    public void save(Context context, String key, String sharedDatta) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;
        settings = context.getSharedPreferences(PREFS_NAME,Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putString(key, sharedDatta);
        editor.commit();
    }

    public String getValue(Context context,String key) {
        SharedPreferences settings;
        String configuration = "";
        settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Returns null, not an empty string, when the key was never saved or has been removed.
        configuration = settings.getString(key, null);
        return configuration;
    }

    public void clearSharedPreference(Context context) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME,Context.MODE_PRIVATE);
        editor = settings.edit();

        // Removes every key in VHND_PREFS, not only the keys written through this class.
        editor.clear();
        editor.commit();
    }

    public void removeValue(Context context,String key) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME,Context.MODE_PRIVATE);
        editor = settings.edit();

        editor.remove(key);
        editor.commit();
    }
}
