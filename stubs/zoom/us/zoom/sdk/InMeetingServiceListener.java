// Stand-in for the Zoom Meeting SDK (not served here, see README): the in-meeting callbacks that the
// app overrides. The stand-in calls onUserVideoStatusChanged, onUserAudioTypeChanged and
// onSilentModeChanged.
package us.zoom.sdk;

import java.util.List;

public interface InMeetingServiceListener {
    /**
     * AudioStatus, RecordingStatus and UVCCameraStatus have no constants here, unlike the SDK's
     * enums, so the app's handlers for them never get a value.
     */
    enum AudioStatus {
    }

    /**
     * Only two constants here; the SDK's VideoStatus also has Video_Mute_ByHost, which these tests
     * can never send.
     */
    enum VideoStatus {
        Video_ON, Video_OFF
    }

    enum RecordingStatus {
    }

    enum UVCCameraStatus {
    }

    void onMeetingLockStatus(boolean b);
    void onMeetingHostChanged(long l);
    void onMeetingCoHostChange(long l, boolean b);
    void onActiveVideoUserChanged(long l);
    void onActiveSpeakerVideoUserChanged(long l);
    void onHostAskUnMute(long l);
    void onHostAskStartVideo(long l);
    void onUserAudioStatusChanged(long l, AudioStatus audioStatus);
    void onUserVideoStatusChanged(long userId, VideoStatus videoStatus);
    void onUserNamesChanged(List<Long> list);
    void onFreeMeetingReminder(boolean b, boolean b1, boolean b2);
    void onMeetingActiveVideo(long l);
    void onSinkAttendeeChatPrivilegeChanged(int i);
    void onSinkAllowAttendeeChatNotification(int i);
    void onSinkPanelistChatPrivilegeChanged(InMeetingChatController.MobileRTCWebinarPanelistChatPrivilege mobileRTCWebinarPanelistChatPrivilege);
    void onSpotlightVideoChanged(List<Long> list);
    void onMicrophoneStatusError(InMeetingAudioController.MobileRTCMicrophoneError mobileRTCMicrophoneError);
    void onHostVideoOrderUpdated(List<Long> list);
    void onFollowHostVideoOrderChanged(boolean b);
    /**
     * Called here only for my own user, when audio connects or disconnects, while the SDK reports
     * an audio type change for any participant.
     */
    void onUserAudioTypeChanged(long l);
    void onMyAudioSourceTypeChanged(int i);
    void onLocalRecordingStatus(long l, RecordingStatus recordingStatus);
    void onRemoveCompanionRelation(long l);
    void onCreateCompanionRelation(long l, long l1);
    void onBotAuthorizerRelationChanged(long l);
    void onAICompanionActiveChangeNotice(boolean b);
    void onVirtualNameTagRosterInfoUpdated(long l);
    void onVirtualNameTagStatusChanged(boolean b, long l);
    void onClosedCaptionReceived(String s, long l);
    void onRecordingStatus(RecordingStatus recordingStatus);
    void onJoinWebinarNeedUserNameAndEmail(InMeetingEventHandler inMeetingEventHandler);
    void onMeetingNeedPasswordOrDisplayName(boolean b, boolean b1, InMeetingEventHandler inMeetingEventHandler);
    void onWebinarNeedInputScreenName(InMeetingEventHandler inMeetingEventHandler);
    void onWebinarNeedRegister(String s);
    void onJoinMeetingNeedUserInfo(IMeetingInputUserInfoHandler iMeetingInputUserInfoHandler);
    void onMeetingNeedCloseOtherMeeting(InMeetingEventHandler inMeetingEventHandler);
    void onSilentModeChanged(boolean b);
    void onLowOrRaiseHandStatusChanged(long l, boolean b);
    void onChatMessageReceived(InMeetingChatMessage inMeetingChatMessage);
    void onChatMessageEditNotification(InMeetingChatMessage inMeetingChatMessage);
    void onChatMsgDeleteNotification(String s, ChatMessageDeleteType chatMessageDeleteType);
    void onSinkMeetingVideoQualityChanged(VideoQuality videoQuality, long l);
    void onFreeMeetingNeedToUpgrade(FreeMeetingNeedUpgradeType freeMeetingNeedUpgradeType, String s);
    void onFreeMeetingUpgradeToGiftFreeTrialStart();
    void onFreeMeetingUpgradeToGiftFreeTrialStop();
    void onFreeMeetingUpgradeToProMeeting();
    void onLocalVideoOrderUpdated(List<Long> list);
    void onCloudRecordingStorageFull(long l);
    void onInMeetingUserAvatarPathUpdated(long l);
    void onParticipantProfilePictureStatusChange(boolean b);
    void onFocusModeStateChanged(boolean b);
    void onFocusModeShareTypeChanged(MobileRTCFocusModeShareType mobileRTCFocusModeShareType);
    void onVideoAlphaChannelStatusChanged(boolean b);
    void onPermissionRequested(String[] strings);
    void onAllowParticipantsStartVideoNotification(boolean b);
    void onAllowParticipantsShareWhiteBoardNotification(boolean b);
    void onAllowParticipantsRenameNotification(boolean b);
    void onAllowParticipantsUnmuteSelfNotification(boolean b);
    void onAllowParticipantsRequestCloudRecording(boolean b);
    void onShareMeetingChatStatusChanged(boolean b);
    void onSinkJoin3rdPartyTelephonyAudio(String s);
    void onGrantCoOwnerPrivilegeChanged(boolean b);
    void onUVCCameraStatusChange(String s, UVCCameraStatus uvcCameraStatus);
    void onMeetingTopicChanged(String s);
    void onMeetingUserJoin(List<Long> list);
    void onMeetingUserLeave(List<Long> list);
    void onMeetingUserUpdated(long l);
    void onInvalidReclaimHostkey();
    void onRequestLocalRecordingPrivilegeChanged(LocalRecordingRequestPrivilegeStatus localRecordingRequestPrivilegeStatus);
    void onLocalRecordingPrivilegeRequested(IRequestLocalRecordingPrivilegeHandler iRequestLocalRecordingPrivilegeHandler);
    void onFileReceived(ZoomSDKFileReceiver zoomSDKFileReceiver);
    void onFileSendStart(ZoomSDKFileSender zoomSDKFileSender);
    void onFileTransferProgress(ZoomSDKFileTransferInfo zoomSDKFileTransferInfo);
    void onMeetingLeaveComplete(long l);
    void onMeetingFail(int i, int i1);
    void onCameraControlRequestResult(long l, boolean b);
    void onCameraControlRequestResult(long l, CameraControlRequestResult cameraControlRequestResult);
    void onMuteOnEntryStatusChange(boolean b);
    void onCameraControlRequestReceived(long l, CameraControlRequestType cameraControlRequestType, ICameraControlRequestHandler iCameraControlRequestHandler);
    void onMeetingFullToWatchLiveStream(String s);
    void onUserConfirmToStartArchive(IMeetingArchiveConfirmHandler iMeetingArchiveConfirmHandler);
    void onSuspendParticipantsActivities();
    void onAllHandsLowered();
    void onUserConfirmRecoverMeeting(IRecoverMeetingHandle iRecoverMeetingHandle);
}
