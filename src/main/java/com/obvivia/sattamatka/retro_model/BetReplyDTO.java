package com.obvivia.sattamatka.retro_model;

import com.google.gson.annotations.SerializedName;

/**
 * What every reply of a betting screen carries: its status and the player's main and winning
 * balances as text.
 */
public class BetReplyDTO {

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
