/*
 * Bottom sheet that tells the user a newer app version is available and wires its single button to
 * DownloadClickListener. The static mode and downloadUrl fields are shared by every instance and
 * read from other classes, so they must be set before the view is created or clicked. versionName
 * is read only while the view is being built.
 */
package app.payment.dialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.obvivia.sattamatka.R;

public class UpdateBottomSheet extends BottomSheetDialogFragment {

    public Button downloadButton;
    public Typeface boldTypeface;
    /**
     * Static, so one value serves every sheet; DownloadClickListener reads downloadUrl directly.
     */
    public static String mode, downloadUrl;
    public String versionName;
    public TextView noteView;


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        View view = layoutInflater.inflate(R.layout.payment_bottom_sheet_layout, viewGroup, false);

        Typeface.createFromAsset(getContext().getAssets(), "fonts/trajanpro_regular.otf");
        boldTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/trajanpro_bold.otf");

        noteView = view.findViewById(R.id.txtNote);
        noteView.setTypeface(boldTypeface);

        downloadButton= view.findViewById(R.id.btnOk);

        // mode must be non-null; only "splashUpdate", in any letter case, replaces the layout's
        // note text.
        if (mode.equalsIgnoreCase("splashUpdate")){

            // versionName is appended as it is, so a null value shows as "null".
            noteView.setText(new StringBuilder().append("Newer App Version Available").append("\nVersion ")
                    .append(versionName).append("\n\n")
                    .append("Helpline +910000000000").toString());
        }
        downloadButton.setText("Download");
        downloadButton.setTypeface(boldTypeface);
        // The listener keeps this fragment so it can start the download activity and dismiss the
        // sheet.
        downloadButton.setOnClickListener(new DownloadClickListener(this));

        return view;
    }
}
