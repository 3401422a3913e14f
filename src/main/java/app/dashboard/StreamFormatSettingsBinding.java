/*
 * Binds the settings layout fragment_settings_stream_format: inflate builds the tree and passes
 * the root to bind, which finds a selection frame, a list container, a RecyclerView and three
 * TextViews by id. A binding is returned only when all six are present; otherwise bind throws,
 * naming the first missing id. The root must be a FrameLayout, and getRoot returns it for the
 * caller to display.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.phoenix.purplev13.R;

public final class StreamFormatSettingsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout framePlayerSelection;

  @NonNull
  public final LinearLayout llListFormat;

  /**
   * Only holds the RecyclerView; nothing here sets an adapter or layout manager, so the owning
   * code must attach both before any items appear.
   */
  @NonNull
  public final RecyclerView recyclerSf;

  @NonNull
  public final TextView tvBtnBack;

  @NonNull
  public final TextView tvBtnReset;

  /**
   * Found and kept like the other views; bind changes no visibility, so choosing between showing
   * this view and showing the list is left to the caller.
   */
  @NonNull
  public final TextView tvNoFormat;

  public StreamFormatSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout framePlayerSelection, @NonNull LinearLayout llListFormat,
      @NonNull RecyclerView recyclerSf, @NonNull TextView tvBtnBack, @NonNull TextView tvBtnReset,
      @NonNull TextView tvNoFormat) {
    this.rootView = rootView;
    this.framePlayerSelection = framePlayerSelection;
    this.llListFormat = llListFormat;
    this.recyclerSf = recyclerSf;
    this.tvBtnBack = tvBtnBack;
    this.tvBtnReset = tvBtnReset;
    this.tvNoFormat = tvNoFormat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamFormatSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamFormatSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as this layout's FrameLayout, which bind then
    // casts; attaching here would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_settings_stream_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamFormatSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends the block and is reported below.
    int id;
    missingId: {
      id = R.id.frame_player_selection;
      FrameLayout framePlayerSelection = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (framePlayerSelection == null) {
        break missingId;
      }

      id = R.id.ll_list_format;
      LinearLayout llListFormat = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llListFormat == null) {
        break missingId;
      }

      // Lookup order sets which id is reported: with recycler_sf and tv_no_format both absent, the
      // exception names recycler_sf.
      id = R.id.recycler_sf;
      RecyclerView recyclerSf = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerSf == null) {
        break missingId;
      }

      id = R.id.tv_btn_back;
      TextView tvBtnBack = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnBack == null) {
        break missingId;
      }

      id = R.id.tv_btn_reset;
      TextView tvBtnReset = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnReset == null) {
        break missingId;
      }

      id = R.id.tv_no_format;
      TextView tvNoFormat = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoFormat == null) {
        break missingId;
      }

      // All six lookups have succeeded by this point; a root that is not a FrameLayout fails here
      // with ClassCastException after they ran.
      return new StreamFormatSettingsBinding((FrameLayout) rootView, framePlayerSelection,
          llListFormat, recyclerSf, tvBtnBack, tvBtnReset, tvNoFormat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
