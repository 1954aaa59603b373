/*
 * Handles OneSignal remote notifications that arrive in the background. It first makes sure a
 * high-importance channel with a custom sound exists, then decides whether to show or drop the
 * notification. A notification whose additional data names a target user other than the user id
 * stored in the USER_SESSION preferences is dropped by completing the event with null. An empty
 * target, or the values all or broadcast, shows the notification to everyone. Any exception falls
 * back to showing the notification unchanged, so each path ends in a call to event.complete.
 */
package com.solvolor.solvolor;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class NotificationServiceExtension implements OneSignal.OSRemoteNotificationReceivedHandler {

    /**
     * The channel is created only when no channel with this id exists, so its sound and importance
     * stay as first created under this id.
     */
    private static final String NOTIFICATION_SOUND_CHANNEL_ID =
            "cpt_notification_sound_channel_v1";

    @Override
    public void remoteNotificationReceived(Context context, OSNotificationReceivedEvent event) {
        Log.d("OneSignal", "Remote notification received in Background Service Extension");
        
        try {
            // Runs before filtering, so the channel exists even when the notification is then
            // suppressed; a failure here lands in the catch and the notification is still shown.
            createNotificationSoundChannel(context);

            // Get notification data
            JSONObject additionalData = event.getNotification().getAdditionalData();
            // Defaults to empty, so a missing payload or a missing key counts as untargeted.
            String targetUserId = "";
            if (additionalData != null) {
                targetUserId = additionalData.optString("target_user_id", "");
            }

            // Check current user from SharedPreferences
            SharedPreferences prefs = context.getSharedPreferences("USER_SESSION", Context.MODE_PRIVATE);
            // Null when no user is stored, which makes every targeted notification below get
            // suppressed.
            String currentUserId = prefs.getString("user_id", null);

            // If targeted and ID doesn't match, suppress
            if (!targetUserId.isEmpty() && !targetUserId.equalsIgnoreCase("all") && !targetUserId.equalsIgnoreCase("broadcast")) {
                if (currentUserId == null || !targetUserId.equals(currentUserId)) {
                    Log.d("OneSignal", "Background: Suppressing notification. Target: " + targetUserId + ", Current: " + currentUserId);
                    event.complete(null); // Suppress
                    return;
                }
            }

            // Show the notification unchanged
            event.complete(event.getNotification());

        } catch (Exception e) {
            Log.e("OneSignal", "Error in NotificationServiceExtension", e);
            // Fallback to original notification
            event.complete(event.getNotification());
        }
    }

    private void createNotificationSoundChannel(Context context) {
        // Notification channels exist only from Android 8.0 (API 26), so nothing is created on
        // older versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        NotificationManager notificationManager =
                context.getSystemService(NotificationManager.class);
        if (notificationManager == null) {
            return;
        }

        NotificationChannel existingChannel =
                notificationManager.getNotificationChannel(NOTIFICATION_SOUND_CHANNEL_ID);
        // Returning early keeps this call idempotent across every received notification and leaves
        // the existing channel's settings untouched.
        if (existingChannel != null) {
            return;
        }

        Uri soundUri = Uri.parse(
                ContentResolver.SCHEME_ANDROID_RESOURCE +
                        "://" +
                        context.getPackageName() +
                        "/" +
                        R.raw.notification_sound
        );

        // Marks the sound as notification playback so the channel plays it like any notification
        // tone.
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        // Goes through the helper, whose constructor call needs API 26, which the version check
        // above guarantees.
        NotificationChannel soundChannel = NotificationApiHelper.createChannel(
                NOTIFICATION_SOUND_CHANNEL_ID,
                "CPL Notifications",
                NotificationManager.IMPORTANCE_HIGH
        );
        soundChannel.setDescription("CPL match, team, tournament and ranking alerts");
        soundChannel.setSound(soundUri, audioAttributes);
        soundChannel.enableVibration(true);
        notificationManager.createNotificationChannel(soundChannel);
    }
}
