/*
 * Polls the server's session-status endpoint while started, and on a 401 or 403 reply notifies
 * AuthSessionObserver on the main thread. start posts a runnable to the main looper; each run
 * starts a check and then schedules itself again after the interval. stop clears the flag and
 * removes the pending post. Each check runs its blocking request on a new thread, and isChecking
 * stops requests from overlapping.
 */
package com.evlatec.evergreenhd.session;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.evlatec.evergreenhd.BuildConfig;
import com.evlatec.evergreenhd.data.ApiClient;
import com.evlatec.evergreenhd.data.ApiService;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SessionChecker {

    private static final String TAG = "SessionChecker";

    /**
     * Delay in milliseconds between checks: 60,000 ms is one minute.
     */
    private static final long INTERVAL = 60_000L;

    private final Context context;
    private final Handler handler;

    private boolean isRunning = false;
    private volatile boolean isChecking = false;

    public SessionChecker(Context context) {
        // The application context is kept so that the checker does not hold on to a shorter-lived
        // context.
        this.context = context.getApplicationContext();
        this.handler = new Handler(Looper.getMainLooper());
    }

    public void start() {
        // Without this guard, a second start would post a second runnable and double the poll
        // rate.
        if(isRunning) return;

        Log.d(TAG, "SessionChecker started");

        isRunning = true;
        handler.post(sessionRunnable);
    }

    public void stop() {
        Log.d(TAG, "SessionChecker stopped");

        isRunning = false;
        handler.removeCallbacks(sessionRunnable);
    }

    private final Runnable sessionRunnable = new Runnable() {
        @Override
        public void run() {

            if (!isRunning) return;

            checkSession();

            handler.postDelayed(this, INTERVAL);
        }
    };

    private void checkSession() {

        // 이미 체크중이면 스킵
        if(isChecking) {
            Log.d(TAG,"Already checking, skipping...");
            return;
        }

        isChecking = true;

        new Thread(() -> {

            try {
                Log.d(TAG, "Checking session from server...");

                String baseUrl = BuildConfig.BASE_URL;

                Retrofit authRetrofit =
                        ApiClient.getAuthClient(
                                context,
                                baseUrl,
                                null
                        );

                ApiService api = authRetrofit.create(ApiService.class);

                Call<Void> call = api.checkSessionStatus();

                // execute() blocks until the reply arrives, which is why this runs off the main
                // thread.
                Response<Void> response = call.execute();

                int code = response.code();

                Log.d(TAG, "Response code: " + code);

                // Only 401 and 403 count as invalid; other codes and exceptions leave the listener
                // untouched.
                if (code == 401 || code == 403) {

                    Log.w(TAG,"Session invalid detected!");

                    // UI 스레드로 전달
                    new Handler(Looper.getMainLooper()).post(() ->
                            AuthSessionObserver
                                    .getInstance()
                                    .notifySessionInvalid()
                    );
                }

            } catch (Exception e) {

                Log.e(
                        TAG,
                        "Session check error: " + e.getMessage()
                );

            } finally {
                // Reset in finally so that a failed request does not block later checks.
                isChecking = false;
            }

        }).start();
    }
}
