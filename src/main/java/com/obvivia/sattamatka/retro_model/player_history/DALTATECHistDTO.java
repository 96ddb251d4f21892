package com.obvivia.sattamatka.retro_model.player_history;

import c.c.e.b0.b_2;

/**
 * Holds one DALTATEC history row. Every field is a public String that stays null until it is
 * assigned. Fields can be written directly or through the setters, with the same effect.
 */
public class DALTATECHistDTO {

    /**
     * amount is text, so totals need parsing, and a null or malformed value must be handled by the
     * caller.
     */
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
    @b_2("numberSelected")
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
