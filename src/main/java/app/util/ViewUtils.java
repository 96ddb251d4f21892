/*
 * Stateless static helpers that keep screen code short. One group reads a view's trimmed text and
 * passes it to PattiBetViewModel as the section value. Another indexes into the history object's
 * per-type lists. A third builds or cuts separator-joined text with StringBuilder.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.patti.viewmodel.PattiBetViewModel;

import com.obvivia.sattamatka.retro_model.SMPlayerHistoryDTO;
import com.obvivia.sattamatka.retro_model.player_history.CBHistDTO;
import com.obvivia.sattamatka.retro_model.player_history.DALTATECHistDTO;
import com.obvivia.sattamatka.retro_model.player_history.GPHistDTO;
import com.obvivia.sattamatka.retro_model.player_history.JODIHistDTO;
import com.obvivia.sattamatka.retro_model.player_history.PATTIHistDTO;

/**
 * Small view and text helpers shared by the screens and the history list.
 */
public class ViewUtils {

    public static void setBackground(Context context, int drawableId, View view) {
        view.setBackground(ContextCompat.getDrawable(context, drawableId));
    }

    /**
     * The text is trimmed at both ends, so a field holding only spaces counts as empty in isEmpty.
     */
    public static String getTrimmedText(TextView view) {
        return view.getText().toString().trim();
    }

    public static boolean isEmpty(TextView view) {
        return getTrimmedText(view).isEmpty();
    }

    /**
     * A view without a tag has none of the tags.
     */
    public static boolean hasTag(View view, String tag) {
        // Calling equals on the argument lets a null view tag give false, but the tag argument
        // itself must not be null.
        return tag.equals(view.getTag());
    }

    public static String formatTime(StringBuilder hour, String minute, String suffix) {
        // This appends to the caller's builder and changes it. For example, hour "09", minute
        // ":30" and suffix " AM" give "09:30 AM", and the builder passed in now holds that text.
        return hour.append(minute).append(suffix).toString();
    }

    // The patti number buttons carry their section value as their text.

    public static boolean hasBetForDigit(TextView button, PattiBetViewModel viewModel, String digit, String sectionHeader) {
        // The trimmed button text is passed last, after the digit and the section header.
        return viewModel.hasBetForNumber(digit, sectionHeader, getTrimmedText(button));
    }

    public static boolean hasBetForAmount(TextView button, PattiBetViewModel viewModel, String amount, String digit, String sectionHeader) {
        return viewModel.hasBet(amount, digit, sectionHeader, getTrimmedText(button));
    }

    public static void removeBet(TextView button, PattiBetViewModel viewModel, String amount, String digit, String sectionHeader) {
        viewModel.removeBet(amount, digit, sectionHeader, getTrimmedText(button));
    }

    // The history list's entries of each bet type.

    public static DALTATECHistDTO getDaltatecHistAt(SMPlayerHistoryDTO history, int index) {
        // get throws IndexOutOfBoundsException for an index outside the list. A null history
        // object or a null list throws NullPointerException first.
        return history.getHistoryObj().getDaltatecHistDTOArrayList().get(index);
    }

    public static JODIHistDTO getJodiHistAt(SMPlayerHistoryDTO history, int index) {
        return history.getHistoryObj().getJodiHistDTOArrayList().get(index);
    }

    public static PATTIHistDTO getPattiHistAt(SMPlayerHistoryDTO history, int index) {
        return history.getHistoryObj().getPattiHistDTOArrayList().get(index);
    }

    public static GPHistDTO getGpHistAt(SMPlayerHistoryDTO history, int index) {
        return history.getHistoryObj().getGpHistDTOArrayList().get(index);
    }

    public static CBHistDTO getCbHistAt(SMPlayerHistoryDTO history, int index) {
        return history.getHistoryObj().getCbHistDTOArrayList().get(index);
    }

    public static StringBuilder toStringBuilder(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder appendSeparator(String text, String separator) {
        // The result is a new builder each call: text "5" with separator "," gives "5,".
        return new StringBuilder().append(text).append(separator);
    }

    /**
     * Cuts the trimmed text from start to its length plus end, so an end of -1 drops the trailing
     * separator.
     */
    public static String removeTrailingSeparator(String text, int end, String trimmed, int start) {
        // The trimmed text "1,2,3," has length 6. With start 0 and end -1 this is substring(0, 5),
        // which gives "1,2,3". An end of 0 keeps the whole text, and a start greater than length
        // plus end throws StringIndexOutOfBoundsException.
        return trimmed.substring(start, trimmed.length() + end);
    }
}
