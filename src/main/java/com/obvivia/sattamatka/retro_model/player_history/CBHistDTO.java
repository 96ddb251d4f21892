package com.obvivia.sattamatka.retro_model.player_history;

import c.c.e.b0.b_2;

/**
 * Holds one CB history row. It has the same common fields as the other history rows, plus
 * bikhreValue and zalrorioValue. All fields are public Strings that default to null.
 */
public class CBHistDTO {

    @b_2("amount")
    public String amount;

    /**
     * The annotation strings here use camelCase and match the field names exactly. Keep them
     * identical when renaming a field.
     */
    @b_2("bikhreValue")
    public String bikhreValue;

    @b_2("zalrorioValue")
    public String zalrorioValue;

    @b_2("gamemode")
    public String gamemode;
    @b_2("gamename")
    public String gamename;
    @b_2("gamestate")
    public String gamestate;
    @b_2("gametype")
    public String gametype;
    @b_2("numberSelected")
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
