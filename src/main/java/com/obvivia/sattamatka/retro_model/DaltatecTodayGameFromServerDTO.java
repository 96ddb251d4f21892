package com.obvivia.sattamatka.retro_model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Today's game as the server holds it. Only a status of "showgame" counts; it carries the
 * balances as text and the numbers already taken today, which the screen locks.
 */
public class DaltatecTodayGameFromServerDTO extends BetReplyDTO {

    @SerializedName("todaygame")
    public ArrayList<TodayGameDTO> todayGameDTOArrayList;

    public ArrayList<TodayGameDTO> getTodayGameDTOArrayList() {
        return todayGameDTOArrayList;
    }
}
