/*
 * Shows two kinds of notification that open a caller's Intent when tapped: one with a large
 * picture downloaded from a URL, and one with text only. Each kind uses a fixed request code and
 * notification id, 234 for the picture and 235 for text. A new call therefore replaces the earlier
 * notification of the same kind, while one of each can be shown together. The picture is fetched
 * synchronously on whichever thread calls showImageNotification.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;

import androidx.core.app.NotificationCompat;

import com.obvivia.sattamatka.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NotificationHelper {

    /**
     * Used for the PendingIntent, the icon resources and the NotificationManager.
     */
    public Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }


    public void showImageNotification(String title, String msg, String imageUrl, Intent intent) {


        // FLAG_UPDATE_CURRENT makes an existing PendingIntent with code 234 take this intent's
        // extras, so the notification opens the latest intent.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 234, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();


        bigPictureStyle.setBigContentTitle(title);
        // The summary strips HTML via Html.fromHtml, while the content text below gets msg
        // unchanged, tags included.
        bigPictureStyle.setSummaryText(Html.fromHtml(msg).toString());
        Bitmap bitmap = null;
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            // try-with-resources closes the stream, and finally disconnects even if decoding
            // throws.
            try (InputStream input = connection.getInputStream()) {
                // decodeStream yields null when the bytes are not a decodable image.
                bitmap = BitmapFactory.decodeStream(input);
            } finally {
                connection.disconnect();
            }

        } catch (IOException e) {
            // On any IOException, including a malformed URL, bitmap stays null and the
            // notification is still posted.
            e.printStackTrace();
        }
        bigPictureStyle.bigPicture(bitmap);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, null);
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        mBuilder.setTicker(title);
        // Fixes the timestamp at 0 rather than the time of posting.
        mBuilder.setWhen(0L);
        mBuilder.setAutoCancel(true);
        mBuilder.setContentIntent(contentIntent);
        mBuilder.setContentTitle(title);
        mBuilder.setStyle(bigPictureStyle);
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        mBuilder.setContentText(msg);
        Notification notification = mBuilder.build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // The id equals the request code above, so a repeat call replaces this notification.
        notificationManager.notify(234, notification);

    }


    public void showNotification(String title, String msg, Intent intent) {

        // Uses code and id 235 so that text notifications never replace picture ones.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 235, intent, PendingIntent.FLAG_UPDATE_CURRENT);


        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, null);
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        mBuilder.setTicker(title);
        mBuilder.setWhen(0L);
        mBuilder.setAutoCancel(true);
        mBuilder.setContentIntent(contentIntent);
        mBuilder.setContentTitle(title);
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        mBuilder.setContentText(msg);
        Notification notification = mBuilder.build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(235, notification);

    }
}
