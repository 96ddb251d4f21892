package com.obvivia.sattamatka.retro_model.player_history;

import c.c.e.b0.b_2;

/**
 * Holds one hist entry. Each game type has separate OPEN and CLOSE fields, so a newly added game
 * type needs both fields and both accessors.
 */
public class HistDTO {

    /**
     * The annotation string "dnname" is lowercase, while the others in this class are uppercase.
     * Keep each string exactly as written.
     */
    @b_2("dnname")
    public String dnname;
    /**
     * Fields named in uppercase produce accessors such as getAANKDEOPEN. Changing the case of a
     * field name changes its accessor names as well.
     */
    @b_2("AANKDEOPEN")
    public String AANKDEOPEN;
    @b_2("AANKDECLOSE")
    public String AANKDECLOSE;

    @b_2("CBOPEN")
    public String CBOPEN;

    @b_2("CBCLOSE")
    public String CBCLOSE;

    @b_2("GPOPEN")
    public String GPOPEN;

    @b_2("GPCLOSE")
    public String GPCLOSE;

    @b_2("JODIOPEN")
    public String JODIOPEN;

    @b_2("JODICLOSE")
    public String JODICLOSE;

    @b_2("PATTIOPEN")
    public String PATTIOPEN;

    @b_2("PATTICLOSE")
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
