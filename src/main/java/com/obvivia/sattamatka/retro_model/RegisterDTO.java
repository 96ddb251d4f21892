package com.obvivia.sattamatka.retro_model;

import com.google.gson.annotations.SerializedName;

/**
 * The reply to register and to OTP verification. A code of "200" means success; any other
 * code comes with an error text. All fields are Strings.
 */
public class RegisterDTO {

    @SerializedName("code")
    public String code;
    @SerializedName("playerid")
    public String playerId;
    @SerializedName("username")
    public String username;
    @SerializedName("error")
    public String error;

    public String getCode() {
        return code;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getUsername() {
        return username;
    }

    public String getError() {
        return error;
    }
}
