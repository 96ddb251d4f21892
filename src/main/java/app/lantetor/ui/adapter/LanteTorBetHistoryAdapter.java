/*
 * Shows the bet list in a RecyclerView, one row per LanteTorBetItem, with only the item's number
 * as text. The list passed to the constructor is kept by reference rather than copied. Rows
 * therefore show what that list holds when they are bound, and changes in it appear once the
 * adapter is notified or set again.
 */
package app.lantetor.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.lantetor.model.LanteTorBetItem;
import app.lantetor.viewmodel.LanteTorBetViewModel;

import com.obvivia.sattamatka.R;

import java.util.ArrayList;
import java.util.List;

public class LanteTorBetHistoryAdapter extends RecyclerView.Adapter<LanteTorBetHistoryAdapter.HistoryViewHolder> {
    public List<LanteTorBetItem> items;

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView historyText;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            historyText = itemView.findViewById(R.id.txtHistoryItem);
        }
    }

    public LanteTorBetHistoryAdapter(Context context, ArrayList<LanteTorBetItem> items, LanteTorBetViewModel model) {
        this.items = items;
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_history_game, parent, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        holder.historyText.setText(items.get(position).number);
    }

    @Override
    public int getItemCount() {
        // Reads the shared list each time, so an empty list gives zero rows.
        return items.size();
    }
}
