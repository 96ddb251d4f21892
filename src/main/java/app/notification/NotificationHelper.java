package app.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;

import b.i.e.g_2;
import b.i.e.i_2;

import com.obvivia.sattamatka.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NotificationHelper {

    public Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }


    public void showImageNotification(String title, String msg, String imageUrl, Intent intent) {


        PendingIntent contentIntent = PendingIntent.getActivity(context, 234, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        g_2 bigPictureStyle = new g_2();


        bigPictureStyle.b = i_2.b(title);
        bigPictureStyle.c = i_2.b(Html.fromHtml(msg).toString());
        bigPictureStyle.d = true;
        Bitmap bitmap = null;
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(input);

        } catch (IOException e) {
            e.printStackTrace();
        }
        bigPictureStyle.e = bitmap;
        i_2 mBuilder = new i_2(context, null);
        Notification builderNotification = mBuilder.u;
        builderNotification.icon = R.mipmap.ic_launcher;
        builderNotification.tickerText = i_2.b(title);
        mBuilder.u.when = 0L;
        mBuilder.c(true);
        mBuilder.f = contentIntent;
        mBuilder.e(title);
        mBuilder.g(bigPictureStyle);
        mBuilder.u.icon = R.mipmap.ic_launcher;
        mBuilder.f(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        mBuilder.d(msg);
        Notification sound = mBuilder.a();
        sound.flags |= Notification.FLAG_AUTO_CANCEL;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(234, sound);

    }


    public void showNotification(String title, String msg, Intent intent) {

        PendingIntent contentIntent = PendingIntent.getActivity(context, 235, intent, PendingIntent.FLAG_UPDATE_CURRENT);


        i_2 mBuilder = new i_2(context, null);
        Notification builderNotification = mBuilder.u;
        builderNotification.icon = R.mipmap.ic_launcher;
        builderNotification.tickerText = i_2.b(title);
        mBuilder.u.when = 0L;
        mBuilder.c(true);
        mBuilder.f = contentIntent;
        mBuilder.e(title);
        mBuilder.u.icon = R.mipmap.ic_launcher;
        mBuilder.f(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        mBuilder.d(msg);
        Notification sound = mBuilder.a();
        sound.flags |= Notification.FLAG_AUTO_CANCEL;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(235, sound);

    }
}
