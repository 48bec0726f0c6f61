/*
 * Runs on the IntentService worker thread, so the blocking Retrofit call is allowed there. It asks
 * for the video tied to the stored user id and posts that video's title. An I/O failure or an
 * empty body ends the run without posting anything. The channel is registered before notify
 * because a notification on an unknown channel is dropped.
 */
package com.telvomex.bodovideo.notification;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;

import com.telvomex.bodovideo.R;
import com.telvomex.bodovideo.model.Video;
import com.telvomex.bodovideo.service.ApiService;
import com.telvomex.bodovideo.util.Util;

import java.io.IOException;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Asks the app's server for this user's notification video and shows its title as a notification.
 */
public class MyNewIntentService extends IntentService {

    private static final String CHANNEL_ID = "videos";
    private static final int NOTIFICATION_ID = 1;

    public MyNewIntentService() {
        super("MyNewIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The system property "baseUrl" takes priority over Util.BASE_URL, which lets a test point
        // the client at a local server.
        ApiService apiService = new Retrofit.Builder()
                .baseUrl(System.getProperty("baseUrl", Util.BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ApiService.class);
        Video video;
        try {
            // body() is null for a non-2xx reply or a JSON null, and the check below catches both.
            video = apiService.getNotificationVideo(Util.getUserId(this)).execute().body();
        } catch (IOException e) {
            return;
        }
        if (video == null) {
            return;
        }
        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        Notification notification = new Notification.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(video.getTitle())
                .setAutoCancel(true)
                .build();
        // The fixed id makes each run replace the previous notification instead of adding another.
        manager.notify(NOTIFICATION_ID, notification);
    }
}
