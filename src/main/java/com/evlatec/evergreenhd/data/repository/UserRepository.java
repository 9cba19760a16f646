/*
 * Sends a password change over the authenticated client and reports either a fixed success text or
 * an error through PasswordUpdateCallback.
 */
package com.evlatec.evergreenhd.data.repository;

import android.content.Context;
import android.util.Log;

import com.evlatec.evergreenhd.data.ApiClient;
import com.evlatec.evergreenhd.data.ApiService;
import com.evlatec.evergreenhd.data.SessionManager;
import com.evlatec.evergreenhd.data.model.UpdatePasswordRequest;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserRepository {

    public interface PasswordUpdateCallback {
        void onSuccess(String message);
        void onError(String message);
    }

    private final ApiService apiService;
    private final SessionManager session;

    /**
     * Shares the cached auth client, so the session passed here only takes effect when this is the
     * first repository to build that client.
     */
    public UserRepository(Context context, String baseUrl) {
        this.session = new SessionManager(context);
        this.apiService = ApiClient
                .getAuthClient(context, baseUrl, session)
                .create(ApiService.class);
    }

    public void updatePassword(String newPassword, PasswordUpdateCallback callback) {
        UpdatePasswordRequest body = new UpdatePasswordRequest(newPassword);
        apiService.updatePassword(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Any 2xx status counts as success; the response body is never read.
                if (response.isSuccessful()) {
                    callback.onSuccess("Password updated successfully.");
                } else {
                    // message() is the HTTP reason phrase, which is empty over HTTP/2 and leaves
                    // only the prefix. A 401 reaches here only after the forced logout has run.
                    callback.onError("Failed to update password: " + response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("UserRepository", "Error updating password", t);
                callback.onError("Error: " + t.getMessage());
            }
        });
    }
}
