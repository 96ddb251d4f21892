package app.splash;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.Toast;

import c.c.a.b.c.o.m;
import app.payment.dialog.UpdateBottomSheet;

import com.obvivia.sattamatka.home.HomeScreenActivity;
import com.obvivia.sattamatka.login.SplashScreenActivity;
import com.obvivia.sattamatka.login.day_night.view.LoginActivity;
import com.obvivia.sattamatka.retro_model.SMSessionDTO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Handles the session reply. It saves the session, then either routes the user onward or asks for
 * an update.
 */
public class SplashSessionObserver extends e.c.z.a_2 {

    public final SplashScreenActivity activity;

    @Override
    public void d(Object o) {
        SMSessionDTO smSessionDTO = (SMSessionDTO) o;
        m.k0();

        // The session is stored only when a reply arrives. commit writes it at once, before
        // navigation reads preferences.
        if(smSessionDTO!=null){
            SplashScreenActivity.preferencesEditor=SplashScreenActivity.preferences.edit();
            SplashScreenActivity.preferencesEditor.putString("sessionid",smSessionDTO.getSessionid());
            SplashScreenActivity.preferencesEditor.putString("sessiontime",smSessionDTO.getSessiontime());
            SplashScreenActivity.preferencesEditor.commit();
        }

        // If the package lookup fails, this stays empty and never matches, so the update sheet is
        // shown.
        String versionName = "";
        try {
            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
        }

        if(versionName.trim().equalsIgnoreCase(smSessionDTO.getAppversion())){
            String userId=SplashScreenActivity.preferences.getString("userId","");
            Intent intent;
            if(userId.equalsIgnoreCase("")){
                intent=new Intent(activity, LoginActivity.class);
            }else{
                // Day-level format, so comparing strings checks only whether the stored day is
                // today.
                SimpleDateFormat sdf = new SimpleDateFormat("dd:MM:yyyy");
                Date todayDate = null;
                try {
                    todayDate = sdf.parse(sdf.format(new Date()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String sDate= sdf.format(todayDate);
                String retrieveDate=SplashScreenActivity.preferences.getString("today_date","");

                // A stored day other than today clears userId. This forces one fresh login per
                // day.
                if(retrieveDate.equalsIgnoreCase(sDate)){
                    intent=new Intent(activity, HomeScreenActivity.class);
                }else{
                    SplashScreenActivity.preferencesEditor=SplashScreenActivity.preferences.edit();
                    SplashScreenActivity.preferencesEditor.putString("userId","");
                    SplashScreenActivity.preferencesEditor.commit();
                    intent=new Intent(activity, LoginActivity.class);
                }
            }
            activity.startActivity(intent);
            activity.finish();
        }else{
            // Mode and URL are static fields, so they must be set before the sheet is shown.
            UpdateBottomSheet bottomSheetDialogFragment = new UpdateBottomSheet();
            UpdateBottomSheet.mode = "splashUpdate";
            UpdateBottomSheet.downloadUrl = smSessionDTO.getAppurl();
            bottomSheetDialogFragment.versionName = smSessionDTO.getAppversion();
            bottomSheetDialogFragment.f0(activity.l(), "ModalBottomSheet");
        }
    }

    public SplashSessionObserver(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Throwable e) {
        m.k0();
        Toast.makeText(activity,e.getMessage(),Toast.LENGTH_SHORT).show();
    }

    @Override
    public void b() {
        m.k0();
    }
}
