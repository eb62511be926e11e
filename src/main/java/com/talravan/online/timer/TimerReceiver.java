/*
 * Handles each countdown alarm broadcast, reading the title and remaining milliseconds from the
 * intent. It stops the timer on a cancel request, ends the VPN session when a second or less
 * remains, or else schedules the next alarm and refreshes the notification. Each reschedule
 * subtracts exactly the alarm delay from msLeft, keeping the carried value in step with elapsed
 * time.
 */
package com.talravan.online.timer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.talravan.online.MainApplication;
import com.talravan.online.R;
import com.talravan.online.ServerFragement;

import de.blinkt.openvpn.core.ProfileManager;

public class TimerReceiver extends BroadcastReceiver {
    public static final long SECOND = 1000L;
    public static final long MINUTE = SECOND*60;
    public static final String DISCONNECT_VPN = "de.blinkt.openvpn.DISCONNECT_VPN";

    @Override
    public void onReceive(Context context, Intent intent) {
        final String timerTitle = intent.getStringExtra("timer_title");
        // A missing extra reads as 0 and goes to the finish branch.
        long msLeft = intent.getLongExtra("ms_left",0);
        // Checked first, so a cancel intent stops the timer whatever ms_left holds.
        if(intent.getBooleanExtra("cancel_alarm",false)){
            //cancel requested, stop the timer
            TimerUtil.stopTimer(context.getApplicationContext());
            Log.e("1","1");
        }else if(msLeft<=SECOND){
            //no time left to count down
            TimerUtil.alertTimerHasFinished(context.getApplicationContext(), timerTitle);
            Log.e("2",  "2 "+(ServerFragement.mService!=null ? ServerFragement.mService.getManagement() : null));
            Toast.makeText(context, context.getString(R.string.msg_buy_pro), Toast.LENGTH_LONG).show();

            // Server and profile state are cleared before the stop call, so they read disconnected
            // even when no service is bound.
            ServerFragement.connectedServer = null;
            ProfileManager.setConntectedVpnProfileDisconnected(MainApplication.getInstance());

            // Either the service or its management handle may be null here, and the stop is then
            // skipped.
            if(ServerFragement.mService!=null&&ServerFragement.mService.getManagement()!=null){
                Log.e("2",  "2 if");
                ServerFragement.mService.getManagement().stopVPN(false);
            }
            Log.e("2",  "2 end");
        }else{
            //will count down
            int hours = TimeConversionUtil.getHoursFromMilliseconds(msLeft);
            int minutes = TimeConversionUtil.getMinutesFromMilliseconds(msLeft);
            int seconds = TimeConversionUtil.getSecondsFromMilliseconds(msLeft);
            if (hours > 0 || minutes > 0) {
                Log.e("4",  "4");
                // At exactly one minute, 60000 becomes 59000 with a one-second alarm, so the last
                // minute counts down second by second.
                if (hours == 0 && minutes == 1 && seconds == 0) {
                    //if only one minute is left, reset alarm to exactly one second.
                    //later we will update notification every second
                    msLeft -= SECOND;
                    TimerUtil.setAlarm(context.getApplicationContext(), SECOND, msLeft, timerTitle);
                    Log.e("5",  "5");
                } else {
                    // Leftover seconds go first. For example, 5 seconds subtracts 5000 and sets a
                    // 5000 ms alarm, leaving whole minutes.
                    if (seconds > 0) {
                        msLeft -= seconds*SECOND;
                        //if seconds are left, reset to get only complete minutes
                        TimerUtil.setAlarm(context.getApplicationContext(), seconds*SECOND, msLeft, timerTitle);
                        Log.e("6",  "6");
                    } else {
                        // Whole minutes are left, so step one minute: 120000 drops to 60000.
                        msLeft -= MINUTE;
                        TimerUtil.setAlarm(context.getApplicationContext(), MINUTE, msLeft, timerTitle);
                        Log.e("7",  "7");
                    }
                }
            } else {
                //only seconds are left
                msLeft -= SECOND;
                TimerUtil.setAlarm(context.getApplicationContext(), SECOND, msLeft, timerTitle);
                Log.e("8",  "seconds "+seconds);
            }
            //update notification text
            TimerUtil.updateNotificationContentText(context.getApplicationContext(), timerTitle, msLeft);
        }
    }
}
