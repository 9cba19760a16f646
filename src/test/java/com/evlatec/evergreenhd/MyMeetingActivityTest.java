/*
 * Robolectric tests of the meeting screen, driven through the Zoom SDK's meeting and in-meeting
 * services as the test runtime provides them. They cover joining, the pinned-video rotation, the
 * video wall, audio, leaving, and the forced exit after a sign-in elsewhere. setUp signs in one
 * paid account with one stream and opens the main screen. Each test then joins through Screens and
 * feeds in status or video changes, checking pinned user ids, button icons, toasts and the
 * screen's public rotation fields.
 */
package com.evlatec.evergreenhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import com.evlatec.evergreenhd.host.Host;
import com.evlatec.evergreenhd.host.StreamServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import us.zoom.sdk.InMeetingAudioController;
import us.zoom.sdk.InMeetingService;
import us.zoom.sdk.MeetingError;
import us.zoom.sdk.MeetingService;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.ZoomSDK;

@RunWith(RobolectricTestRunner.class)
public class MyMeetingActivityTest {
    private MainActivity main;
    private MeetingService meetings;
    private InMeetingService inMeeting;

    @Before
    public void setUp() throws Exception {
        StreamServer server = Host.start();
        server.addAccount("ann", "secret", "Ann", "EvergreenHD", "2030-01-01T00:00:00Z", "PAID");
        server.addStream("ann", "Morning stream", "81234567890", "1234");
        main = Screens.mainScreen("ann", "secret");
        // Both services are kept so that tests can report status changes and also read back what
        // the screen asked the SDK to do.
        meetings = ZoomSDK.getInstance().getMeetingService();
        inMeeting = ZoomSDK.getInstance().getInMeetingService();
    }

    /** Joins with participants 7 and 8 already sending video. */
    private MyMeetingActivity joinWithVideo() {
        // Video is turned on before the join, so the screen finds both senders when it enters the
        // meeting.
        inMeeting.setUserVideo(7, true);
        inMeeting.setUserVideo(8, true);
        return Screens.join(main);
    }

    private long pinned() {
        return inMeeting.getInMeetingVideoController().getPinnedUserId();
    }

