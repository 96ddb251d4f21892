package app.network;

import android.content.Context;

import c.c.e.j_2;

import g.t;
import g.x;

import j.l;
import j.o;
import j.q;
import j.r.a.h_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class RetrofitClient {

    public static o retrofit;
    public static x okHttpClient;

    public static o getRetrofit(Context context) {
        if (okHttpClient == null) {
            x.b_2 okHttpClientBuilder = new x.b_2(new x());
            okHttpClientBuilder.y = g.k0.c_2.d("timeout", 60, TimeUnit.SECONDS);
            okHttpClientBuilder.z = g.k0.c_2.d("timeout", 60, TimeUnit.SECONDS);
            okHttpClientBuilder.A = g.k0.c_2.d("timeout", 60, TimeUnit.SECONDS);
            g.l0.a_2 httpLoggingInterceptor = new g.l0.a_2();
            httpLoggingInterceptor.b = g.l0.a_2.a_3.BASIC;
            okHttpClientBuilder.a(httpLoggingInterceptor);
            okHttpClientBuilder.a(new HeaderInterceptor());
            okHttpClient = new x(okHttpClientBuilder);
        }
        if (retrofit == null) {
            // Retrofit setup with a Gson converter and an RxJava call adapter
            l platform = l.a;
            List converterFactories = new ArrayList<>();
            List callAdapterFactories = new ArrayList<>();
            q.b("http://203.0.113.10/public/", "baseUrl == null");
            t baseUrl = null;
            try {
                t.a_2 urlBuilder = new t.a_2();
                urlBuilder.e(null, "http://203.0.113.10/public/");
                baseUrl = urlBuilder.b();
            } catch (IllegalArgumentException e) {
            }
            if (baseUrl == null) {
                throw new IllegalArgumentException("Illegal URL: http://203.0.113.10/public/");
            }
            q.b(baseUrl, "baseUrl == null");
            List<String> pathSegments = baseUrl.f;
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
            }
            x client = okHttpClient;
            q.b(client, "client == null");
            q.b(client, "factory == null");
            h_2 callAdapterFactory = new h_2(null, false);
            q.b(callAdapterFactory, "factory == null");
            callAdapterFactories.add(callAdapterFactory);
            j_2 gson = new j_2();
            j.s.a.a_2 converterFactory = new j.s.a.a_2(gson);
            q.b(converterFactory, "factory == null");
            converterFactories.add(converterFactory);
            Executor callbackExecutor = platform.b();
            ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
            allCallAdapterFactories.add(platform.a(callbackExecutor));
            ArrayList allConverterFactories = new ArrayList<>(converterFactories.size() + 1);
            allConverterFactories.add(new j.a_2());
            allConverterFactories.addAll(converterFactories);
            retrofit = new o(client, baseUrl, Collections.unmodifiableList(allConverterFactories), Collections.unmodifiableList(allCallAdapterFactories), callbackExecutor, false);
        }
        return retrofit;
    }
}
