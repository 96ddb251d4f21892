/*
 * Holds one bet as three strings, an amount and a left and a right value, which the history list
 * shows joined together.
 */
package app.dorvilio.model;

public class DorviLioBet {
    public String amount;

    public String leftValue;
    public String rightValue;

    public DorviLioBet(String amount, String leftValue, String rightValue) {
        this.amount = amount;
        this.leftValue = leftValue;
        this.rightValue = rightValue;
    }
}
