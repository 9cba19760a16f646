/*
 * Signs a user in over the unauthenticated Retrofit client and, when the reply is accepted, stores
 * the session through SessionManager before reporting back. login sends the credentials together
 * with the device's ANDROID_ID. It then checks that the reply names this app and reports the
 * outcome through AuthCallback. Retrofit on Android delivers that callback on the main thread.
 */
package com.evlatec.evergreenhd.data.repository;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.evlatec.evergreenhd.R;
import com.evlatec.evergreenhd.data.ApiClient;
import com.evlatec.evergreenhd.data.ApiService;
import com.evlatec.evergreenhd.data.SessionManager;
import com.evlatec.evergreenhd.data.model.LoginRequest;
import com.evlatec.evergreenhd.data.model.LoginResponse;
import com.evlatec.evergreenhd.util.DeviceUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AuthRepository {
    private final SessionManager session;
    private ApiService api;
    private final Context context;

    public interface AuthCallback {
        void onSuccess();
        void onError(String msg);
    }

    public AuthRepository(Context ctx, String baseUrl) {
        this.context = ctx;
        session = new SessionManager(ctx);
        Retrofit retrofit = ApiClient.getLoginClient(baseUrl);
        api = retrofit.create(ApiService.class);

    }

    public void login(String username, String password, AuthCallback cb) {
        // This id from DeviceUtil is only stored locally, while the request carries ANDROID_ID;
        // the two are separate values.
        String deviceId = DeviceUtil.getStableDeviceId();
        String androidId = Settings.Secure.getString(
                context.getContentResolver(), Settings.Secure.ANDROID_ID
        );
        LoginRequest body = new LoginRequest(username, password, androidId);
        api.login(body).enqueue(new Callback<LoginResponse>() {
            @Override public void onResponse(Call<LoginResponse> call, Response<LoginResponse> r) {
                    // All five checks must pass. A 2xx reply for another app, e.g. one whose
                    // appName differs from this_app_name by more than letter case, is reported
                    // exactly like a rejected password, and nothing is saved.
                    if (r.isSuccessful() && r.body()!=null
                            && r.body().appUsers != null && r.body().appUsers.appInfo != null
                            && context.getString(R.string.this_app_name).equalsIgnoreCase(r.body().appUsers.appInfo.appName)) {
                        // The user's rechargeValidity goes into the userExp slot.
                        session.saveLogin(r.body().token,
                                r.body().zoomToken,
                                r.body().appUsers.id,
                                r.body().appUsers.rechargeValidity,
                                r.body().appUsers.accountStatus, deviceId);
                        // Tokens are left out of the log
                        Log.i("Login",  String.valueOf(r.body().appUsers));
                        cb.onSuccess();
                    } else {
                        cb.onError("Login failed");
                    }
                }

            @Override public void onFailure(Call<LoginResponse> call, Throwable t) {
                // getMessage can return null, so onError may receive null here.
                cb.onError(t.getMessage());
            }
        });
    }
}
