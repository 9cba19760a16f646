/*
 * Extends the SDK's meeting activity into a screen, driven by buttons and remote keys, that pins
 * one video-sending participant at a time, steps through the others, switches to the video wall,
 * toggles VoIP audio and leaves the meeting. onCreate wires the buttons and registers the SDK
 * listeners. onUserVideoStatusChanged keeps usersWithActiveVideoID and its cursor
 * currentUserIdIndexFromActiveVideoArray in step, and switchTVUserVideo with pinVideoForTvUsers
 * reads and advances that cursor. Clicks, D-pad keys and number keys all route into the same few
 * methods. While the activity is resumed, a session listener and SessionChecker run, and an
 * invalid session leaves the meeting and finishes the activity.
 */
package com.evlatec.evergreenhd;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.evlatec.evergreenhd.session.AuthSessionObserver;
import com.evlatec.evergreenhd.session.SessionChecker;
import com.zipow.videobox.conference.ui.view.render.ZmThumbnailRenderViewPanel;

import java.util.ArrayList;
import java.util.List;

import us.zoom.sdk.CameraControlRequestResult;
import us.zoom.sdk.CameraControlRequestType;
import us.zoom.sdk.ChatMessageDeleteType;
import us.zoom.sdk.FreeMeetingNeedUpgradeType;
import us.zoom.sdk.ICameraControlRequestHandler;
import us.zoom.sdk.IMeetingArchiveConfirmHandler;
import us.zoom.sdk.IMeetingInputUserInfoHandler;
import us.zoom.sdk.IRecoverMeetingHandle;
import us.zoom.sdk.IRequestLocalRecordingPrivilegeHandler;
import us.zoom.sdk.InMeetingAudioController;
import us.zoom.sdk.InMeetingChatController;
import us.zoom.sdk.InMeetingChatMessage;
import us.zoom.sdk.InMeetingEventHandler;
import us.zoom.sdk.InMeetingServiceListener;
import us.zoom.sdk.InMeetingUserInfo;
import us.zoom.sdk.LocalRecordingRequestPrivilegeStatus;
import us.zoom.sdk.MeetingParameter;
import us.zoom.sdk.MeetingServiceListener;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.MobileRTCFocusModeShareType;
import us.zoom.sdk.NewMeetingActivity;
import us.zoom.sdk.VideoQuality;
import us.zoom.sdk.ZoomSDK;
import us.zoom.sdk.ZoomSDKFileReceiver;
import us.zoom.sdk.ZoomSDKFileSender;
import us.zoom.sdk.ZoomSDKFileTransferInfo;
import us.zoom.uicommon.widget.view.ZMTipLayer;

public class MyMeetingActivity extends NewMeetingActivity implements Constants {
    private static final String TAG = "MyNewMeetingActivity";
    /**
     * Used only for the log line in onPause.
     */
    private static final String TAG_WORK = "AuthCheckWorker";

    private ImageButton btnAudio, allMeeting;
    /**
     * The thumbnail panel, floating image and tip layer are only ever hidden; the first two are
     * looked up again by id before each hide, while tipLayer is looked up once in initListeners.
     */
    private ZmThumbnailRenderViewPanel thumbnailLayout;
    private AppCompatImageView floatpanel;
    private ZMTipLayer tipLayer;
    /**
     * Created in onCreate, started in onResumeFragments, and stopped in onPause, in onDestroy and
     * when the leave button is pressed.
     */
    private SessionChecker sessionChecker;
    /**
     * Both listener fields keep the instances that initListeners registered, so onDestroy can
     * remove those same objects.
     */
    private MeetingServiceListener meetingServiceListener;
    private InMeetingServiceListener inMeetingServiceListener;

    /**
     * Position in usersWithActiveVideoID of the next user to pin, or -1 when there is none;
     * pinVideoForTvUsers advances it and wraps it to 0.
     */
    public int currentUserIdIndexFromActiveVideoArray = -1;
    /**
     * Ids of users whose video is sending, in the order their sending was first reported, with no
     * duplicates.
     */
    public List<Long> usersWithActiveVideoID;

