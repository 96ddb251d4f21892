package app.network;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import java.io.IOException;

public final class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request oldRequest = chain.request();
        Request.Builder request = oldRequest.newBuilder();


        request.addHeader("Accept", "application/json");
        request.addHeader("Content-Type", "application/json");
        return chain.proceed(request.build());
    }

}
