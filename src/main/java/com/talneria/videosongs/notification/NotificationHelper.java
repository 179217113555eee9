/*
 * Turns a push intent into a dialog on the open activity, reading its id, title and message
 * extras. Choosing open starts the detail screen with the same id extra; cancel only dismisses.
 */
package com.talneria.videosongs.notification;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.talneria.videosongs.activities.ActivityNotificationDetail;

import talneria.com.ntrteluguoldsongs.R;

/**
 * Shows a push that reaches an open screen: it offers the notified video, whose detail opens on
 * request.
 */
public class NotificationHelper {

    public static void handlePushNotification(Activity activity, Intent intent) {
        // Read once here so the button's lambda captures it; a missing extra gives null, which is
        // passed on unchanged.
        String id = intent.getStringExtra("id");
        new AlertDialog.Builder(activity)
                .setTitle(intent.getStringExtra("title"))
                .setMessage(intent.getStringExtra("message"))
                .setPositiveButton(R.string.notification_open, (dialog, which) -> {
                    Intent detail = new Intent(activity, ActivityNotificationDetail.class);
                    detail.putExtra("id", id);
                    activity.startActivity(detail);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
