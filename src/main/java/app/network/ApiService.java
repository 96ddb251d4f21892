/*
 * Declares the app's HTTP calls to its server as a Retrofit interface that RetrofitClient turns
 * into an implementation. Request bodies are Gson JsonObjects, and Gson parses each reply into the
 * DTO the method names. Each method returns a cold RxJava Observable, so nothing is sent until a
 * caller subscribes. A non-success HTTP status reaches the subscriber's onError as an exception
 * rather than onNext. Paths are relative and resolve against the base URL that RetrofitClient
 * sets.
 */
package app.network;

import com.obvivia.sattamatka.retro_model.DaltatecCreateBetResponseDTO;
import com.obvivia.sattamatka.retro_model.AddMoneyDTO;
import com.obvivia.sattamatka.retro_model.BalanceDTO;
import com.obvivia.sattamatka.retro_model.ZalrorioBikhreCreateBetResponseDTO;
import com.obvivia.sattamatka.retro_model.DayNightGameDTO;
import com.obvivia.sattamatka.retro_model.DaltatecTodayGameFromServerDTO;
import com.obvivia.sattamatka.retro_model.DorviLioTodayGameFromServerDTO;
import com.obvivia.sattamatka.retro_model.JodiChartGameDTO;
import com.obvivia.sattamatka.retro_model.PattiTodayGameFromServerDTO;
import com.obvivia.sattamatka.retro_model.SPJPTodayGameFromServerDTO;
import com.obvivia.sattamatka.retro_model.ZalrorioBikhreTodayGameFromServerDTO;
import com.obvivia.sattamatka.retro_model.DorviLioCreateBetResponseDTO;
import com.obvivia.sattamatka.retro_model.PattiCreateBetResponseDTO;
import com.obvivia.sattamatka.retro_model.RegisterDTO;
import com.obvivia.sattamatka.retro_model.SMPlayerHistoryDTO;
import com.obvivia.sattamatka.retro_model.SPJPCreateBetResponseDTO;
import com.obvivia.sattamatka.retro_model.UserModelDTO;
import com.obvivia.sattamatka.retro_model.WithdrawalDTO;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;
import com.google.gson.JsonObject;

public interface ApiService {

    @POST("api/v1/players/login")
    Observable<UserModelDTO> login(
            @Body JsonObject params

    );
    @Headers("Content-Type: application/json")
    @POST("api/v1/players/reset")
    Observable<UserModelDTO> resetPassword(
            @Body JsonObject params

    );

    /**
     * AuthViewModel.sendSms fills this body with sessionid, mobile, reason and an amount of "0",
     * and stores the parsed reply in smsResult.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/sms")
    Observable<UserModelDTO> sendSms(
            @Body JsonObject params
    );

    /**
     * Register and verifyOtp both reply with RegisterDTO, so RegisterObserver and
     * RegisterResultObserver can consume either one.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/players/register")
    Observable<RegisterDTO> register(@Body JsonObject params);

    @Headers("Content-Type: application/json")
    @POST("api/v1/verifyotp")
    Observable<RegisterDTO> verifyOtp(@Body JsonObject params);


    @Headers("Content-Type: application/json")
    @POST("api/v1/players/balance")
    Observable<BalanceDTO> getBalance(@Body JsonObject params);

    @Headers("Content-Type: application/json")
    @POST("api/v1/players/addmoney")
    Observable<AddMoneyDTO> addMoney(@Body JsonObject params);

    @Headers("Content-Type: application/json")
    @POST("api/v1/players/withdraw")
    Observable<WithdrawalDTO> withdraw(@Body JsonObject params);

    /**
     * A GET carrying the shift as a query string: getDayNight("x") requests
     * api/v1/getDaynight?shift=x, and Retrofit leaves the parameter out when shift is null. The
     * reply is a JSON array, parsed into a list.
     */
    @GET("api/v1/getDaynight")
    Observable<List<DayNightGameDTO>> getDayNight(@Query("shift") String shift);

    /**
     * This method and the next four post to the same createBet path. The method chosen only
     * decides which DTO Gson parses the reply into, so it must match the reply shape the request
     * produces.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/players/createBet")
    Observable<PattiCreateBetResponseDTO> createPattiBet(@Body JsonObject params);

    @Headers("Content-Type: application/json")
    @POST("api/v1/players/createBet")
    Observable<DaltatecCreateBetResponseDTO> createDaltatecBet(@Body JsonObject params);

    @Headers("Content-Type: application/json")
    @POST("api/v1/players/createBet")
    Observable<SPJPCreateBetResponseDTO> createSpjpBet(@Body JsonObject params);

    @Headers("Content-Type: application/json")
    @POST("api/v1/players/createBet")
    Observable<ZalrorioBikhreCreateBetResponseDTO> createZalrorioBikhreBet(@Body JsonObject params);


    @Headers("Content-Type: application/json")
    @POST("api/v1/players/createBet")
    Observable<DorviLioCreateBetResponseDTO> createDorviLioBet(@Body JsonObject params);

    @Headers("Content-Type: application/json")
    @POST("api/v1/players/playerHistory")
    Observable<SMPlayerHistoryDTO> getPlayerHistory(@Body JsonObject params);

    /**
     * The five todayGame methods share one path in the same way as the createBet ones and differ
     * only in the reply DTO.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/players/todayGame")
    Observable<DaltatecTodayGameFromServerDTO> getDaltatecTodayGame(@Body JsonObject params);

    @Headers("Content-Type: application/json")
    @POST("api/v1/players/todayGame")
    Observable<PattiTodayGameFromServerDTO> getPattiTodayGame(@Body JsonObject params);

    @Headers("Content-Type: application/json")
    @POST("api/v1/players/todayGame")
    Observable<SPJPTodayGameFromServerDTO> getSpjpTodayGame(@Body JsonObject params);

    @Headers("Content-Type: application/json")
    @POST("api/v1/players/todayGame")
    Observable<ZalrorioBikhreTodayGameFromServerDTO> getZalrorioBikhreTodayGame(@Body JsonObject params);

    @Headers("Content-Type: application/json")
    @POST("api/v1/players/todayGame")
    Observable<DorviLioTodayGameFromServerDTO> getDorviLioTodayGame(@Body JsonObject params);

    /**
     * Like getDayNight, jodiChart replies with a JSON array, read into a list of JodiChartGameDTO.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/jodiChart")
    Observable<List<JodiChartGameDTO>> getJodiChart(@Body JsonObject params);
}
