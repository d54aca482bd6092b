/*
 * Declares building a PendingIntent for a target class and sending a notification with a title and
 * content; getPendingItent produces the intent that sendNotification takes.
 */
package com.milalia.fastdev.base;

import android.app.PendingIntent;
import android.content.Context;

public interface INotification {
    public PendingIntent getPendingItent(Context context, Class targetClass);

    public void sendNotification(Context context, String title, String content, PendingIntent pendingIntent);
}
