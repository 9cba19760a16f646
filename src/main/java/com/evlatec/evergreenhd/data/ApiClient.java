/*
 * Builds and caches two Retrofit instances in static fields. One is for signing in and has no
 * session handling. The other is for calls made after sign-in: it passes each request through
 * AuthInterceptor, turns a 401 or a flagged 403 into a forced logout, and logs headers with
 * Authorization masked. Each getter builds its client on the first call and returns that same
 * object afterwards, so the base URL, context and session of the first call stay in effect for the
 * rest of the process. Both clients resolve hosts to IPv4 addresses only and use 30-second connect
 * and read timeouts.
 */
package com.evlatec.evergreenhd.data;

import android.content.Context;
import android.util.Log;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * Null until the first getLoginClient call; after that, the baseUrl argument of later calls is
     * ignored.
     */
    private static Retrofit loginRetrofit;
    private static Retrofit authRetrofit;

    public static Retrofit getLoginClient(String baseUrl) {
        if (loginRetrofit == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // BASIC logs the request line and the response status and size, without headers or
            // bodies.
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
            OkHttpClient ok = new OkHttpClient.Builder()
                    .dns(hostname -> {
                        List<InetAddress> all = Dns.SYSTEM.lookup(hostname);
                        List<InetAddress> ipv4 = new ArrayList<>();
                        for (InetAddress ia : all) if (ia instanceof Inet4Address) ipv4.add(ia);
                        return ipv4;
                    })
                    .addInterceptor(logging)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            loginRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(ok)
                    .build();
        }
        return loginRetrofit;
    }

    public static Retrofit getAuthClient(Context context, String baseUrl, SessionManager session) {
        if (authRetrofit == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(
                    msg -> Log.d("OkHttp", msg)
            );
            logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);
            // Keep bearer tokens out of the header log
            logging.redactHeader("Authorization");
            // One instance fills both the authenticator slot and the 403 interceptor below, so
            // both paths end in the same forced logout.
            TokenAuthenticator authenticator = new TokenAuthenticator(context, session, null);
            OkHttpClient ok = new OkHttpClient.Builder()
                    .dns(hostname -> {
                        List<InetAddress> all = Dns.SYSTEM.lookup(hostname);
                        List<InetAddress> ipv4 = new ArrayList<>();
                        for (InetAddress ia : all) if (ia instanceof Inet4Address) ipv4.add(ia);
                        return ipv4;
                    })
                    .addInterceptor(new AuthInterceptor(session))
                    // OkHttp hands only 401 and 407 to the authenticator; a 403 reaches it here.
                    .addInterceptor(chain -> {
                        Response response = chain.proceed(chain.request());
                        if (response.code() == 403) authenticator.authenticate(null, response);
                        return response;
                    })
                    .addInterceptor(logging)
                    .authenticator(authenticator)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();

            authRetrofit =  new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(ok)
                    .build();
        }
        return authRetrofit;
    }
}
