package com.obvivia.sattamatka.retro_model;

import com.google.gson.annotations.SerializedName;

/**
 * Today's game as the server holds it. Only a status of "showgame" counts; it carries the
 * balances as text.
 */
public class PattiTodayGameFromServerDTO {

    @SerializedName("status")
    public String status;
    @SerializedName("balance")
    public String balance;
    @SerializedName("winning")
    public String winning;

    public String getStatus() {
        return status;
    }

    public String getBalance() {
        return balance;
    }

    public String getWinning() {
        return winning;
    }
}
