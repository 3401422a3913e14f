package com.purpleplayer.iptv.android.fragments;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;

import com.phoenix.purplev13.R;
import com.purpleplayer.iptv.android.models.BaseModel;
import com.purpleplayer.iptv.android.models.ConnectionInfoModel;
import com.purpleplayer.iptv.android.models.SeriesInfoModel;
import com.purpleplayer.iptv.android.models.SeriesModel;
import com.purpleplayer.iptv.android.models.VodModel;

import java.util.List;

import helpers.PlayerLauncher;

/** The grid part of the movies and series screen. */
public class MovieSeriesListFragment extends Fragment {

    /** Columns of the card grid; the cards are sized from it. */
    public static int columnCount = 5;

    /**
     * Shows the name and category of the item at position; a movie or an episode can be played
     * from there with the given player package. Works without being attached.
     */
    public void showMediaInfo(final Context context, final ConnectionInfoModel connectionInfoModel, List<BaseModel> items,
                              int position, final String defaultPlayerPackage) {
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
            message = "Season " + ((SeriesInfoModel.Episodes) item).getSeason();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(R.string.popup_close, null);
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
