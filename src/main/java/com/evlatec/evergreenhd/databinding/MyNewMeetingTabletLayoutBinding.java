/*
 * Binds the tablet meeting layout R.layout.my_new_meeting_tablet_layout. Its views and field names
 * match the meeting screen binding: five image buttons, two LinearLayout containers and the
 * ConstraintLayout root, which is exposed both as mainlayout and through getRoot. inflate builds
 * the tree and bind checks each child in a fixed order, so code that uses these fields needs every
 * listed id in this layout.
 */
package com.evlatec.evergreenhd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlatec.evergreenhd.R;

public final class MyNewMeetingTabletLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton allMeeting;

  @NonNull
  public final ImageButton btnAudio2;

  @NonNull
  public final ImageButton btnLeaveZoomMeeting;

  @NonNull
  public final ImageButton experimentbtn;

  @NonNull
  public final ConstraintLayout mainlayout;

  @NonNull
  public final ImageButton skipVideo;

  @NonNull
  public final LinearLayout tabs;

  @NonNull
  public final LinearLayout viewTabMeeting;

  /**
   * This is private, so instances come only from bind after every child lookup has succeeded.
   */
  private MyNewMeetingTabletLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton allMeeting, @NonNull ImageButton btnAudio2,
      @NonNull ImageButton btnLeaveZoomMeeting, @NonNull ImageButton experimentbtn,
      @NonNull ConstraintLayout mainlayout, @NonNull ImageButton skipVideo,
      @NonNull LinearLayout tabs, @NonNull LinearLayout viewTabMeeting) {
    this.rootView = rootView;
    this.allMeeting = allMeeting;
    this.btnAudio2 = btnAudio2;
    this.btnLeaveZoomMeeting = btnLeaveZoomMeeting;
    this.experimentbtn = experimentbtn;
    this.mainlayout = mainlayout;
    this.skipVideo = skipVideo;
    this.tabs = tabs;
    this.viewTabMeeting = viewTabMeeting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyNewMeetingTabletLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyNewMeetingTabletLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater build layout params for it without
    // adding the view. Adding happens only through the explicit addView, which throws a
    // NullPointerException for a null parent.
    View root = inflater.inflate(R.layout.my_new_meeting_tablet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyNewMeetingTabletLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks here with id set to the view that was not found. Lookups stop at
    // the first failure, so later missing views are not reported.
    missingId: {
      id = R.id.allMeeting;
      ImageButton allMeeting = ViewBindings.findChildViewById(rootView, id);
      if (allMeeting == null) {
        break missingId;
      }

      id = R.id.btnAudio2;
      ImageButton btnAudio2 = ViewBindings.findChildViewById(rootView, id);
      if (btnAudio2 == null) {
        break missingId;
      }

      id = R.id.btnLeaveZoomMeeting;
      ImageButton btnLeaveZoomMeeting = ViewBindings.findChildViewById(rootView, id);
      if (btnLeaveZoomMeeting == null) {
        break missingId;
      }

      id = R.id.experimentbtn;
      ImageButton experimentbtn = ViewBindings.findChildViewById(rootView, id);
      if (experimentbtn == null) {
        break missingId;
      }

      // The root cannot be matched by findChildViewById, which searches only its descendants, so
      // mainlayout is the root cast directly. This throws ClassCastException if the tablet
      // layout's root is not a ConstraintLayout.
      ConstraintLayout mainlayout = (ConstraintLayout) rootView;

      // The resource id is skip_video, while the Java field is skipVideo.
      id = R.id.skip_video;
      ImageButton skipVideo = ViewBindings.findChildViewById(rootView, id);
      if (skipVideo == null) {
        break missingId;
      }

      id = R.id.tabs;
      LinearLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewTabMeeting;
      LinearLayout viewTabMeeting = ViewBindings.findChildViewById(rootView, id);
      if (viewTabMeeting == null) {
        break missingId;
      }

      // This is reached only when all seven child lookups succeed. rootView and mainlayout are
      // passed as the same object.
      return new MyNewMeetingTabletLayoutBinding((ConstraintLayout) rootView, allMeeting, btnAudio2,
          btnLeaveZoomMeeting, experimentbtn, mainlayout, skipVideo, tabs, viewTabMeeting);
    }
    // getResourceName gives the failed id's package:type/entry name, so the message names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
