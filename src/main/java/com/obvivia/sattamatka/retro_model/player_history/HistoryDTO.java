/*
 * Gson turns a history response into this container: each JSON array under DALTATEC, CB, GP, hist,
 * JODI or PATTI becomes an ArrayList of the matching row type. A key absent from the response
 * leaves its list null, not empty, so callers check for null before iterating. The getters return
 * the stored list itself, so changes made through it show up in this object.
 */
package com.obvivia.sattamatka.retro_model.player_history;

import java.util.ArrayList;
import com.google.gson.annotations.SerializedName;

public class HistoryDTO {

    /**
     * The field names mix capitalisation, for example DaltatecHistDTOArrayList and
     * cbHistDTOArrayList. Their accessors are still named consistently.
     */
    @SerializedName("DALTATEC")
    public ArrayList<DALTATECHistDTO> DaltatecHistDTOArrayList;

    @SerializedName("CB")
    public ArrayList<CBHistDTO> cbHistDTOArrayList;

    @SerializedName("GP")
    public ArrayList<GPHistDTO> gpHistDTOArrayList;

    /**
     * hist holds HistDTO rows, not game rows like the other five lists.
     */
    @SerializedName("hist")
    public ArrayList<HistDTO> histDTOArrayList;

    @SerializedName("JODI")
    public ArrayList<JODIHistDTO> JodiHistDTOArrayList;

    @SerializedName("PATTI")
    public ArrayList<PATTIHistDTO> PattiHistDTOArrayList;

    public ArrayList<DALTATECHistDTO> getDaltatecHistDTOArrayList() {
        return DaltatecHistDTOArrayList;
    }

    public ArrayList<CBHistDTO> getCbHistDTOArrayList() {
        return cbHistDTOArrayList;
    }

    public ArrayList<GPHistDTO> getGpHistDTOArrayList() {
        return gpHistDTOArrayList;
    }

    public ArrayList<HistDTO> getHistDTOArrayList() {
        return histDTOArrayList;
    }

    public ArrayList<JODIHistDTO> getJodiHistDTOArrayList() {
        return JodiHistDTOArrayList;
    }

    public ArrayList<PATTIHistDTO> getPattiHistDTOArrayList() {
        return PattiHistDTOArrayList;
    }

    /**
     * The field starts with a capital letter and the parameter does not, so the bare assignment
     * reaches the field without this. Giving the parameter the field's exact name would turn this
     * line into a self-assignment.
     */
    public void setDaltatecHistDTOArrayList(ArrayList<DALTATECHistDTO> daltatecHistDTOArrayList) {
        DaltatecHistDTOArrayList = daltatecHistDTOArrayList;
    }

    public void setCbHistDTOArrayList(ArrayList<CBHistDTO> cbHistDTOArrayList) {
        this.cbHistDTOArrayList = cbHistDTOArrayList;
    }

    public void setGpHistDTOArrayList(ArrayList<GPHistDTO> gpHistDTOArrayList) {
        this.gpHistDTOArrayList = gpHistDTOArrayList;
    }

    public void setHistDTOArrayList(ArrayList<HistDTO> histDTOArrayList) {
        this.histDTOArrayList = histDTOArrayList;
    }

    public void setJodiHistDTOArrayList(ArrayList<JODIHistDTO> jodiHistDTOArrayList) {
        JodiHistDTOArrayList = jodiHistDTOArrayList;
    }

    public void setPattiHistDTOArrayList(ArrayList<PATTIHistDTO> pattiHistDTOArrayList) {
        PattiHistDTOArrayList = pattiHistDTOArrayList;
    }
}
