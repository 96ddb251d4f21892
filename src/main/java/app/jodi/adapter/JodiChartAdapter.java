/*
 * Renders a weekly chart where each row is one JodiChartGameDTO: a date range and then one value
 * for each day, Monday to Sunday, each in its own text view of row_for_jodi_chart. Rows are bound
 * by position from the games list the adapter was given, and that list is kept as is, not copied.
 * onCreateViewHolder only ever builds JodiChartViewHolder, so the cast in onBindViewHolder matches
 * the holders this adapter creates.
 */
package app.jodi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.jodi.viewmodel.JodiChartViewModel;

import com.obvivia.sattamatka.R;
import com.obvivia.sattamatka.retro_model.JodiChartGameDTO;

import java.util.List;

/**
 * The adapter is typed on the base ViewHolder, which is why binding has to cast to
 * JodiChartViewHolder.
 */
public class JodiChartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<JodiChartGameDTO> games;

    public JodiChartAdapter(Context context, List<JodiChartGameDTO> items, JodiChartViewModel viewModel) {
        this.games = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_for_jodi_chart, parent, false);
        return new JodiChartViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        JodiChartViewHolder jcHolder = (JodiChartViewHolder) holder;
        JodiChartGameDTO jcGameDTO = games.get(position);
        // Each getter fills the text view with the matching id, txtDateRange for the range and
        // txtMon through txtSun for the days.
        jcHolder.dateRangeText.setText(jcGameDTO.getDaterange());
        jcHolder.monText.setText(jcGameDTO.getMon());
        jcHolder.tueText.setText(jcGameDTO.getTue());
        jcHolder.wedText.setText(jcGameDTO.getWed());
        jcHolder.thuText.setText(jcGameDTO.getThu());
        jcHolder.friText.setText(jcGameDTO.getFri());
        jcHolder.satText.setText(jcGameDTO.getSat());
        jcHolder.sunText.setText(jcGameDTO.getSun());
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no rows.
        return games.size();
    }

    public class JodiChartViewHolder extends RecyclerView.ViewHolder {
        public TextView dateRangeText, monText, tueText, wedText, thuText, friText, satText, sunText;

        public JodiChartViewHolder(@NonNull View itemView) {
            super(itemView);

            // All eight views are found once per holder, so binding only sets text.
            dateRangeText = itemView.findViewById(R.id.txtDateRange);
            monText = itemView.findViewById(R.id.txtMon);
            tueText = itemView.findViewById(R.id.txtTue);
            wedText = itemView.findViewById(R.id.txtWed);
            thuText = itemView.findViewById(R.id.txtThu);
            friText = itemView.findViewById(R.id.txtFri);
            satText = itemView.findViewById(R.id.txtSat);
            sunText = itemView.findViewById(R.id.txtSun);
        }
    }
}
