/*
 * Posts, refreshes or cancels one ongoing-call notification under a fixed id, so each update
 * replaces the previous one. On API 26 and later it builds on a high-importance channel. The
 * content intent reopens the in-call screen, and while the state is INCOMING the same intent also
 * serves as the full-screen intent.
 */
package com.lw.hitechdialer.fixed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import com.lw.hitechdialer.R;

/**
 * The ongoing-call notification; tapping it opens the in-call screen.
 */
public final class Notifier {
    public static final String CHANNEL_ID = "ongoing_call";
    public static final int NOTIFICATION_ID = 1;
    /**
     * Created lazily by getInstance and shared from then on, so later calls get the first instance
     * whatever context they pass.
     */
    public static Notifier instance;

    public final Context context;
    public final NotificationManager manager;

    public Notifier(Context context) {
        this.context = context;
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static Notifier getInstance(Context context) {
        if (instance == null) {
            instance = new Notifier(context);
        }
        return instance;
    }

    public final void update(InCallPresenter.InCallState state, DisplayCall call) {
        // No calls or no call to show removes the notification rather than posting an empty one.
        if (state == InCallPresenter.InCallState.NO_CALLS || call == null) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            // This runs on every update. Re-creating a channel that already exists keeps the
            // settings the user changed, so it is harmless.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        // FLAG_IMMUTABLE is required from API 31 on. FLAG_UPDATE_CURRENT, with request code 0,
        // refreshes the extras of the existing pending intent instead of making a second one.
        PendingIntent intent = PendingIntent.getActivity(context, 0, InCallPresenter.getInstance().buildInCallIntent(false, false), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // setOnlyAlertOnce keeps the repeated posts under the same id from sounding or vibrating
        // again after the first.
        builder.setSmallIcon(R.drawable.fab_ic_call)
                .setContentTitle(call.getName(context))
                .setContentText(CallInfo.getStateLabel(context, call.getState()))
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setContentIntent(intent);
        // Only a ringing call may take over the screen. Other states show a plain ongoing
        // notification.
        if (state == InCallPresenter.InCallState.INCOMING) {
            builder.setFullScreenIntent(intent, true);
        }
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    public final void cancel() {
        manager.cancel(NOTIFICATION_ID);
    }
}
