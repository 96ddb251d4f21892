package com.obvivia.sattamatka.retro_model;

import com.google.gson.annotations.SerializedName;

/**
 * One number already taken in today's game, held as text ("0" to "9" for the digit screens).
 */
public class TodayGameDTO {

    @SerializedName("numberSelected")
    public String numberSelected;

    public String getNumberSelected() {
        return numberSelected;
    }
}
