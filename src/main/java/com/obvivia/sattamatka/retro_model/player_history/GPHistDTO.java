/*
 * Gson builds one object for each element of the GP array in HistoryDTO, copying each JSON value
 * into the public String field whose @SerializedName matches its key. It has the same keys as
 * DALTATECHistDTO plus jpValue and spValue. The accessors only read and write the fields.
 */
package com.obvivia.sattamatka.retro_model.player_history;

import com.google.gson.annotations.SerializedName;

public class GPHistDTO {

    /**
     * amount is text from the response, so callers parse it before any sums.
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
     * jpValue and spValue are kept as raw strings. A row that leaves out either key leaves that
     * field null rather than empty.
     */
    @SerializedName("jpValue")
    public String jpValue;
    @SerializedName("numberSelected")
    public String numberSelected;

    @SerializedName("spValue")
    public String spValue;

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

    public String getJpValue() {
        return jpValue;
    }

    public String getNumberSelected() {
        return numberSelected;
    }

    public String getSpValue() {
        return spValue;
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

    public void setJpValue(String jpValue) {
        this.jpValue = jpValue;
    }

    public void setNumberSelected(String numberSelected) {
        this.numberSelected = numberSelected;
    }

    public void setSpValue(String spValue) {
        this.spValue = spValue;
    }
}
