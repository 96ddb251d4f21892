package com.obvivia.sattamatka.retro_model;

import c.c.e.b0.b_2;

/**
 * All fields are Strings, numeric ones such as balance and winning included, so callers must parse
 * them and handle null or non-numeric text themselves.
 */
public class UserModelDTO {

    @b_2("status")
    public String status;
    /**
     * The annotation string "playerid" differs in case from the field name playerId. Renaming the
     * field leaves the string unchanged, so the two are kept apart deliberately.
     */
    @b_2("playerid")
    public String playerId;
    @b_2("balance")
    public String balance;
    @b_2("winning")
    public String winning;
    /**
     * canplay is held as text, not a boolean, so any check on it compares strings.
     */
    @b_2("canplay")
    public String canplay;
    @b_2("code")
    public String code;
    @b_2("message")
    public String message;

    public String getStatus() {
        return status;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getBalance() {
        return balance;
    }

    public String getWinning() {
        return winning;
    }

    public String getCanplay() {
        return canplay;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setWinning(String winning) {
        this.winning = winning;
    }

    public void setCanplay(String canplay) {
        this.canplay = canplay;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
