package com.obvivia.sattamatka.retro_model;

import com.google.gson.annotations.SerializedName;

/**
 * The reply to a withdrawal request. A code of "200" means the request was taken; otherwise
 * the status text is shown.
 */
public class WithdrawalDTO {

    @SerializedName("code")
    public String code;
    @SerializedName("status")
    public String status;

    public String getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }
}
