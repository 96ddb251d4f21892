package app.zalrorio.model;

/**
 * One entry in the zalrorio/bikhre bet list, with every field kept as a string.
 */
public class ZalrorioBetItem {
    public String amount;
    public String number;
    public String zalrorioValue;
    public String bikhreValue;

    public ZalrorioBetItem(String amount, String number, String zalrorioValue, String bikhreValue) {
        this.amount = amount;
        this.number = number;
        this.zalrorioValue = zalrorioValue;
        this.bikhreValue = bikhreValue;
    }

}
