/*
 * Builds the shared OkHttp client and Retrofit instance once, caches both in static fields and
 * hands the Retrofit back on every later call. getRetrofit must create the client first, because
 * the Retrofit builder is given that client.
 */
package app.network;

import android.content.Context;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    /**
     * The server's address, from the system property sattamatka.server; the API lies under
     * "public/" and the chart pages at the address itself.
     */
    public static String getServerUrl() {
        return System.getProperty("sattamatka.server", "http://203.0.113.10/");
    }

    public static Retrofit retrofit;
    /**
     * Both fields are public; setting one to null makes the next getRetrofit call rebuild it.
     */
    public static OkHttpClient okHttpClient;

    public static Retrofit getRetrofit(Context context) {
        if (okHttpClient == null) {
            OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
            // Connect, read and write each time out after 60 seconds.
            okHttpClientBuilder.connectTimeout(60, TimeUnit.SECONDS);
            okHttpClientBuilder.readTimeout(60, TimeUnit.SECONDS);
            okHttpClientBuilder.writeTimeout(60, TimeUnit.SECONDS);
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            // BASIC logs only request and response lines, without headers or bodies.
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            okHttpClientBuilder.addInterceptor(httpLoggingInterceptor);
            // Added after the logger, so the logger sees each request before the JSON headers are
            // put on.
            okHttpClientBuilder.addInterceptor(new HeaderInterceptor());
            okHttpClient = okHttpClientBuilder.build();
        }
        // The base URL is read only when the instance is first built, so later changes to the
        // property have no effect while it is cached.
        if (retrofit == null) {
            // Retrofit setup with a Gson converter and an RxJava call adapter
            retrofit = new Retrofit.Builder()
                    .baseUrl(getServerUrl() + "public/")
                    .client(okHttpClient)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .build();
        }
        return retrofit;
    }
}
