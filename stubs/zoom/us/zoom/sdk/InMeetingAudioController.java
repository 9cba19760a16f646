// Stand-in for the Zoom Meeting SDK (not served here, see README): my VoIP audio, connected or not,
// muted or not. A change of connection is reported as a change of my audio type.
package us.zoom.sdk;

public class InMeetingAudioController {
    private final InMeetingService inMeetingService;
    private boolean connected;
    private boolean muted;
    private boolean muteOnEntry;

    InMeetingAudioController(InMeetingService inMeetingService) {
        this.inMeetingService = inMeetingService;
    }

    public enum MobileRTCMicrophoneError {
    }

    public boolean isAudioConnected() {
        return connected;
    }

    public boolean isMyAudioMuted() {
        return muted;
    }

    public boolean isMuteOnEntryOn() {
        return muteOnEntry;
    }

    public void setMuteOnEntry(boolean on) {
        muteOnEntry = on;
    }

    /**
     * Only sets the flag and reports nothing, while the SDK reports a mute change through
     * onUserAudioStatusChanged.
     */
    public void muteMyAudio(boolean mute) {
        muted = mute;
    }

    public void connectAudioWithVoIP() {
        setConnected(true);
    }

    public void disconnectAudio() {
        setConnected(false);
    }

    private void setConnected(boolean on) {
        if (connected != on) {
            connected = on;
            inMeetingService.reportAudioType();
        }
    }
}
