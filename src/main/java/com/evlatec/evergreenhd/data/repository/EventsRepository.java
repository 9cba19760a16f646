/*
 * Fetches the event list over the authenticated client and hands it to an EventsCallback. A 401 or
 * flagged 403 first triggers the client's forced logout. It then still reaches onResponse as an
 * unsuccessful reply, so the caller also gets onError.
 */
package com.evlatec.evergreenhd.data.repository;

import android.content.Context;
import android.util.Log;

import com.evlatec.evergreenhd.data.ApiClient;
import com.evlatec.evergreenhd.data.ApiService;
import com.evlatec.evergreenhd.data.SessionManager;
import com.evlatec.evergreenhd.data.model.Event;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventsRepository {

    public interface EventsCallback {
        void onSuccess(List<Event> events);
        void onError(String msg);
    }

    private final ApiService apiService;
    private final SessionManager session;

    /**
     * If another repository built the auth client first, the cached client is reused and keeps its
     * own session object, not this one; both read the same prefs file.
     */
    public EventsRepository(Context context, String baseUrl) {
        this.session = new SessionManager(context);
        this.apiService = ApiClient
                .getAuthClient(context, baseUrl, session)
                .create(ApiService.class);
    }

    public void fetchEvents(EventsCallback callback) {
        apiService.getEvents().enqueue(new Callback<List<Event>>() {
            @Override
            public void onResponse(Call<List<Event>> call, Response<List<Event>> response) {
                // An empty list counts as success; only a missing body or a non-2xx status leads
                // to onError.
                if (response.isSuccessful() && response.body() != null) {
                    Log.d("EventsRepository", "Response: " + response.body());
                    callback.onSuccess(response.body());
                } else {
                    Log.e("EventsRepository", "Response unsuccessful. Code: " + response.code());
                    callback.onError("Unexpected response");
                }
            }

            @Override
            public void onFailure(Call<List<Event>> call, Throwable t) {
                Log.e("EventsRepository", "Error fetching events", t);
                callback.onError("Error: " + t.getMessage());
            }
        });
    }
}
