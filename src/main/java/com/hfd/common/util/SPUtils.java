/*
 * Every call reads and writes one private file named config, reached through
 * CApplication.getInstance, so the application must already be created.
 */
package com.hfd.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.hfd.common.CApplication;

/** Settings kept in SharedPreferences, each read and written by the type of its value. */
public class SPUtils {

    private static SharedPreferences preferences() {
        return CApplication.getInstance().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    /**
     * The value's runtime type picks the put method; a null value or any other type matches no
     * branch, so nothing is stored.
     */
    public static void setParam(String key, Object value) {
        SharedPreferences.Editor editor = preferences().edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        }
        // apply updates memory at once and writes to disk later, so a getParam that follows
        // already sees the value.
        editor.apply();
    }

    /**
     * The default's type picks the getter and must match the stored type, or Android throws
     * ClassCastException; for example, getParam("isVip", false) returns a Boolean. Any other
     * default, including null, returns null.
     */
    public static Object getParam(String key, Object defaultObject) {
        SharedPreferences sp = preferences();
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return null;
    }
}
