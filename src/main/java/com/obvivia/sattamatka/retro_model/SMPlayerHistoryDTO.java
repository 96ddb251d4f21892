package com.obvivia.sattamatka.retro_model;

import com.google.gson.annotations.SerializedName;
import com.obvivia.sattamatka.retro_model.player_history.HistoryDTO;

/**
 * The player history reply. Only a status of "playerdetails" is shown; the history object
 * holds the "hist" list of games and the bets of each type.
 */
public class SMPlayerHistoryDTO {

    @SerializedName("status")
    public String status;
    @SerializedName("history")
    public HistoryDTO historyObj;

    public String getStatus() {
        return status;
    }

    public HistoryDTO getHistoryObj() {
        return historyObj;
    }
}
