/*
 * An OkHttp interceptor that asks SessionManager for the token on every request instead of keeping
 * a copy. A token saved or cleared after the client is built therefore applies from the next call
 * on.
 */
package com.evlatec.evergreenhd.data;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the saved token as a bearer Authorization header; with no saved token the request goes
 * out as it is.
 */
public class AuthInterceptor implements Interceptor {
    private final SessionManager session;

    public AuthInterceptor(SessionManager session) {
        this.session = session;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = session.getJwt();
        if (token != null) {
            // OkHttp's header() replaces any Authorization header already on the request rather
            // than adding a second one.
            request = request.newBuilder().header("Authorization", "Bearer " + token).build();
        }
        return chain.proceed(request);
    }
}
