package com.obvivia.sattamatka.retro_model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The balance reply. Callers read both balances from the first entry of the list, so an empty
 * list makes them throw.
 */
public class BalanceDTO {

    @SerializedName("balance")
    public List<BalanceDataDTO> balanceDataDTO;

    public List<BalanceDataDTO> getBalanceDataDTO() {
        return balanceDataDTO;
    }
}
