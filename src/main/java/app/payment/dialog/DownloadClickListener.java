/*
 * Handles the update sheet's download button. When the shared static download URL is set, it opens
 * that URL with a view intent and closes the sheet; otherwise it shows a short failure toast and
 * leaves the sheet open.
 */
package app.payment.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class DownloadClickListener implements View.OnClickListener {
    public final UpdateBottomSheet fragment;

    public DownloadClickListener(UpdateBottomSheet fragment){
        this.fragment= fragment;
    }

    @Override
    public void onClick(View view) {
        // downloadUrl is a static field on UpdateBottomSheet, shared by every sheet, so it must be
        // assigned before the button is tapped.
        if (UpdateBottomSheet.downloadUrl != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(UpdateBottomSheet.downloadUrl));
            fragment.startActivity(intent);
            // Reads the bottom sheet's behavior before dismissing, creating it if needed.
            Dialog dialog = fragment.getDialog();
            if (dialog instanceof BottomSheetDialog) {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
                boolean hideable = bottomSheetDialog.getBehavior().isHideable();
            }
            // Dismissal comes after startActivity, so the sheet closes only once the view intent
            // has been sent.
            fragment.dismiss();
        } else {
            Toast.makeText(fragment.getContext(), "Failed to download new version", Toast.LENGTH_SHORT).show();
        }
    }
}
