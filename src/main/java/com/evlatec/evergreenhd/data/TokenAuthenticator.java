/*
 * Ends the session when the server rejects a call. A 401, or a 403 whose X-Reason header is
 * ANOTHER_DEVICE, clears stored data and opens the sign-in screen in a fresh task. No path returns
 * a retry request, so OkHttp hands the failed response back to the caller.
 */
package com.evlatec.evergreenhd.data;

import android.content.Context;
import android.content.Intent;

import com.evlatec.evergreenhd.LoginActivity;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class TokenAuthenticator implements Authenticator {
    private final SessionManager session;
    private final ApiService refreshApi;
    private final Context appContext;

    public TokenAuthenticator(Context context, SessionManager session, ApiService refreshApi) {
        this.appContext = context.getApplicationContext();
        this.session = session;
        this.refreshApi = refreshApi;
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        // Counts this response plus its earlier ones. For example, a 401 reached after a redirect
        // counts as 2, so it returns null here without logging out.
        if (responseCount(response) >= 2) return null;
        String reason = response.header("X-Reason");
        // The header match ignores case. A 403 without this reason falls through to the final null
        // and keeps the session.
        if (response.code() == 403 && "ANOTHER_DEVICE".equalsIgnoreCase(reason)) {
            forceLogout("Another device logged in");
            return null;
        }
        // Regular 401 (e.g., expired)
        if (response.code() == 401) {
            forceLogout("Session expired");
            return null;
        }

        return null;
    }

    /**
     * Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK. CLEAR_TASK
     * drops the existing back stack, so Back cannot return to screens from the cleared session.
     */
    private void forceLogout(String reason) {
        session.clear();
        Intent i = new Intent(appContext, LoginActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.putExtra("logout_reason", reason);
        appContext.startActivity(i);
    }

    private int responseCount(Response response) {
        int result = 1;
        while ((response = response.priorResponse()) != null) result++;
        return result;
    }
}
