/*
 * Gson maps a player account response onto this object: each public String field takes the JSON
 * value under the key named in its @SerializedName. A key missing from the response leaves its
 * field null. The getters and setters only read and write those fields.
 */
package com.obvivia.sattamatka.retro_model;

import com.google.gson.annotations.SerializedName;

public class UserModelDTO {

    @SerializedName("status")
    public String status;
    /**
     * The JSON key is all lower case (playerid) while the field is camel case. The annotation, not
     * the field name, decides which key Gson reads.
     */
    @SerializedName("playerid")
    public String playerId;
    /**
     * balance arrives as text rather than a number, so callers parse it themselves and must handle
     * null or non-numeric values.
     */
    @SerializedName("balance")
    public String balance;
    @SerializedName("winning")
    public String winning;
    /**
     * canplay keeps the raw string from the response and is not turned into a boolean here.
     */
    @SerializedName("canplay")
    public String canplay;
    @SerializedName("code")
    public String code;
    @SerializedName("message")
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
