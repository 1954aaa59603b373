/*
 * Feeds synthetic pushes to OneSignal's FCM receiver and checks which ones end up posted, based on
 * the user id kept in USER_SESSION. Each test first makes WorkManager run inline and loads the
 * notification service extension through the SDK's own step. push then waits until the SDK has
 * stored the notification and searches the posted notifications for its unique text. The cases
 * cover a stored user, no stored user, a non-string stored value, and the sound channel, which is
 * created only when absent.
 */
package com.solvolor.solvolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.onesignal.FCMBroadcastReceiver;
import com.onesignal.OneSignalTestAccess;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceExtensionTest {

    private static final String CHANNEL_ID = "cpt_notification_sound_channel_v1";

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);

    @Before
    public void setUp() {
        // Every executor runs its task right away on the calling thread, so work enqueued while a
        // push is handled does not wait on a background pool.
        Configuration config = new Configuration.Builder().setExecutor(Runnable::run)
                .setTaskExecutor(Runnable::run).setDefaultProcessName(app.getPackageName()).build();
        // Replaces the WorkManager singleton, so callers that ask for WorkManager get this
        // synchronous instance.
        WorkManagerImpl.setDelegate(
                new WorkManagerImpl(app, config, new WorkManagerTaskExecutor(Runnable::run), true));
        OneSignalTestAccess.loadNotificationServiceExtension(app);
    }

    /** Hands a push to the SDK as FCM does and returns the notification it posted, or null. */
    private Notification push(String targetUserId) throws Exception {
        // A random id per push keeps the stored-row check and the text match from mixing up two
        // pushes in the same test.
        String id = UUID.randomUUID().toString();
        JSONObject data = new JSONObject();
        if (targetUserId != null) {
            data.put("target_user_id", targetUserId);
        }
        // The custom extra carries the notification id under i and the additional data under a,
        // and target_user_id goes inside that data.
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("custom", new JSONObject().put("i", id).put("a", data).toString())
                .putExtra("alert", "Match starts at " + id).putExtra("title", "CPL");
        new FCMBroadcastReceiver().onReceive(app, intent);
        // Polls up to 500 times, idling the main looper and sleeping 10 ms each round, which gives
        // a push about 5 seconds to be stored. If it is never stored, the loop still ends and the
        // search below decides the result.
        for (int i = 0; i < 500 && !OneSignalTestAccess.isStored(app, id); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A push counts as shown only if a posted notification carries its exact text.
        for (Notification n : shadowOf(notifications).getAllNotifications()) {
            if (("Match starts at " + id).equals(n.extras.getString(Notification.EXTRA_TEXT))) {
                return n;
            }
        }
        return null;
    }

    private SharedPreferences.Editor session() {
        return app.getSharedPreferences("USER_SESSION", Context.MODE_PRIVATE).edit();
    }

    @Test
    public void showsPushesForTheStoredUserAndEveryoneAndCreatesTheSoundChannel() throws Exception {
        // commit writes synchronously, so the value is in place before the first push is handled.
        session().putString("user_id", "u1").commit();
        assertNotNull(push("u1"));
        // Only the push aimed at a different user is hidden, while all, BROADCAST and a missing
        // target still show.
        assertNull(push("u2"));
        assertNotNull(push("all"));
        assertNotNull(push("BROADCAST"));
        assertNotNull(push(null));

        // By now the pushes must have created the channel, with high importance and a sound URI in
        // the app's own package.
        NotificationChannel channel = notifications.getNotificationChannel(CHANNEL_ID);
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
        assertEquals("android.resource://com.solvolor.solvolor/2131689474", channel.getSound().toString());
    }

    @Test
    public void withoutStoredUserOnlyUntargetedPushesShow() throws Exception {
        // With no stored user, a targeted push is hidden while one without a target still shows.
        assertNull(push("u1"));
        assertNotNull(push(null));
    }

    @Test
    public void unreadableSessionFallsBackToShowingThePush() throws Exception {
        // An int under user_id cannot be read as a string, and the push must then show even though
        // it targets another user.
        session().putInt("user_id", 1).commit();
        assertNotNull(push("u2"));
    }

    @Test
    public void existingChannelIsLeftUnchanged() throws Exception {
        // A channel created beforehand with the same id must not be replaced, so its name is still
        // Mine after a push.
        notifications.createNotificationChannel(
                new NotificationChannel(CHANNEL_ID, "Mine", NotificationManager.IMPORTANCE_LOW));
        push(null);
        assertEquals("Mine", notifications.getNotificationChannel(CHANNEL_ID).getName().toString());
    }
}
