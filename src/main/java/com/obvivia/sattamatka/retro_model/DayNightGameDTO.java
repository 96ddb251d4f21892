package com.obvivia.sattamatka.retro_model;

import com.google.gson.annotations.SerializedName;

/**
 * One game of the day or night list. The times are text in the form the game adapters parse,
 * and closetime is a number of minutes held as text.
 */
public class DayNightGameDTO {

    @SerializedName("name")
    public String name;
    @SerializedName("gamecode")
    public String gamecode;
    @SerializedName("starttime")
    public String starttime;
    @SerializedName("endtime")
    public String endtime;
    @SerializedName("closetime")
    public String closetime;

    public String getName() {
        return name;
    }

    public String getGamecode() {
        return gamecode;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getClosetime() {
        return closetime;
    }
}
