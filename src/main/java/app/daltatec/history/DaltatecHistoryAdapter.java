/*
 * Shows each pending bet's number as one row of item_history_game, in its txtHistoryItem text
 * view; the amount is not displayed. The adapter holds the list it was given, not a copy, so
 * binding reads that list's current contents.
 */
package app.daltatec.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.daltatec.bet.DaltatecViewModel;
import app.daltatec.model.BetEntry;

import com.obvivia.sattamatka.R;

import java.util.ArrayList;
import java.util.List;

public class DaltatecHistoryAdapter extends RecyclerView.Adapter<DaltatecHistoryAdapter.HistoryViewHolder> {

    public List<BetEntry> items;

    public DaltatecHistoryAdapter(Context context, ArrayList<BetEntry> items, DaltatecViewModel viewModel) {
        this.items = items;
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_game, parent, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
        // position ranges over 0 to getItemCount()-1, which follows items.size().
        BetEntry item = items.get(position);
        holder.itemText.setText(item.numberSelected);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView itemText;

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            // The text view is looked up once per holder, so binding only sets text.
            itemText = itemView.findViewById(R.id.txtHistoryItem);
        }
    }
}
