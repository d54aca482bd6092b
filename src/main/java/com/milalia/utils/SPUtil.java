/*
 * Wraps one private SharedPreferences file in static methods. init must run once with the
 * Application before any other call, because every method reads the field it sets. put writes each
 * value according to its type, and the typed getters return fixed defaults when a key is absent:
 * "", 0 or false. getList reads a list saved as a count key plus indexed keys.
 */
package com.milalia.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SPUtil {

    private static SharedPreferences SHARED_PREFERENCES;


    public static void init(Application app) {
        SHARED_PREFERENCES =
                app.getSharedPreferences("MakeID_FastDev_SharedPreferences",
                        Context.MODE_PRIVATE);
    }


    public static void put(String key, Object object) {
        SharedPreferences.Editor editor = SHARED_PREFERENCES.edit();

        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object.toString());
        }

        // apply writes asynchronously, whereas removeKey uses commit, which blocks until the write
        // finishes.
        editor.apply();
    }

    public static List<String> getList(String key)
    {
        // The count is read from key + "_size" and each element from key + index. For key "tags"
        // with tags_size 2, it reads tags0 and tags1; a missing element comes back as "".
        int size = SHARED_PREFERENCES.getInt(key +"_size", 0);
        List<String> values = new ArrayList<>();
        String result = null;
        for(int i=0;i<size;i++){
            result = SHARED_PREFERENCES.getString(key + i, "");
            values.add(result);
        }
        return values;
    }

    public static String getString(String key) {
        return SHARED_PREFERENCES.getString(key, "");
    }

    /**
     * Reading a key that was stored under a different type throws ClassCastException, as
     * SharedPreferences does for all typed getters.
     */
    public static Integer getInt(String key) {
        return SHARED_PREFERENCES.getInt(key, 0);
    }

    public static boolean getBoolean(String key) {
        return SHARED_PREFERENCES.getBoolean(key, false);
    }

    public static double getDouble(String key) {
        // A Double is stored by put as its text; a stored Float is widened to double.
        Object value = SHARED_PREFERENCES.getAll().get(key);
        if (value instanceof String) {
            // Any string stored under this key is parsed, so non-numeric text throws
            // NumberFormatException.
            return Double.parseDouble((String) value);
        }
        return SHARED_PREFERENCES.getFloat(key, 0F);
    }

    public static long getLong(String key) {
        return SHARED_PREFERENCES.getLong(key, 0L);
    }

    public static boolean contains(String key) {
        return SHARED_PREFERENCES.contains(key);
    }

    public static Map<String, ?> getAll(Context context) {
        return SHARED_PREFERENCES.getAll();
    }

    public static void clear() {
        SharedPreferences.Editor editor = SHARED_PREFERENCES.edit();
        editor.clear();
        editor.apply();
    }

    public static void removeKey(String key) {
        SharedPreferences.Editor editor = SHARED_PREFERENCES.edit();
        editor.remove(key) ;
        editor.commit() ;
    }
}
