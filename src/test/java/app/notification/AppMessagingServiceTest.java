/*
 * The test drives AppMessagingService under Robolectric with one plain message and one picture
 * message. It reads each posted notification back from the shadow notification manager. The
 * picture is a 3x2 PNG queued on the mock web server from TestSupport before any message arrives,
 * so the picture message's fetch is answered from that queue.
 */
package app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.obvivia.sattamatka.TestSupport;
import com.obvivia.sattamatka.login.SplashScreenActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class AppMessagingServiceTest extends TestSupport {

    @Test
    public void messagesWithAndWithoutPicturePostTheirNotifications() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        server.enqueue(new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png.toByteArray())));
        AppMessagingService service = Robolectric.setupService(AppMessagingService.class);
        ShadowNotificationManager manager = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE));

        service.onMessageReceived(message("Result", "Kalyan 123-6", null));
        // The notification ids are fixed: 235 for plain notifications and 234 for picture ones, so
        // the helper must keep posting under these ids for the lookups to work.
        Notification plain = manager.getNotification(235);
        check(plain, "Result", "Kalyan 123-6");
        assertNull(plain.extras.get(Notification.EXTRA_PICTURE));

        service.onMessageReceived(message("Offer", "<b>Bonus</b> today", server.url("/offer.png").toString()));
        Notification picture = manager.getNotification(234);
        check(picture, "Offer", "<b>Bonus</b> today");
        // The summary drops the HTML tags, while the main text keeps them as sent.
        assertEquals("Bonus today", picture.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT).toString());
        Bitmap bitmap = picture.extras.getParcelable(Notification.EXTRA_PICTURE);
        assertEquals(3, bitmap.getWidth());
        assertEquals(2, bitmap.getHeight());
        // takeRequest proves the picture was fetched from the link's path on the mock server.
        assertEquals("/offer.png", server.takeRequest().getPath());
    }

    static RemoteMessage message(String title, String text, String image) {
        Bundle data = new Bundle();
        data.putString("title", title);
        data.putString("message", text);
        // A null image puts a null value in the bundle, which the service's isEmpty check sends
        // down the plain path.
        data.putString("image", image);
        return new RemoteMessage(data);
    }

    static void check(Notification notification, String title, String text) {
        assertEquals(title, notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(text, notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The auto-cancel bit must be set in flags, so a tap dismisses the notification.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // The target is read from the pending intent's saved intent through its shadow, since a
        // PendingIntent does not expose its intent directly.
        assertEquals(SplashScreenActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
