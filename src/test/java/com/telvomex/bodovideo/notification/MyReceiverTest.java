/*
 * Drives the whole path against a local AppServer for user "7". Each helper call delivers the
 * broadcast, runs the service it started and returns what the notification manager holds. The
 * checks are that only the newest title is posted, and that an empty reply or an unreachable
 * server posts nothing.
 */
package com.telvomex.bodovideo.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.telvomex.bodovideo.util.Util;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;

import appserver.AppServer;

/** The app's start here: Android delivers a broadcast to MyReceiver, which starts the notification service. */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private AppServer server;

    @Before
    public void startServer() throws IOException {
        server = new AppServer();
        // MyNewIntentService reads this property before Util.BASE_URL, so its calls reach the
        // local server.
        System.setProperty("baseUrl", server.baseUrl());
        Util.saveUserId(app, "7");
    }

    @After
    public void stopServer() {
        server.stop();
        // Cleared so the property does not outlive this test.
        System.clearProperty("baseUrl");
    }

    private List<Notification> receiveBroadcast() {
        app.sendBroadcast(new Intent(app, MyReceiver.class));
        // The broadcast is only delivered once the main looper runs its queued work.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        // Robolectric records started services without running them, so the test builds the
        // service and calls onHandleIntent itself, synchronously on this thread.
        Robolectric.buildService(MyNewIntentService.class, started).create().get().onHandleIntent(started);
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void broadcast_notifiesNewestVideo() {
        server.addVideo("Older video");
        server.addVideo("Newer video");
        List<Notification> notifications = receiveBroadcast();
        assertEquals(1, notifications.size());
        assertEquals("Newer video", shadowOf(notifications.get(0)).getContentText());
    }

    @Test
    public void noVideoOrFailedCall_postsNothing() {
        assertTrue(receiveBroadcast().isEmpty());
        // With the server stopped the call throws IOException, so the video added afterwards is
        // never fetched and nothing is posted.
        server.stop();
        server.addVideo("Unreachable video");
        assertTrue(receiveBroadcast().isEmpty());
    }
}
