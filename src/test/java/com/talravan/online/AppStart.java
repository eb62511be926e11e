/*
 * Runs the timer from the outside, taking the remaining milliseconds and the title from the msLeft
 * and title system properties. It prints each new notification text until the finished text
 * appears, then prints the latest toast.
 */
package com.talravan.online;

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import com.talravan.online.timer.TimerReceiver;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

// The host's part in starting the app (README).
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        // With auto-scheduling on, alarms the receiver sets fire as the looper clock moves
        // forward.
        ShadowAlarmManager.setAutoSchedule(true);
        // Long.getLong gives null when msLeft is not set, and that null becomes the extra.
        app.sendBroadcast(new Intent(app, TimerReceiver.class).putExtra("ms_left", Long.getLong("msLeft"))
                .putExtra("timer_title", System.getProperty("title")));
        ShadowLooper.idleMainLooper();
        String end = app.getString(R.string.timer_finished);
        // Each pass moves the simulated clock forward one second, and the loop stops only once the
        // notification text equals the finished text.
        for (String shown = ""; !shown.equals(end); ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)) {
            String text = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1)
                    .extras.getString(Notification.EXTRA_TEXT);
            if (!text.equals(shown)) {
                System.out.println(shown = text);
            }
        }
        System.out.println(ShadowToast.getTextOfLatestToast());
    }
}
