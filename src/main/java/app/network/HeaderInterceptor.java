/*
 * An OkHttp interceptor that copies every outgoing request, adds JSON Accept and Content-Type
 * headers, and passes the copy on down the chain.
 */
package app.network;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import java.io.IOException;

public final class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request oldRequest = chain.request();
        // Requests are immutable, so headers go onto a builder copy.
        Request.Builder requestBuilder = oldRequest.newBuilder();


        requestBuilder.addHeader("Accept", "application/json");
        requestBuilder.addHeader("Content-Type", "application/json");
        return chain.proceed(requestBuilder.build());
    }

}
