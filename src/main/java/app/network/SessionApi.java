package app.network;

import com.obvivia.sattamatka.retro_model.SMSessionDTO;

import e.c.m;

import j.t.e_2;

public interface SessionApi {
    @e_2("api/v1/getSession")
    m<SMSessionDTO> getSession();
}
