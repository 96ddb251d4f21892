/*
 * Dialog button listener that dismisses the dialog for whichever button is pressed; the withdrawal
 * activity given to the constructor is not stored.
 */
package app.payment.dialog;

import android.content.DialogInterface;

import com.obvivia.sattamatka.sm_features.payments.view.WithdrawMoneyActivity;

public class WithdrawDismissListener implements DialogInterface.OnClickListener {
    public WithdrawDismissListener(WithdrawMoneyActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
