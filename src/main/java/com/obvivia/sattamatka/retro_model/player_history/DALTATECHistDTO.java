package com.obvivia.sattamatka.retro_model.player_history;

import com.google.gson.annotations.SerializedName;

/**
 * Holds one DALTATEC history row. Every field is a public String that stays null until it is
 * assigned. Fields can be written directly or through the setters, with the same effect.
 */
public class DALTATECHistDTO {

    /**
     * amount is text, so totals need parsing, and a null or malformed value must be handled by the
     * caller.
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
}
