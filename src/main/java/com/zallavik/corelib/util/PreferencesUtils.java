/*
 * Wraps the application's default SharedPreferences for booleans, strings, ints and ordered string
 * sets. Each put commits synchronously on the calling thread, reusing the editor field. A string
 * set is stored as one string joined with '#' and is read back by splitting on '#', so set items
 * must not contain '#'.
 */
package com.zallavik.corelib.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zallavik.corelib.base.BaseApplication;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;

public class PreferencesUtils {

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    public PreferencesUtils() {
        // Requires BaseApplication.getInstance() to return the application, so an instance can
        // only be made after the application object exists.
        preferences = PreferenceManager.getDefaultSharedPreferences(BaseApplication.getInstance());
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        editor = preferences.edit();
        editor.putBoolean(key, value);
        // commit writes to disk before it returns, so each put blocks the caller until the write
        // finishes.
        editor.commit();
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        editor = preferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * A missing key yields an empty set. "a#b#" gives [a, b] because String.split drops trailing
     * empty strings. Duplicates collapse, and first-seen order is kept.
     */
    public LinkedHashSet<String> getStringSet(String key) {
        LinkedHashSet<String> queueSet = new LinkedHashSet<String>();
        String queueStr = preferences.getString(key, "");
        if (TextUtil.isNotEmpty(queueStr)) {
            String[] queueArray = queueStr.split("#");
            queueSet = new LinkedHashSet<String>(Arrays.asList(queueArray));
        }
        return queueSet;
    }

    /**
     * {a, b} is saved as "a#b#". An empty set saves "". A null set leaves the stored value
     * unchanged.
     */
    public void putStringSet(String key, LinkedHashSet<String> set) {
        editor = preferences.edit();
        editor.commit();
        if (set != null) {
            if (set.size() > 0) {
                Iterator queueList = set.iterator();
                String queueStr = "";
                while (queueList.hasNext()) {
                    queueStr = queueStr + ((String) queueList.next());
                    queueStr = queueStr + "#";
                }
                editor.putString(key, queueStr);
                editor.commit();
            } else {
                editor.putString(key, "");
                editor.commit();
            }
        }
    }
}
