/*
 * Binds a small dashboard layout: inflate builds the tree from
 * R.layout.layout_seven_dashboard_text_view, and bind looks up the image frame, the image and the
 * text by id, then returns them with the root. The root is a LinearLayout and is exposed twice, as
 * rootView and rootContainer.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.phoenix.purplev13.R;

public final class SevenDashboardTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameImageParent;

  @NonNull
  public final ImageView imageDashboard;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup, so it can
   * never trigger the missing-view error.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final TextView textDashboardMastermind;

  public SevenDashboardTextBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameImageParent, @NonNull ImageView imageDashboard,
      @NonNull LinearLayout rootContainer, @NonNull TextView textDashboardMastermind) {
    this.rootView = rootView;
    this.frameImageParent = frameImageParent;
    this.imageDashboard = imageDashboard;
    this.rootContainer = rootContainer;
    this.textDashboardMastermind = textDashboardMastermind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SevenDashboardTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SevenDashboardTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches afterwards so that bind receives this layout's root, not the
    // parent.
    View root = inflater.inflate(R.layout.layout_seven_dashboard_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SevenDashboardTextBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends the block and is reported below.
    int id;
    missingId: {
      id = R.id.frame_image_parent;
      FrameLayout frameImageParent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameImageParent == null) {
        break missingId;
      }

      id = R.id.image_dashboard;
      ImageView imageDashboard = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageDashboard == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps R.id.image_dashboard until the next assignment; that
      // causes no wrong report, because the block only breaks right after a failed lookup.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.text_dashboard_mastermind;
      TextView textDashboardMastermind = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDashboardMastermind == null) {
        break missingId;
      }

      // Both casts to LinearLayout act on the same root; if the layout's root is another type, the
      // earlier cast that sets rootContainer throws first.
      return new SevenDashboardTextBinding((LinearLayout) rootView, frameImageParent, imageDashboard,
          rootContainer, textDashboardMastermind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
