/*
 * Binds the day game list. Each row shows a game's name, code and time window, and enables or
 * locks its open and close buttons by comparing the current time with the game's start and end
 * times. Times are parsed as HH:mm so they share one base day and subtract to minutes. The game's
 * closetime value is the margin in minutes before each time at which a button locks. The device's
 * 24-hour setting picks both the label format and the rule set, and each bind attaches click
 * listeners that carry the row's game.
 */
package app.login.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import app.viewmodel.DayListViewModel;

import com.obvivia.sattamatka.R;
import com.obvivia.sattamatka.retro_model.DayNightGameDTO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DayGameAdapter extends RecyclerView.Adapter<DayGameAdapter.DayGameViewHolder> {

    public Context context;
    /**
     * This is the caller's list as passed, not a copy; after changing it, notify the adapter so
     * rows rebind.
     */
    public List<DayNightGameDTO> games;
    /**
     * Read by the click listeners, which start the next screen with its context.
     */
    public DayListViewModel viewModel;

    public DayGameAdapter(Context context, List<DayNightGameDTO> inputList, DayListViewModel viewModel) {
        this.context = context;
        this.games = inputList;
        this.viewModel = viewModel;
    }

    @Override
    public DayGameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_day_listing, parent, false);
        return new DayGameViewHolder(view);
    }

    @SuppressLint({"SetTextI18n", "SimpleDateFormat"})
    @Override
    public void onBindViewHolder(DayGameViewHolder holder, int position) {
        DayNightGameDTO game = games.get(position);

        // Rows alternate backgrounds: positions 0, 2 and 4 use day_item_border, and the rest use
        // even_day_item_border.
        if (position % 2 == 0) {
            holder.rowContainer.setBackground(context.getResources().getDrawable(R.drawable.day_item_border));
        } else {
            holder.rowContainer.setBackground(context.getResources().getDrawable(R.drawable.even_day_item_border));
        }
        holder.gameNameText.setText(game.getName());

        Date endTime = null;
        Date todayDate = null;
        // Reads the device's 24-hour clock setting, which selects both the label format and the
        // locking rules below.
        boolean is24h = android.text.format.DateFormat.is24HourFormat(context);


        // Time rules apply only when isAutoDateTimeEnabled is true. Otherwise buttons keep whatever state the
        // recycled view had.
        if(AppUtils.isAutoDateTimeEnabled(context)) {
            Date openTime = null;
            Date currentTime = null;
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

            try {
                // Formatting now with HH:mm and parsing it back drops the date and the seconds.
                // This puts the current time on the same base day that parsing the game's HH:mm
                // strings gives, so the differences are minutes within one day.
                todayDate = sdf.parse(sdf.format(new Date()));
                openTime = sdf.parse(game.getStarttime());
                currentTime = sdf.parse(sdf.format(new Date()));
                endTime = sdf.parse(game.getEndtime());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // In 24-hour mode every game, morning ones included, uses the plain minute rule with
            // no 8 o'clock gate.
            if (is24h) {
                String startTxt = null;
                String endTxt = null;
                try {
                    startTxt = game.getStarttime();
                    endTxt = game.getEndtime();
                } catch (Exception e) {
                }

                holder.gameTimeText.setText(startTxt + " - " + endTxt);

                // When isRestrictedTime is true, both buttons are locked whatever the time.
                if (AppUtils.isRestrictedTime(context)) {

                    holder.openIcon.setVisibility(View.VISIBLE);
                    holder.openButton.setEnabled(false);
                    holder.openButton.setClickable(false);
                    holder.closeIcon.setVisibility(View.VISIBLE);
                    holder.closeButton.setEnabled(false);
                    holder.closeButton.setClickable(false);
                } else {
                    // Minutes until start: a 14:30 start at 13:45 gives 45. A start already passed
                    // gives a negative value, which locks the button for any non-negative margin.
                    long openDiff = (openTime.getTime() - todayDate.getTime()) / 1000 / 60;
                    // closetime is the lock margin in whole minutes. With 15, the 45-minute
                    // example stays open, while 10 minutes before the start it locks.
                    long openMinutes = Long.parseLong(game.getClosetime());
                    // Equal counts as locked, so 15 minutes before the start with a 15-minute
                    // margin disables open.
                    if (openDiff <= openMinutes) {
                        holder.openIcon.setVisibility(View.VISIBLE);
                        holder.openButton.setEnabled(false);
                        holder.openButton.setClickable(false);
                    } else {
                        holder.openIcon.setVisibility(View.INVISIBLE);
                        holder.openButton.setEnabled(true);
                        holder.openButton.setClickable(true);
                    }

                    // Minutes until the end: an end of 16:00 at 15:50 gives 10, which locks with a
                    // 15-minute margin.
                    long closeDiff = (endTime.getTime() - currentTime.getTime()) / 1000 / 60;
                    long closeMinutes = Long.parseLong(game.getClosetime());
                    if (closeDiff <= closeMinutes) {
                        holder.closeIcon.setVisibility(View.VISIBLE);
                        holder.closeButton.setEnabled(false);
                        holder.closeButton.setClickable(false);
                    } else {
                        holder.closeIcon.setVisibility(View.INVISIBLE);
                        holder.closeButton.setEnabled(true);
                        holder.closeButton.setClickable(true);
                    }
                }
            } else {

                // Labels are rebuilt in 12-hour form: 18:05 becomes 6:05 PM, 12:40 stays 12:40 PM,
                // 00:15 becomes 12:15 AM, and 09:30 keeps its leading zero as 09:30 AM.
                String[] start = game.getStarttime().split(":");
                String[] end = game.getEndtime().split(":");
                // 12 o'clock stays 12 PM, and 00 is 12 AM
                String startTxt = Integer.parseInt(start[0]) >= 12 ? String.valueOf(Integer.parseInt(start[0]) == 12 ? 12 : Integer.parseInt(start[0]) - 12) + ":" + start[1] + " PM" : (start[0].equals("00") ? "12" : start[0]) + ":" + start[1] + " AM";
                String endTxt = Integer.parseInt(end[0]) >= 12 ? String.valueOf(Integer.parseInt(end[0]) == 12 ? 12 : Integer.parseInt(end[0]) - 12) + ":" + end[1] + " PM" : (end[0].equals("00") ? "12" : end[0]) + ":" + end[1] + " AM";


                holder.gameTimeText.setText(startTxt + " - " + endTxt);

                // Only the start hour picks the rule set, so a game from 11:30 to 13:00 uses the
                // morning rules for both buttons.
                String startTimeParts[] = game.getStarttime().split(":");
                // Afternoon and evening games use the minute rule, and isRestrictedTime is applied after it so
                // it can override.
                if (Integer.parseInt(startTimeParts[0]) >= 12) {
                    long openDiff = (openTime.getTime() - todayDate.getTime()) / 1000 / 60;
                    long openMinutes = Long.parseLong(game.getClosetime());
                    if (openDiff <= openMinutes) {
                        holder.openIcon.setVisibility(View.VISIBLE);
                        holder.openButton.setEnabled(false);
                        holder.openButton.setClickable(false);
                    } else {
                        holder.openIcon.setVisibility(View.INVISIBLE);
                        holder.openButton.setEnabled(true);
                        holder.openButton.setClickable(true);
                    }

                    long closeDiff = (endTime.getTime() - currentTime.getTime()) / 1000 / 60;
                    long closeMinutes = Long.parseLong(game.getClosetime());
                    if (closeDiff <= closeMinutes) {
                        holder.closeIcon.setVisibility(View.VISIBLE);
                        holder.closeButton.setEnabled(false);
                        holder.closeButton.setClickable(false);
                    } else {
                        holder.closeIcon.setVisibility(View.INVISIBLE);
                        holder.closeButton.setEnabled(true);
                        holder.closeButton.setClickable(true);
                    }

                    if (AppUtils.isRestrictedTime(context)) {

                        holder.openIcon.setVisibility(View.VISIBLE);
                        holder.openButton.setEnabled(false);
                        holder.openButton.setClickable(false);
                        holder.closeIcon.setVisibility(View.VISIBLE);
                        holder.closeButton.setEnabled(false);
                        holder.closeButton.setClickable(false);
                    }
                } else {
                    // Measured in seconds here and divided by 60 below, which gives the same whole
                    // minutes as the other branches.
                    long openDiff = (openTime.getTime() - todayDate.getTime()) / 1000;
                    Date openNow = null;
                    try {
                        SimpleDateFormat nowFormat = new SimpleDateFormat("HH:mm");
                        openNow = nowFormat.parse(nowFormat.format(new Date()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // The current time is read again and formatted only to get its hour for the 8
                    // o'clock gate.
                    String openNowText = (new SimpleDateFormat("HH:mm")).format(openNow);
                    String openNowParts[] = openNowText.split(":");
                    // Opening is only allowed from 8 o'clock on
                    if (Integer.parseInt(openNowParts[0]) >= 8 && ((openDiff / 60) > Long.parseLong(game.getClosetime()))) {
                        holder.openIcon.setVisibility(View.INVISIBLE);
                        holder.openButton.setEnabled(true);
                        holder.openButton.setClickable(true);
                    } else {
                        holder.openIcon.setVisibility(View.VISIBLE);
                        holder.openButton.setEnabled(false);
                        holder.openButton.setClickable(false);
                    }

                    // The close button uses the same 8 o'clock gate and margin. At 07:50 with an
                    // end of 11:00 it stays locked, although 190 minutes remain.
                    long closeDiff = (endTime.getTime() - currentTime.getTime()) / 1000;
                    Date closeNow = null;
                    try {
                        SimpleDateFormat nowFormat = new SimpleDateFormat("HH:mm");
                        closeNow = nowFormat.parse(nowFormat.format(new Date()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    String closeNowText = (new SimpleDateFormat("HH:mm")).format(closeNow);
                    String closeNowParts[] = closeNowText.split(":");
                    if ((Integer.parseInt(closeNowParts[0]) >= 8) && ((closeDiff / 60) > Long.parseLong(game.getClosetime()))) {
                        holder.closeIcon.setVisibility(View.INVISIBLE);
                        holder.closeButton.setEnabled(true);
                        holder.closeButton.setClickable(true);
                    } else {
                        holder.closeIcon.setVisibility(View.VISIBLE);
                        holder.closeButton.setEnabled(false);
                        holder.closeButton.setClickable(false);
                    }
                    // This runs last, so the isRestrictedTime lock overrides the time rules above.
                    if (AppUtils.isRestrictedTime(context)) {

                        holder.openIcon.setVisibility(View.VISIBLE);
                        holder.openButton.setEnabled(false);
                        holder.openButton.setClickable(false);
                        holder.closeIcon.setVisibility(View.VISIBLE);
                        holder.closeButton.setEnabled(false);
                        holder.closeButton.setClickable(false);
                    }
                }
            }
        }

        holder.gameCodeText.setText(game.getGamecode());



        // New listeners on every bind carry this row's game, so a recycled holder never opens the
        // game it showed before.
        holder.openButton.setOnClickListener(new DayOpenClickListener(this, game));

        holder.closeButton.setOnClickListener(new DayCloseClickListener(this, game));

    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    /**
     * Holds a row's views. In each branch above, a lock icon is made visible exactly when its
     * button is disabled.
     */
    public class DayGameViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout rowContainer;
        public TextView gameNameText;
        public TextView gameTimeText;
        public TextView gameCodeText;
        public Button openButton;
        public Button closeButton;
        public ImageView openIcon;
        public ImageView closeIcon;

        /**
         * Views are looked up once per holder so that binding does not repeat findViewById.
         */
        public DayGameViewHolder(View view) {
            super(view);
            rowContainer=view.findViewById(R.id.row_container);
            gameCodeText = view.findViewById(R.id.txtGameCode);
            gameNameText = view.findViewById(R.id.txtGameName);
            gameTimeText = view.findViewById(R.id.txtGameTime);
            openButton = view.findViewById(R.id.btnOpen);
            closeButton = view.findViewById(R.id.btnClose);
            openIcon = view.findViewById(R.id.imgOpen);
            closeIcon = view.findViewById(R.id.imgClose);
        }
    }
}
