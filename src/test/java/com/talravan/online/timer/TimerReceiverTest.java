/*
 * Robolectric tests of TimerReceiver. The send helper posts a broadcast with the time left, a
 * title and a cancel flag, then runs the main looper. The text helper reads notification 1 as its
 * title plus its text. The tests cover the countdown steps, time running out with and without a
 * VPN service, and cancelling.
 */
package com.talravan.online.timer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.preference.PreferenceManager;
import com.talravan.online.*;
import de.blinkt.openvpn.core.*;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class TimerReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Idling the main looper lets the receiver handle the broadcast before the assertions read its
     * results.
     */
    private void send(long msLeft, boolean cancel) {
        app.sendBroadcast(new Intent(app, TimerReceiver.class).putExtra("ms_left", msLeft)
                .putExtra("timer_title", "Free").putExtra("cancel_alarm", cancel));
        ShadowLooper.idleMainLooper();
    }

    private String text() {
        Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
        return n.extras.getString(Notification.EXTRA_TITLE) + ": " + n.extras.getString(Notification.EXTRA_TEXT);
    }

    @Test
    public void appStartsFromTheManifest() {
        // Passes only if the manifest names MainApplication, so Robolectric created it and ran
        // onCreate.
        assertSame(app, MainApplication.getInstance());
    }

    @Test
    public void countsDown() {
        ShadowAlarmManager.setAutoSchedule(true);
        send(125000, false);
        // Each expected text is the time left after the next step: 125000 ms less the 5 s step
        // shows 2:00, and 120000 ms less the 60 s step shows 1:00.
        assertEquals("Free: 0:02:00 left", text());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS); // odd seconds first
        assertEquals("Free: 0:01:00 left", text());
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS); // then whole minutes
        assertEquals("Free: 0:00:59 left", text());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // 1 s steps in the last minute
        assertEquals("Free: 0:00:58 left", text());
    }

    @Test
    public void endOfFreeTime() {
        // Presets state that the end of time must clear: the server name and the stored
        // connected_profile preference.
        ServerFragement.connectedServer = "server";
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("connected_profile", "vpn").commit();
        send(1000, false); // no VPN service bound
        // With 1000 ms left, this first broadcast already posts the finished text and the buy-pro
        // toast.
        assertEquals("Free: Time is up", text());
        assertEquals(app.getString(R.string.msg_buy_pro), ShadowToast.getTextOfLatestToast());
        assertNull(ServerFragement.connectedServer);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).contains("connected_profile"));
        // In the stub, stopVPN calls stopSelf, so isStoppedBySelf shows whether the end of time
        // stopped the service through ServerFragement.mService.
        OpenVPNService service = Robolectric.buildService(OpenVPNService.class).create().get();
        ServerFragement.mService = service;
        send(0, false);
        // Reset so the static service does not carry over into later tests.
        ServerFragement.mService = null;
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void cancelWinsOverTimeLeft() {
        send(125000, false);
        // A second broadcast with the cancel flag leaves no pending alarm and no notification,
        // even though time is left.
        send(125000, true);
        assertNull(shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm());
        assertEquals(0, shadowOf(app.getSystemService(NotificationManager.class)).size());
    }
}