    private static void key(MyMeetingActivity meeting, int keyCode) {
        // Sends a down event and then an up event, a complete key press.
        meeting.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        meeting.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    private static int icon(MyMeetingActivity meeting, int id) {
        // Returns the resource id that the button's current drawable was built from, which shows
        // which icon state is displayed.
        return shadowOf(((ImageButton) meeting.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void joiningMutesTurnsToLandscapeAndPinsTheFirstVideo() {
        MyMeetingActivity meeting = joinWithVideo();

        // After the join the screen turns on mute-on-entry, asks for sensor landscape, and pins
        // the first video sender, 7.
        assertEquals(MeetingStatus.MEETING_STATUS_INMEETING, meetings.getMeetingStatus());
        assertTrue(inMeeting.getInMeetingAudioController().isMuteOnEntryOn());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, meeting.getRequestedOrientation());
        assertEquals(7, pinned());
    }

    @Test
    public void aClosedMeetingScreenGetsNoMoreCallbacks() {
        ActivityController<MyMeetingActivity> first = Screens.joinScreen(main);
        first.get().findViewById(R.id.btnLeaveZoomMeeting).performClick();
        // The first screen leaves and is destroyed before the second join. If it still received
        // SDK callbacks, the two video users would also land in its list, which must stay empty.
        first.pause().stop().destroy();

        MyMeetingActivity second = joinWithVideo();

        assertTrue(first.get().usersWithActiveVideoID.isEmpty());
        assertEquals(2, second.usersWithActiveVideoID.size());
    }

    @Test
    public void aFailedMeetingShowsAToast() {
        Screens.join(main);

        // A FAILED status must produce the connection toast even when the error code reports
        // success.
        meetings.reportMeetingStatus(MeetingStatus.MEETING_STATUS_FAILED, MeetingError.MEETING_ERROR_SUCCESS);

        assertEquals("Error connecting to Video. Please check your internet.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void skipAndTheArrowKeysRotateThePinnedVideo() {
        MyMeetingActivity meeting = joinWithVideo();
        // The overlays are made visible first so the test can see the skip hide them.
        meeting.findViewById(R.id.panelThumbnail).setVisibility(View.VISIBLE);
        meeting.findViewById(R.id.imgViewApps).setVisibility(View.VISIBLE);
        meeting.findViewById(R.id.tipLayer).setVisibility(View.VISIBLE);

        meeting.findViewById(R.id.skip_video).performClick();
        // With senders 7 and 8 and 7 pinned, skip moves the pin to 8.
        assertEquals(8, pinned());
        assertEquals(View.GONE, meeting.findViewById(R.id.panelThumbnail).getVisibility());
        assertEquals(View.GONE, meeting.findViewById(R.id.imgViewApps).getVisibility());
        assertEquals(View.GONE, meeting.findViewById(R.id.tipLayer).getVisibility());

        key(meeting, KeyEvent.KEYCODE_DPAD_RIGHT);
        // Right wraps from the last sender, 8, back to 7; left wraps from 7 back to 8.
        assertEquals(7, pinned());
        key(meeting, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(8, pinned());

        // A video that turns on joins the rotation once; one that turns off leaves it.
        inMeeting.setUserVideo(9, true);
        // After 9 turns on twice and 7 turns off, the list holds 8 then 9, and two right presses
        // pin 8 and then 9.
        inMeeting.setUserVideo(9, true);
        inMeeting.setUserVideo(7, false);
        assertEquals(2, meeting.usersWithActiveVideoID.size());
        key(meeting, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(8, pinned());
        key(meeting, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(9, pinned());

        inMeeting.setUserVideo(8, false);
        inMeeting.setUserVideo(9, false);
        key(meeting, KeyEvent.KEYCODE_DPAD_RIGHT);
        // With every sender off the list is empty, and a right press leaves the index at -1.
        assertEquals(-1, meeting.currentUserIdIndexFromActiveVideoArray);
    }

    @Test
    public void theVideoWallKeysShowItOrWarn() {
        MyMeetingActivity meeting = Screens.join(main);
        ImageButton all = meeting.findViewById(R.id.allMeeting);

        // Tapping the wall button shows the video wall and swaps its icon; resetting the icon
        // before each key shows that the up arrow and 0 have the same effect.
        all.performClick();
        assertTrue(ZoomSDK.getInstance().getZoomUIService().isVideoWallShown());
        assertEquals(R.drawable.all_stream, icon(meeting, R.id.allMeeting));
        for (int keyCode : new int[] {KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_0}) {
            all.setImageResource(R.drawable.all_meeting);
            key(meeting, keyCode);
            assertEquals(R.drawable.all_stream, icon(meeting, R.id.allMeeting));
        }

        // Once the meeting has been left, the same button shows a warning dialog instead.
        meetings.leaveCurrentMeeting(true);
        all.performClick();
        assertEquals("No Streaming is Active. Please try again later.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void theAudioButtonAndKey8ToggleVoipAudioMuted() {
        MyMeetingActivity meeting = Screens.join(main);
        InMeetingAudioController audio = inMeeting.getInMeetingAudioController();
        // The icon starts disabled. The button connects VoIP audio, still muted, and shows the
        // enabled icon, and key 8 disconnects it again.
        assertEquals(R.drawable.audio_disabled, icon(meeting, R.id.btnAudio2));

        meeting.findViewById(R.id.btnAudio2).performClick();
        assertTrue(audio.isAudioConnected());
        assertTrue(audio.isMyAudioMuted());
        assertEquals(R.drawable.audio_enabled, icon(meeting, R.id.btnAudio2));

        key(meeting, KeyEvent.KEYCODE_8);
        assertFalse(audio.isAudioConnected());
        assertTrue(audio.isMyAudioMuted());
        assertEquals(R.drawable.audio_disabled, icon(meeting, R.id.btnAudio2));

        // The audio button is disabled while the meeting reconnects and enabled again once it is
        // back in the meeting.
        meetings.reportMeetingStatus(MeetingStatus.MEETING_STATUS_RECONNECTING, MeetingError.MEETING_ERROR_SUCCESS);
        assertFalse(meeting.findViewById(R.id.btnAudio2).isEnabled());
        meetings.reportMeetingStatus(MeetingStatus.MEETING_STATUS_INMEETING, MeetingError.MEETING_ERROR_SUCCESS);
        assertTrue(meeting.findViewById(R.id.btnAudio2).isEnabled());
    }

    @Test
    public void theLeaveButtonKey9AndBackLeaveTheMeeting() {
        // Each of the three ways must return the meeting status to idle and finish the screen;
        // every case joins afresh.
        MyMeetingActivity byButton = Screens.join(main);
        byButton.findViewById(R.id.btnLeaveZoomMeeting).performClick();
        assertEquals(MeetingStatus.MEETING_STATUS_IDLE, meetings.getMeetingStatus());
        assertTrue(byButton.isFinishing());

        MyMeetingActivity byKey = Screens.join(main);
        assertEquals(MeetingStatus.MEETING_STATUS_INMEETING, meetings.getMeetingStatus());
        key(byKey, KeyEvent.KEYCODE_9);
        assertEquals(MeetingStatus.MEETING_STATUS_IDLE, meetings.getMeetingStatus());
        assertTrue(byKey.isFinishing());

        MyMeetingActivity byBack = Screens.join(main);
        byBack.onBackPressed();
        assertEquals(MeetingStatus.MEETING_STATUS_IDLE, meetings.getMeetingStatus());
        assertTrue(byBack.isFinishing());
    }

    @Test
    public void aSignInOnAnotherDeviceEndsTheMeetingOnceTheScreenIsInFront() throws Exception {
        ActivityController<MyMeetingActivity> screen = Screens.joinScreen(main);
        Screens.signInElsewhere("ann", "secret");

        // The token is replaced and the screen is paused. Five minutes of looper time plus a real
        // wait for pending replies must bring no toast, so nothing happens while the screen is in
        // the background.
        screen.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());

        screen.resume();
        // After resume, each loop advances sixty seconds of looper time until the toast appears;
        // the meeting must then be left and the screen finished.
        Screens.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
            return ShadowToast.getTextOfLatestToast() != null;
        });
        assertEquals("Logged in on another device / Session expired", ShadowToast.getTextOfLatestToast());
        assertEquals(MeetingStatus.MEETING_STATUS_IDLE, meetings.getMeetingStatus());
        assertTrue(screen.get().isFinishing());
    }
}
