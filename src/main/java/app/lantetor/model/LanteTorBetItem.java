/*
 * Holds one SP/JP bet as four strings: the chosen number, its amount, and the SP and JP values.
 */
package app.lantetor.model;

public class LanteTorBetItem {
    public String amount;
    public String jpValue;
    public String number;
    public String spValue;

    public LanteTorBetItem(String amount, String number, String spValue, String jpValue) {
        this.amount = amount;
        this.number = number;
        this.spValue = spValue;
        this.jpValue = jpValue;
    }
}
