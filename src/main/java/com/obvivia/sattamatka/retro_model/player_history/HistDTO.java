/*
 * Gson maps each element of the hist array in HistoryDTO onto this type: one dnname field plus an
 * OPEN and a CLOSE value for each of five key stems. Four of those stems, CB, GP, JODI and PATTI,
 * also name row lists in HistoryDTO, but AANKDE does not. The accessors only read and write the
 * public fields, which start null.
 */
package com.obvivia.sattamatka.retro_model.player_history;

import com.google.gson.annotations.SerializedName;

public class HistDTO {

    @SerializedName("dnname")
    public String dnname;
    /**
     * These fields are upper case so that they equal their JSON keys. The annotations would still
     * bind the same keys if the fields were renamed.
     */
    @SerializedName("AANKDEOPEN")
    public String AANKDEOPEN;
    @SerializedName("AANKDECLOSE")
    public String AANKDECLOSE;

    /**
     * Each OPEN field is paired with a CLOSE field of the same stem. Either one can be null on its
     * own when the response leaves that key out.
     */
    @SerializedName("CBOPEN")
    public String CBOPEN;

    @SerializedName("CBCLOSE")
    public String CBCLOSE;

    @SerializedName("GPOPEN")
    public String GPOPEN;

    @SerializedName("GPCLOSE")
    public String GPCLOSE;

    @SerializedName("JODIOPEN")
    public String JODIOPEN;

    @SerializedName("JODICLOSE")
    public String JODICLOSE;

    @SerializedName("PATTIOPEN")
    public String PATTIOPEN;

    @SerializedName("PATTICLOSE")
    public String PATTICLOSE;


    public String getDnname() {
        return dnname;
    }

    public String getAANKDEOPEN() {
        return AANKDEOPEN;
    }

    public String getAANKDECLOSE() {
        return AANKDECLOSE;
    }

    public String getCBOPEN() {
        return CBOPEN;
    }

    public String getCBCLOSE() {
        return CBCLOSE;
    }

    public String getGPOPEN() {
        return GPOPEN;
    }

    public String getGPCLOSE() {
        return GPCLOSE;
    }

    public String getJODIOPEN() {
        return JODIOPEN;
    }

    public String getJODICLOSE() {
        return JODICLOSE;
    }

    public String getPATTIOPEN() {
        return PATTIOPEN;
    }

    public String getPATTICLOSE() {
        return PATTICLOSE;
    }

    public void setDnname(String dnname) {
        this.dnname = dnname;
    }

    /**
     * The setter parameters reuse the upper-case field names, so this. is needed to reach the
     * field rather than the parameter.
     */
    public void setAANKDEOPEN(String AANKDEOPEN) {
        this.AANKDEOPEN = AANKDEOPEN;
    }

    public void setAANKDECLOSE(String AANKDECLOSE) {
        this.AANKDECLOSE = AANKDECLOSE;
    }

    public void setCBOPEN(String CBOPEN) {
        this.CBOPEN = CBOPEN;
    }

    public void setCBCLOSE(String CBCLOSE) {
        this.CBCLOSE = CBCLOSE;
    }

    public void setGPOPEN(String GPOPEN) {
        this.GPOPEN = GPOPEN;
    }

    public void setGPCLOSE(String GPCLOSE) {
        this.GPCLOSE = GPCLOSE;
    }

    public void setJODIOPEN(String JODIOPEN) {
        this.JODIOPEN = JODIOPEN;
    }

    public void setJODICLOSE(String JODICLOSE) {
        this.JODICLOSE = JODICLOSE;
    }

    public void setPATTIOPEN(String PATTIOPEN) {
        this.PATTIOPEN = PATTIOPEN;
    }

    public void setPATTICLOSE(String PATTICLOSE) {
        this.PATTICLOSE = PATTICLOSE;
    }
}
