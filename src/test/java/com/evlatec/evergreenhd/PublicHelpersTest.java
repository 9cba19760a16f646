/*
 * Checks small public pieces that the screen tests do not exercise directly: the generated view
 * bindings, the Zoom token provider, the text replace helper, and the day count from DateUtils.
 */
package com.evlatec.evergreenhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.evlatec.evergreenhd.data.SessionManager;
import com.evlatec.evergreenhd.databinding.ActivityLoginBinding;
import com.evlatec.evergreenhd.databinding.ItemMeetingBinding;
import com.evlatec.evergreenhd.databinding.MainBinding;
import com.evlatec.evergreenhd.databinding.MyMeetingLayoutBinding;
import com.evlatec.evergreenhd.databinding.MyNewMeetingTabletLayoutBinding;
import com.evlatec.evergreenhd.host.Host;
import com.evlatec.evergreenhd.util.DateUtils;
import com.evlatec.evergreenhd.zoom.ZoomTokenProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.OffsetDateTime;

@RunWith(RobolectricTestRunner.class)
public class PublicHelpersTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void theBindingsInflateAndBindTheirLayouts() {
        LayoutInflater inflater = LayoutInflater.from(app);
        assertEquals(R.id.btnSignIn, ActivityLoginBinding.inflate(inflater).btnSignIn.getId());
        assertEquals(R.id.tvMeetingTitle, ItemMeetingBinding.inflate(inflater).tvMeetingTitle.getId());
        MainBinding main = MainBinding.inflate(inflater);
        // The list sits directly inside the tabcontent view.
        assertSame(main.tabcontent, main.rvMeetings.getParent());
        MyMeetingLayoutBinding meeting = MyMeetingLayoutBinding.inflate(inflater);
        // The root of the meeting layout is the mainlayout view itself.
        assertSame(meeting.getRoot(), meeting.mainlayout);
        assertEquals(R.id.skip_video, meeting.skipVideo.getId());
        FrameLayout parent = new FrameLayout(app);
        // With attachToParent true, the inflated root is added to the parent that is passed in.
        MyNewMeetingTabletLayoutBinding tablet = MyNewMeetingTabletLayoutBinding.inflate(inflater, parent, true);
        assertSame(parent, tablet.getRoot().getParent());

        try {
            // Binding a view that lacks the required children throws a NullPointerException naming
            // a missing view id.
            MainBinding.bind(new FrameLayout(app));
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.evlatec.evergreenhd:id/imageViewChangePass", e.getMessage());
        }
    }

    @Test
    public void zoomTokenProviderReadsTheSavedZoomToken() throws Exception {
        Host.start();
        new SessionManager(app).saveLogin("jwt", "zoom-jwt", "1", "", "FREE", "device");

        // The provider returns the Zoom token saved through SessionManager, not the main JWT.
        assertEquals("zoom-jwt", new ZoomTokenProvider(app).getZoomJwt());
    }

    @Test
    public void r1ReplacesTextLiterally() {
        // The target is treated as plain text, not a pattern: only the literal two characters .*
        // are replaced, so a.*b.c becomes a-b.c and the other dots stay.
        assertEquals("a-b.c", new MyMeetingActivity().replaceText("a.*b.c", ".*", "-"));
    }

    @Test
    public void daysRemainingAreWholeDaysAndZeroWhenUnreadable() {
        // Thirty-six hours ahead counts as 1, so a partial day is dropped.
        assertEquals(1, DateUtils.getDaysRemaining(OffsetDateTime.now().plusHours(36).toString()));
        assertTrue(DateUtils.getDaysRemaining(OffsetDateTime.now().minusDays(3).toString()) < 0);
        // A bare date with no time or offset is treated as unreadable and gives 0.
        assertEquals(0, DateUtils.getDaysRemaining("2030-01-01"));
    }
}
