/*
 * Turns one player history payload into list rows, one per entry of the history object's main
 * list, each showing five bet types split into open and close. RecyclerView asks getItemCount for
 * the row count, builds HistoryViewHolder instances that cache the row's text views, then calls
 * onBindViewHolder per position. Binding takes the row's dnname and, for each bet type, scans that
 * type's whole list for entries with the same game name, the adapter's mode and the type's label.
 * Matching entries become a text listing and an integer total in the open and close views.
 */
package app.history.ui.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvivia.sattamatka.R;
import com.obvivia.sattamatka.retro_model.SMPlayerHistoryDTO;

import app.util.ViewUtils;
import app.playerhistory.PlayerHistoryViewModel;

/**
 * Adapter that binds a player history payload into a list where each
 * entry displays open and close totals per bet type.
 */
public class PlayerHistoryAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read on every bind and by getItemCount; null gives an empty list, and assigning a new
     * payload changes what later binds show.
     */
    public SMPlayerHistoryDTO playerHistory;
    /**
     * Compared case-insensitively with each entry's game mode; a null mode matches no entry, since
     * equalsIgnoreCase(null) returns false.
     */
    public String gameMode;

    /**
     * Creates a new adapter instance.
     *
     * @param context       originating context (unused)
     * @param playerHistory aggregated history result
     * @param viewModel     unused
     * @param mode          game mode used for filtering per bet type
     */
    public PlayerHistoryAdapter(Context context, SMPlayerHistoryDTO playerHistory, PlayerHistoryViewModel viewModel, String mode) {
        // Only the payload and mode are kept; the context and view model arguments are not stored
        // anywhere.
        this.playerHistory = playerHistory;
        this.gameMode = mode;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout and one holder type serve every position, which is what lets onBindViewHolder
        // cast the holder without checking the view type. attachToRoot is false because
        // RecyclerView adds the item view to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_player_history_details, parent, false);
        return new HistoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
        // The row's key is the dnname of the main-list entry at this position; every section below
        // matches its entries against it, so each bind scans all five section lists in full,
        // costing rows times entries comparisons overall.
        historyViewHolder.gameName.setText(playerHistory.getHistoryObj().getHistDTOArrayList().get(position).getDnname());
        // DALTATEC
        if (playerHistory.getHistoryObj().getDaltatecHistDTOArrayList() != null && playerHistory.getHistoryObj().getDaltatecHistDTOArrayList().size() > 0) {
            // These locals start fresh on each bind, so no text or total leaks in from another row
            // that used this holder. When the DALTATEC list is null or empty this whole block is
            // skipped and its two views are not written during this bind.
            String open = "";
            String close = "";
            int openAmount = 0;
            int closeAmount = 0;
            // An entry counts only if game name, mode and the DALTATEC label all match, each
            // ignoring case; an entry whose state is neither OPEN nor CLOSE is skipped entirely.
            for (int index = 0; index < playerHistory.getHistoryObj().getDaltatecHistDTOArrayList().size(); index++) {
                if (ViewUtils.getDaltatecHistAt(playerHistory, index).getGamename().equalsIgnoreCase(playerHistory.getHistoryObj().getHistDTOArrayList().get(position).getDnname())
                        && ViewUtils.getDaltatecHistAt(playerHistory, index).getGamemode().equalsIgnoreCase(gameMode)
                        && ViewUtils.getDaltatecHistAt(playerHistory, index).getGametype().equalsIgnoreCase("DALTATEC")
                ) {
                    // Matching entries are routed by state; each one appends its selected number,
                    // " -> ", its amount and ",\n" to the open or close listing.
                    if (ViewUtils.getDaltatecHistAt(playerHistory, index).getGamestate().equalsIgnoreCase("OPEN")) {
                        open = ViewUtils.toStringBuilder(open)
                                .append(ViewUtils.getDaltatecHistAt(playerHistory, index).getNumberSelected()).append(" -> ")
                                .append(ViewUtils.getDaltatecHistAt(playerHistory, index).getAmount()).append(",\n").toString();
                        // The amount string must be a decimal integer or Integer.parseInt throws
                        // and the bind fails. Example: matching OPEN amounts "10" and "25" leave
                        // openAmount at 35.
                        openAmount = Integer.parseInt(ViewUtils.getDaltatecHistAt(playerHistory, index).getAmount()) + openAmount;
                    } else if (ViewUtils.getDaltatecHistAt(playerHistory, index).getGamestate().equalsIgnoreCase("CLOSE")) {
                        close = ViewUtils.toStringBuilder(close)
                                .append(ViewUtils.getDaltatecHistAt(playerHistory, index).getNumberSelected()).append(" -> ")
                                .append(ViewUtils.getDaltatecHistAt(playerHistory, index).getAmount()).append(",\n").toString();
                        closeAmount = Integer.parseInt(ViewUtils.getDaltatecHistAt(playerHistory, index).getAmount()) + closeAmount;
                    }
                }
            }
            // The final strings stay empty unless the listing holds non-whitespace text, so the
            // ViewUtils separator helper only runs when at least one entry matched.
            String openFinal = "";
            String closeFinal = "";
            if (open.trim().length() > 0) {
                openFinal = ViewUtils.removeTrailingSeparator(open, -1, open.trim(), 0);
            }
            // The open view is written even when nothing matched; the text is then built from an
            // empty listing and the total 0.
            historyViewHolder.daltatecOpenTotal.setText(ViewUtils.appendSeparator(openFinal, "\nAmt. ").append(String.valueOf(openAmount)).toString());
            if (close.trim().length() > 0) {
                closeFinal = ViewUtils.removeTrailingSeparator(close, -1, close.trim(), 0);
            }
            // The close view is filled the same way from its own listing and total, independently
            // of the open side.
            historyViewHolder.daltatecCloseTotal.setText(ViewUtils.appendSeparator(closeFinal, "\nAmt. ").append(String.valueOf(closeAmount)).toString());
        }
        // JODI
        if (playerHistory.getHistoryObj().getJodiHistDTOArrayList() != null && playerHistory.getHistoryObj().getJodiHistDTOArrayList().size() > 0) {
            // Same scheme as the DALTATEC section, applied to JODI entries.
            String open = "";
            String close = "";
            int openAmount = 0;
            int closeAmount = 0;
            // JODI entries are filtered by the same three rules, with JODI as the label.
            for (int index = 0; index < playerHistory.getHistoryObj().getJodiHistDTOArrayList().size(); index++) {
                if (ViewUtils.getJodiHistAt(playerHistory, index).getGamename().equalsIgnoreCase(playerHistory.getHistoryObj().getHistDTOArrayList().get(position).getDnname())
                        && ViewUtils.getJodiHistAt(playerHistory, index).getGamemode().equalsIgnoreCase(gameMode)
                        && ViewUtils.getJodiHistAt(playerHistory, index).getGametype().equalsIgnoreCase("JODI")) {
                    if (ViewUtils.getJodiHistAt(playerHistory, index).getGamestate().equalsIgnoreCase("OPEN")) {
                        // JODI lines show the pair as left value, a colon and right value; left
                        // "3", right "8" and amount "50" append "3:8 -> 50,\n".
                        open = ViewUtils.toStringBuilder(open)
                                .append(ViewUtils.getJodiHistAt(playerHistory, index).getLeftValue())
                                .append(":")
                                .append(ViewUtils.getJodiHistAt(playerHistory, index).getRightValue())
                                .append(" -> ")
                                .append(ViewUtils.getJodiHistAt(playerHistory, index).getAmount())
                                .append(",\n")
                                .toString();
                        // The total sums the parsed amounts as in DALTATEC, so OPEN amounts "50"
                        // and "20" give 70.
                        openAmount = Integer.parseInt(ViewUtils.getJodiHistAt(playerHistory, index).getAmount()) + openAmount;
                    } else if (ViewUtils.getJodiHistAt(playerHistory, index).getGamestate().equalsIgnoreCase("CLOSE")) {
                        close = ViewUtils.toStringBuilder(close)
                                .append(ViewUtils.getJodiHistAt(playerHistory, index).getLeftValue())
                                .append(":")
                                .append(ViewUtils.getJodiHistAt(playerHistory, index).getRightValue())
                                .append(" -> ")
                                .append(ViewUtils.getJodiHistAt(playerHistory, index).getAmount())
                                .append(",\n")
                                .toString();
                        closeAmount = Integer.parseInt(ViewUtils.getJodiHistAt(playerHistory, index).getAmount()) + closeAmount;
                    }
                }
            }
            String openFinal = "";
            String closeFinal = "";
            if (open.trim().length() > 0) {
                openFinal = ViewUtils.removeTrailingSeparator(open, -1, open.trim(), 0);
            }
            historyViewHolder.jodiOpenTotal.setText(ViewUtils.appendSeparator(openFinal, "\nAmt. ").append(String.valueOf(openAmount)).toString());
            if (close.trim().length() > 0) {
                closeFinal = ViewUtils.removeTrailingSeparator(close, -1, close.trim(), 0);
            }
            historyViewHolder.jodiCloseTotal.setText(ViewUtils.appendSeparator(closeFinal, "\nAmt. ").append(String.valueOf(closeAmount)).toString());
        }
        // PATTI
        if (playerHistory.getHistoryObj().getPattiHistDTOArrayList() != null && playerHistory.getHistoryObj().getPattiHistDTOArrayList().size() > 0) {
            String open = "";
            String close = "";
            int openAmount = 0;
            int closeAmount = 0;
            // PATTI uses the same filter with the PATTI label.
            for (int index = 0; index < playerHistory.getHistoryObj().getPattiHistDTOArrayList().size(); index++) {
                if (ViewUtils.getPattiHistAt(playerHistory, index).getGamename().equalsIgnoreCase(playerHistory.getHistoryObj().getHistDTOArrayList().get(position).getDnname())
                        && ViewUtils.getPattiHistAt(playerHistory, index).getGamemode().equalsIgnoreCase(gameMode)
                        && ViewUtils.getPattiHistAt(playerHistory, index).getGametype().equalsIgnoreCase("PATTI")
                ) {
                    if (ViewUtils.getPattiHistAt(playerHistory, index).getGamestate().equalsIgnoreCase("OPEN")) {
                        // PATTI lines use the entry's section value where the other types show a
                        // selected number, e.g. section "123" with amount "5" appends "123 ->
                        // 5,\n".
                        open = ViewUtils.toStringBuilder(open).append(ViewUtils.getPattiHistAt(playerHistory, index).getSectionValue()).append(" -> ").append(ViewUtils.getPattiHistAt(playerHistory, index).getAmount())
                                .append(",\n").toString();
                        // The PATTI total is the sum of parsed amounts; a non-numeric amount
                        // throws NumberFormatException.
                        openAmount = Integer.parseInt(ViewUtils.getPattiHistAt(playerHistory, index).getAmount()) + openAmount;
                    } else if (ViewUtils.getPattiHistAt(playerHistory, index).getGamestate().equalsIgnoreCase("CLOSE")) {
                        close = ViewUtils.toStringBuilder(close).append(ViewUtils.getPattiHistAt(playerHistory, index).getSectionValue()).append(" -> ")
                                .append(ViewUtils.getPattiHistAt(playerHistory, index).getAmount()).append(",\n").toString();
                        closeAmount = Integer.parseInt(ViewUtils.getPattiHistAt(playerHistory, index).getAmount()) + closeAmount;
                    }
                }
            }
            String openFinal = "";
            String closeFinal = "";
            if (open.trim().length() > 0) {
                openFinal = ViewUtils.removeTrailingSeparator(open, -1, open.trim(), 0);
            }
            historyViewHolder.pattiOpenTotal.setText(ViewUtils.appendSeparator(openFinal, "\nAmt. ").append(String.valueOf(openAmount)).toString());
            if (close.trim().length() > 0) {
                closeFinal = ViewUtils.removeTrailingSeparator(close, -1, close.trim(), 0);
            }
            historyViewHolder.pattiCloseTotal.setText(ViewUtils.appendSeparator(closeFinal, "\nAmt. ").append(String.valueOf(closeAmount)).toString());
        }
        // GP
        if (playerHistory.getHistoryObj().getGpHistDTOArrayList() != null && playerHistory.getHistoryObj().getGpHistDTOArrayList().size() > 0) {
            String open = "";
            String close = "";
            int openAmount = 0;
            int closeAmount = 0;
            // GP entries are filtered by name, mode and the GP label like the other sections.
            for (int index = 0; index < playerHistory.getHistoryObj().getGpHistDTOArrayList().size(); index++) {
                if (ViewUtils.getGpHistAt(playerHistory, index).getGamename().equalsIgnoreCase(playerHistory.getHistoryObj().getHistDTOArrayList().get(position).getDnname())
                        && ViewUtils.getGpHistAt(playerHistory, index).getGamemode().equalsIgnoreCase(gameMode)
                        && ViewUtils.getGpHistAt(playerHistory, index).getGametype().equalsIgnoreCase("GP")
                ) {
                    if (ViewUtils.getGpHistAt(playerHistory, index).getGamestate().equalsIgnoreCase("OPEN")) {
                        // GP lines display the selected number and amount, but the totals below
                        // come from other fields.
                        open = ViewUtils.toStringBuilder(open)
                                .append(ViewUtils.getGpHistAt(playerHistory, index).getNumberSelected())
                                .append(" -> ")
                                .append(ViewUtils.getGpHistAt(playerHistory, index).getAmount())
                                .append(",\n")
                                .toString();
                        // The open total adds the parsed sp and jp values rather than the
                        // displayed amount; sp "3" and jp "7" add 10 whatever the amount shows.
                        // Both strings must parse as integers.
                        openAmount = Integer.parseInt(ViewUtils.getGpHistAt(playerHistory, index).getSpValue())
                                + openAmount
                                + Integer.parseInt(ViewUtils.getGpHistAt(playerHistory, index).getJpValue());
                    } else if (ViewUtils.getGpHistAt(playerHistory, index).getGamestate().equalsIgnoreCase("CLOSE")) {
                        close = ViewUtils.toStringBuilder(close)
                                .append(ViewUtils.getGpHistAt(playerHistory, index).getNumberSelected())
                                .append(" -> ")
                                .append(ViewUtils.getGpHistAt(playerHistory, index).getAmount())
                                .append(",\n")
                                .toString();
                        // Close GP entries use the same sp plus jp sum.
                        closeAmount = Integer.parseInt(ViewUtils.getGpHistAt(playerHistory, index).getSpValue())
                                + closeAmount
                                + Integer.parseInt(ViewUtils.getGpHistAt(playerHistory, index).getJpValue());
                    }
                }
            }
            String openFinal = "";
            String closeFinal = "";
            if (open.trim().length() > 0) {
                openFinal = ViewUtils.removeTrailingSeparator(open, -1, open.trim(), 0);
            }
            // As in the other sections, a GP side with no matches still gets text built from an
            // empty listing and 0.
            historyViewHolder.gpOpenTotal.setText(ViewUtils.appendSeparator(openFinal, "\nAmt. ").append(String.valueOf(openAmount)).toString());
            if (close.trim().length() > 0) {
                closeFinal = ViewUtils.removeTrailingSeparator(close, -1, close.trim(), 0);
            }
            historyViewHolder.gpCloseTotal.setText(ViewUtils.appendSeparator(closeFinal, "\nAmt. ").append(String.valueOf(closeAmount)).toString());
        }
        // CB
        if (playerHistory.getHistoryObj().getCbHistDTOArrayList() != null && playerHistory.getHistoryObj().getCbHistDTOArrayList().size() > 0) {
            // CB also totals from two parts, the zalrorio and bikhre values, rather than the listed
            // amount.
            String open = "";
            String close = "";
            int openAmount = 0;
            int closeAmount = 0;
            // CB entries match on name, mode and the CB label.
            for (int index = 0; index < playerHistory.getHistoryObj().getCbHistDTOArrayList().size(); index++) {
                if (ViewUtils.getCbHistAt(playerHistory, index).getGamename().equalsIgnoreCase(playerHistory.getHistoryObj().getHistDTOArrayList().get(position).getDnname())
                        && ViewUtils.getCbHistAt(playerHistory, index).getGamemode().equalsIgnoreCase(gameMode)
                        && ViewUtils.getCbHistAt(playerHistory, index).getGametype().equalsIgnoreCase("CB")
                ) {
                    if (ViewUtils.getCbHistAt(playerHistory, index).getGamestate().equalsIgnoreCase("OPEN")) {
                        // CB lines take the same number-arrow-amount form as DALTATEC and GP.
                        open = ViewUtils.toStringBuilder(open)
                                .append(ViewUtils.getCbHistAt(playerHistory, index).getNumberSelected())
                                .append(" -> ")
                                .append(ViewUtils.getCbHistAt(playerHistory, index).getAmount())
                                .append(",\n")
                                .toString();
                        // Both zalrorio and bikhre strings must be numeric. Example: zalrorio "4" and
                        // bikhre "6" add 10 to the open total.
                        openAmount = Integer.parseInt(ViewUtils.getCbHistAt(playerHistory, index).getZalrorioValue())
                                + openAmount
                                + Integer.parseInt(ViewUtils.getCbHistAt(playerHistory, index).getBikhreValue())
                        ;
                    } else if (ViewUtils.getCbHistAt(playerHistory, index).getGamestate().equalsIgnoreCase("CLOSE")) {
                        close = ViewUtils.toStringBuilder(close)
                                .append(ViewUtils.getCbHistAt(playerHistory, index).getNumberSelected())
                                .append(" -> ")
                                .append(ViewUtils.getCbHistAt(playerHistory, index).getAmount())
                                .append(",\n")
                                .toString();
                        // The same zalrorio plus bikhre sum is used for close bets.
                        closeAmount = Integer.parseInt(ViewUtils.getCbHistAt(playerHistory, index).getZalrorioValue())
                                + closeAmount
                                + Integer.parseInt(ViewUtils.getCbHistAt(playerHistory, index).getBikhreValue())
                        ;
                    }
                }
            }
            String openFinal = "";
            String closeFinal = "";
            if (open.trim().length() > 0) {
                openFinal = ViewUtils.removeTrailingSeparator(open, -1, open.trim(), 0);
            }
            // The CB views are only written when the CB list is non-empty, like every other
            // section.
            historyViewHolder.cbOpenTotal.setText(ViewUtils.appendSeparator(openFinal, "\nAmt. ").append(String.valueOf(openAmount)).toString());
            if (close.trim().length() > 0) {
                closeFinal = ViewUtils.removeTrailingSeparator(close, -1, close.trim(), 0);
            }
            historyViewHolder.cbCloseTotal.setText(ViewUtils.appendSeparator(closeFinal, "\nAmt. ").append(String.valueOf(closeAmount)).toString());
        }
    }

    @Override
    public int getItemCount() {
        // A non-null payload with a non-null main list gives one row per main-list entry, so
        // onBindViewHolder only runs with a payload present and a position inside that list.
        // getHistoryObj() must return non-null whenever a payload is set, since it is called
        // without a check.
        if (playerHistory != null && playerHistory.getHistoryObj().getHistDTOArrayList() != null) {
            return playerHistory.getHistoryObj().getHistDTOArrayList().size();
        } else {
            // A null payload or main list gives an empty list, and no bind runs.
            return 0;
        }
    }


    /**
     * View holder that exposes the game name plus totals for each bet type.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        /**
         * These eleven views are looked up once per holder and reused on every bind;
         * onBindViewHolder writes the ten totals through the section matching each name.
         */
        public TextView gameName, daltatecOpenTotal, daltatecCloseTotal, pattiOpenTotal, pattiCloseTotal, jodiOpenTotal, jodiCloseTotal
                , gpOpenTotal, gpCloseTotal, cbOpenTotal, cbCloseTotal;
        /**
         * The layout must contain every id looked up here: findViewById returns null for a missing
         * id, and the later setText call on that view would then fail during binding.
         */
        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            // The game name view receives the row's dnname on each bind.
            gameName = itemView.findViewById(R.id.txtGameName);
            TextView openHeaderText = itemView.findViewById(R.id.txtOpen);
            TextView closeHeaderText = itemView.findViewById(R.id.txtClose);
            // DALTATEC
            TextView headerTextDaltatec = itemView.findViewById(R.id.txtHeaderDaltatec);
            // Each bet type has an open and a close view; adding a type means adding both fields,
            // both layout ids and a matching block in onBindViewHolder.
            daltatecOpenTotal = itemView.findViewById(R.id.txtDaltatecOpenTotal);
            daltatecCloseTotal = itemView.findViewById(R.id.txtDaltatecCloseTotal);
            // PATTI
            TextView headerTextPatti = itemView.findViewById(R.id.txtHeaderPatti);
            pattiOpenTotal = itemView.findViewById(R.id.txtPattiOpenTotal);
            pattiCloseTotal = itemView.findViewById(R.id.txtPattiCloseTotal);
            // JODI
            TextView headerTextJodi = itemView.findViewById(R.id.txtHeaderJodi);
            jodiOpenTotal = itemView.findViewById(R.id.txtJodiOpenTotal);
            jodiCloseTotal = itemView.findViewById(R.id.txtJodiCloseTotal);
            // GP
            TextView headerTextGP = itemView.findViewById(R.id.txtHeaderGP);
            gpOpenTotal = itemView.findViewById(R.id.txtGPOpenTotal);
            gpCloseTotal = itemView.findViewById(R.id.txtGPCloseTotal);
            // CB
            TextView headerTextCB = itemView.findViewById(R.id.txtHeaderCB);
            cbOpenTotal = itemView.findViewById(R.id.txtCBOpenTotal);
            cbCloseTotal = itemView.findViewById(R.id.txtCBCloseTotal);
        }
    }

}