    /**
     * Called when the session is reported invalid; it leaves the meeting and closes the screen.
     */
    private final AuthSessionObserver.SessionListener sessionListener = () -> {
        Log.d(TAG, "Session invalid → forcing logout");

        // Posts the work to the UI thread so the toast and the finish run there, whatever thread
        // reports the invalid session.
        runOnUiThread(() -> {
            Toast.makeText(this, "Logged in on another device / Session expired", Toast.LENGTH_LONG).show();

            // Any SDK failure while leaving is logged and swallowed, so finishAffinity still runs.
            try {
                if (ZoomSDK.getInstance() != null &&
                        ZoomSDK.getInstance().getMeetingService() != null) {
                    ZoomSDK.getInstance().getMeetingService().leaveCurrentMeeting(true);
                }
            } catch (Exception e) {
                Log.e(TAG, "Zoom leave error: " + e.getMessage());
            }

            // finishAffinity finishes this activity together with the activities below it in the
            // same task that share its affinity.
            finishAffinity();
        });
    };

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        Log.d(TAG, "onResume");

        // Paired with clearListener in onPause, so the session listener is set only while the
        // activity is resumed.
        AuthSessionObserver.getInstance().setListener(sessionListener);
        // sessionChecker is never null here because onCreate has already created it.
        sessionChecker.start();
    }

    @Override
    protected void onPause() {
        super.onPause();

        Log.d(TAG_WORK, "onPause - Unregistering closeAppReceiver and cancelling AuthCheckWorker.");
        // The null check guards the case where onPause runs without onCreate having reached the
        // point where the checker is created.
        if (sessionChecker != null) {
            sessionChecker.stop();
        }

        AuthSessionObserver.getInstance().clearListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy");

        // Stopping the checker again is harmless if onPause already stopped it.
        if (sessionChecker != null) {
            sessionChecker.stop();
        }
        // Removes the exact listener objects stored by initListeners, so the SDK no longer calls
        // into this destroyed activity.
        ZoomSDK.getInstance().getMeetingService().removeListener(meetingServiceListener);
        ZoomSDK.getInstance().getInMeetingService().removeListener(inMeetingServiceListener);
    }

    @Override
    protected int getLayout() {
        // Layout resource for the base meeting activity; getLayoutForTablet supplies the tablet
        // variant.
        return R.layout.my_meeting_layout;
    }

    @Override
    protected int getLayoutForTablet() {
        return R.layout.my_new_meeting_tablet_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate called");

        // Must be created before onResumeFragments calls start on it.
        sessionChecker = new SessionChecker(this);
        btnAudio = findViewById(R.id.btnAudio2);
        allMeeting = findViewById(R.id.allMeeting);

        // Created before initListeners, because the video-status callback adds to and removes from
        // this list.
        usersWithActiveVideoID = new ArrayList<>();

        initListeners();

        allMeeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAll();
            }
        });

        ImageButton skip = findViewById(R.id.skip_video);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTVUserVideo();
            }
        });

        ImageButton btnLeave = findViewById(R.id.btnLeaveZoomMeeting);
        btnLeave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Session checks stop before the leave request, so a check cannot fire while the
                // meeting is being left.
                sessionChecker.stop();
                ZoomSDK.getInstance().getMeetingService().leaveCurrentMeeting(true);
            }
        });

        btnAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adjustInMeetingAudio();
            }
        });

        // The starting audio icon mirrors whether audio is already connected; adjustInMeetingAudio
        // and onUserAudioTypeChanged keep it current.
        if (!ZoomSDK.getInstance().getInMeetingService().getInMeetingAudioController().isAudioConnected()) {
            btnAudio.setImageResource(R.drawable.audio_disabled);
        } else {
            btnAudio.setImageResource(R.drawable.audio_enabled);
        }
    }

    /**
     * Registers the meeting and in-meeting listeners, which onDestroy removes. Only the status,
     * video status, audio type and silent mode callbacks do anything.
     */
    private void initListeners() {
        thumbnailLayout = findViewById(R.id.panelThumbnail);
        floatpanel = findViewById(R.id.imgViewApps);
        tipLayer = findViewById(R.id.tipLayer);

        // The listener is assigned to the field inside the call, so the registered instance and
        // the stored one are the same object.
        ZoomSDK.getInstance().getMeetingService().addListener(meetingServiceListener = new MeetingServiceListener() {
            @Override
            public void onMeetingStatusChanged(MeetingStatus state, int i, int j) {
                // On entering the meeting, the code sets mute on entry, locks the screen to
                // landscape (either landscape direction, by sensor) and pins the first video
                // sender, if there is one yet.
                if (state == MeetingStatus.MEETING_STATUS_INMEETING) {
                    ZoomSDK.getInstance().getInMeetingService().getMyUserInfo().getUserId();

                    ZoomSDK.getInstance().getInMeetingService().getInMeetingAudioController().setMuteOnEntry(true);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    // If no user has reported sending video yet, the cursor is -1 and this call
                    // only hides the panels.
                    switchTVUserVideo();
                }

                // A failed connection only shows a toast; the activity stays open.
                if(state == MeetingStatus.MEETING_STATUS_FAILED){
                    Toast.makeText(getApplicationContext(), "Error connecting to Video. Please check your internet.", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onMeetingParameterNotification(MeetingParameter meetingParameter) {

            }
        });

        ZoomSDK.getInstance().getInMeetingService().addListener(inMeetingServiceListener = new InMeetingServiceListener() {

            @Override
            public void onMeetingLockStatus(boolean b) {

            }

            @Override
            public void onMeetingHostChanged(long l) {

            }

            @Override
            public void onMeetingCoHostChange(long l, boolean b) {

            }

            @Override
            public void onActiveVideoUserChanged(long l) {

            }

            @Override
            public void onActiveSpeakerVideoUserChanged(long l) {

            }

            @Override
            public void onHostAskUnMute(long l) {

            }

            @Override
            public void onHostAskStartVideo(long l) {

            }

            @Override
            public void onUserAudioStatusChanged(long l, AudioStatus audioStatus) {

            }

            //Here we check that video is active or not for a user
            @Override
            public void onUserVideoStatusChanged(long userId, VideoStatus videoStatus) {
                try{
                    // Both views are fetched again by id before hiding. The panels are hidden on
                    // every video status change, so any that have reappeared are hidden again.
                    thumbnailLayout = findViewById(R.id.panelThumbnail);
                    if(thumbnailLayout.getVisibility() == View.VISIBLE){
                        thumbnailLayout.setVisibility(View.GONE);
                    }

                    floatpanel = findViewById(R.id.imgViewApps);
                    if(floatpanel.getVisibility() == View.VISIBLE){
                        floatpanel.setVisibility(View.GONE);
                    }

                    if(tipLayer.getVisibility() == View.VISIBLE){
                        tipLayer.setVisibility(View.GONE);
                    }

                    //Check if the video status has sending as true, we will
                    //treat it as a potential candidate to pin
                    // A user with no info, such as one who just left, counts as not sending.
                    InMeetingUserInfo userInfo = ZoomSDK.getInstance().getInMeetingService().getUserInfoById(userId);
                    // A user whose info exists but whose video is not sending takes the else
                    // branch too, and is removed from the rotation.
                    if(userInfo != null && userInfo.getVideoStatus().isSending()){
                        // A repeated sending report for a user already in the list is ignored,
                        // which keeps ids unique.
                        if(usersWithActiveVideoID.contains(userId))
                            return;

                        usersWithActiveVideoID.add(userId);

                        // Only the first sender sets the cursor. Example: starting from an empty
                        // list at -1, adding A gives [A] with the cursor at 0; adding B later
                        // gives [A, B] and leaves the cursor where it was.
                        if(usersWithActiveVideoID.size() == 1)
                            currentUserIdIndexFromActiveVideoArray = 0;
                    }
                    else{
                        if(usersWithActiveVideoID.contains(userId)) {
                            // userId is a long, so this call binds to remove(Object) on the boxed
                            // Long and removes by value, not by index.
                            usersWithActiveVideoID.remove(userId);
                            // Any removal restarts the rotation at 0. Example: [A, B, C] with the
                            // cursor at 2; B stops, giving [A, C] with the cursor at 0. If the
                            // list becomes empty, the cursor stays 0 until switchTVUserVideo
                            // resets it to -1.
                            currentUserIdIndexFromActiveVideoArray = 0;
                        }
                    }
                }catch (Exception ignored){}
            }

            @Override
            public void onUserNamesChanged(List<Long> list) {

            }

            @Override
            public void onFreeMeetingReminder(boolean b, boolean b1, boolean b2) {

            }

            @Override
            public void onMeetingActiveVideo(long l) {

            }

            @Override
            public void onSinkAttendeeChatPrivilegeChanged(int i) {

            }

            @Override
            public void onSinkAllowAttendeeChatNotification(int i) {

            }

            @Override
            public void onSinkPanelistChatPrivilegeChanged(InMeetingChatController.MobileRTCWebinarPanelistChatPrivilege mobileRTCWebinarPanelistChatPrivilege) {

            }

            @Override
            public void onSpotlightVideoChanged(List<Long> list) {

            }

            @Override
            public void onMicrophoneStatusError(InMeetingAudioController.MobileRTCMicrophoneError mobileRTCMicrophoneError) {

            }

            @Override
            public void onHostVideoOrderUpdated(List<Long> list) {

            }

            @Override
            public void onFollowHostVideoOrderChanged(boolean b) {

            }

            @Override
            public void onUserAudioTypeChanged(long l) {
                // Same connected or disconnected icon choice as in onCreate, redone whenever the
                // SDK reports an audio type change.
                if (!ZoomSDK.getInstance().getInMeetingService().getInMeetingAudioController().isAudioConnected()) {
                    btnAudio.setImageResource(R.drawable.audio_disabled);
                } else {
                    btnAudio.setImageResource(R.drawable.audio_enabled);
                }
            }

            @Override
            public void onMyAudioSourceTypeChanged(int i) {

            }

            @Override
            public void onLocalRecordingStatus(long l, RecordingStatus recordingStatus) {

            }

            @Override
            public void onRemoveCompanionRelation(long l) {

            }

            @Override
            public void onCreateCompanionRelation(long l, long l1) {

            }

            @Override
            public void onBotAuthorizerRelationChanged(long l) {

            }

            @Override
            public void onAICompanionActiveChangeNotice(boolean b) {

            }

            @Override
            public void onVirtualNameTagRosterInfoUpdated(long l) {

            }

            @Override
            public void onVirtualNameTagStatusChanged(boolean b, long l) {

            }

            @Override
            public void onClosedCaptionReceived(String s, long l) {

            }

            @Override
            public void onRecordingStatus(RecordingStatus recordingStatus) {

            }

            @Override
            public void onJoinWebinarNeedUserNameAndEmail(InMeetingEventHandler inMeetingEventHandler) {

            }

            @Override
            public void onMeetingNeedPasswordOrDisplayName(boolean b, boolean b1, InMeetingEventHandler inMeetingEventHandler) {

            }

            @Override
            public void onWebinarNeedInputScreenName(InMeetingEventHandler inMeetingEventHandler) {

            }

            @Override
            public void onWebinarNeedRegister(String s) {

            }

            @Override
            public void onJoinMeetingNeedUserInfo(IMeetingInputUserInfoHandler iMeetingInputUserInfoHandler) {

            }

            @Override
            public void onMeetingNeedCloseOtherMeeting(InMeetingEventHandler inMeetingEventHandler) {

            }

            @Override
            public void onSilentModeChanged(boolean b) {
                // Re-enables or disables the audio button to match whether the meeting is
                // connected.
                updateButtonsStatus();
            }

            @Override
            public void onLowOrRaiseHandStatusChanged(long l, boolean b) {

            }

            @Override
            public void onChatMessageReceived(InMeetingChatMessage inMeetingChatMessage) {

            }

            @Override
            public void onChatMessageEditNotification(InMeetingChatMessage inMeetingChatMessage) {

            }

            @Override
            public void onChatMsgDeleteNotification(String s, ChatMessageDeleteType chatMessageDeleteType) {

            }

            @Override
            public void onSinkMeetingVideoQualityChanged(VideoQuality videoQuality, long l) {

            }

            @Override
            public void onFreeMeetingNeedToUpgrade(FreeMeetingNeedUpgradeType freeMeetingNeedUpgradeType, String s) {

            }

            @Override
            public void onFreeMeetingUpgradeToGiftFreeTrialStart() {

            }

            @Override
            public void onFreeMeetingUpgradeToGiftFreeTrialStop() {

            }

            @Override
            public void onFreeMeetingUpgradeToProMeeting() {

            }

            @Override
            public void onLocalVideoOrderUpdated(List<Long> list) {

            }

            @Override
            public void onCloudRecordingStorageFull(long l) {

            }

            @Override
            public void onInMeetingUserAvatarPathUpdated(long l) {

            }

            @Override
            public void onParticipantProfilePictureStatusChange(boolean b) {

            }

            @Override
            public void onFocusModeStateChanged(boolean b) {

            }

            @Override
            public void onFocusModeShareTypeChanged(MobileRTCFocusModeShareType mobileRTCFocusModeShareType) {

            }

            @Override
            public void onVideoAlphaChannelStatusChanged(boolean b) {

            }

            @Override
            public void onPermissionRequested(String[] strings) {

            }

            @Override
            public void onAllowParticipantsStartVideoNotification(boolean b) {

            }

            @Override
            public void onAllowParticipantsShareWhiteBoardNotification(boolean b) {

            }

            @Override
            public void onAllowParticipantsRenameNotification(boolean b) {

            }

            @Override
            public void onAllowParticipantsUnmuteSelfNotification(boolean b) {

            }

            @Override
            public void onAllowParticipantsRequestCloudRecording(boolean b) {

            }

            @Override
            public void onShareMeetingChatStatusChanged(boolean b) {

            }

            @Override
            public void onSinkJoin3rdPartyTelephonyAudio(String s) {

            }

            @Override
            public void onGrantCoOwnerPrivilegeChanged(boolean b) {

            }

            @Override
            public void onUVCCameraStatusChange(String s, UVCCameraStatus uvcCameraStatus) {

            }

            @Override
            public void onMeetingTopicChanged(String s) {

            }

            @Override
            public void onMeetingUserJoin(List<Long> list) {

            }

            @Override
            public void onMeetingUserLeave(List<Long> list) {

            }

            @Override
            public void onMeetingUserUpdated(long l) {

            }

            @Override
            public void onInvalidReclaimHostkey() {

            }

            @Override
            public void onRequestLocalRecordingPrivilegeChanged(LocalRecordingRequestPrivilegeStatus localRecordingRequestPrivilegeStatus) {

            }

            @Override
            public void onLocalRecordingPrivilegeRequested(IRequestLocalRecordingPrivilegeHandler iRequestLocalRecordingPrivilegeHandler) {

            }

            @Override
            public void onFileReceived(ZoomSDKFileReceiver zoomSDKFileReceiver) {

            }

            @Override
            public void onFileSendStart(ZoomSDKFileSender zoomSDKFileSender) {

            }

            @Override
            public void onFileTransferProgress(ZoomSDKFileTransferInfo zoomSDKFileTransferInfo) {

            }

            @Override
            public void onMeetingLeaveComplete(long l) {

            }

            @Override
            public void onMeetingFail(int i, int i1) {

            }

            @Override
            public void onCameraControlRequestResult(long l, boolean b) {

            }

            @Override
            public void onCameraControlRequestResult(long l, CameraControlRequestResult cameraControlRequestResult) {

            }

            @Override
            public void onMuteOnEntryStatusChange(boolean b) {

            }

            @Override
            public void onCameraControlRequestReceived(long l, CameraControlRequestType cameraControlRequestType, ICameraControlRequestHandler iCameraControlRequestHandler) {

            }

            @Override
            public void onMeetingFullToWatchLiveStream(String s) {

            }

            @Override
            public void onUserConfirmToStartArchive(IMeetingArchiveConfirmHandler iMeetingArchiveConfirmHandler) {

            }

            @Override
            public void onSuspendParticipantsActivities() {

            }

            @Override
            public void onAllHandsLowered() {

            }

            @Override
            public void onUserConfirmRecoverMeeting(IRecoverMeetingHandle iRecoverMeetingHandle) {

            }
        });
    }

    /**
     * Toggles VoIP audio. The icon shows the state after the toggle, and the user is always
     * muted afterwards, so connecting audio never opens the microphone.
     */
    public void adjustInMeetingAudio() {
        // The icon is set before the SDK call, so it shows the intended state even while the
        // connection is still changing.
        if (!ZoomSDK.getInstance().getInMeetingService().getInMeetingAudioController().isAudioConnected()) {
            btnAudio.setImageResource(R.drawable.audio_enabled);
            ZoomSDK.getInstance().getInMeetingService().getInMeetingAudioController().connectAudioWithVoIP();
        } else {
            btnAudio.setImageResource(R.drawable.audio_disabled);
            ZoomSDK.getInstance().getInMeetingService().getInMeetingAudioController().disconnectAudio();
        }

        // Runs on both branches, after either connecting or disconnecting.
        ZoomSDK.getInstance().getInMeetingService().getInMeetingAudioController().muteMyAudio(true);
    }

    /**
     * index must lie in 0 to size minus 1, or get throws IndexOutOfBoundsException;
     * switchTVUserVideo only calls this when the cursor is non-negative.
     */
    public void pinVideoForTvUsers(int index) {
        ZoomSDK.getInstance().getInMeetingService().getInMeetingVideoController().pinVideo(true, usersWithActiveVideoID.get(index));

        // After pinning the last entry, the cursor wraps to 0. Example: with [A, B, C] and index
        // 2, C is pinned and the cursor becomes 0; with index 0, A is pinned and the cursor
        // becomes 1.
        if (index == usersWithActiveVideoID.size() - 1)
            currentUserIdIndexFromActiveVideoArray = 0;
        else
            currentUserIdIndexFromActiveVideoArray = currentUserIdIndexFromActiveVideoArray + 1;
    }

    public void switchTVUserVideo() {
        // With no senders, the cursor is forced to -1 so nothing is pinned, even if a removal had
        // left it at 0.
        if(usersWithActiveVideoID.size()<=0){
            currentUserIdIndexFromActiveVideoArray = -1;
        }

        // Each call pins the user at the cursor and moves the cursor on, so repeated presses cycle
        // through all senders.
        if (currentUserIdIndexFromActiveVideoArray >= 0) {
            pinVideoForTvUsers(currentUserIdIndexFromActiveVideoArray);
        }
        // The same three panels hidden in onUserVideoStatusChanged are hidden here too, and errors
        // such as a missing view are ignored.
        try {
            thumbnailLayout = findViewById(R.id.panelThumbnail);
            if (thumbnailLayout.getVisibility() == View.VISIBLE) {
                thumbnailLayout.setVisibility(View.GONE);
            }

            floatpanel = findViewById(R.id.imgViewApps);
            if (floatpanel.getVisibility() == View.VISIBLE) {
                floatpanel.setVisibility(View.GONE);
            }

            if (tipLayer.getVisibility() == View.VISIBLE) {
                tipLayer.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {}
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Right and up are consumed on every action, so they never reach the default key handling;
        // their work runs only on the non-down event. One press is a down event, which does
        // nothing, then an up event, which switches or shows all.
        int action = event.getAction();
        int keyCode = event.getKeyCode();
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (action != KeyEvent.ACTION_DOWN) {
                    switchTVUserVideo();
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_UP:
                if (action != KeyEvent.ACTION_DOWN) {
                    showAll();
                }
                return true;
            default:
                // All other keys go through the default dispatch, which is how DPAD_LEFT and the
                // number keys reach onKeyUp.
                return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Key mapping on release: 0 shows the video wall, left cycles the pinned user, 8 toggles
        // audio and 9 leaves the meeting. Right and up never reach this method because
        // dispatchKeyEvent consumes them.
        if (keyCode == KeyEvent.KEYCODE_0) {
            showAll();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            switchTVUserVideo();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_8) {
            adjustInMeetingAudio();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_9) {
            ZoomSDK.getInstance().getMeetingService().leaveCurrentMeeting(true);
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    public void showAll() {
        try {
            // A NullPointerException from the UI service is logged and the method carries on to
            // the user-list check.
            ZoomSDK.getInstance().getZoomUIService().switchToVideoWall();
        } catch (NullPointerException e) {
            Log.e(TAG, "Exception in showAll");
        }

        // A null user list is taken to mean nothing is streaming, so a warning dialog is shown;
        // otherwise only the button icon changes.
        if (ZoomSDK.getInstance().getInMeetingService().getInMeetingUserList() == null) {
            AlertDialogPopUp(T_WARNING_LABEL, "No Streaming is Active. Please try again later.");
        } else {
            allMeeting.setImageResource(R.drawable.all_stream);
        }
    }

    @Override
    protected boolean isSensorOrientationEnabled() {
        // Tells the base meeting activity that sensor orientation is disabled; the landscape lock
        // is set separately when the meeting starts.
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passing 0 for both animations turns off the transition animation when the activity
        // resumes.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        // The leave request is made before the default back handling finishes the activity.
        ZoomSDK.getInstance().getMeetingService().leaveCurrentMeeting(true);
        super.onBackPressed();
    }

    public void updateButtonsStatus() {
        // The audio button is enabled only while the meeting is connected.
        boolean isMeetingConnected = ZoomSDK.getInstance().getInMeetingService().isMeetingConnected();
        btnAudio.setEnabled(isMeetingConnected);
    }

    /**
     * A cancelable dialog whose single Ok button just cancels it; it is used for the warning in
     * showAll.
     */
    public void AlertDialogPopUp(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setNeutralButton("Ok !", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Replaces every literal occurrence of target with replacement; the match is not a regular
     * expression. A null currentText throws.
     */
    public String replaceText(String currentText, String target, String replacement) {
        return currentText.replace(target, replacement);
    }
}
