/*
 * Sign-in screen: fills the fields from encrypted preferences, asks Play for an immediate update,
 * sends the typed credentials to AuthRepository, and on success saves them and opens MainActivity.
 * isUpdateRequired links the parts: the update check sets it, onActivityResult clears it, and the
 * sign-in click refuses to go on while it is set. The check runs asynchronously, so a click made
 * before its answer arrives is not blocked.
 */
package com.evlatec.evergreenhd;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.evlatec.evergreenhd.data.SessionManager;
import com.evlatec.evergreenhd.data.repository.AuthRepository;

public class LoginActivity extends Activity {

    private EditText etUsername, etPassword;
    private Button btnSignIn;
    private ProgressBar progressBar;
    private TextView tvMessage;

    private static final String PREFS_NAME = "login_prefs";
    private static final String KEY_USERNAME = "last_username";
    private static final String KEY_PASSWORD = "last_password";
    /**
     * Marks the update flow's result so onActivityResult can pick it out.
     */
    private static final int UPDATE_REQUEST_CODE = 101;

    private AppUpdateManager appUpdateManager;
    /**
     * Written from the update check callback and from onActivityResult, read in the click handler.
     */
    private boolean isUpdateRequired = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        etUsername = findViewById(R.id.etUsername);
        etPassword = findViewById(R.id.etPassword);
        btnSignIn = findViewById(R.id.btnSignIn);
        progressBar = findViewById(R.id.progressBar);
        tvMessage = findViewById(R.id.tvMessage);
        appUpdateManager = AppUpdateManagerFactory.create(this);
        // Returns at once; the result is handled later in its success listener.
        checkForAppUpdate();
        // Load last used username/password
        SharedPreferences prefs = SessionManager.encryptedPrefs(this, PREFS_NAME);
        // Both fields are empty on first run, since the defaults are empty strings.
        String lastUsername = prefs.getString(KEY_USERNAME, "");
        String lastPassword = prefs.getString(KEY_PASSWORD, "");
        etUsername.setText(lastUsername);
        etPassword.setText(lastPassword);

        // Check if coming from a logout message
        String logoutMessage = getIntent().getStringExtra("logout_reason");
        // Null on a normal launch, so the message area stays as laid out.
        if (logoutMessage != null) {
            tvMessage.setText(logoutMessage);
        }

        btnSignIn.setOnClickListener(v -> {
            // Set while an immediate update has been started, so no login request is sent until it
            // finishes.
            if (isUpdateRequired) {
                tvMessage.setText("Please update the app to continue.");
                return;
            }
            tvMessage.setText("");
            progressBar.setVisibility(View.VISIBLE);
            // Disabled to stop repeated requests; only onError turns it back on, since onSuccess
            // leaves the screen.
            btnSignIn.setEnabled(false);

            // A fresh repository is made for each attempt.
            AuthRepository authRepository = new AuthRepository(LoginActivity.this, BuildConfig.BASE_URL);
            authRepository.login(
                    etUsername.getText().toString().trim(),
                    etPassword.getText().toString().trim(),
                    new AuthRepository.AuthCallback() {
                        @Override
                        public void onSuccess() {
                            progressBar.setVisibility(View.GONE);

                            // Save login info locally, encrypted; a password that an earlier
                            // version kept in clear in the same file is dropped.
                            getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit().remove(KEY_PASSWORD).apply();
                            // The same file name as the plain preferences cleared just above,
                            // opened through SessionManager so the saved values are encrypted.
                            SharedPreferences prefs = SessionManager.encryptedPrefs(LoginActivity.this, PREFS_NAME);
                            // Values are read from the fields again and trimmed the same way as
                            // for the request.
                            prefs.edit()
                                    .putString(KEY_USERNAME, etUsername.getText().toString().trim())
                                    .putString(KEY_PASSWORD, etPassword.getText().toString().trim())
                                    .apply();

                            startActivity(new Intent(LoginActivity.this, MainActivity.class));
                            // Finishing takes the login screen off the back stack, so Back from
                            // MainActivity does not return here.
                            finish();
                        }

                        @Override
                        public void onError(String errorMsg) {
                            progressBar.setVisibility(View.GONE);
                            btnSignIn.setEnabled(true);
                            tvMessage.setText(errorMsg);
                        }
                    }
            );
        });
    }
    private void checkForAppUpdate() {
        // Only success is handled; if the query fails the flag stays false and sign-in is allowed.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            // Both must hold: an update exists and Play allows the blocking immediate flow for it.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                isUpdateRequired = true;
                try {
                    // Play shows its full-screen update UI and reports back to onActivityResult
                    // with UPDATE_REQUEST_CODE.
                    appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.IMMEDIATE,
                            this,
                            UPDATE_REQUEST_CODE
                    );
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                    // If the flow cannot be started, sign-in is allowed again rather than left
                    // blocked.
                    isUpdateRequired = false;
                }
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == UPDATE_REQUEST_CODE) {
            // A cancelled or failed immediate update closes this screen, so the app cannot be used
            // without updating.
            if (resultCode != Activity.RESULT_OK) {
                // Update was canceled or failed
                finish();
            } else {
                isUpdateRequired = false; // Reset the flag after the update is done
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
