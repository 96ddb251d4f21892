package com.obvivia.sattamatka.retro_model;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the jodi chart: a date range and the result of each day from Monday to Sunday,
 * all shown as text unchanged.
 */
public class JodiChartGameDTO {

    @SerializedName("daterange")
    public String daterange;
    @SerializedName("mon")
    public String mon;
    @SerializedName("tue")
    public String tue;
    @SerializedName("wed")
    public String wed;
    @SerializedName("thu")
    public String thu;
    @SerializedName("fri")
    public String fri;
    @SerializedName("sat")
    public String sat;
    @SerializedName("sun")
    public String sun;

    public String getDaterange() {
        return daterange;
    }

    public String getMon() {
        return mon;
    }

    public String getTue() {
        return tue;
    }

    public String getWed() {
        return wed;
    }

    public String getThu() {
        return thu;
    }

    public String getFri() {
        return fri;
    }

    public String getSat() {
        return sat;
    }

    public String getSun() {
        return sun;
    }
}
