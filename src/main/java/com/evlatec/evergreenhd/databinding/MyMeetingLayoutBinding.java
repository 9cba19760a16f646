/*
 * Binds the meeting screen layout, which has a ConstraintLayout root holding five image buttons
 * and two LinearLayout containers. inflate builds the tree from R.layout.my_meeting_layout and
 * passes it to bind. bind looks up each child in a fixed order and builds the binding only when
 * all are found. The mainlayout field is not looked up; it is the root itself, so it and getRoot
 * return the same view.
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

public final class MyMeetingLayoutBinding implements ViewBinding {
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
   * This is private, so only bind creates instances, and each argument is either found in the tree
   * or is the root.
   */
  private MyMeetingLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static MyMeetingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyMeetingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must not be null, because the addView call below would
    // otherwise throw a NullPointerException.
    View root = inflater.inflate(R.layout.my_meeting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyMeetingLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null result breaks out of this labeled block with id still holding the missing view's id,
    // which the code after the block turns into an exception.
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

      // ViewBindings.findChildViewById searches only below rootView, so the root's own view is
      // taken by casting rootView instead of by lookup. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout mainlayout = (ConstraintLayout) rootView;

      // The layout id skip_video is bound to the field skipVideo.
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

      // Both rootView and mainlayout refer to the same ConstraintLayout object.
      return new MyMeetingLayoutBinding((ConstraintLayout) rootView, allMeeting, btnAudio2,
          btnLeaveZoomMeeting, experimentbtn, mainlayout, skipVideo, tabs, viewTabMeeting);
    }
    // Only the first missing id in lookup order is reported, by its package:type/entry resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
