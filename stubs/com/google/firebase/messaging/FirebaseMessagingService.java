// Stand-in for Firebase Cloud Messaging's service base (com.google.firebase:firebase-messaging), which
// the registry does not serve. No push connection exists here; whoever delivers a message (a test,
// or the app itself) calls onMessageReceived / onNewToken on the running service.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
    }

    public void onNewToken(@NonNull String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
