/*
 * Gson builds one object for each element of the PATTI array in HistoryDTO, filling each public
 * String field from the JSON key named in its annotation. It shares amount, the game fields and
 * numberSelected with DALTATECHistDTO and adds sectionHeader and sectionValue. The accessors read
 * and write the fields directly, with no checks or conversion.
 */
package com.obvivia.sattamatka.retro_model.player_history;

import com.google.gson.annotations.SerializedName;

public class PATTIHistDTO {

    /**
     * amount is text, so callers must parse it and handle null when the key is missing.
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
    @SerializedName("numberSelected")
    public String numberSelected;
    /**
     * sectionHeader and sectionValue are stored as given. A row without these keys keeps them
     * null, so callers must allow for that.
     */
    @SerializedName("sectionHeader")
    public String sectionHeader;
    @SerializedName("sectionValue")
    public String sectionValue;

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

    public String getNumberSelected() {
        return numberSelected;
    }

    public String getSectionHeader() {
        return sectionHeader;
    }

    public String getSectionValue() {
        return sectionValue;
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

    public void setNumberSelected(String numberSelected) {
        this.numberSelected = numberSelected;
    }

    public void setSectionHeader(String sectionHeader) {
        this.sectionHeader = sectionHeader;
    }

    public void setSectionValue(String sectionValue) {
        this.sectionValue = sectionValue;
    }
}
