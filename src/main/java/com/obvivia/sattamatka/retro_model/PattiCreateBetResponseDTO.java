package com.obvivia.sattamatka.retro_model;

import com.google.gson.annotations.SerializedName;

/**
 * The reply to a saved bet. Only a status of "betcreated" counts; it carries the new main
 * and winning balances as text.
 */
public class PattiCreateBetResponseDTO {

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
