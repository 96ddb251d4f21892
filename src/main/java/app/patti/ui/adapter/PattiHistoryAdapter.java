/*
 * Shows a list of PattiBet items in a RecyclerView, one item_history_game row per bet, with only
 * the bet's section value as the row text. The adapter holds the caller's list itself, so rows
 * follow changes that the view model makes to that list.
 */
package app.patti.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.patti.model.PattiBet;
import app.patti.viewmodel.PattiBetViewModel;

import com.obvivia.sattamatka.R;

import java.util.ArrayList;
import java.util.List;

public class PattiHistoryAdapter extends RecyclerView.Adapter<PattiHistoryAdapter.HistoryViewHolder> {


    public List<PattiBet> items;

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {

        // Amount, number and header are not shown, so two bets with the same section value display
        // identical text.
        holder.label.setText(items.get(position).sectionValue);


    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_game, parent, false);
        return new HistoryViewHolder(v);
    }


    public PattiHistoryAdapter(Context context, ArrayList<PattiBet> items, PattiBetViewModel betViewModel) {
        this.items = items;
    }




    @Override
    public int getItemCount() {
        // The size is read from the shared list on each call, so bets added through the view model
        // change the count.
        return items.size();
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder  {

        public TextView label;

        public HistoryViewHolder(View v) {
            super(v);
            // The label is looked up once per holder and reused on every bind.
            label = v.findViewById(R.id.txtHistoryItem);
        }
    }
}
