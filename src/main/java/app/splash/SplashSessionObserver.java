/*
 * Handles the splash screen's session response and chooses the next screen. onNext hides the
 * progress indicator, stores the session id and time, then compares the installed version name
 * with the server's. On a match it sends the user to login or home based on the stored user id and
 * login day. Otherwise it shows the update bottom sheet. On error it hides the indicator and shows
 * the message in a toast.
 */
package app.splash;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.Toast;

import app.util.AppUtils;
import app.payment.dialog.UpdateBottomSheet;

import com.obvivia.sattamatka.home.HomeScreenActivity;
import com.obvivia.sattamatka.login.SplashScreenActivity;
import com.obvivia.sattamatka.login.day_night.view.LoginActivity;
import com.obvivia.sattamatka.retro_model.SMSessionDTO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import io.reactivex.observers.DisposableObserver;

public class SplashSessionObserver extends DisposableObserver<SMSessionDTO> {

    public final SplashScreenActivity activity;

    @Override
    public void onNext(SMSessionDTO smSessionDTO) {
        AppUtils.hideProgress();

        if(smSessionDTO!=null){
            // A fresh editor is taken from the static prefs, so SplashScreenActivity.prefs must be
            // set before a response arrives.
            SplashScreenActivity.prefsEditor=SplashScreenActivity.prefs.edit();
            SplashScreenActivity.prefsEditor.putString("sessionid",smSessionDTO.getSessionid());
            SplashScreenActivity.prefsEditor.putString("sessiontime",smSessionDTO.getSessiontime());
            SplashScreenActivity.prefsEditor.commit();
        }

        String versionName = "";
        try {
            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            // If the lookup throws, versionName stays empty; that differs from any non-empty
            // server version, so the update sheet is shown.
            versionName = packageInfo.versionName;
        } catch (Exception e) {
        }

        // Only the installed side is trimmed, and the comparison ignores case.
        if(versionName.trim().equalsIgnoreCase(smSessionDTO.getAppversion())){
            String userId=SplashScreenActivity.prefs.getString("userId","");
            Intent intent;
            if(userId.equalsIgnoreCase("")){
                intent=new Intent(activity, LoginActivity.class);
            }else{
                // Login lasts one day. Today is formatted as dd:MM:yyyy and must exactly equal the
                // stored today_date; otherwise userId is cleared and the login screen opens.
                SimpleDateFormat sdf = new SimpleDateFormat("dd:MM:yyyy");
                Date todayDate = null;
                try {
                    todayDate = sdf.parse(sdf.format(new Date()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String sDate= sdf.format(todayDate);
                String retrieveDate=SplashScreenActivity.prefs.getString("today_date","");

                if(retrieveDate.equalsIgnoreCase(sDate)){
                    intent=new Intent(activity, HomeScreenActivity.class);
                }else{
                    SplashScreenActivity.prefsEditor=SplashScreenActivity.prefs.edit();
                    SplashScreenActivity.prefsEditor.putString("userId","");
                    SplashScreenActivity.prefsEditor.commit();
                    intent=new Intent(activity, LoginActivity.class);
                }
            }
            // finish removes the splash screen, so Back does not return to it.
            activity.startActivity(intent);
            activity.finish();
        }else{
            UpdateBottomSheet bottomSheetDialogFragment = new UpdateBottomSheet();
            // mode and downloadUrl are static on UpdateBottomSheet and are set before show, while
            // versionName is set on this instance.
            UpdateBottomSheet.mode = "splashUpdate";
            UpdateBottomSheet.downloadUrl = smSessionDTO.getAppurl();
            bottomSheetDialogFragment.versionName = smSessionDTO.getAppversion();
            bottomSheetDialogFragment.show(activity.getSupportFragmentManager(), "ModalBottomSheet");
        }
    }

    public SplashSessionObserver(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable e) {
        AppUtils.hideProgress();
        Toast.makeText(activity,e.getMessage(),Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
        AppUtils.hideProgress();
    }
}
