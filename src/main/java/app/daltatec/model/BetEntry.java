/*
 * One pending bet: amount and selected number, both strings that DaltatecViewModel compares
 * ignoring case.
 */
package app.daltatec.model;

public class BetEntry {
    public String amount;
    public String numberSelected;

    public BetEntry(String amount, String numberSelected) {
        this.amount = amount;
        this.numberSelected = numberSelected;
    }
}
