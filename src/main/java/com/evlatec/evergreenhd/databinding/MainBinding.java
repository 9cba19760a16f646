/*
 * Binds the main screen's view tree: a change-password button, a progress container with its
 * loading text, a meetings RecyclerView, a FrameLayout and three text views. inflate builds the
 * tree from R.layout.main and passes it to bind. bind looks up all eight views in a fixed order
 * and builds the binding only when every one is found. Callers keep the binding and reach views
 * through its final fields and getRoot.
 */
package com.evlatec.evergreenhd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlatec.evergreenhd.R;

public final class MainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imageViewChangePass;

  @NonNull
  public final LinearLayout linProgress;

  @NonNull
  public final TextView loadingTxt;

  @NonNull
  public final RecyclerView rvMeetings;

  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TextView tvExpiryInfo;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvWelcome;

  /**
   * This is private, so a binding can exist only after bind has found all eight views.
   */
  private MainBinding(@NonNull LinearLayout rootView, @NonNull ImageButton imageViewChangePass,
      @NonNull LinearLayout linProgress, @NonNull TextView loadingTxt,
      @NonNull RecyclerView rvMeetings, @NonNull FrameLayout tabcontent,
      @NonNull TextView tvExpiryInfo, @NonNull TextView tvNotice, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.imageViewChangePass = imageViewChangePass;
    this.linProgress = linProgress;
    this.loadingTxt = loadingTxt;
    this.rvMeetings = rvMeetings;
    this.tabcontent = tabcontent;
    this.tvExpiryInfo = tvExpiryInfo;
    this.tvNotice = tvNotice;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Handing parent to the inflater lets it build matching layout params while false keeps the
    // root detached. The following addView attaches it only when asked, and throws a
    // NullPointerException if parent is null at that point.
    View root = inflater.inflate(R.layout.main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was not
    // found. Views after the first missing one are never looked up.
    missingId: {
      id = R.id.imageViewChangePass;
      ImageButton imageViewChangePass = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChangePass == null) {
        break missingId;
      }

      id = R.id.linProgress;
      LinearLayout linProgress = ViewBindings.findChildViewById(rootView, id);
      if (linProgress == null) {
        break missingId;
      }

      id = R.id.loadingTxt;
      TextView loadingTxt = ViewBindings.findChildViewById(rootView, id);
      if (loadingTxt == null) {
        break missingId;
      }

      id = R.id.rvMeetings;
      // The RecyclerView is only located here; adapters and layout managers are left to the
      // caller.
      RecyclerView rvMeetings = ViewBindings.findChildViewById(rootView, id);
      if (rvMeetings == null) {
        break missingId;
      }

      id = R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = R.id.tvExpiryInfo;
      TextView tvExpiryInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryInfo == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // This is reached only when all eight lookups succeed. The cast throws ClassCastException if
      // the root of R.layout.main is not a LinearLayout.
      return new MainBinding((LinearLayout) rootView, imageViewChangePass, linProgress, loadingTxt,
          rvMeetings, tabcontent, tvExpiryInfo, tvNotice, tvWelcome);
    }
    // The resource name of the id that stopped the lookups goes into the exception message, e.g.
    // the package:id/tvNotice form when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
