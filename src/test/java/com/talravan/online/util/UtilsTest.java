/*
 * Tests Utils' preference helpers and its analytics call. The analytics check reads the Android
 * log, where the Firebase stub writes events.
 */
package com.talravan.online.util;

import static org.junit.Assert.*;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void settings() {
        Utils.utils = null; // this test's application, not an earlier one's
        Utils utils = Utils.getInstance(context);
        // An int key that was never saved reads as 0.
        assertEquals(0, utils.loadInt(Utils.SERVER_ID));
        utils.saveInt(Utils.SERVER_ID, 7);
        utils.setLong(Utils.CAL_TIME, 42L);
        utils.setBoolean(Utils.IS_RATE, true);
        // Reading through getInstance again still sees the value saved above.
        assertEquals(7, Utils.getInstance(context).loadInt(Utils.SERVER_ID));
        assertEquals(42L, utils.getLong(Utils.CAL_TIME));
        assertTrue(utils.getBoolean(Utils.IS_RATE));
        assertEquals(0L, utils.getLong(Utils.SERVER_ID)); // ints stay apart, in "Vpn"
    }

    @Test
    public void analytics() {
        Utils.getInstance(context).Analytics("Free server");
        // The first entry under the stub's log tag must hold the event name and the bundle as
        // Bundle prints it, with item_id 1 and content_type text added by Analytics.
        assertEquals("select_content Bundle[{item_name=Free server, content_type=text, item_id=1}]",
                ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg);
    }
}
