package com.obvivia.sattamatka.retro_model;

import com.google.gson.annotations.SerializedName;

/**
 * The session reply the splash screen reads: the session id and time it stores, and the app
 * version and download link it compares with the installed versionName. All fields are Strings.
 */
public class SMSessionDTO {

    @SerializedName("sessionid")
    public String sessionid;
    @SerializedName("sessiontime")
    public String sessiontime;
    @SerializedName("appversion")
    public String appversion;
    @SerializedName("appurl")
    public String appurl;

    public String getSessionid() {
        return sessionid;
    }

    public String getSessiontime() {
        return sessiontime;
    }

    public String getAppversion() {
        return appversion;
    }

    public String getAppurl() {
        return appurl;
    }
}
