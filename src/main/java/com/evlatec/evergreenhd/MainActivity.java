/*
 * Home screen after sign-in: shows the account's expiry state, loads events into the list, starts
 * the Zoom SDK with a JWT from the session, and joins an event's meeting when its row is tapped.
 * The content stays hidden behind a progress view until the SDK reports its init result, or is
 * found already initialized after a recreate; either path then registers this activity as meeting
 * listener, and onDestroy removes it. A tap goes EventsAdapter, onEventClick, startMeeting, which
 * sets the SDK's UI and join options, builds the display name from session data and joins. Meeting
 * status changes come back through onMeetingStatusChanged.
 */
package com.evlatec.evergreenhd;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlatec.evergreenhd.data.SessionManager;
import com.evlatec.evergreenhd.data.model.Event;
import com.evlatec.evergreenhd.data.repository.EventsRepository;
import com.evlatec.evergreenhd.data.repository.UserRepository;
import com.evlatec.evergreenhd.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

import us.zoom.sdk.JoinMeetingOptions;
import us.zoom.sdk.JoinMeetingParams;
import us.zoom.sdk.MeetingError;
import us.zoom.sdk.MeetingParameter;
import us.zoom.sdk.MeetingService;
import us.zoom.sdk.MeetingServiceListener;
import us.zoom.sdk.MeetingSettingsHelper;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.VideoAspectRatioType;
import us.zoom.sdk.ZoomError;
import us.zoom.sdk.ZoomSDK;
import us.zoom.sdk.ZoomSDKInitParams;
import us.zoom.sdk.ZoomSDKInitializeListener;
import us.zoom.sdk.ZoomSDKRawDataMemoryMode;

/**
 * Implementing Constants lets the labels, domain and delimiter be used without a prefix.
 */
public class MainActivity extends Activity implements Constants, MeetingServiceListener, ZoomSDKInitializeListener, EventsAdapter.OnEventClickListener {

    /**
     * Compared with the action of intents delivered to onNewIntent.
     */
    public static final String ACTION_RETURN_FROM_MEETING = "us.zoom.sdkexample2.action.ReturnFromMeeting";
    public static final String EXTRA_TAB_ID = "tabId";

    private static final String TAG = "MainActivity";
    /**
     * Tab ids; only TAB_WELCOME is read here, as the default extra value.
     */
    public static final int TAB_WELCOME = 0x01;
    public static final int TAB_PAGE_2 = 0x03;
    public static final int TAB_NEW_MEETING = 0x04;
    private FrameLayout frameLayout;
    private LinearLayout linProgress;
    private TextView tvWelcome;
    private EventsRepository repository;
    private UserRepository userRepository;
    /**
     * Used as the join name if building the session-based name in startMeeting throws.
     */
    private String displayName = "Test_User";
    private SessionManager sessionManager;
    /**
     * The same list instance is given to the adapter, so it must be changed in place and never
     * reassigned.
     */
    private List<Event> eventsList = new ArrayList<>();
    private EventsAdapter eventsAdapter;
    private RecyclerView rvMeetings;

    /**
     * STYPE is always 0, so the init branch depends only on savedInstanceState.
     */
    private static final int STYPE = 0;
    private TextView loadingTxt, tvExpiryInfo;
    private ImageButton ivChangePassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        sessionManager = new SessionManager(this);

        tvWelcome = findViewById(R.id.tvWelcome);
        tvWelcome.setText("Welcome, "+getResources().getString(R.string.this_app_name));
        linProgress = findViewById(R.id.linProgress);
        loadingTxt = findViewById(R.id.loadingTxt);
        frameLayout = findViewById(R.id.tabcontent);
        tvExpiryInfo = findViewById(R.id.tvExpiryInfo);
        rvMeetings = findViewById(R.id.rvMeetings);
        ivChangePassword = findViewById(R.id.imageViewChangePass);

        // Content stays hidden until the SDK init result or the already-initialized check shows
        // it.
        frameLayout.setVisibility(View.GONE);
        linProgress.setVisibility(View.VISIBLE);
        loadingTxt.setText(R.string.loading_in_progress_text);

