/*
 * Binds the meeting list item layout, which has a LinearLayout root holding one title TextView.
 * inflate builds the tree from R.layout.item_meeting, and bind then checks the title view and
 * wraps it.
 */
package com.evlatec.evergreenhd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlatec.evergreenhd.R;

public final class ItemMeetingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMeetingTitle;

  private ItemMeetingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMeetingTitle) {
    this.rootView = rootView;
    this.tvMeetingTitle = tvMeetingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item's layout params are not resolved against a list or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null; otherwise addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If the title is missing, control breaks to the code after this block, and the missing id is
    // reported by its resource name.
    missingId: {
      id = R.id.tvMeetingTitle;
      TextView tvMeetingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the item's root is not a LinearLayout.
      return new ItemMeetingBinding((LinearLayout) rootView, tvMeetingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
