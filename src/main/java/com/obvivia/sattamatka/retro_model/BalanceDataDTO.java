package com.obvivia.sattamatka.retro_model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the balance list: the main balance and the winning balance, both held as text.
 */
public class BalanceDataDTO {

    @SerializedName("balance")
    public String balance;
    @SerializedName("winning")
    public String winning;

    public String getBalance() {
        return balance;
    }

    public String getWinning() {
        return winning;
    }
}