        // Compared without case, so "free" or "Free" also match; any other status shows the
        // days-remaining line instead.
        if(sessionManager.getAccountStatus().equalsIgnoreCase("FREE")){
            tvExpiryInfo.setText("Your a free user");
        }else{
            long daysRemaining = DateUtils.getDaysRemaining(sessionManager.getUserExp());
            tvExpiryInfo.setText("Subscription expires in "+daysRemaining+" days");
        }

        rvMeetings.setLayoutManager(new LinearLayoutManager(this));
        eventsAdapter = new EventsAdapter(eventsList, this);
        rvMeetings.setAdapter(eventsAdapter);

        repository = new EventsRepository(this,BuildConfig.BASE_URL);
        userRepository = new UserRepository(this,BuildConfig.BASE_URL);

        // The version is only logged; any failure is caught so startup goes on.
        try {
            String version = ZoomSDK.getInstance().getVersion(getApplicationContext());
            Log.e("ZOOMVERSIONEX", version);
        } catch (Exception e) {
            Log.e("ZOOMVERSIONEX", "Exception" + e.getMessage());
        }


        ZoomSDK sdk = ZoomSDK.getInstance();

        // Skipped when the activity is recreated; ZoomSDK is a singleton, so the check below
        // covers that case.
        if (STYPE == 0 && savedInstanceState == null) {
            ZoomSDKInitParams params = new ZoomSDKInitParams();
            // The session's JWT is what the SDK authenticates with.
            params.jwtToken = sessionManager.getZoomJwt();
            params.enableLog = true;
            params.enableGenerateDump = true;
            params.logSize = 50;
            // Uses WEB_DOMAIN from Constants.
            params.domain = WEB_DOMAIN;
            params.videoRawDataMemoryMode = ZoomSDKRawDataMemoryMode.ZoomSDKRawDataMemoryModeStack;
            // Passes this activity as the init listener, so the result arrives in
            // onZoomSDKInitializeResult.
            sdk.initialize(this, this, params);
        }
        if (sdk.isInitialized()) {
            // No init result comes when the SDK is already up, as after a recreate.
            frameLayout.setVisibility(View.VISIBLE);
            linProgress.setVisibility(View.GONE);
            registerMeetingServiceListener();
        }

        // Load events at startup
        loadEvents();

        ivChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChangePasswordDialog();
            }
        });
    }
    /**
     * Replaces the list contents with the fetched events and refreshes the whole adapter; on error
     * only a toast shows and the old rows stay.
     */
    private void loadEvents() {
        repository.fetchEvents(new EventsRepository.EventsCallback() {
            @Override
            public void onSuccess(List<Event> events) {
                Log.e(TAG, "Fetched " + events.size() + " events.");
                // Clear and addAll keep the adapter's list instance rather than swapping in a new
                // one.
                eventsList.clear();
                eventsList.addAll(events);
                eventsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String errorMsg) {
                Toast.makeText(MainActivity.this, errorMsg, Toast.LENGTH_LONG).show();
            }
        });
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Zero for both animations removes the transition when this activity is brought back by an
        // intent.
        overridePendingTransition(0, 0);
        if (ACTION_RETURN_FROM_MEETING.equals(intent.getAction())) {
            int tabId = intent.getIntExtra(EXTRA_TAB_ID, TAB_WELCOME);
        }
    }

    @Override
    public void onZoomSDKInitializeResult(int errorCode, int internalErrorCode) {
        Log.i(TAG, "onZoomSDKInitializeResult, errorCode=" + errorCode + ", internalErrorCode=" + internalErrorCode);
        // On failure the content is still shown so the list can be seen, but no meeting listener
        // is registered.
        if (errorCode != ZoomError.ZOOM_ERROR_SUCCESS) {
            linProgress.setVisibility(View.GONE);
            frameLayout.setVisibility(View.VISIBLE);
            Log.e("SDK_ERROR", "Failed to initialize Zoom SDK. Error: " + errorCode + ", internalErrorCode=" + internalErrorCode);
        } else {
            // Picture-in-picture is left on here; startMeeting turns it off before each join.
            ZoomSDK.getInstance().getZoomUIService().disablePIPMode(false);
            ZoomSDK.getInstance().getMeetingSettingsHelper().enable720p(true);
            ZoomSDK.getInstance().getMeetingSettingsHelper().enableShowMyMeetingElapseTime(true);
            Log.d("SDK_SUCCESS", "Initialize Zoom SDK successfully.");
            frameLayout.setVisibility(View.VISIBLE);
            linProgress.setVisibility(View.GONE);

            registerMeetingServiceListener();
        }
    }

    /**
     * Called from the init result and from onCreate after a recreate; a null meeting service is
     * skipped without error.
     */
    private void registerMeetingServiceListener() {
        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        MeetingService meetingService = zoomSDK.getMeetingService();
        if (meetingService != null) {
            meetingService.addListener(this);
        }
    }
    /**
     * A simple cancelable dialog with one button that closes it; used when a meeting is waiting
     * for its host.
     */
    public void AlertDialogPopUp(String title, String message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder
                .setNeutralButton(
                        "Ok !",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
    @Override
    protected void onDestroy() {
        ZoomSDK sdk = ZoomSDK.getInstance();
        // Removal is guarded by the same initialized check used before the listener is added.
        if (sdk.isInitialized()) {
            sdk.getMeetingService().removeListener(this);
        }
        super.onDestroy();
    }

    /**
     * Returns at once if the SDK is not initialized. Otherwise it sets join options that hide most
     * meeting UI, builds the display name, sets the SDK's UI behaviour, sends the join, and then
     * applies the meeting settings; the join result is only logged.
     */
    public void startMeeting(String meetingNo, String password) {
        ZoomSDK zoomSDK = ZoomSDK.getInstance();

        if (!zoomSDK.isInitialized()) {
            Log.d("SDK_ERROR", "ZoomSDK has not been initialized successfully");
            return;
        }

        MeetingService meetingService = zoomSDK.getMeetingService();
        JoinMeetingOptions joinMeetingOptions = new JoinMeetingOptions();
        // These options turn off driving mode, webinar registration, the title and bottom bars,
        // invites and the SDK's own error messages.
        joinMeetingOptions.no_driving_mode = true;
        joinMeetingOptions.no_webinar_register_dialog = true;
        joinMeetingOptions.no_titlebar = true;
        joinMeetingOptions.no_bottom_toolbar = true;
        joinMeetingOptions.no_invite = true;
        joinMeetingOptions.no_meeting_error_message = true;


        JoinMeetingParams joinParams = new JoinMeetingParams();
        joinParams.password = password;
        joinParams.meetingNo = meetingNo;
        try{
            // Joins app name, "_Android@", user id, the delimiter, the expiry value and a fixed
            // suffix; for app name A, user id 42 and expiry value 99 it begins "A_Android@42_99".
            displayName = getResources().getString(R.string.this_app_name)+"_Android@"+sessionManager.getUserId()+ USERNAME_DELIMETER +sessionManager.getUserExp()+"_长青高清";
        }catch (Exception e){
            // On failure the name from the last successful build, or the "Test_User" default, is
            // used.
            e.printStackTrace();
        }
        joinParams.displayName = displayName;
        Log.e("MEETING_STATUS", zoomSDK.getMeetingService().getMeetingStatus().toString());
        // These UI settings are made before the join so they apply to the meeting being started.
        ZoomSDK.getInstance().getZoomUIService().enableHideSelfView(true);
        ZoomSDK.getInstance().getZoomUIService().enableMinimizeMeeting(false);
        ZoomSDK.getInstance().getZoomUIService().disablePIPMode(true);
        // The SDK shows the meeting in MyMeetingActivity instead of its own screen.
        ZoomSDK.getInstance().getZoomUIService().setNewMeetingUI(MyMeetingActivity.class);
        // A return code other than success is only logged, not acted on.
        int ret = meetingService.joinMeetingWithParams(getApplicationContext(), joinParams, joinMeetingOptions);
        Log.i(TAG, "joinMeeting result = " + ret);

        // Initialize the meeting settings helper
        MeetingSettingsHelper meetingSettingsHelper = zoomSDK.getMeetingSettingsHelper();

        // The settings below are sent after the join request has been issued.
        meetingSettingsHelper.setNoUserJoinOrLeaveTipEnabled(true);
        meetingSettingsHelper.setHideNoVideoUsersEnabled(true);
        // Threshold of 2 users for switching the video layout.
        meetingSettingsHelper.setSwitchVideoLayoutUserCountThreshold(2);

        // Enable 720p
        meetingSettingsHelper.enable720p(true);

        meetingSettingsHelper.setMuteMyMicrophoneWhenJoinMeeting(true);
        meetingSettingsHelper.setVideoAspectRatio(VideoAspectRatioType.Original);
        meetingSettingsHelper.disableShowVideoPreviewWhenJoinMeeting(true);

        meetingSettingsHelper.enableForceAutoStartMyVideoWhenJoinMeeting(false);
        meetingSettingsHelper.disableCopyMeetingUrl(true);
        meetingSettingsHelper.disableAutoShowSelectJoinAudioDlgWhenJoinMeeting(true);
        meetingSettingsHelper.disableChatUI(true);
        meetingSettingsHelper.setAlwaysShowMeetingToolbarEnabled(false);
        meetingSettingsHelper.setTurnOffMyVideoWhenJoinMeeting(true);
    }

    @Override
    public void onMeetingStatusChanged(MeetingStatus meetingStatus, int errorCode, int internalErrorCode) {
        // Only logged; no message is shown to the user for an old client.
        if (meetingStatus == MeetingStatus.MEETING_STATUS_FAILED && errorCode == MeetingError.MEETING_ERROR_CLIENT_INCOMPATIBLE) {
            Log.e("SDK_ERROR", "Version of ZoomSDK is too low!");
        }

        // Waiting for the host shows a dialog using the Message label from Constants.
        if(meetingStatus == MeetingStatus.MEETING_STATUS_WAITINGFORHOST){
            AlertDialogPopUp(T_MESSAGE_LABEL,getString(R.string.stream_will_begin_shortly));
        }
    }

    @Override
    public void onMeetingParameterNotification(MeetingParameter meetingParameter) {

    }

    /**
     * The event's meeting id and password are passed on as they are.
     */
    @Override
    public void onEventClick(Event event, int position) {
        // Handle the event click and start the meeting using event details
        String meetingNo = event.getMeetingId();
        String meetingPasscode = event.getMeetingPassword();

        startMeeting(meetingNo, meetingPasscode); // Start the Zoom meeting
    }

    @Override
    public void onZoomAuthIdentityExpired() {

    }


    /**
     * Builds a dialog with two hidden-text fields and sends the new password to UserRepository
     * only when both are filled and equal.
     */
    private void showChangePasswordDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Change Password");

        final LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        final EditText etNewPassword = new EditText(this);
        etNewPassword.setHint("Enter new password");
        etNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        final EditText etConfirmPassword = new EditText(this);
        etConfirmPassword.setHint("Confirm new password");
        etConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        layout.addView(etNewPassword);
        layout.addView(etConfirmPassword);
        builder.setView(layout);

        builder.setPositiveButton("Change", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String newPassword = etNewPassword.getText().toString();
                String confirmPassword = etConfirmPassword.getText().toString();

                // Both fields must be non-empty; if either is empty a toast asks to fill both and
                // nothing is sent.
                if (!newPassword.isEmpty() && !confirmPassword.isEmpty()) {
                    // Check if passwords match before making API call
                    if (!newPassword.equals(confirmPassword)) {
                        Toast.makeText(MainActivity.this, "Passwords do not match", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Call UserRepository's updatePassword API
                    userRepository.updatePassword(newPassword, new UserRepository.PasswordUpdateCallback() {
                        @Override
                        public void onSuccess(String message) {
                            Toast.makeText(MainActivity.this, message, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(String error) {
                            Toast.makeText(MainActivity.this, error, Toast.LENGTH_LONG).show();
                        }
                    });
                } else {
                    Toast.makeText(MainActivity.this, "Please fill out both fields", Toast.LENGTH_SHORT).show();
                }
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.create().show();
    }

}
