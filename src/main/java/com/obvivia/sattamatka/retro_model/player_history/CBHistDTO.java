/*
 * Gson fills one object of this type for each element of the CB array in HistoryDTO, matching each
 * field to the JSON key in its annotation. Nothing here validates or converts values. The getters
 * and setters only read and write the public fields, so direct field access and the accessors see
 * the same state.
 */
package com.obvivia.sattamatka.retro_model.player_history;

import com.google.gson.annotations.SerializedName;

/**
 * Holds one CB history row. It has the same common fields as the other history rows, plus
 * bikhreValue and zalrorioValue. All fields are public Strings that default to null.
 */
public class CBHistDTO {

    /**
     * amount is kept as text, so any arithmetic on it needs parsing by the caller, and a row
     * without this key gives null.
     */
    @SerializedName("amount")
    public String amount;

    /**
     * bikhreValue and zalrorioValue use camel-case keys, unlike the all-lower-case keys of the
     * shared fields. If a field is renamed, its annotation value must stay as it is or Gson stops
     * binding the key.
     */
    @SerializedName("bikhreValue")
    public String bikhreValue;

    @SerializedName("zalrorioValue")
    public String zalrorioValue;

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

    public String getAmount() {
        return amount;
    }

    public String getBikhreValue() {
        return bikhreValue;
    }

    public String getZalrorioValue() {
        return zalrorioValue;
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

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBikhreValue(String bikhreValue) {
        this.bikhreValue = bikhreValue;
    }

    public void setZalrorioValue(String zalrorioValue) {
        this.zalrorioValue = zalrorioValue;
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
}
