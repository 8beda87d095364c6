/*
 * Wraps one private SharedPreferences file, "MY_PREF", with static read and write helpers for
 * booleans, ints, floats, strings and longs. Each write gets a fresh editor and commits
 * synchronously, so the value is stored when the call returns. Each read returns the caller's
 * default when the key is absent.
 */
package com.quarora.data;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefConnect {

    /**
     * Changing this name or MODE points every helper at a different file, so values already stored
     * would no longer be read.
     */
    private static final String PREF_NAME = "MY_PREF";
    private static final int MODE = Context.MODE_PRIVATE;

    // Constants Strings used as preference keys

    public static final String PERMISSION_ENABLED = "PERMISSION_ENABLED";
    public static final String FCM_TOKEN = "FCM_TOKEN";


    // Clear all shared prefs
    public static void clearAllPrefs(Context context) {
        // Removes every key in MY_PREF, including the FCM_TOKEN and PERMISSION_ENABLED entries.
        getEditor(context).clear().commit();
    }

    public static void writeBoolean(Context context, String key, boolean value) {
        getEditor(context).putBoolean(key, value).commit();
    }

    public static boolean readBoolean(Context context, String key,boolean defValue) {
        // Reading a key stored under another type throws ClassCastException instead of returning
        // defValue, for example readBoolean on a key written with writeString.
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static void writeInteger(Context context, String key, int value) {
        getEditor(context).putInt(key, value).commit();

    }

    public static void writeFloat(Context context, String key, float value) {
        getEditor(context).putFloat(key, value).commit();

    }

    public static int readInteger(Context context, String key,int defValue) {
        return getPreferences(context).getInt(key, defValue);
    }

    public static void writeString(Context context, String key, String value) {
        getEditor(context).putString(key, value).commit();
    }

    public static String readString(Context context, String key,String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static float readFloat(Context context, String key, float defValue) {
        return getPreferences(context).getFloat(key, defValue);
    }

    public static void writeLong(final Context context, final String key,final long value) {
        getEditor(context).putLong(key, value).commit();
    }

    public static long readLong(final Context context, final String key,final long defValue) {
        return getPreferences(context).getLong(key, defValue);
    }


    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, MODE);
    }

    /**
     * Each call makes a new Editor, so writes done through separate calls commit separately, not
     * as one batch.
     */
    public static SharedPreferences.Editor getEditor(Context context) {

        return getPreferences(context).edit();
    }
}
