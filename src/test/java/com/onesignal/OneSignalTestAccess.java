package com.onesignal;

import android.content.Context;
import android.database.Cursor;

/** Reaches two package-private parts of the SDK for the push tests. */
public final class OneSignalTestAccess {

    /** The SDK's own step that loads the manifest's extension, which setAppId would run. */
    public static void loadNotificationServiceExtension(Context context) {
        // This class sits in the com.onesignal package so it can reach these package-private
        // members.
        OSNotificationController.setupNotificationServiceExtension(context);
    }

    /** Whether the SDK has finished with the push and stored it in its "notification" table. */
    public static boolean isStored(Context context, String notificationId) {
        // Try-with-resources closes the cursor. moveToFirst is true only if a row with this id
        // exists.
        try (Cursor row = OneSignalDbHelper.getInstance(context).query("notification", null,
                "notification_id = ?", new String[] {notificationId}, null, null, null)) {
            return row.moveToFirst();
        }
    }
}
