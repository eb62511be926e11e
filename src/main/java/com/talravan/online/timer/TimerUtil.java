/*
 * Schedules a wakeup broadcast to TimerReceiver carrying the time left and the title, and shows or
 * updates one notification for the timer. setAlarm and stopTimer both build their PendingIntent
 * through alarm, with the same target and request code 0, so stopTimer's cancel finds the alarm
 * setAlarm scheduled. The notification text comes from TimeConversionUtil's split of the remaining
 * milliseconds.
 */
package com.talravan.online.timer;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.talravan.online.R;

public class TimerUtil {
    /**
     * Every notify reuses this id, so each update replaces the previous timer notification and
     * stopTimer can remove it.
     */
    private static final int NOTIFICATION_ID = 1;

    public static void setAlarm(Context context, long delay, long msLeft, String timerTitle) {
        // The elapsed-realtime clock keeps counting while the device sleeps, and the WAKEUP type
        // wakes it to deliver; delay is counted from now.
        context.getSystemService(AlarmManager.class).set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + delay, alarm(context, msLeft, timerTitle));
    }

    public static void stopTimer(Context context) {
        // PendingIntent matching ignores extras, so the placeholder values 0 and null still match
        // the scheduled alarm.
        context.getSystemService(AlarmManager.class).cancel(alarm(context, 0, null));
        context.getSystemService(NotificationManager.class).cancel(NOTIFICATION_ID);
    }

    public static void updateNotificationContentText(Context context, String timerTitle, long msLeft) {
        notify(context, timerTitle, context.getString(R.string.timer_left, TimeConversionUtil.getHoursFromMilliseconds(msLeft),
                TimeConversionUtil.getMinutesFromMilliseconds(msLeft), TimeConversionUtil.getSecondsFromMilliseconds(msLeft)));
    }

    public static void alertTimerHasFinished(Context context, String timerTitle) {
        notify(context, timerTitle, context.getString(R.string.timer_finished));
    }

    private static void notify(Context context, String title, String text) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Creating a channel whose id already exists only updates it, so calling this on every
        // update is allowed; the channel takes the timer title as its name.
        manager.createNotificationChannel(new NotificationChannel("timer", title, NotificationManager.IMPORTANCE_LOW));
        manager.notify(NOTIFICATION_ID, new Notification.Builder(context, "timer").setSmallIcon(android.R.drawable.ic_lock_idle_alarm)
                .setContentTitle(title).setContentText(text).build());
    }

    private static PendingIntent alarm(Context context, long msLeft, String timerTitle) {
        Intent intent = new Intent(context, TimerReceiver.class).putExtra("ms_left", msLeft).putExtra("timer_title", timerTitle);
        // FLAG_UPDATE_CURRENT writes the new extras into an existing matching PendingIntent, so a
        // rescheduled alarm carries the latest msLeft and title.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
