/*
 * Binds movie, series and episode items into fixed-size poster cards in a RecyclerView grid and
 * handles the actions behind each card. A tap goes to the OnItemActionListener. A long press first
 * loads the external players from AppDatabase in the background, then opens a PopupWindow menu
 * whose entries depend on the item type, any cast session and the hosting activity. Menu choices
 * start playback through PlayerLauncher, show media info, remove an item from recents or change
 * its favourite state. A favourite change is written to the database, updates the card icon, posts
 * a FavouriteChangedEvent and, when the remote config enables it, is sent to the cloud through
 * HttpTask. The fields isVod, vodFavourite, seriesFavourite, streamType, streamId, seriesId and
 * connectionId carry the item from executeFavouriteTask into that request and are cleared when it
 * succeeds or fails.
 */
package app.channels;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.ApiCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.phoenix.purplev13.R;
import com.purpleplayer.iptv.android.MyApplication;
import com.purpleplayer.iptv.android.activities.MovieSeriesActivity;
import com.purpleplayer.iptv.android.activities.UniversalSearchHistoryLiveActivity;
import com.purpleplayer.iptv.android.database.AppDatabase;
import com.purpleplayer.iptv.android.fragments.MovieSeriesListFragment;
import com.purpleplayer.iptv.android.models.BaseModel;
import com.purpleplayer.iptv.android.models.ConnectionInfoModel;
import com.purpleplayer.iptv.android.models.ExternalPlayerModel;
import com.purpleplayer.iptv.android.models.RemoteConfigModel;
import com.purpleplayer.iptv.android.models.SeriesInfoModel;
import com.purpleplayer.iptv.android.models.SeriesModel;
import com.purpleplayer.iptv.android.models.VodModel;
import com.purpleplayer.iptv.android.utils.UtilMethods;

