/*
 * Binds a list of game records to a RecyclerView, one row per record, showing its name, code,
 * start-to-end time and a pair of Open and Close buttons with lock icons. While the device reports
 * a network connection, each bind compares the current clock time with the record's start and end
 * times. Open or Close is disabled, and its icon shown, once the minutes left drop to the record's
 * closetime value or below. Ends in the midnight hour, and on 12-hour devices starts before noon,
 * follow separate clock-window rules. A restricted-time check applied after the per-button rules
 * locks both buttons.
 */
package app.login.view.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.obvivia.sattamatka.R;
import com.obvivia.sattamatka.retro_model.DayNightGameDTO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.viewmodel.NightListViewModel;
import app.util.ViewUtils;

/**
 * Each bind fully recomputes a row's background, text, button state and listeners from the record
 * at that position and the current clock.
 */
public class NightGameAdapter extends RecyclerView.Adapter<NightGameAdapter.NightGameViewHolder> {

    /**
     * Used for drawables and for the 24-hour, network and restricted-time checks during binding.
     */
    public Context context;
    /**
     * Backing list, indexed directly by adapter position; its size is the item count.
     */
    public List<DayNightGameDTO> games;
    public NightListViewModel viewModel;

    @NonNull
    @Override
    public NightGameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the row's layout params be resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate
                (R.layout.item_night_listing,parent,false);
        return new NightGameViewHolder(view);
    }

    /**
     * The given list reference is stored as is, so the adapter reads that same list on every bind.
     */
    public NightGameAdapter(Context context, List<DayNightGameDTO> games, NightListViewModel viewModel) {
        this.context = context;
        this.games = games;
        this.viewModel = viewModel;
    }

    @Override
    public void onBindViewHolder(@NonNull NightGameViewHolder holder, int position) {

        // position comes from RecyclerView and is within 0 to games.size() - 1.
        DayNightGameDTO gameData = games.get(position);

        // Rows alternate borders by position parity. Both branches set a background, so a recycled
        // row never keeps the previous row's border.
        if (position % 2 == 0) {
            holder.rowContainer.setBackground(context.getResources().getDrawable(R.drawable.day_item_border));
        } else {
            holder.rowContainer.setBackground(context.getResources().getDrawable(R.drawable.even_day_item_border));
        }

        holder.gameNameText.setText(gameData.getName());

        Date currentTime = null;
        Date gameStartTime = null;
        Date nightCurrentTime = null;
        Date nightEndTime = null;
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

        try {
            // Formatting now as "HH:mm" and parsing it back drops the date and seconds, leaving
            // today's clock time on the same base day that the game's "HH:mm" strings parse to.
            // Differences between these Dates are therefore within one day.
            currentTime = sdf.parse(sdf.format(new Date()));
            gameStartTime = sdf.parse(gameData.getStarttime());
            // Same value as currentTime, kept separately for the end-time comparisons.
            nightCurrentTime = sdf.parse(sdf.format(new Date()));
            nightEndTime = sdf.parse(gameData.getEndtime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Reads the device's user setting; it chooses both how the times are displayed and which
        // set of button rules below applies.
        boolean isTwenyFourH = DateFormat.is24HourFormat(context);
        String formattedStartTime = null, formattedEndTime = null;
        // When offline, the time text and button states are not touched in this bind; the code
        // text and click listeners are still set below.
        if (AppUtils.isNetworkConnected(context)){
            if(isTwenyFourH) {
                // The raw strings are shown unchanged, e.g. "21:00 - 22:30".
                holder.gameTimeText.setText(gameData.getStarttime() + " - " + gameData.getEndtime());
                // minutes left until the game starts
                long timeDiff_day = (gameStartTime.getTime() - currentTime.getTime()) / 1000;
                // Integer division truncates, so 89 seconds gives 1 minute; after the start time
                // the value is negative.
                long min_Day = timeDiff_day / 60;
                // closetime is read as minutes. With start 21:00 and closetime "15", at 20:46
                // there are 14 minutes left, 14 <= 15, so Open is disabled and its icon shown; at
                // 20:40 it is 20 and Open is enabled.
                if (min_Day <= Long.parseLong(gameData.getClosetime())) {
                    holder.openButton.setEnabled(false);
                    holder.openButton.setClickable(false);
                    holder.openImage.setVisibility(View.VISIBLE);
                } else {
                    holder.openButton.setEnabled(true);
                    holder.openButton.setClickable(true);
                    holder.openImage.setVisibility(View.INVISIBLE);

                }
                // Only the hour text is compared with "00"; the minute text is used in the
                // midnight branch.
                String nightEndTimeSplit[] = gameData.getEndtime().split(":");
                // An end of "00:xx" parses to the start of the base day, so from an evening clock
                // this difference is negative. That is why such ends take the separate
                // clock-window branch below instead of this value.
                long timeDiff_night = (nightEndTime.getTime() - nightCurrentTime.getTime()) / 1000;
                boolean closeEnabled = true;
                long min_Night = timeDiff_night / 60;

                // games ending just after midnight
                if (nightEndTimeSplit[0].equalsIgnoreCase("00")) {
                    Log.i("qwerty ", String.valueOf(position));
                    int minute;
                    // End minutes 00 to 30 get a clock window; 31 to 59 fall to the else branch
                    // and lock Close outright.
                    if (Integer.parseInt(nightEndTimeSplit[1]) <= 30) {
                        Calendar calendar = Calendar.getInstance();
                        // HOUR_OF_DAY reads 0 only in the midnight hour.
                        int hour = calendar.get(Calendar.HOUR_OF_DAY);
                        minute = calendar.get(Calendar.MINUTE);
                        // Example with end 00:20: at 00:10, 10 - 20 = -10 < 5 locks Close; at
                        // 00:25, 5 is not < 5, so Close is enabled; at 22:00 the hour is not 0, so
                        // Close is enabled.
                        if (hour == 0 && minute - Integer.parseInt(nightEndTimeSplit[1]) < 5) {
                            holder.closeImage.setVisibility(View.VISIBLE);
                            closeEnabled = false;
                        } else {
                            holder.closeImage.setVisibility(View.INVISIBLE);
                            closeEnabled = true;
                        }
                    } else {
                        // End minute 31 to 59 locks Close whatever the current time.
                        holder.closeImage.setVisibility(View.VISIBLE);
                        closeEnabled = false;
                    }

                    // Close is taken from closeEnabled alone, as on the 12-hour clock; the
                    // restricted-time check that follows can still override it.
                    holder.closeButton.setEnabled(closeEnabled);
                    holder.closeButton.setClickable(closeEnabled);

                    Log.i("qwerty ", String.valueOf(position));
                    // Runs after the Close decision so, when restricted, both buttons end up
                    // disabled regardless of the timing rules.
                    if (AppUtils.isRestrictedTime(context)) {
                        holder.openImage.setVisibility(View.VISIBLE);
                        holder.openButton.setEnabled(false);
                        holder.openButton.setClickable(false);
                        holder.closeImage.setVisibility(View.VISIBLE);
                        holder.closeButton.setEnabled(false);
                        holder.closeButton.setClickable(false);
                    }
                } else {
                    // Here the restricted check comes first, so the minute rule only applies
                    // outside restricted time.
                    if (AppUtils.isRestrictedTime(context)) {
                        holder.openImage.setVisibility(View.VISIBLE);
                        holder.openButton.setEnabled(false);
                        holder.openButton.setClickable(false);
                        holder.closeImage.setVisibility(View.VISIBLE);
                        holder.closeButton.setEnabled(false);
                        holder.closeButton.setClickable(false);
                    } else if (min_Night <= Long.parseLong(gameData.getClosetime())) {
                        holder.closeImage.setVisibility(View.VISIBLE);
                        holder.closeButton.setEnabled(false);
                        holder.closeButton.setClickable(false);
                    } else {
                        holder.closeImage.setVisibility(View.INVISIBLE);
                        holder.closeButton.setEnabled(true);
                        holder.closeButton.setClickable(true);
                    }
                }

            } else {
                String nightStartSplit[] = gameData.getStarttime().split(":");
                String nightEndSplit[] = gameData.getEndtime().split(":");
                // Assigned inside each branch below before being read.
                long timeDiff_day, min_Day;
                // Hours from 13 upward are shown as PM with 12 subtracted, so 21:05 displays as
                // "9:05 PM"; 12:30 is "12:30 PM" and 00:30 "12:30 AM". Other hours below 12 keep
                // their original two-digit text.
                if (Integer.parseInt(nightStartSplit[0]) >= 12) {
                    formattedStartTime = ViewUtils.formatTime(new StringBuilder().append(String.valueOf(Integer.parseInt(nightStartSplit[0]) == 12 ? 12 : Integer.parseInt(nightStartSplit[0]) - 12)).append(":"), nightStartSplit[1], " PM");
                } else {
                    formattedStartTime = ViewUtils.formatTime(new StringBuilder().append(nightStartSplit[0].equals("00") ? "12" : nightStartSplit[0]).append(":"), nightStartSplit[1], " AM");
                }

                if (Integer.parseInt(nightEndSplit[0]) >= 12) {
                    // Same hour conversion as the start, built by string concatenation: 23:45
                    // becomes "11:45 PM" and 00:15 becomes "12:15 AM".
                    formattedEndTime = (Integer.parseInt(nightEndSplit[0]) == 12 ? 12 : Integer.parseInt(nightEndSplit[0]) - 12) + ":" + nightEndSplit[1] + " PM";
                } else {
                    formattedEndTime = (nightEndSplit[0].equals("00") ? "12" : nightEndSplit[0]) + ":" + nightEndSplit[1] + " AM";
                }
                holder.gameTimeText.setText(formattedStartTime + " - " + formattedEndTime);

                String nightStartSplitTime[] = gameData.getStarttime().split(":");
                String nightEndSplitTime[] = gameData.getEndtime().split(":");
                // Starts from 12:00 to 23:59 use the same minutes-until-start rule as the 24-hour
                // path; starts before noon go to the else branch with an 08:00 gate.
                if (Integer.parseInt(nightStartSplitTime[0]) >= 12) {
                    timeDiff_day = (gameStartTime.getTime() - currentTime.getTime()) / 1000;
                    min_Day = timeDiff_day / 60;
                    long perDay = Long.parseLong(gameData.getClosetime());

                    // With start 19:00 and closetime "5", at 18:56 there are 4 minutes left, so
                    // Open is disabled.
                    if (min_Day <= perDay) {
                        holder.openButton.setEnabled(false);
                        holder.openButton.setClickable(false);
                        holder.openImage.setVisibility(View.VISIBLE);
                    } else {
                        holder.openButton.setEnabled(true);
                        holder.openButton.setClickable(true);
                        holder.openImage.setVisibility(View.INVISIBLE);
                    }
                    long timeDiff_night = (nightEndTime.getTime() - nightCurrentTime.getTime()) / 1000;
                    boolean closeEnabled = true;
                    long min_Night = timeDiff_night / 60;

                    // The after-midnight end check sets Close from the clock alone; the minute
                    // difference is not consulted for Close here.
                    if (nightEndSplitTime[0].equalsIgnoreCase("00")) {
                        int minute;
                        if (Integer.parseInt(nightEndSplitTime[1]) <= 30) {
                            Calendar calendar = Calendar.getInstance();
                            int hour = calendar.get(Calendar.HOUR_OF_DAY);
                            minute = calendar.get(Calendar.MINUTE);
                            // Same 5-minute window as the 24-hour path: with end 00:30, Close
                            // stays locked from 00:00 until 00:34 and is enabled from 00:35.
                            if (hour == 0 && minute - Integer.parseInt(nightEndSplitTime[1]) < 5) {
                                holder.closeImage.setVisibility(View.VISIBLE);
                                closeEnabled = false;
                            } else {
                                holder.closeImage.setVisibility(View.INVISIBLE);
                                closeEnabled = true;
                            }
                        } else {
                            holder.closeImage.setVisibility(View.VISIBLE);
                            closeEnabled = false;
                        }

                        holder.closeButton.setEnabled(closeEnabled);
                        holder.closeButton.setClickable(closeEnabled);

                        // Applied last in this branch, so restricted time locks both buttons after
                        // the Close decision.
                        if (AppUtils.isRestrictedTime(context)) {
                            holder.openImage.setVisibility(View.VISIBLE);
                            holder.openButton.setEnabled(false);
                            holder.openButton.setClickable(false);
                            holder.closeImage.setVisibility(View.VISIBLE);
                            holder.closeButton.setEnabled(false);
                            holder.closeButton.setClickable(false);
                        }
                    } else {
                        // Close locks once the minutes to end reach closetime or fewer; past the
                        // end the value is negative and stays locked.
                        if (min_Night <= Long.parseLong(gameData.getClosetime())) {
                            holder.closeImage.setVisibility(View.VISIBLE);
                            holder.closeButton.setEnabled(false);
                            holder.closeButton.setClickable(false);
                        } else {
                            holder.closeImage.setVisibility(View.INVISIBLE);
                            holder.closeButton.setEnabled(true);
                            holder.closeButton.setClickable(true);
                        }
                        long perNight = Long.parseLong(gameData.getClosetime());

                        if (min_Day <= perNight) {
                            holder.openImage.setVisibility(View.VISIBLE);
                            holder.openButton.setEnabled(false);
                            holder.openButton.setClickable(false);
                        } else {
                            holder.openImage.setVisibility(View.INVISIBLE);
                            holder.openButton.setEnabled(true);
                            holder.openButton.setClickable(true);
                        }
                        // Checked after both Open and Close are set, so restricted time overrides
                        // them.
                        if (AppUtils.isRestrictedTime(context)) {
                            holder.openImage.setVisibility(View.VISIBLE);
                            holder.openButton.setEnabled(false);
                            holder.openButton.setClickable(false);
                            holder.closeImage.setVisibility(View.VISIBLE);
                            holder.closeButton.setEnabled(false);
                            holder.closeButton.setClickable(false);
                        }
                    }
                } else {
                    // Start hours 00 to 11, where Open depends on either the midnight window or an
                    // 08:00 gate.
                    String nightSplitTime[] = gameData.getStarttime().split(":");
                    timeDiff_day = (gameStartTime.getTime() - currentTime.getTime()) / 1000;
                    if (nightSplitTime[0].equalsIgnoreCase("00")) {
                        int minute;
                        // Start minutes 00 to 30 use a 5-minute window against the clock; 31 to 59
                        // lock Open outright.
                        if (Integer.parseInt(nightSplitTime[1]) <= 30) {
                            Calendar calendar = Calendar.getInstance();
                            int hour = calendar.get(Calendar.HOUR_OF_DAY);
                            minute = calendar.get(Calendar.MINUTE);
                            // Example with start 00:15: at 00:12, 12 - 15 = -3 < 5 locks Open; at
                            // 00:20, 5 is not < 5, so Open is enabled; outside hour 0 it is
                            // enabled.
                            if (hour == 0 && minute - Integer.parseInt(nightSplitTime[1]) < 5) {
                                holder.openImage.setVisibility(View.VISIBLE);
                                holder.openButton.setEnabled(false);
                                holder.openButton.setClickable(false);
                            } else {
                                holder.openImage.setVisibility(View.INVISIBLE);
                                holder.openButton.setEnabled(true);
                                holder.openButton.setClickable(true);
                            }
                        } else {
                            holder.openImage.setVisibility(View.VISIBLE);
                            holder.openButton.setEnabled(false);
                            holder.openButton.setClickable(false);
                        }


                    } else {
                        // Builds the current clock time the same way as currentTime, here to read
                        // its hour text.
                        SimpleDateFormat sdf_am = new SimpleDateFormat("HH:mm");
                        Date currentAmTime = null;
                        try {
                            currentAmTime = sdf_am.parse(sdf_am.format(new Date()));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        String currentSplitTime[] = sdf_am.format(currentAmTime).split(":");
                        Log.i("qwerty date", currentSplitTime[0]);
                        min_Day = timeDiff_day / 60;
                        // Before 08:00 Open is locked regardless of the start. From 08:00 it
                        // follows the minutes rule: with start 10:00 and closetime "15", 09:50
                        // leaves 10 minutes and locks Open, and 09:30 leaves 30 and enables it.
                        if (Integer.parseInt(currentSplitTime[0]) >= 8) {
                            long perDay = Long.parseLong(gameData.getClosetime());
                            if (min_Day > perDay) {
                                holder.openImage.setVisibility(View.INVISIBLE);
                                holder.openButton.setEnabled(true);
                                holder.openButton.setClickable(true);
                            } else {
                                holder.openImage.setVisibility(View.VISIBLE);
                                holder.openButton.setEnabled(false);
                                holder.openButton.setClickable(false);
                            }
                        } else {
                            holder.openImage.setVisibility(View.VISIBLE);
                            holder.openButton.setEnabled(false);
                            holder.openButton.setClickable(false);
                        }


                    }
                    // Close is decided next, independently of the Open outcome above.
                    String nightEndTimeParts[] = gameData.getEndtime().split(":");
                    long timeDiff_night = (nightEndTime.getTime() - nightCurrentTime.getTime()) / 1000;
                    boolean closeEnabled = true;

                    if (nightEndTimeParts[0].equalsIgnoreCase("00")) {

                        int minute;
                        // As with the start, end minutes 00 to 30 get a clock window and 31 to 59
                        // lock Close outright.
                        if (Integer.parseInt(nightEndTimeParts[1]) <= 30) {
                            Calendar calendar = Calendar.getInstance();
                            int hour = calendar.get(Calendar.HOUR_OF_DAY);
                            minute = calendar.get(Calendar.MINUTE);
                            // This end-time window is 59 minutes rather than 5. With an end of
                            // 00:10, Close stays closed from 00:00 through 00:59.
                            if (hour == 0 && minute - Integer.parseInt(nightEndTimeParts[1]) < 59) {
                                holder.closeImage.setVisibility(View.VISIBLE);
                                closeEnabled = false;
                            } else {
                                holder.closeImage.setVisibility(View.INVISIBLE);
                                closeEnabled = true;
                            }
                        } else {
                            holder.closeImage.setVisibility(View.VISIBLE);
                            closeEnabled = false;
                        }

                        // Close follows closeEnabled alone here; the restricted-time check after
                        // this if/else can still override it.
                        holder.closeButton.setEnabled(closeEnabled);
                        holder.closeButton.setClickable(closeEnabled);

                    } else {
                        SimpleDateFormat sdf_am_end = new SimpleDateFormat("HH:mm");
                        Date currentAmTime = null;
                        try {
                            currentAmTime = sdf_am_end.parse(sdf_am_end.format(new Date()));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Only the hour text of the current time is used, for the 08:00 gate.
                        String currentSplitTime[] = sdf_am_end.format(currentAmTime).split(":");
                        Log.i("qwerty date", currentSplitTime[0]);
                        // Still in seconds; the division by 60 happens in the comparison below.
                        long min_Night_ = timeDiff_night;
                        // Before 08:00 Close is locked regardless of the end time.
                        if (Integer.parseInt(currentSplitTime[0]) >= 8) {
                            long perNight = Long.parseLong(gameData.getClosetime());
                            // With end 11:00 and closetime "10", at 10:40 that is 1200 s / 60 = 20
                            // minutes, 20 > 10, so Close is enabled; at 10:52 it is 8 and Close is
                            // locked.
                            if (min_Night_ / 60 > perNight) {
                                holder.closeImage.setVisibility(View.INVISIBLE);
                                holder.closeButton.setEnabled(true);
                                holder.closeButton.setClickable(true);
                            } else {
                                holder.closeImage.setVisibility(View.VISIBLE);
                                holder.closeButton.setEnabled(false);
                                holder.closeButton.setClickable(false);

                            }
                        } else {
                            holder.closeImage.setVisibility(View.VISIBLE);
                            holder.closeButton.setEnabled(false);
                            holder.closeButton.setClickable(false);
                        }
                    }
                    // Covers the whole before-noon start branch and is applied last, so it
                    // overrides both buttons.
                    if (AppUtils.isRestrictedTime(context)) {
                        holder.openImage.setVisibility(View.VISIBLE);
                        holder.openButton.setEnabled(false);
                        holder.openButton.setClickable(false);
                        holder.closeImage.setVisibility(View.VISIBLE);
                        holder.closeButton.setEnabled(false);
                        holder.closeButton.setClickable(false);
                    }
                }
            }

        }


        // Set on every bind, whether or not the network check passed.
        holder.gameCodeText.setText(gameData.getGamecode());

        // New listeners are created on each bind with this row's record, so a recycled holder's
        // buttons act on the record currently shown rather than the one it showed before.
        holder.openButton.setOnClickListener(new NightOpenClickListener(this,gameData));
        holder.closeButton.setOnClickListener(new NightCloseClickListener(this,gameData));
    }

    @Override
    public int getItemCount() {
        // Reads the list size at call time, so the count follows whatever the stored list holds.
        return games.size();
    }

    /**
     * Holds the row's views, looked up once when the row is inflated and reused on every bind of
     * that holder.
     */
    public class NightGameViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout rowContainer ;
        public TextView gameCodeText;
        public TextView gameNameText;
        public TextView gameTimeText;
        public Button openButton;
        public Button closeButton;
        public ImageView openImage;
        public ImageView closeImage;

        /**
         * Ids come from the item_night_listing layout inflated in onCreateViewHolder; each field
         * is assigned once here and then only read by onBindViewHolder.
         */
        public NightGameViewHolder(@NonNull View itemView) {
            super(itemView);
            rowContainer = itemView.findViewById(R.id.row_container);
            gameCodeText = itemView.findViewById(R.id.txtGameCode);
            gameNameText = itemView.findViewById(R.id.txtGameName);
            gameTimeText = itemView.findViewById(R.id.txtGameTime);
            openButton = itemView.findViewById(R.id.btnOpen);
            closeButton = itemView.findViewById(R.id.btnClose);
            openImage = itemView.findViewById(R.id.imgOpen);
            closeImage = itemView.findViewById(R.id.imgClose);
        }
    }
}
