/*
 * Dialog button listener that dismisses the dialog for whichever button is pressed; the add-money
 * activity passed to the constructor is not stored.
 */
package app.payment.dialog;

import android.content.DialogInterface;

import com.obvivia.sattamatka.sm_features.payments.view.AddMoneyActivity;

public class AddMoneyDismissListener implements DialogInterface.OnClickListener {
    public AddMoneyDismissListener(AddMoneyActivity activity) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
