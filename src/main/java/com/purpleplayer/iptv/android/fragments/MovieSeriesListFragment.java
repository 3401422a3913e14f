/*
 * Builds a searchable card grid from AppDatabase for the connection held by the hosting
 * MovieSeriesActivity: movies or series, chosen by its mediaType, or one series' episodes.
 * onCreateView inflates the binding, wires the search box to the current adapter and chooses the
 * first load. loadItems queries inside a BackgroundTask and installs a new adapter when the
 * results arrive. A click passes a parental check before open, which either reloads the grid with
 * a series' episodes, setting the shared static posterUrl first, or hands the item to
 * PlayerLauncher with the default player from preferences.
 */
package com.purpleplayer.iptv.android.fragments;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.phoenix.purplev13.R;
import com.purpleplayer.iptv.android.MyApplication;
import com.purpleplayer.iptv.android.activities.MovieSeriesActivity;
import com.purpleplayer.iptv.android.database.AppDatabase;
import com.purpleplayer.iptv.android.models.BaseModel;
import com.purpleplayer.iptv.android.models.ConnectionInfoModel;
import com.purpleplayer.iptv.android.models.SeriesInfoModel;
import com.purpleplayer.iptv.android.models.SeriesModel;
import com.purpleplayer.iptv.android.models.VodModel;

import java.util.ArrayList;
import java.util.List;

import app.channels.VodSeriesListAdapter2;
import app.dashboard.MovieSeriesListBinding;
import helpers.ConfirmDialogs;
import helpers.PlayerLauncher;
import tasks.BackgroundTask;

/**
 * The grid part of the movies and series screen: the connection's movies or series, and after a
 * click on a series its episodes (episode mode). A click on a movie or an episode plays it. Handed a
 * series (the activity's extra "seriesModel"), it opens in that series' episodes.
 */
public class MovieSeriesListFragment extends Fragment implements VodSeriesListAdapter2.ItemActionListener {

    /** Columns of the card grid; the cards are sized from it. */
    public static int columnCount = 5;

    public MovieSeriesListBinding binding;
    /**
     * This stays null until the first load finishes, and every load replaces it.
     */
    public VodSeriesListAdapter2 adapter;
    private MovieSeriesActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be a MovieSeriesActivity, or this cast throws.
        activity = (MovieSeriesActivity) getActivity();
        binding = MovieSeriesListBinding.inflate(inflater, container, false);
        // columnCount is read only here, so changing it affects grids created afterwards.
        binding.listRecycler.setNumColumns(columnCount);
        ((EditText) binding.getRoot().findViewById(R.id.edit_search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text typed before the first load completes is ignored, because there is no
                // adapter yet.
                if (adapter != null) adapter.filterByName(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // A series extra opens straight into that series' episodes; otherwise the grid shows the
        // list for mediaType.
        SeriesModel series = (SeriesModel) activity.getIntent().getSerializableExtra("seriesModel");
        if (series != null) {
            open(series);
        } else {
            loadItems(null);
        }
        return binding.getRoot();
    }

    /** Loads the connection's movies or series, or with a series its episodes, into the grid. */
    private void loadItems(final SeriesModel series) {
        binding.progressBar.setVisibility(View.VISIBLE);
        // Episode mode shows the series name. Any mediaType other than "series" is titled and
        // loaded as movies.
        binding.pageHeaderView.setText(series != null ? series.getName()
                : getString("series".equals(activity.mediaType) ? R.string.series : R.string.movies));
        new BackgroundTask<Void, List<BaseModel>>() {
            @Override
            public List<BaseModel> doInBackground(Void... voids) {
                AppDatabase database = AppDatabase.getInstance(activity);
                long connectionId = activity.connectionInfoModel.getUid();
                // Copying into a new ArrayList widens the element type, since a List of a model
                // subtype is not a List<BaseModel>.
                if (series != null) return new ArrayList<>(database.getEpisodes(connectionId, series.getSeries_id()));
                if ("series".equals(activity.mediaType)) return new ArrayList<>(database.getSeries(connectionId));
                return new ArrayList<>(database.getMovies(connectionId));
            }

            @Override
            public void onPostExecute(List<BaseModel> items) {
                binding.progressBar.setVisibility(View.GONE);
                // An empty result shows the no-data text over an empty grid.
                binding.textNoDataFound.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                // series != null tells the adapter it is showing episodes.
                adapter = new VodSeriesListAdapter2(activity, items, MovieSeriesListFragment.this,
                        activity.connectionInfoModel, null, series != null, activity.mediaType);
                binding.listRecycler.setAdapter(adapter);
            }
        }.execute();
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, BaseModel item, int position) {
        // open runs only from the callback, after the parental check lets it through.
        ConfirmDialogs.openWithParentalCheck(activity, item, () -> open(item));
    }

    /** Opens a series' episodes, or plays a movie or an episode with its default player. */
    private void open(BaseModel item) {
        if (item instanceof SeriesModel) {
            // This is set before the reload so the episode cards can fall back to the series
            // poster.
            MovieSeriesDetailFragment.posterUrl = ((SeriesModel) item).getStream_icon();
            loadItems((SeriesModel) item);
        } else {
            // A movie uses the movie player setting and an episode uses the series player setting;
            // a SeriesModel never reaches this branch.
            String player = item instanceof VodModel ? MyApplication.getInstance().getPrefManager().getDefaultMoviePlayer()
                    : MyApplication.getInstance().getPrefManager().getDefaultSeriesPlayer();
            PlayerLauncher.play(activity, activity.connectionInfoModel, item, player, null, false);
        }
    }

    @Override
    public void onFavouriteChanged(int position) {
    }

    @Override
    public void onRemovedFromRecent(int position) {
    }

    /**
     * Shows the name and category of the item at position; a movie or an episode can be played
     * from there with the given player package. Works without being attached.
     */
    public void showMediaInfo(final Context context, final ConnectionInfoModel connectionInfoModel, List<BaseModel> items,
                              int position, final String defaultPlayerPackage) {
        // A null list or an out-of-range position returns without showing a dialog.
        if (items == null || position < 0 || position >= items.size()) return;
        final BaseModel item = items.get(position);
        String title = "";
        String message = "";
        if (item instanceof VodModel) {
            title = ((VodModel) item).getName();
            message = ((VodModel) item).getCategory_name();
        } else if (item instanceof SeriesModel) {
            title = ((SeriesModel) item).getName();
            message = ((SeriesModel) item).getCategory_name();
        } else if (item instanceof SeriesInfoModel.Episodes) {
            title = ((SeriesInfoModel.Episodes) item).getTitle();
            // For example, season 2 gives the message "Season 2". An item of any other type leaves
            // both title and message empty.
            message = "Season " + ((SeriesInfoModel.Episodes) item).getSeason();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(R.string.popup_close, null);
        // A series gets only the close button, because it is opened rather than played.
        if (!(item instanceof SeriesModel)) {
            builder.setPositiveButton(R.string.longpressed_popup_play, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    PlayerLauncher.play(context, connectionInfoModel, item, defaultPlayerPackage, null, false);
                }
            });
        }
        builder.show();
    }
}
