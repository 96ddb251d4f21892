/*
 * Lists zalrorio/bikhre bets in a RecyclerView with one text row per ZalrorioBetItem. The
 * constructor stores a reference to the given list, not a copy. Rows therefore reflect that list's
 * contents when each row is bound, and additions or removals appear after the adapter is notified
 * or set on the view again.
 */
package app.zalrorio.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalrorio.model.ZalrorioBetItem;
import app.zalrorio.viewmodel.ZalrorioBetViewModel;

import com.obvivia.sattamatka.R;

import java.util.ArrayList;
import java.util.List;

public class ZalrorioBetHistoryAdapter extends RecyclerView.Adapter<ZalrorioBetHistoryAdapter.HistoryViewHolder> {

    public List<ZalrorioBetItem> items;

    public ZalrorioBetHistoryAdapter(Context context, ArrayList<ZalrorioBetItem> items, ZalrorioBetViewModel model) {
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
        // Only the number is shown. Amount and zalrorio/bikhre values do not appear in the row.
        holder.historyText.setText(items.get(position).number);
    }

    @Override
    public int getItemCount() {
        // Reads the shared list each time, so an empty list gives zero rows and no exception.
        return items.size();
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView historyText;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            historyText = itemView.findViewById(R.id.txtHistoryItem);
        }
    }
}
