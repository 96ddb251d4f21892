/*
 * A Retrofit interface with one parameterless GET that fetches the session as an Observable.
 */
package app.network;

import com.obvivia.sattamatka.retro_model.SMSessionDTO;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface SessionApi {
    @GET("api/v1/getSession")
    Observable<SMSessionDTO> getSession();
}
