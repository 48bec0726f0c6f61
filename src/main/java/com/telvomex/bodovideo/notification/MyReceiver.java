/*
 * Broadcast receiver that starts MyNewIntentService on any broadcast it gets, without checking the
 * intent's action or extras.
 */
package com.telvomex.bodovideo.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyReceiver extends BroadcastReceiver {

    /**
     * Starts the notification service whenever a broadcast is received.
     * @param context the app's context
     * @param intent the Intent received by the app
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        // The received intent is not passed on; the service always gets a new explicit intent with
        // no extras.
        context.startService(new Intent(context, MyNewIntentService.class));
    }
}
