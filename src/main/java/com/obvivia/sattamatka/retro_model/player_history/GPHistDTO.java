package com.obvivia.sattamatka.retro_model.player_history;

import c.c.e.b0.b_2;

/**
 * Holds one GP history row. Unlike the other row types, it carries both jpValue and spValue next
 * to numberSelected. Every field is a String, and any of them may be null.
 */
public class GPHistDTO {

    @b_2("amount")
    public String amount;
    @b_2("gamemode")
    public String gamemode;
    @b_2("gamename")
    public String gamename;
    @b_2("gamestate")
    public String gamestate;
    @b_2("gametype")
    public String gametype;
    @b_2("jpValue")
    public String jpValue;
    @b_2("numberSelected")
    public String numberSelected;

    @b_2("spValue")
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
