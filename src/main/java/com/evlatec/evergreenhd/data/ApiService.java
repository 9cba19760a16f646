/*
 * Declares the Retrofit endpoints the app calls, each returned as a Call for the caller to run.
 * The paths are relative, so they resolve against the base URL that the Retrofit instance is built
 * with.
 */
package com.evlatec.evergreenhd.data;

import com.evlatec.evergreenhd.data.model.Event;
import com.evlatec.evergreenhd.data.model.LoginRequest;
import com.evlatec.evergreenhd.data.model.LoginResponse;
import com.evlatec.evergreenhd.data.model.UpdatePasswordRequest;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;

/**
 * The app's server. Every call but login needs the bearer token that AuthInterceptor adds.
 */
public interface ApiService {
    @POST("auth/login")
    Call<LoginResponse> login(@Body LoginRequest body);

    @GET("events")
    Call<List<Event>> getEvents();

    @PUT("users/password")
    Call<ResponseBody> updatePassword(@Body UpdatePasswordRequest body);

    /**
     * A Void call has no body to read, so the HTTP status is the only answer the caller gets.
     */
    @GET("auth/session")
    Call<Void> checkSessionStatus();
}
