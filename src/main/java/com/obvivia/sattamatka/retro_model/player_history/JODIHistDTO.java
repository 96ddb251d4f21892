/*
 * Gson fills one object for each element of the JODI array in HistoryDTO, mapping each JSON key to
 * the public String field with the same @SerializedName. Unlike the other row types it has no
 * numberSelected field; it carries leftValue and rightValue instead.
 */
package com.obvivia.sattamatka.retro_model.player_history;

import com.google.gson.annotations.SerializedName;

public class JODIHistDTO {

    /**
     * amount stays text, so callers parse it before any arithmetic.
     */
    @SerializedName("amount")
    public String amount;
    @SerializedName("gamemode")
    public String gamemode;
    @SerializedName("gamename")
    public String gamename;
    @SerializedName("gamestate")
    public String gamestate;
    @SerializedName("gametype")
    public String gametype;
    /**
     * leftValue and rightValue are bound separately, so one can be null while the other is set. No
     * code here combines them.
     */
    @SerializedName("leftValue")
    public String leftValue;
    @SerializedName("rightValue")
    public String rightValue;

    public String getAmount() {
        return amount;
    }

    public String getGamemode() {
        return gamemode;
    }

    public String getGamename() {
        return gamename;
    }

    public String getGamestate() {
        return gamestate;
    }

    public String getGametype() {
        return gametype;
    }

    public String getLeftValue() {
        return leftValue;
    }

    public String getRightValue() {
        return rightValue;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setGamemode(String gamemode) {
        this.gamemode = gamemode;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public void setGamestate(String gamestate) {
        this.gamestate = gamestate;
    }

    public void setGametype(String gametype) {
        this.gametype = gametype;
    }

    public void setLeftValue(String leftValue) {
        this.leftValue = leftValue;
    }

    public void setRightValue(String rightValue) {
        this.rightValue = rightValue;
    }
}
