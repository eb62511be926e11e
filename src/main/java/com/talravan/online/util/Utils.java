/*
 * Process-wide helper, built once by getInstance, for small preference values and analytics
 * events. saveInt and loadInt use the private file named Vpn, while the long and boolean accessors
 * use default preferences, so a key written through one pair is not seen by the other. Writes use
 * commit, which blocks until stored.
 */
package com.talravan.online.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.google.firebase.analytics.FirebaseAnalytics;

public class Utils {
    public static final String CAL_TIME = "cal_time";
    public static final String IS_RATE = "is_rate";
    public static final String SERVER_ID = "server_id";
    public static final int RC_LOCATION_PERM = 111;
    static Context ctx;

    static Utils utils;
    SharedPreferences pref;
    SharedPreferences.Editor edit;

    public void saveInt(String key, int value) {
        SharedPreferences sharedPreferences = ctx.getSharedPreferences("Vpn", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public int loadInt(String key) {
        SharedPreferences sharedPreferences = ctx.getSharedPreferences("Vpn", Context.MODE_PRIVATE);
        return sharedPreferences.getInt(key, 0);
    }

    private FirebaseAnalytics firebaseAnalytics;

    public Utils(Context ctx) {
        this.ctx = ctx;
        pref = PreferenceManager.getDefaultSharedPreferences(ctx);
        firebaseAnalytics = FirebaseAnalytics.getInstance(ctx);
        edit = pref.edit();
    }


    public void Analytics(String TITLE) {
        Bundle params = new Bundle();
        // The item id is always the fixed value 1, so events differ only by the TITLE passed as
        // item name.
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "1");
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, TITLE);
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "text");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
    }


    public void setLong(String key, long lo) {
        edit.putLong(key, lo);
        edit.commit();
    }

    public void setBoolean(String key, boolean bool) {
        edit.putBoolean(key, bool);
        edit.commit();
    }

    public boolean getBoolean(String key) {
        // An unset key returns false, and getLong likewise returns 0.
        return pref.getBoolean(key, false);
    }

    public long getLong(String key) {
        return pref.getLong(key, 0);
    }

    /**
     * Lazy singleton: the lock keeps two threads from building separate instances, and the context
     * passed on any later call is ignored.
     */
    public synchronized static Utils getInstance(Context context) {
        if (utils == null) {
            utils = new Utils(context);
        }
        return utils;
    }
}
