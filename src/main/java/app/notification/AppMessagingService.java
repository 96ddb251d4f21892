/*
 * Each push message's data map becomes one notification through NotificationHelper, with a tap
 * intent aimed at the splash screen; which helper call is made depends only on the "image" entry.
 */
package app.notification;

import android.content.Intent;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.obvivia.sattamatka.login.SplashScreenActivity;

import java.util.Map;

/** The app's messaging start: a message's title, text and picture link become a notification that opens the splash. */
public class AppMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        Intent intent = new Intent(this, SplashScreenActivity.class);
        NotificationHelper helper = new NotificationHelper(this);
        // TextUtils.isEmpty treats null as empty, so a missing "image" key and an empty one both
        // take the plain path.
        if (TextUtils.isEmpty(data.get("image"))) {
            helper.showNotification(data.get("title"), data.get("message"), intent);
        } else {
            helper.showImageNotification(data.get("title"), data.get("message"), data.get("image"), intent);
        }
    }
}
