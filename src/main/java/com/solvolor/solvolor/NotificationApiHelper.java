/*
 * Thin static wrappers that build a notification channel and register a broadcast receiver on a
 * MainActivity, so callers reach these platform calls through one place.
 */
package com.solvolor.solvolor;

import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

public final class NotificationApiHelper {

    /**
     * The NotificationChannel constructor exists only from API 26, so callers must check the SDK
     * version first, as createNotificationSoundChannel does.
     */
    @android.annotation.TargetApi(android.os.Build.VERSION_CODES.O)
    public static NotificationChannel createChannel(String channelId, CharSequence name, int importance) {
        return new NotificationChannel(channelId, name, importance);
    }

    public static Intent registerReceiver(MainActivity activity,
                                          BroadcastReceiver receiver,
                                          IntentFilter filter,
                                          int flags) {
        // Passes the flags straight through and returns the result of registerReceiver: the first
        // matching sticky intent, or null.
        return activity.registerReceiver(receiver, filter, flags);
    }
}