import events.FavouriteChangedEvent;
import helpers.ConfirmDialogs;
import helpers.DialogCallbacks;
import helpers.PlayerLauncher;
import helpers.ViewScaler;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import player.CastManager;
import player.PlayerConstants;
import tasks.BackgroundTask;
import tasks.HttpTask;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VodSeriesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Log tag used by every message from this adapter.
     */
    public static final String TAG = "VodSeriesListAdapter";
    public final int typeVod = 1;
    public final int typeSeries = 2;
    public Context context;
    public List<BaseModel> items;
    public OnItemActionListener itemListener;
    public LayoutInflater inflater;
    public View unusedView;
    /**
     * The long-press menu currently shown, if any; showPopupMenu dismisses it before building a
     * new one, so this adapter keeps at most one menu open.
     */
    public PopupWindow popupWindow;
    /**
     * Scale applied to the focused card: 1.16 makes it 16% wider and taller. CARD_ZOOM_NORMAL
     * restores the card to its laid-out size.
     */
    public static final float CARD_ZOOM_FOCUSED = 1.16f;
    public static final float CARD_ZOOM_NORMAL = 1.0f;
    /**
     * Card that last gained focus; the focus listener shrinks it back before enlarging the newly
     * focused card.
     */
    public View focusedView;
    /**
     * Read once when the adapter is built and used for the cloud favourite switch, the request URL
     * and the about name sent in the form.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    public ConnectionInfoModel connectionInfo;
    /**
     * Shared state for the pending cloud favourite request. executeFavouriteTask sets it,
     * getRequestBody and the sync check in onPostExecute read it, and resetAfterFavourite returns
     * every field to false or an empty string.
     */
    public boolean isVod = false;
    public boolean vodFavourite = false;
    public boolean seriesFavourite = false;
    public String streamType = "", streamId = "", seriesId = "", connectionId = "";

    /**
     * Keeps the given list by reference, so changes the caller makes to itemsList are seen here,
     * but notifying the adapter stays the caller's job. The listener may be null; every call made
     * through it is guarded.
     */
    public VodSeriesListAdapter(Context context, List<BaseModel> itemsList, OnItemActionListener listener,
                                ConnectionInfoModel connectionInfoModel) {
        this.context = context;
        this.items = itemsList;
        this.itemListener = listener;
        this.inflater = LayoutInflater.from(context);
        this.connectionInfo = connectionInfoModel;
    }

    public void resizeCard(View view, int number, int padding) {
        // Splits the screen width, less the padding in dp, evenly into number columns, then sets a
        // height that keeps a 154:231 (2:3) poster ratio. For example, a 1080 px screen with 50 dp
        // padding at density 2 (100 px) and 4 columns gives a width of (1080 - 100) / 4 = 245 and
        // a height of 245 * 231 / 154 = 367 in integer maths. A number of 0 throws
        // ArithmeticException.
        int size = (UtilMethods.getScreenWidth(context) - UtilMethods.dpToPx(padding)) / number;
        view.getLayoutParams().width = size;
        view.getLayoutParams().height = ((size * 231 / 154));
    }

    /**
     * Callback handed to HttpTask by syncCloudFavourite. Only the body, success and error hooks do
     * any work. getHeaders returns null and the response text and stream are ignored.
     */
    public ApiCallback favouriteCallback = new ApiCallback() {
        @Override
        public void onResponse(String str) {

        }

        @Override
        public void onStream(@NotNull InputStream inputStream) {

        }

        @Override
        public void onStart() {

        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onError(String str, int responseCode) {
            Log.e(TAG, "onError: called");
            // Clears the shared favourite state so a later request cannot reuse this item's ids.
            resetAfterFavourite();
        }

        // Builds the form for the cloud favourite request from the shared fields set in
        // executeFavouriteTask. reqtype follows the last action: a movie "add" sets isVod and
        // vodFavourite to true, so the test is false and "add" is sent. A movie "remove" leaves
        // vodFavourite false and "del" is sent. Series use seriesFavourite the same way. A series
        // id of "42" is sent as "favorite_42", and an empty series id is sent as empty.
        @SuppressLint("StaticFieldLeak")
        @Override
        public RequestBody getRequestBody() {

            // The request type is taken from the movie or the series favourite state, whichever was changed last
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("fbname", remoteConfig.getAbout_name())
                    .addFormDataPart("friendlyname", connectionInfo.getFriendly_name())
                    .addFormDataPart("url", connectionInfo.getDomain_url())
                    .addFormDataPart("user", connectionInfo.getUsername())
                    .addFormDataPart("pass", connectionInfo.getPassword())
                    .addFormDataPart("type", "favorite")
                    .addFormDataPart("fav", "true")
                    .addFormDataPart("history", "false")
                    .addFormDataPart("stream_type", streamType)
                    .addFormDataPart("connectionId", connectionId)
                    .addFormDataPart("stream_id", "favorite_" + streamId)
                    .addFormDataPart("series_id", seriesId.equals("") ? "" : "favorite_" + seriesId)
                    .addFormDataPart("operation", "")
                    .addFormDataPart("id", "")
                    .addFormDataPart("reqtype", (isVod ? !vodFavourite : !seriesFavourite) ? "del" : "add")
                    .build();
        }

        @Override
        public void onSuccess() {
            Log.e(TAG, "onSuccess: called");
            // Same reset as onError; the outcome of the request has no other effect on the
            // adapter.
            resetAfterFavourite();
        }
    };

    /**
     * Returns the request fields to their defaults. After a reset, getRequestBody would send an
     * empty series_id and, since both flags are false, a reqtype of "del".
     */
    public final void resetAfterFavourite() {
        isVod = false;
        vodFavourite = false;
        seriesFavourite = false;
        seriesId = "";
        streamId = "";
        connectionId = "";
        streamType = "";
    }

    @SuppressLint("StaticFieldLeak")
    public final void executeFavouriteTask(String action, BaseModel item, VodItemViewHolder holder, int position) {
        Log.e(TAG, "favouriteTask: action" + action);
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {

                if (item instanceof VodModel) {

                    // isVod decides which of the two favourite flags getRequestBody reads for
                    // reqtype.
                    isVod = true;
                    VodModel vodItem = (VodModel) item;
                    streamId = vodItem.getStream_id();
                    streamType = "movie";
                    // The connection id is numeric in the model and is sent in the form as its
                    // decimal string.
                    connectionId = String.valueOf(vodItem.getConnection_id());
                    if (action.equalsIgnoreCase("add")) {
                        vodFavourite = true;
                        AppDatabase.getInstance(context).setVodFavourite(vodItem.getConnection_id(), vodItem.getStream_id(), true);
                        vodItem.setFavourite(true);

                    } else {
                        vodFavourite = false;
                        UtilMethods.logDebug("favo1234_eee", "elseee");
                        AppDatabase.getInstance(context).setVodFavourite(vodItem.getConnection_id(), vodItem.getStream_id(), false);
                        vodItem.setFavourite(false);
                    }
                } else if (item instanceof SeriesModel) {
                    isVod = false;
                    SeriesModel seriesItem = (SeriesModel) item;
                    streamType = "series";
                    // Series are keyed by their series id, both in the database call and in the
                    // request's series_id part.
                    seriesId = seriesItem.getSeries_id();
                    connectionId = String.valueOf(seriesItem.getConnection_id());
                    if (action.equalsIgnoreCase("add")) {
                        seriesFavourite = true;
                        AppDatabase.getInstance(context).setSeriesFavourite(seriesItem.getConnection_id(), seriesItem.getSeries_id(), true);
                        seriesItem.setFavourite(true);
                    } else {
                        seriesFavourite = false;
                        AppDatabase.getInstance(context).setSeriesFavourite(seriesItem.getConnection_id(), seriesItem.getSeries_id(), false);
                        seriesItem.setFavourite(false);
                    }
                }

                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                if (action.equalsIgnoreCase("add")) {
                    // The icon follows the requested action, not a read back from the database.
                    holder.imgFavourite.setVisibility(View.VISIBLE);
                } else {
                    holder.imgFavourite.setVisibility(View.GONE);
                }

                // Posts on the default EventBus so other screens can reload their favourites; the
                // event itself carries no item data.
                EventBus.getDefault().post(new FavouriteChangedEvent());
                // Only removals notify the listener, passing the position captured when the menu
                // was opened. An add, or a null listener, takes the else branch, which only logs.
                if (itemListener != null && !(action.equalsIgnoreCase("add"))) {
                    Log.e(TAG, "onPostExecute: lis not null ");
                    itemListener.onFavouriteRemoved(position);
                } else {
                    Log.e(TAG, "onPostExecute: lis  null ");

                }

                // The cloud sync needs a remote config whose cloud_recent_fav is exactly "true", a
                // connection and a known stream type. When any is missing, the shared fields are
                // not reset here and keep this item's values until the next favourite task writes
                // over them.
                if ((remoteConfig != null) && (remoteConfig.getCloud_recent_fav().equals("true")) && (connectionInfo != null)
                        && !streamType.equals("")) {
                    syncCloudFavourite();
                } else {
                    Log.e(TAG, "favouriteTask: error");
                }
            }
        }.execute();

    }

    @SuppressLint("StaticFieldLeak")
    public final void onItemLongPress(View view, VodItemViewHolder holder, BaseModel item, int pos) {
        new BackgroundTask<Void, Void>() {
            public List<ExternalPlayerModel> externalPlayerList;

            @Override
            public Void doInBackground(Void... voids) {
                externalPlayerList = AppDatabase.getInstance(context).getExternalPlayers();
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);

                showPopupMenu(view, externalPlayerList, holder, item, pos);
            }
        }.execute();

    }

    /**
     * Builds the menu labels in a fixed order for each item type, appends the external players and
     * then Close. The click handler matches the tapped label against the same strings, so labels
     * and branches must stay in step. For example, a favourite movie with no cast session, shown
     * outside universal history, with players "a.b" (the default) and "c.d", gives: play, movie
     * info, remove from favourite, c.d, close.
     */
    public final void showPopupMenu(View view, List<ExternalPlayerModel> externalPlayerList, VodItemViewHolder holder, BaseModel item, int pos) {
        // Closes any menu still open from an earlier long press before the field is replaced.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupLayout = inflater.inflate(R.layout.layout_popup, null);
        RecyclerView recyclerPopup = popupLayout.findViewById(R.id.recycler_popup);
        recyclerPopup.setLayoutManager(new LinearLayoutManager(context));
        int width = (int) context.getResources().getDimension(R.dimen.popup_dialog_width);
        // Built as focusable, so the popup receives key events and a remote can move through its
        // list.
        popupWindow = new PopupWindow(popupLayout, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        final List<String> menuItems = new ArrayList<>();

        if (item instanceof VodModel) {
            menuItems.add(context.getString(R.string.longpressed_popup_play));
            menuItems.add(context.getString(R.string.ongpressed_popup_movie_info));
            menuItems.add(((VodModel) item).isFavourite() ? context.getString(R.string.str_remove_from_favourite) : context.getString(R.string.str_add_to_favourite));
            // Casting is offered only if a cast session exists at the moment the menu is built.
            if (CastManager.castSession != null) {
                menuItems.add(context.getString(R.string.longpressed_popup_play_with_cast));
            }
            // Remove-from-recent is offered only when the host is the universal search activity
            // showing history.
            if (context instanceof UniversalSearchHistoryLiveActivity && ((UniversalSearchHistoryLiveActivity) context).sourceType.equals("universal_history")) {
                menuItems.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }

        } else if (item instanceof SeriesModel) {
            menuItems.add(context.getString(R.string.ongpressed_popup_series_info));
            menuItems.add(((SeriesModel) item).isFavourite() ? context.getString(R.string.str_remove_from_favourite) : context.getString(R.string.str_add_to_favourite));
            if (context instanceof UniversalSearchHistoryLiveActivity && ((UniversalSearchHistoryLiveActivity) context).sourceType.equals("universal_history")) {
                menuItems.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }
        } else if (item instanceof SeriesInfoModel.Episodes) {
            // Episodes get no info or favourite entries, only play and, with a session, cast.
            menuItems.add(context.getString(R.string.longpressed_popup_play));
            if (CastManager.castSession != null) {
                menuItems.add(context.getString(R.string.longpressed_popup_play_with_cast));
            }

        }
        // Series items get no player entries; only movies and episodes list external players.
        if ((item instanceof VodModel || item instanceof SeriesInfoModel.Episodes)) {
            if ((externalPlayerList != null)) {
                // The default player for the item's kind, compared against each player's package
                // name.
                String selectedPlayer = item instanceof VodModel ? MyApplication.getInstance().getPrefManager().getDefaultMoviePlayer()
                        : item instanceof SeriesInfoModel.Episodes ? MyApplication.getInstance().getPrefManager().getDefaultSeriesPlayer() : "";
                // The player that is already the default one is not offered again
                for (int i = 0; i < externalPlayerList.size(); i++) {
                    ExternalPlayerModel playerModel = externalPlayerList.get(i);
                    if (!selectedPlayer.equals(playerModel.getPlayer_package_name())) {
                        menuItems.add(playerModel.getPlayer_package_name());
                    }
                }
            }
        }
        menuItems.add(context.getString(R.string.popup_close));
        PopupMenuAdapter adapter = new PopupMenuAdapter(context, menuItems, new PopupMenuAdapter.PopupItemClickListener() {
            @Override
            public void onItemClick(PopupMenuAdapter.PopupViewHolder popupViewHolder, int position) {
                // The position indexes menuItems as built above.
                String itemName = menuItems.get(position);
                // For series items no default player applies, so this is an empty string.
                String defaultPlayerPackage = item instanceof VodModel ? MyApplication.getInstance().getPrefManager().getDefaultMoviePlayer()
                        : item instanceof SeriesInfoModel.Episodes ? MyApplication.getInstance().getPrefManager().getDefaultSeriesPlayer() : "";

                if (itemName.equals(context.getString(R.string.longpressed_popup_play))) {
                    // Playback needs the connection held by the host activity; for any other kind
                    // of host this branch does nothing.
                    if (context instanceof MovieSeriesActivity) {
                        PlayerLauncher.play(context, ((MovieSeriesActivity) context).connectionInfoModel, item, defaultPlayerPackage, null, false);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        boolean isParentalControl = false;
                        if (item instanceof VodModel) {
                            isParentalControl = ((VodModel) item).isParental_control();
                        } else if (item instanceof SeriesModel) {
                            isParentalControl = ((SeriesModel) item).isParental_control();
                        }
                        // On the universal search host, a parental-locked item plays only after
                        // the parental dialog is confirmed; cancelling does nothing. The
                        // MovieSeriesActivity branch above plays without this check.
                        if (isParentalControl) {
                            ConfirmDialogs.showParentalControlDialog(context, new DialogCallbacks.ParentalControlListener() {
                                @Override
                                public void onCancel(Dialog dialog) {

                                }

                                @Override
                                public void onConfirm(Dialog dialog) {
                                    PlayerLauncher.play(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, item, defaultPlayerPackage, null, false);
                                }
                            });
                        } else {
                            PlayerLauncher.play(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, item, defaultPlayerPackage, null, false);
                        }

                    }
                } else if (itemName.equals(context.getString(R.string.dialog_start_recording))) {
                    // No operation needed
                } else if (itemName.equals(context.getString(R.string.ongpressed_popup_movie_info)) ||
                        itemName.equals(context.getString(R.string.ongpressed_popup_series_info))) {
                    if (context instanceof MovieSeriesActivity) {
                        // A new fragment instance is used only to call showMediaInfo, which gets
                        // the full item list and the position so it can locate this item.
                        MovieSeriesListFragment listFragment = new MovieSeriesListFragment();
                        listFragment.showMediaInfo(context, ((MovieSeriesActivity) context).connectionInfoModel, items, pos, defaultPlayerPackage);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        MovieSeriesListFragment listFragment = new MovieSeriesListFragment();
                        listFragment.showMediaInfo(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, items, pos, defaultPlayerPackage);
                    }
                } else if (itemName.equals(context.getString(R.string.str_remove_from_favourite))) {
                    // Any non-"add" action string means remove in executeFavouriteTask.
                    executeFavouriteTask("remove", item, holder, pos);

                } else if (itemName.equals(context.getString(R.string.str_add_to_favourite))) {
                    executeFavouriteTask("add", item, holder, pos);

                } else if (!itemName.equals(PlayerConstants.DEFAULT_PLAYER) && !itemName.contains(".")) {
                    if (itemName.equals(context.getString(R.string.longpressed_popup_play_with_cast))) {
                        if (context instanceof MovieSeriesActivity) {
                            PlayerLauncher.playWithCast(context, ((MovieSeriesActivity) context).connectionInfoModel, item);
                        } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                            PlayerLauncher.playWithCast(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, item);
                        }
                    } else if (itemName.equals(context.getString(R.string.longpressed_popup_remove_from_recent))) {
                        removeFromRecent(item, pos);
                    }
                } else {
                    // The entry names a player, play with it
                    if (context instanceof MovieSeriesActivity) {
                        // The tapped label itself is passed as the player package.
                        PlayerLauncher.play(context, ((MovieSeriesActivity) context).connectionInfoModel, item, itemName, null, false);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        PlayerLauncher.play(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, item, itemName, null, false);
                    }

                }
                // Runs after every choice, including one that matched no branch, so the menu
                // always closes on a tap.
                popupWindow.dismiss();

            }
        });

        recyclerPopup.setAdapter(adapter);
        // showAsDropDown offsets from the card's bottom-left corner, so the menu starts at the
        // card's horizontal middle and half its height up. For a 245 by 367 card, the offsets are
        // 122 and -183.
        if (popupWindow != null && view != null) {
            popupWindow.showAsDropDown(view, view.getWidth() / 2, -view.getHeight() / 2);
        }

    }

    @SuppressLint("StaticFieldLeak")
    public final void removeFromRecent(BaseModel item, int position) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                String type = "", stream_id = "";
                long conn_id = 0;
                if (item instanceof VodModel) {
                    type = "movie";
                    VodModel vodModel = (VodModel) item;
                    conn_id = vodModel.getConnection_id();
                    stream_id = vodModel.getStream_id();
                } else if (item instanceof SeriesModel) {
                    type = "series";
                    SeriesModel seriesModel = (SeriesModel) item;
                    conn_id = seriesModel.getConnection_id();
                    stream_id = seriesModel.getSeries_id();
                }

                AppDatabase.getInstance(context).removeRecent(conn_id, stream_id, type);
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                // The listener receives the position to drop; the adapter does not change items
                // itself.
                if (itemListener != null) {
                    itemListener.onRemovedFromRecent(position);
                }
            }
        }.execute();

    }


    public final void syncCloudFavourite() {
        final String fav_url = remoteConfig.getCloud_recent_fav_url();
        // Request body, success and error handling all come from favouriteCallback.
        new HttpTask(context, 11111, fav_url, null, favouriteCallback).execute();

    }

    // Callbacks for item clicks and list changes
    public interface OnItemActionListener {

        /**
         * Called after a remove, with the adapter position from when the menu was opened.
         */
        void onFavouriteRemoved(int position);

        /**
         * Receives the holder, the model and the position from the bind on each tap.
         */
        void onItemClick(RecyclerView.ViewHolder holder, BaseModel model, int position);

        /**
         * Called once the recent entry has been deleted, with the item's position.
         */
        void onRemovedFromRecent(int position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the view layout params, which
        // resizeCard then writes into.
        View layoutView = inflater.inflate(R.layout.cardview_vod_item, parent, false);
        // Every card uses the static column count from MovieSeriesListFragment and 50 dp of
        // padding. There is only one view type, so viewType is ignored.
        resizeCard(layoutView, MovieSeriesListFragment.columnCount, 50);

        return new VodItemViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The listeners set below capture this item and this position as they are at bind time.
        final BaseModel item = items.get(position);
        if (holder instanceof VodItemViewHolder) {
            Log.e(TAG, "onBindViewHolder: called VodItemViewHolder");
            VodItemViewHolder vodHolder = (VodItemViewHolder) holder;
            String name = "", imageUrl = "", description = "";
            boolean isFavourite = false, parentalControl = false;
            // Only movie and series cards can show the favourite or lock icon. Any other item
            // type keeps the empty name, description and image and has both icons hidden.
            if (item instanceof VodModel) {
                VodModel vodModel = (VodModel) item;
                name = vodModel.getName();
                description = vodModel.getCategory_name();
                imageUrl = vodModel.getStream_icon();
                isFavourite = vodModel.isFavourite();
                parentalControl = vodModel.isParental_control();
            } else if (item instanceof SeriesModel) {
                Log.e(TAG, "onBindViewHolder: called SeriesModel ");
                SeriesModel seriesModel = (SeriesModel) item;
                name = seriesModel.getName();
                description = seriesModel.getCategory_name();
                imageUrl = seriesModel.getStream_icon();
                isFavourite = seriesModel.isFavourite();
                parentalControl = seriesModel.isParental_control();
                // Series posters are stretched to fill the card and episode images are cropped,
                // while movies keep the layout's scale type. Holders are not recycled, so a scale
                // type set here never carries over to another item.
                vodHolder.mediaImage.setScaleType(ImageView.ScaleType.FIT_XY);

            } else if (item instanceof SeriesInfoModel.Episodes) {
                Log.e(TAG, "onBindViewHolder: called SeriesModel Episodes");
                SeriesInfoModel.Episodes episodeModel = (SeriesInfoModel.Episodes) item;
                name = episodeModel.getTitle();
                // Season 3, for example, shows as "Season 3".
                description = "Season" + " " + episodeModel.getSeason();
                imageUrl = episodeModel.getMovie_image();
                vodHolder.mediaImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

            } else {
                Log.e(TAG, "onBindViewHolder: called else ");


            }

            vodHolder.textName.setText(name);
            vodHolder.textDescription.setText(description);
            // The same cover drawable shows while the image loads and if the load fails.
            BaseRequestOptions<RequestOptions> requestOptions = new RequestOptions();
            requestOptions.error(R.drawable.cover_vod);
            requestOptions.placeholder(R.drawable.cover_vod);
            if (isFavourite) {
                vodHolder.imgFavourite.setVisibility(View.VISIBLE);
            } else {
                vodHolder.imgFavourite.setVisibility(View.GONE);

            }
            if (parentalControl) {
                vodHolder.imgLock.setVisibility(View.VISIBLE);
            } else {
                vodHolder.imgLock.setVisibility(View.GONE);

            }


            // The Glide request is tied to the adapter's context.
            Glide.with(context).load(imageUrl).apply(requestOptions).into(vodHolder.mediaImage);
            vodHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UtilMethods.logDebug("click123_", "click123");
                    if (itemListener != null) {
                        itemListener.onItemClick(holder, item, position);
                    }
                }
            });
            vodHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {

                    onItemLongPress(view, vodHolder, item, position);

                    // Returning true consumes the long press, so a click is not also delivered.
                    return true;
                }
            });
            vodHolder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    // Only the focused card is shown enlarged
                    if (focusedView != null) {
                        // Runs on both focus loss and focus gain, so the previous card is shrunk
                        // and unselected first. On a gain, this card then becomes focusedView; a
                        // loss leaves focusedView pointing at the card that was just shrunk.
                        ViewScaler.setScaleX(focusedView, CARD_ZOOM_NORMAL);
                        ViewScaler.setScaleY(focusedView, CARD_ZOOM_NORMAL);
                        focusedView.setSelected(false);
                    }
                    if (hasFocus) {
                        focusedView = vodHolder.itemView;
                        ViewScaler.setScaleX(focusedView, CARD_ZOOM_FOCUSED);
                        ViewScaler.setScaleY(focusedView, CARD_ZOOM_FOCUSED);
                        focusedView.setSelected(true);
                    }


                }

            });
        }


    }

    @Override
    public int getItemCount() {
        Log.e(TAG, "getItemCount: " + items.size());

        return items.size();
    }

    /**
     * An inner class, so it can read the adapter's context. Each card's views are looked up once
     * here.
     */
    public class VodItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView textName;
        public final TextView textDescription;
        public final LinearLayout linearBottom;
        public final ImageView mediaImage;
        public final FrameLayout frameVod;
        public final ImageView imgFavourite, imgLock;

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public VodItemViewHolder(View itemView) {
            super(itemView);
            textName = itemView.findViewById(R.id.text_name);
            textDescription = itemView.findViewById(R.id.text_description);
            linearBottom = itemView.findViewById(R.id.linear_bottom);
            mediaImage = itemView.findViewById(R.id.media_image);
            frameVod = itemView.findViewById(R.id.frame_vod);
            imgFavourite = itemView.findViewById(R.id.img_favourite);
            imgLock = itemView.findViewById(R.id.img_lock);

            if (PlayerLauncher.isTvDevice(context)) {
                // On TV devices the card frame gets a foreground drawable. Context.getDrawable
                // needs API 21, which the TargetApi annotation on the constructor covers.
                frameVod.setForeground(context.getDrawable(R.drawable.fg_vertical_media_card));

            }
            // Holders are kept out of the recycled pool, so the listeners and scale types set in
            // onBindViewHolder are not reused for other items while scrolling.
            setIsRecyclable(false);

        }
    }
}
