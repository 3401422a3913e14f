package app.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.phoenix.purplev13.R;

import j.o0_2;
import j.q0_2;
import p5.c_2;
import p5.d_2;

/**
 * Here the root is a LinearLayout. Bind requires two looked-up children plus the root itself.
 */
public final class SevenDashboardTextBinding implements c_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final FrameLayout frameImageParent;

  @o0_2
  public final ImageView imageDashboard;

  /**
   * This field is never looked up by id. bind sets it to the root, so rootContainer and rootView
   * are the same object.
   */
  @o0_2
  public final LinearLayout rootContainer;

  @o0_2
  public final TextView textDashboardMastermind;

  public SevenDashboardTextBinding(@o0_2 LinearLayout rootView,
      @o0_2 FrameLayout frameImageParent, @o0_2 ImageView imageDashboard,
      @o0_2 LinearLayout rootContainer, @o0_2 TextView textDashboardMastermind) {
    this.rootView = rootView;
    this.frameImageParent = frameImageParent;
    this.imageDashboard = imageDashboard;
    this.rootContainer = rootContainer;
    this.textDashboardMastermind = textDashboardMastermind;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static SevenDashboardTextBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static SevenDashboardTextBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Attaching happens here, not in the inflater, so bind gets the inflated root. A null parent
    // with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_seven_dashboard_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static SevenDashboardTextBinding bind(@o0_2 View rootView) {
    // Looks up each required child; the first missing one ends the block and is reported below.
    int id;
    missingId: {
      id = R.ViewIds.frame_image_parent;
      FrameLayout frameImageParent = (FrameLayout) d_2.a(rootView, id);
      if (frameImageParent == null) {
        break missingId;
      }

      id = R.ViewIds.image_dashboard;
      ImageView imageDashboard = (ImageView) d_2.a(rootView, id);
      if (imageDashboard == null) {
        break missingId;
      }

      // This cast runs before the last lookup. A root that is not a LinearLayout throws
      // ClassCastException even when text_dashboard_mastermind is also missing.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.ViewIds.text_dashboard_mastermind;
      TextView textDashboardMastermind = (TextView) d_2.a(rootView, id);
      if (textDashboardMastermind == null) {
        break missingId;
      }

      return new SevenDashboardTextBinding((LinearLayout) rootView, frameImageParent, imageDashboard,
          rootContainer, textDashboardMastermind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
