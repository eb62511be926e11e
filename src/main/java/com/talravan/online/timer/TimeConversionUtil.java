/*
 * Splits a millisecond duration into whole hours (dividing by 3600000), then minutes and seconds
 * (dividing by TimerReceiver's MINUTE and SECOND and keeping the remainder mod 60), each
 * truncated.
 */
package com.talravan.online.timer;

public class TimeConversionUtil {
    public static int getHoursFromMilliseconds(long ms) {
        return (int) (ms / 3600000);
    }

    public static int getMinutesFromMilliseconds(long ms) {
        return (int) (ms / TimerReceiver.MINUTE % 60);
    }

    public static int getSecondsFromMilliseconds(long ms) {
        return (int) (ms / TimerReceiver.SECOND % 60);
    }
}
