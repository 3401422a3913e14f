/*
 * Binds the fragment_movie_series_list layout, whose root is a BrowseFrameLayout holding a
 * vertical grid, a page header, a progress bar and a no-data text. The inflate methods end in
 * bind, which checks the four looked-up children in order and throws naming the first one missing.
 * The root itself fills both rootView and browseFrame.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.phoenix.purplev13.R;
import com.purpleplayer.iptv.android.views.PageHeaderView;

public final class MovieSeriesListBinding implements ViewBinding {
  @NonNull
  public final BrowseFrameLayout rootView;

  /**
   * Same object as rootView: bind fills both from casts of the one root view, so no lookup can
   * fail for this field.
   */
  @NonNull
  public final BrowseFrameLayout browseFrame;

  @NonNull
  public final VerticalGridView listRecycler;

  @NonNull
  public final PageHeaderView pageHeaderView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textNoDataFound;

  public MovieSeriesListBinding(@NonNull BrowseFrameLayout rootView,
      @NonNull BrowseFrameLayout browseFrame, @NonNull VerticalGridView listRecycler,
      @NonNull PageHeaderView pageHeaderView, @NonNull ProgressBar progressBar,
      @NonNull TextView textNoDataFound) {
    this.rootView = rootView;
    this.browseFrame = browseFrame;
    this.listRecycler = listRecycler;
    this.pageHeaderView = pageHeaderView;
    this.progressBar = progressBar;
    this.textNoDataFound = textNoDataFound;
  }

  @Override
  @NonNull
  public BrowseFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieSeriesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieSeriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_movie_series_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieSeriesListBinding bind(@NonNull View rootView) {
    // Looks up every required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a BrowseFrameLayout fails at once
      // with a ClassCastException rather than with the missing-view message.
      BrowseFrameLayout browseFrame = (BrowseFrameLayout) rootView;

      id = R.id.list_recycler;
      VerticalGridView listRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      id = R.id.page_header_view;
      PageHeaderView pageHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (pageHeaderView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_no_data_found;
      TextView textNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (textNoDataFound == null) {
        break missingId;
      }

      return new MovieSeriesListBinding((BrowseFrameLayout) rootView, browseFrame, listRecycler,
          pageHeaderView, progressBar, textNoDataFound);
    }
    // Example: if only text_no_data_found is absent, the three lookups before it succeed, id holds
    // R.id.text_no_data_found, and the message names id/text_no_data_found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
