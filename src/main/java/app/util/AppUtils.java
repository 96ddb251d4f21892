package app.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.base.BaseActivity;

/**
 * Device checks, the shared progress dialog and the small request pieces that several screens use.
 */
public class AppUtils {

    /**
     * Only one progress dialog is shown at a time; a new one replaces the old.
     */
    public static ProgressDialog progressDialog;

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public static boolean isAutoDateTimeEnabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME, 0) == 1;
    }

    public static boolean isAutoTimeZoneEnabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME_ZONE, 0) == 1;
    }

    public static void showProgress(Context context) {
        hideProgress();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /**
     * The session reply's "sessiontime" ("HH:mm") starts the restricted time, which lasts to the
     * end of the day. With none stored, nothing is restricted.
     */
    public static boolean isRestrictedTime(Context context) {
        String sessionTime = context.getSharedPreferences("SattaMatkaPrefs", Context.MODE_PRIVATE).getString("sessiontime", "");
        if (sessionTime == null || sessionTime.trim().isEmpty()) {
            return false;
        }
        String now = new SimpleDateFormat("HH:mm").format(new Date());
        return now.compareTo(sessionTime.trim()) >= 0;
    }

    /**
     * Today as the splash compares it with the stored "today_date".
     */
    public static String getTodayDate(Context context) {
        return new SimpleDateFormat("dd:MM:yyyy").format(new Date());
    }

    /**
     * The game and player fields that a betting screen sends with its bets and its today's-game request.
     */
    public static JsonObject getGameRequest() {
        JsonObject params = new JsonObject();
        params.addProperty("gamename", BaseActivity.preferences.getString("game_name", ""));
        params.addProperty("gametype", BaseActivity.preferences.getString("game_type", ""));
        params.addProperty("gamemode", BaseActivity.preferences.getString("game_mode", ""));
        params.addProperty("gamestate", BaseActivity.preferences.getString("game_state", ""));
        params.addProperty("name", BaseActivity.preferences.getString("userId", ""));
        params.addProperty("sessionid", BaseActivity.preferences.getString("sessionid", ""));
        return params;
    }

    /**
     * The balance request sends the session id and user id, as every other request does.
     */
    public static JsonObject getBalanceRequest() {
        JsonObject params = new JsonObject();
        params.addProperty("sessionid", BaseActivity.preferences.getString("sessionid", ""));
        params.addProperty("name", BaseActivity.preferences.getString("userId", ""));
        return params;
    }
}
