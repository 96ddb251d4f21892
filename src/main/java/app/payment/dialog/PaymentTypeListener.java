/*
 * Switches the withdrawal form between UPI and bank entry when the payment radio selection
 * changes. It writes the chosen type into the activity's paymentType field and reuses the
 * bank-name input as the UPI ID field.
 */
package app.payment.dialog;

import android.view.View;
import android.widget.RadioGroup;

import com.obvivia.sattamatka.R;
import com.obvivia.sattamatka.sm_features.payments.view.WithdrawMoneyActivity;

public class PaymentTypeListener implements RadioGroup.OnCheckedChangeListener {
    public final WithdrawMoneyActivity activity;
    public PaymentTypeListener(WithdrawMoneyActivity activity){
        this.activity= activity;
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id, including -1 when the group is cleared, leaves the form unchanged.
        switch (checkedId) {
            // UPI mode clears all three inputs and hides account number and IFSC, so only the
            // bank-name field is left, hinted for a UPI ID.
            case R.id.rbUPI:
                activity.paymentType = "UPI";
                activity.bankNameInput.setText("");
                activity.accountNoInput.setText("");
                activity.ifscInput.setText("");
                activity.accountNoInput.setVisibility(View.GONE);
                activity.ifscInput.setVisibility(View.GONE);
                activity.bankNameInput.setHint("ENTER YOUR UPI ID HERE");
                break;
            // Bank mode clears only the bank-name field and shows the other two again; they were
            // emptied when UPI was chosen, so they come back blank.
            case R.id.rbBank:
                activity.paymentType = "Bank";
                activity.bankNameInput.setText("");
                activity.accountNoInput.setVisibility(View.VISIBLE);
                activity.ifscInput.setVisibility(View.VISIBLE);
                activity.bankNameInput.setHint("ENTER BANK NAME");
                break;
        }
    }
}
