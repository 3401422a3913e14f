package app.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.phoenix.purplev13.R;

import j.o0_2;
import j.q0_2;
import p5.c_2;
import p5.d_2;

/**
 * Binds the root of R.layout.fragment_settings_stream_format and six required children. An
 * instance exists only after all six are found.
 */
public final class StreamFormatSettingsBinding implements c_2 {
  @o0_2
  public final FrameLayout rootView;

  @o0_2
  public final FrameLayout framePlayerSelection;

  @o0_2
  public final LinearLayout llListFormat;

  @o0_2
  public final RecyclerView recyclerSf;

  @o0_2
  public final TextView tvBtnBack;

  @o0_2
  public final TextView tvBtnReset;

  @o0_2
  public final TextView tvNoFormat;

  public StreamFormatSettingsBinding(@o0_2 FrameLayout rootView,
      @o0_2 FrameLayout framePlayerSelection, @o0_2 LinearLayout llListFormat,
      @o0_2 RecyclerView recyclerSf, @o0_2 TextView tvBtnBack, @o0_2 TextView tvBtnReset,
      @o0_2 TextView tvNoFormat) {
    this.rootView = rootView;
    this.framePlayerSelection = framePlayerSelection;
    this.llListFormat = llListFormat;
    this.recyclerSf = recyclerSf;
    this.tvBtnBack = tvBtnBack;
    this.tvBtnReset = tvBtnReset;
    this.tvNoFormat = tvNoFormat;
  }

  @Override
  @o0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static StreamFormatSettingsBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static StreamFormatSettingsBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and attaching is done here so bind receives the inflated
    // root. With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_settings_stream_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static StreamFormatSettingsBinding bind(@o0_2 View rootView) {
    // Looks up each required child; the first missing one ends the block and is reported below.
    int id;
    missingId: {
      // Lookups run in this order, and the first absent id is the one reported.
      id = R.ViewIds.frame_player_selection;
      FrameLayout framePlayerSelection = (FrameLayout) d_2.a(rootView, id);
      if (framePlayerSelection == null) {
        break missingId;
      }

      id = R.ViewIds.ll_list_format;
      LinearLayout llListFormat = (LinearLayout) d_2.a(rootView, id);
      if (llListFormat == null) {
        break missingId;
      }

      id = R.ViewIds.recycler_sf;
      // The view must be a RecyclerView or a subclass of it, or this cast throws
      // ClassCastException.
      RecyclerView recyclerSf = (RecyclerView) d_2.a(rootView, id);
      if (recyclerSf == null) {
        break missingId;
      }

      id = R.ViewIds.tv_btn_back;
      TextView tvBtnBack = (TextView) d_2.a(rootView, id);
      if (tvBtnBack == null) {
        break missingId;
      }

      id = R.ViewIds.tv_btn_reset;
      TextView tvBtnReset = (TextView) d_2.a(rootView, id);
      if (tvBtnReset == null) {
        break missingId;
      }

      id = R.ViewIds.tv_no_format;
      TextView tvNoFormat = (TextView) d_2.a(rootView, id);
      if (tvNoFormat == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all six children were found.
      return new StreamFormatSettingsBinding((FrameLayout) rootView, framePlayerSelection,
          llListFormat, recyclerSf, tvBtnBack, tvBtnReset, tvNoFormat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
