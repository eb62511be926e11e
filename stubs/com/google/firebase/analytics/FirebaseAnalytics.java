// Stand-in for Firebase Analytics: events go to the Android log only.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {
    public interface Param {
        String ITEM_ID = "item_id";
        String ITEM_NAME = "item_name";
        String CONTENT_TYPE = "content_type";
    }

    public interface Event {
        String SELECT_CONTENT = "select_content";
    }

    public static FirebaseAnalytics getInstance(Context context) {
        // Here each call makes a new object; the library returns one shared instance.
        return new FirebaseAnalytics();
    }

    public void logEvent(String name, Bundle params) {
        Log.i("FirebaseAnalytics", name + " " + params);
    }
}
