package app.network;

import c.c.e.r;

import com.obvivia.sattamatka.retro_model.DaltatecCreateBetResponseDTO;
import com.obvivia.sattamatka.retro_model.AddMoneyDTO;
import com.obvivia.sattamatka.retro_model.BalanceDTO;
import com.obvivia.sattamatka.retro_model.ZalrorioBikhreCreateBetResponseDTO;
import com.obvivia.sattamatka.retro_model.DayNightGameDTO;
import com.obvivia.sattamatka.retro_model.DorviLioCreateBetResponseDTO;
import com.obvivia.sattamatka.retro_model.PattiCreateBetResponseDTO;
import com.obvivia.sattamatka.retro_model.RegisterDTO;
import com.obvivia.sattamatka.retro_model.SMPlayerHistoryDTO;
import com.obvivia.sattamatka.retro_model.SPJPCreateBetResponseDTO;
import com.obvivia.sattamatka.retro_model.UserModelDTO;
import com.obvivia.sattamatka.retro_model.WithdrawalDTO;

import e.c.m;

import j.t.e_2;
import j.t.i_2;
import j.t.l;
import j.t.q;

import java.util.List;

public interface ApiService {

    @l("api/v1/players/login")
    m<UserModelDTO> login(
            @j.t.a_2 r params

    );
    @i_2("Content-Type: application/json")
    @l("api/v1/players/reset")
    m<UserModelDTO> resetPassword(
            @j.t.a_2 r params

    );

    @i_2("Content-Type: application/json")
    @l("api/v1/sms")
    m<UserModelDTO> sendSms(
            @j.t.a_2 r params
    );

    @i_2("Content-Type: application/json")
    @l("api/v1/players/register")
    m<RegisterDTO> register(@j.t.a_2 r params);

    @i_2("Content-Type: application/json")
    @l("api/v1/verifyotp")
    m<RegisterDTO> verifyOtp(@j.t.a_2 r params);


    @i_2("Content-Type: application/json")
    @l("api/v1/players/balance")
    m<BalanceDTO> getBalance(@j.t.a_2 r params);

    @i_2("Content-Type: application/json")
    @l("api/v1/players/addmoney")
    m<AddMoneyDTO> addMoney(@j.t.a_2 r params);

    @i_2("Content-Type: application/json")
    @l("api/v1/players/withdraw")
    m<WithdrawalDTO> withdraw(@j.t.a_2 r params);

    @e_2("api/v1/getDaynight")
    m<List<DayNightGameDTO>> getDayNight(@q("shift") String shift);

    @i_2("Content-Type: application/json")
    @l("api/v1/players/createBet")
    m<PattiCreateBetResponseDTO> createPattiBet(@j.t.a_2 r params);

    @i_2("Content-Type: application/json")
    @l("api/v1/players/createBet")
    m<DaltatecCreateBetResponseDTO> createDaltatecBet(@j.t.a_2 r params);

    @i_2("Content-Type: application/json")
    @l("api/v1/players/createBet")
    m<SPJPCreateBetResponseDTO> createSpjpBet(@j.t.a_2 r params);

    @i_2("Content-Type: application/json")
    @l("api/v1/players/createBet")
    m<ZalrorioBikhreCreateBetResponseDTO> createZalrorioBikhreBet(@j.t.a_2 r params);


    @i_2("Content-Type: application/json")
    @l("api/v1/players/createBet")
    m<DorviLioCreateBetResponseDTO> createDorviLioBet(@j.t.a_2 r params);

    @i_2("Content-Type: application/json")
    @l("api/v1/players/playerHistory")
    m<SMPlayerHistoryDTO> getPlayerHistory(@j.t.a_2 r params);




}
