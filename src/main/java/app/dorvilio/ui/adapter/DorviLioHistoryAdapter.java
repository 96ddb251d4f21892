/*
 * Shows a list of DorviLioBet items in a RecyclerView, one item_history_game row per bet, each row
 * labelled with the bet's left and right values. The adapter keeps the caller's list itself rather
 * than a copy, so the row count and contents follow that list.
 */
package app.dorvilio.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dorvilio.model.DorviLioBet;
import app.dorvilio.viewmodel.DorviLioBetViewModel;

import com.obvivia.sattamatka.R;

import java.util.ArrayList;
import java.util.List;

public class DorviLioHistoryAdapter extends RecyclerView.Adapter<DorviLioHistoryAdapter.HistoryViewHolder> {


    public List<DorviLioBet> items;

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {

        // Plain string concatenation with no separator: left "4" and right "7" show as "47". The
        // amount is not displayed.
        holder.label.setText(items.get(position).leftValue + items.get(position).rightValue);


    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_game, parent, false);
        return new HistoryViewHolder(v);
    }


    public DorviLioHistoryAdapter(Context context, ArrayList<DorviLioBet> items, DorviLioBetViewModel betViewModel) {
        this.items = items;
    }




    @Override
    public int getItemCount() {
        // Reads the size of the shared list on each call, so bets added or removed elsewhere
        // change the row count.
        return items.size();
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder  {

        public TextView label;

        public HistoryViewHolder(View v) {
            super(v);
            // The label is found once per holder, so each later bind only sets its text.
            label = v.findViewById(R.id.txtHistoryItem);
        }
    }
}
