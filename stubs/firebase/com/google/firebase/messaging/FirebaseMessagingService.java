// Stand-in for Firebase Cloud Messaging's service, a Google cloud service that can't be had here (it
// needs a configured Firebase project and Google's servers). A plain Service whose
// onMessageReceived a subclass overrides; nothing delivers messages to it here.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
