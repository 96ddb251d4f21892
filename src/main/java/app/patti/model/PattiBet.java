/*
 * Holds one bet as four strings: amount, selected number, section header and section value. The
 * view model treats bets whose fields are equal, ignoring case, as the same bet.
 */
package app.patti.model;

public class PattiBet {
    public String amount;
    public String numberSelected;
    public String sectionHeader;
    public String sectionValue;

    public PattiBet(String amount, String numberSelected, String sectionHeader, String sectionValue) {
        this.amount = amount;
        this.numberSelected = numberSelected;
        this.sectionHeader = sectionHeader;
        this.sectionValue = sectionValue;
    }
}
