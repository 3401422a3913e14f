/*
 * Shows movies, series or episodes as poster cards in a RecyclerView grid and handles their click,
 * long-press and focus behaviour. onBindViewHolder fills each card and wires its listeners. A long
 * press loads external players from the database in loadExternalPlayers, and showPopupMenu then
 * builds a list of labels; the clicked label decides whether to play, cast, show info, change a
 * favourite or remove a recent entry. toggleFavourite writes the flag to the database and stores
 * the stream's ids in adapter fields, which favouriteCallback reads when syncCloudFavourite posts
 * them; reset clears those fields afterwards. filterByName rebuilds the shown list from the full
 * copy taken at construction.
 */
package app.channels;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.phoenix.purplev13.R;
import com.purpleplayer.iptv.android.MyApplication;
import com.purpleplayer.iptv.android.activities.MovieSeriesActivity;
import com.purpleplayer.iptv.android.activities.UniversalSearchHistoryLiveActivity;
import com.purpleplayer.iptv.android.database.AppDatabase;
import com.purpleplayer.iptv.android.fragments.MovieSeriesDetailFragment;
import com.purpleplayer.iptv.android.fragments.MovieSeriesListFragment;
import com.purpleplayer.iptv.android.models.BaseModel;
import com.purpleplayer.iptv.android.models.ConnectionInfoModel;
import com.purpleplayer.iptv.android.models.ExternalPlayerModel;
import com.purpleplayer.iptv.android.models.RemoteConfigModel;
import com.purpleplayer.iptv.android.models.SeriesInfoModel;
import com.purpleplayer.iptv.android.models.SeriesModel;
import com.purpleplayer.iptv.android.models.VodModel;
import com.purpleplayer.iptv.android.utils.UtilMethods;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;


import org.greenrobot.eventbus.EventBus;

import org.jetbrains.annotations.NotNull;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import callbacks.ApiCallback;

import tasks.BackgroundTask;
import tasks.HttpTask;

import helpers.ConfirmDialogs;
import helpers.DialogCallbacks;
import helpers.PlayerLauncher;
import helpers.ViewScaler;

import player.CastManager;
import player.PlayerConstants;

import events.FavouriteChangedEvent;


/**
 * Holders are never reused: every position reports its own view type and every holder is marked
 * non-recyclable, so each card keeps the image, alpha and listeners bound to it for its position.
 */
public class VodSeriesListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder>   {

    public static final String TAG = "VodSeriesListAdapter";
    public static final float NORMAL_SCALE = 1.0f;
    /**
     * A focused card is drawn 16% larger than normal, and NORMAL_SCALE restores the previous card
     * when focus moves on.
     */
    public static final float FOCUS_SCALE = 1.16f;
    /**
     * Sort modes are compared against the value read from preferences in sortItems; the comparator
     * there also handles a mode 1 written as a literal.
     */
    private static final int SORT_DATE = 2;
    private static final int SORT_AZ = 3;
    private static final int SORT_ZA = 4;
    private final int typeVod = 1;
    private final int typeSeries = 2;
    private Context context;
    /**
     * The list shown on screen. It is the same list object the caller passed in, so filterByName
     * clearing and refilling it also changes the caller's list.
     */
    private List<BaseModel> items;
    /**
     * A copy of the items taken at construction. filterByName always filters from this copy, and
     * updateItems does not change it.
     */
    private List<BaseModel> allItems;

    private ConnectionInfoModel connection;
    private ItemActionListener listener;
    private View view;
    /**
     * The card currently enlarged by focus. It is shared by all holders, so only one card is
     * scaled at a time; selectedTitle is that card's title view.
     */
    private View focusedView;
    private LayoutInflater inflater;
    private Drawable placeholder;
    /**
     * Only one long-press menu is kept; showPopupMenu dismisses the previous one before it builds
     * a new one.
     */
    private PopupWindow popupWindow;
    /**
     * When true, every card uses the episode layout; otherwise the movie/series card layout is
     * used.
     */
    private boolean episodeMode;
    private String category = "";
    private RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();

    /**
     * These fields describe the last favourite change for the cloud sync request. toggleFavourite
     * sets them in its background step, favouriteCallback reads them through the getters to build
     * the form, and reset clears them after success or error.
     */
    private boolean isVod = false;
    private boolean vodFavourite = false;
    private boolean seriesFavourite = false;

    private String streamType = "";
    private String streamId = "";
    private String seriesId = "";
    private String connectionId = "";
    private TextView selectedTitle = null;
    /**
     * Date order is used until sortItems overwrites this with the saved movie or series sort
     * preference.
     */
    private int sortMode = SORT_DATE;

    /**
     * Keeps the caller's list as the live list and snapshots a separate copy for filtering. The
     * inflater is created once here and reused for every card.
     */
    public VodSeriesListAdapter2(Context context, List<BaseModel> items, ItemActionListener listener, ConnectionInfoModel connection, Drawable placeholder, boolean episodeMode, String category) {
        this.context = context;
        this.items = items;
        allItems = new ArrayList<>(items);
        this.listener = listener;
        inflater = LayoutInflater.from(context);

        this.connection = connection;
        this.placeholder = placeholder;
        this.episodeMode = episodeMode;
        this.category = category;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates without attaching to the parent, so the parent's layout params exist but the
        // RecyclerView adds the view itself.
        View view = inflater.inflate(episodeMode ? R.layout.cardview_episode_item : R.layout.cardview_vod_item, parent, false);
        // Fits MovieSeriesListFragment.columnCount cards across the screen, after leaving a 30 dp
        // margin for the whole row.
        setItemSize(view, MovieSeriesListFragment.columnCount, 30);
        return new VodViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so a holder built for one
        // position is never handed to another.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The position is captured once at bind time, and the click, long-press and popup handlers
        // use this value rather than re-reading it later.
        final int adapterPosition = holder.getAdapterPosition();
        BaseModel item = items.get(adapterPosition);

        if (holder instanceof VodViewHolder) {

            VodViewHolder vodViewHolder = (VodViewHolder) holder;

            String title = "";
            String desc = "";
            String imageUrl = "";
            boolean isFavourite = false;
            boolean isParentalControlled = false;

            // Movies and series show name, category, icon, favourite and lock flags with the
            // bottom bar hidden. Episodes show the bottom bar, a "Season N" label and the watched
            // marker, and never show the favourite or lock icons because both flags stay false.
            if (item instanceof VodModel) {

                vodViewHolder.getBottomView().setVisibility(View.GONE);

                VodModel model = (VodModel) item;
                title = model.getName();
                desc = model.getCategory_name();
                imageUrl = model.getStream_icon();
                isFavourite = model.isFavourite();
                isParentalControlled = model.isParental_control();

            } else if (item instanceof SeriesModel) {

                vodViewHolder.getBottomView().setVisibility(View.GONE);

                SeriesModel model = (SeriesModel) item;
                title = model.getName();
                desc = model.getCategory_name();
                imageUrl = model.getStream_icon();
                isFavourite = model.isFavourite();
                isParentalControlled = model.isParental_control();
                // Series posters are stretched to fill the card; episodes below are cropped to it
                // instead.
                vodViewHolder.getMediaImage().setScaleType(ImageView.ScaleType.FIT_XY);

            } else if (item instanceof SeriesInfoModel.Episodes) {

                vodViewHolder.getBottomView().setVisibility(View.VISIBLE);

                SeriesInfoModel.Episodes episodeModel = (SeriesInfoModel.Episodes) item;
                title = episodeModel.getTitle();
                desc = "Season " + episodeModel.getSeason();
                imageUrl = episodeModel.getMovie_image();
                vodViewHolder.getMediaImage().setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The watched overlay is shown only for episodes flagged as watched.
                vodViewHolder.getWatchedFrame().setVisibility(episodeModel.isWatched() ? View.VISIBLE : View.GONE);


            }

            vodViewHolder.titleView.setText(title);
            vodViewHolder.descriptionView.setText(desc);

            // Both icons are set explicitly in either direction, so a card never keeps a stale
            // icon from an earlier bind.
            if (isFavourite) {
                vodViewHolder.getFavouriteIcon().setVisibility(View.VISIBLE);
            } else {
                vodViewHolder.getFavouriteIcon().setVisibility(View.GONE);
            }
            if (isParentalControlled) {
                vodViewHolder.getLockIcon().setVisibility(View.VISIBLE);
            } else {
                vodViewHolder.getLockIcon().setVisibility(View.GONE);
            }

            // The image is cleared before a new load starts, so the card never shows a previous
            // picture while Picasso fetches the new one.
            vodViewHolder.getMediaImage().setImageDrawable(null);

            ImageView imageView = null;
            Drawable finalPlaceHolder = null;

            // Episode and season cards have their own fallback chain and are dimmed; every other
            // type uses the plain cover fallback.
            if (item instanceof SeriesInfoModel.Episodes ||
                    item instanceof SeriesInfoModel.Seasons) {

                // A null URL still goes through Picasso with a fallback source, while an empty
                // string skips loading and shows the local cover. For example, null loads the
                // poster or cover, "" shows cover_vod directly, and any other string is loaded as
                // a URL.
                if (imageUrl == null || !imageUrl.isEmpty()) {

                    RequestCreator request = null;

                    if (imageUrl == null) {

                        // With no episode image, the series poster held by
                        // MovieSeriesDetailFragment is used when it is set and non-empty;
                        // otherwise the bundled cover is used.
                        if (MovieSeriesDetailFragment.posterUrl != null && !MovieSeriesDetailFragment.posterUrl.isEmpty())
                            request = Picasso.get().load(MovieSeriesDetailFragment.posterUrl);
                        else
                            request = Picasso.get().load(R.drawable.cover_vod);

                    } else request = Picasso.get().load(imageUrl);

                    // The cover drawable is shown while loading and replaces the image if the load
                    // fails.
                    request.error(R.drawable.cover_vod)
                            .placeholder(R.drawable.cover_vod)
                            .into(vodViewHolder.getMediaImage());
                    // Episode images are drawn at 80% opacity only when Picasso is used; the
                    // empty-URL branch leaves the alpha unchanged.
                    vodViewHolder.getMediaImage().setAlpha(0.8f);

                } else {
                    imageView = vodViewHolder.getMediaImage();
                    finalPlaceHolder = ContextCompat.getDrawable(this.context, R.drawable.cover_vod);
                    imageView.setImageDrawable(finalPlaceHolder);
                }

            } else {

                // For movies and series, a null icon loads the bundled cover through Picasso and a
                // non-empty icon loads from its URL.
                if (imageUrl == null || !imageUrl.isEmpty()) {

                    RequestCreator imageRequest = null;
                    if (imageUrl == null) {
                        imageRequest = Picasso.get().load(R.drawable.cover_vod);
                    } else {
                        imageRequest = Picasso.get().load(imageUrl);
                    }

                    imageRequest.error(R.drawable.cover_vod)
                            .placeholder(R.drawable.cover_vod)
                            .into(vodViewHolder.getMediaImage());
                } else {
                    imageView = vodViewHolder.getMediaImage();
                    finalPlaceHolder = ContextCompat.getDrawable(this.context, R.drawable.cover_vod);
                    imageView.setImageDrawable(finalPlaceHolder);
                }
            }

            // A click forwards the holder, the model and the position captured at bind time to the
            // listener; nothing happens if no listener was given.
            vodViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    UtilMethods.logDebug("click123_", "click123");

                    if (listener != null)
                        listener.onItemClick(holder, item, adapterPosition);
                }
            });

            // A long press opens the action menu. Returning true marks the press as handled.
            vodViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    loadExternalPlayers(view, vodViewHolder, item, adapterPosition);
                    return true;
                }
            });

            // All cards share focusedView and selectedTitle. Each focus change first returns the
            // previously focused card to normal size, then enlarges this card only if it gained
            // focus, so losing focus leaves no card enlarged.
            vodViewHolder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {

                    if (selectedTitle != null) {
                        selectedTitle.setSelected(false);
                    }

                    // The reset runs on both gain and loss, because the card losing focus is
                    // usually the one stored here.
                    if (focusedView != null) {
                        ViewScaler.setScaleX(focusedView, NORMAL_SCALE);
                        ViewScaler.setScaleY(focusedView, NORMAL_SCALE);
                        focusedView.setSelected(false);
                    }

                    // The focused card's title is marked selected, and the card is enlarged and
                    // marked selected until the next focus change.
                    if (hasFocus) {
                        selectedTitle = vodViewHolder.titleView;
                        selectedTitle.setSelected(true);
                        focusedView = vodViewHolder.itemView;
                        ViewScaler.setScaleX(focusedView, FOCUS_SCALE);
                        ViewScaler.setScaleY(focusedView, FOCUS_SCALE);
                        focusedView.setSelected(true);
                    }
                }
            });

            // imageView is set only in the empty-URL branches, so this re-applies the cover
            // drawable to movie and series cards after the listeners are attached.
            if (imageView != null) {
                if (!(item instanceof SeriesInfoModel.Episodes ||
                        item instanceof SeriesInfoModel.Seasons)) {

                    imageView.setImageDrawable(finalPlaceHolder);
                }
            }
        }
    }

    /**
     * Swaps in a new list object for display without touching allItems, so a later filterByName
     * still filters the original snapshot, and it clears whatever list is current at that point.
     */
    public void updateItems(List<BaseModel> vodModelList) {
        items = vodModelList;
        notifyDataSetChanged();
    }

    /**
     * Height keeps a 154:231 (1:1.5) poster ratio. For example, a 1920 px screen with a 60 px
     * margin and 6 per row gives (1920−60)/6 = 310 px width and 310×231/154 = 465 px height.
     */
    public void setItemSize(View v, int rowSize, int marginDp) {
        int margin = UtilMethods.dpToPx(marginDp);
        int screenWidth = UtilMethods.getScreenWidth(context);
        int itemWidth = (screenWidth - margin) / rowSize;
        int itemHeight = itemWidth * 231 / 154;

        v.getLayoutParams().width = itemWidth;
        v.getLayoutParams().height = itemHeight;
    }


    /**
     * Reads the external player list from the database in doInBackground, then passes it to
     * showPopupMenu in onPostExecute, together with the holder, item and position captured at
     * bind.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadExternalPlayers(View view, VodViewHolder holder, BaseModel item, int position) {

        new BackgroundTask<Void, Void>() {

            List<ExternalPlayerModel> playerList;

            @Override
            public Void doInBackground(Void... voids) {

                playerList = AppDatabase.getInstance(context).getExternalPlayers();

                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                showPopupMenu(view, playerList, holder, item, position);
            }
        }.execute();

    }


    /**
     * Builds the long-press menu as plain strings, and its click handler matches the chosen string
     * against the same resource labels. Because of this, the labels added here and the comparisons
     * below must stay in step.
     */
    private void showPopupMenu(View clickedView, List<ExternalPlayerModel> playerList, VodViewHolder holder, BaseModel item, int position) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_popup, null);
        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        popupWindow = new PopupWindow(
                popupView,
                (int) context.getResources().getDimension(R.dimen.popup_dialog_width),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);

        // Menu contents depend on the item type. Movies get play, info, favourite toggle, optional
        // cast and optional remove-from-recent. Series get info, favourite toggle and optional
        // remove-from-recent. Episodes get play and optional cast. Every other type gets only
        // Close.
        ArrayList<String> menuItems = new ArrayList<>();

        if (item instanceof VodModel) {
            menuItems.add(context.getString(R.string.longpressed_popup_play));
            menuItems.add(context.getString(R.string.ongpressed_popup_movie_info));

            if (((VodModel) item).isFavourite()) {
                menuItems.add(context.getString(R.string.str_remove_from_favourite));
            } else {
                menuItems.add(context.getString(R.string.str_add_to_favourite));
            }
            // The cast entry appears only while CastManager holds an active session.
            if (CastManager.castSession != null) {
                menuItems.add(context.getString(R.string.longpressed_popup_play_with_cast));
            }
            // Remove-from-recent is offered only when the screen is
            // UniversalSearchHistoryLiveActivity opened with the "universal_history" source type.
            if (context instanceof UniversalSearchHistoryLiveActivity &&
                    ((UniversalSearchHistoryLiveActivity) context).sourceType.equals("universal_history")) {
                menuItems.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }
        } else if (item instanceof SeriesModel) {
            menuItems.add(context.getString(R.string.ongpressed_popup_series_info));
            if (((SeriesModel) item).isFavourite()) {
                menuItems.add(context.getString(R.string.str_remove_from_favourite));
            } else {
                menuItems.add(context.getString(R.string.str_add_to_favourite));
            }
            if (context instanceof UniversalSearchHistoryLiveActivity &&
                    ((UniversalSearchHistoryLiveActivity) context).sourceType.equals("universal_history")) {
                menuItems.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }
        } else if (item instanceof SeriesInfoModel.Episodes) {
            menuItems.add(context.getString(R.string.longpressed_popup_play));
            if (CastManager.castSession != null) {
                menuItems.add(context.getString(R.string.longpressed_popup_play_with_cast));
            }
        }

        // Only playable items, movies and episodes, list external players, and only when the
        // database read returned a list.
        if ((item instanceof VodModel || item instanceof SeriesInfoModel.Episodes) && playerList != null) {

            String defaultPlayer = "";

            if (item instanceof VodModel) {
                defaultPlayer = MyApplication.getInstance().getPrefManager().getDefaultMoviePlayer();
            } else if (item instanceof SeriesInfoModel.Episodes) {
                defaultPlayer = MyApplication.getInstance().getPrefManager().getDefaultSeriesPlayer();
            }

            for (int i = 0; i < playerList.size(); i++) {
                ExternalPlayerModel playerModel = playerList.get(i);

                // The player already configured as default is left out, because the Play entry
                // launches it. For example, with players [a.b, c.d] and default c.d, a movie that
                // is not a favourite and has no cast session shows Play, Movie info, Add to
                // favourite, a.b, Close.
                if (!defaultPlayer.equals(playerModel.getPlayer_package_name())) {
                    menuItems.add(playerModel.getPlayer_package_name());
                }
            }
        }

        // Close is always the last entry and matches no action below, so choosing it only
        // dismisses the popup.
        menuItems.add(context.getString(R.string.popup_close));

        // Create a RecyclerView Adapter for pop-up menu items
        PopupMenuAdapter adapter = new PopupMenuAdapter(context, menuItems, new PopupMenuAdapter.PopupItemClickListener() {
            @Override
            public void onItemClick(PopupMenuAdapter.PopupViewHolder viewHolder, int menuPosition) {
                // Handle menu item click here
                String itemName = menuItems.get(menuPosition);
                // Play and info use the default player from preferences: the movie default for
                // VodModel, the series default for episodes, and an empty string for anything
                // else.
                String packageName = "";

                if (item instanceof VodModel) {
                    packageName = MyApplication.getInstance().getPrefManager().getDefaultMoviePlayer();
                } else if (item instanceof SeriesInfoModel.Episodes) {
                    packageName = MyApplication.getInstance().getPrefManager().getDefaultSeriesPlayer();
                }

                // Play asks for the parental PIN dialog only for locked movies or series. In
                // MovieSeriesActivity the dialog also needs a PIN to be set; in
                // UniversalSearchHistoryLiveActivity any locked item always asks.
                if (itemName.equals(context.getString(R.string.longpressed_popup_play))) {
                    if (context instanceof MovieSeriesActivity) {
                        boolean parentalControlled = false;
                        if (item instanceof VodModel) {
                            parentalControlled = ((VodModel) item).isParental_control();
                        } else if (item instanceof SeriesModel) {
                            parentalControlled = ((SeriesModel) item).isParental_control();
                        }

                        MovieSeriesActivity activity = ((MovieSeriesActivity) context);
                        // When no PIN is set, a locked item plays directly on this screen.
                        boolean isPinSet = UtilMethods.isPinSet(activity.pin);
                        if (!parentalControlled || !isPinSet) {
                            PlayerLauncher.play(context, ((MovieSeriesActivity) context).connectionInfoModel, item, packageName, null, false);
                        } else {
                            String finalPackageName = packageName;
                            ConfirmDialogs.showParentalControlDialog(context, new DialogCallbacks.ParentalControlListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    PlayerLauncher.play(context, ((MovieSeriesActivity) context).connectionInfoModel, item, finalPackageName, null, false);
                                }

                                @Override
                                public void onCancel(Dialog dialog) {
                                }
                            });
                        }
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        // Here a locked item always goes through the parental dialog, whether or
                        // not a PIN is set, and cancelling it does nothing.
                        boolean parentalControlled = false;
                        if (item instanceof VodModel) {
                            parentalControlled = ((VodModel) item).isParental_control();
                        } else if (item instanceof SeriesModel) {
                            parentalControlled = ((SeriesModel) item).isParental_control();
                        }
                        if (!parentalControlled) {
                            PlayerLauncher.play(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, item, packageName, null, false);

                        } else {
                            String finalPackageName = packageName;
                            ConfirmDialogs.showParentalControlDialog(context, new DialogCallbacks.ParentalControlListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    PlayerLauncher.play(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, item, finalPackageName, null, false);
                                }

                                @Override
                                public void onCancel(Dialog dialog) {
                                }
                            });
                        }
                    }
                } else if (itemName.equals(context.getString(R.string.dialog_start_recording))) {
                    // no action for this entry
                } else if (itemName.equals(context.getString(R.string.ongpressed_popup_movie_info)) || itemName.equals(context.getString(R.string.ongpressed_popup_series_info))) {
                    // A fresh MovieSeriesListFragment instance is used only to call showMediaInfo,
                    // with the current shown list and the position captured at bind.
                    if (context instanceof MovieSeriesActivity) {
                        MovieSeriesListFragment movieListFragment = new MovieSeriesListFragment();
                        movieListFragment.showMediaInfo(context, ((MovieSeriesActivity) context).connectionInfoModel, getItems(), position, packageName);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        MovieSeriesListFragment movieListFragment = new MovieSeriesListFragment();
                        movieListFragment.showMediaInfo(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, getItems(), position, packageName);
                    }
                } else if (itemName.equals(context.getString(R.string.str_remove_from_favourite))) {
                    toggleFavourite("remove", item, holder, position);
                } else if (itemName.equals(context.getString(R.string.str_add_to_favourite))) {
                    toggleFavourite("add", item, holder, position);
                } else if (itemName.equals(PlayerConstants.DEFAULT_PLAYER) || itemName.contains(".")) {
                    // External player entries are recognised either as DEFAULT_PLAYER or as any
                    // label containing a dot. The label itself is passed as the package to launch,
                    // ignoring the saved default.
                    if (context instanceof MovieSeriesActivity) {
                        PlayerLauncher.play(context, ((MovieSeriesActivity) context).connectionInfoModel, item, itemName, null, false);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        PlayerLauncher.play(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, item, itemName, null, false);
                    }
                } else if (itemName.equals(context.getString(R.string.longpressed_popup_play_with_cast))) {
                    if (context instanceof MovieSeriesActivity) {
                        PlayerLauncher.playWithCast(context, ((MovieSeriesActivity) context).connectionInfoModel, item);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        PlayerLauncher.playWithCast(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, item);
                    }
                } else if (itemName.equals(context.getString(R.string.longpressed_popup_remove_from_recent))) {
                    removeFromRecent(item, position);
                }
                // The popup is dismissed after every entry, including Close and entries that
                // matched nothing.
                popupWindow.dismiss();
            }
        });

        recyclerView.setAdapter(adapter);

        if (popupWindow != null && clickedView != null) {
            // The vertical offset moves the drop-down up by the anchor's height and then 30 px
            // down, so it opens over the card's top edge. For example, a 300 px tall card gives an
            // offset of −270.
            popupWindow.showAsDropDown(clickedView, 30, -clickedView.getMeasuredHeight() + 30);
        }
    }


    /**
     * The sort mode is taken from the movie or series preference based on the first element. A
     * list starting with any other type is left unsorted. A null or empty list keeps the previous
     * sortMode, and any exception thrown during the sort is swallowed by the catch below.
     */
    private void sortItems(List<BaseModel> items) {

        if (items != null && !items.isEmpty()) {

            if (items.get(0) instanceof VodModel) {

                sortMode = MyApplication.getInstance().getPrefManager().getMovieSortType();

            } else if (items.get(0) instanceof SeriesModel) {
                sortMode = MyApplication.getInstance().getPrefManager().getSeriesSortType();
            } else return;
        }

        try {
            Collections.sort(items, new Comparator<BaseModel>() {
                @Override
                public int compare(BaseModel model1, BaseModel model2) {

                    switch (sortMode) {
                        // Mode 1 orders by ascending getNum, using the difference cast to int.
                        case 1:
                            if (model1 instanceof VodModel && model2 instanceof VodModel) {
                                return (int) (((VodModel) model1).getNum() - ((VodModel) model2).getNum());
                            } else if (model1 instanceof SeriesModel && model2 instanceof SeriesModel) {
                                return (int) (((SeriesModel) model1).getNum() - ((SeriesModel) model2).getNum());
                            }
                            break;

                        // Names compare case-insensitively, ascending. Mixed or unknown types fall
                        // through to return 0 and keep their relative order.
                        case SORT_AZ:
                            if (model1 instanceof VodModel && model2 instanceof VodModel) {
                                return ((VodModel) model1).getName().compareToIgnoreCase(((VodModel) model2).getName());
                            } else {
                                if (model1 instanceof SeriesModel && model2 instanceof SeriesModel) {
                                    return ((SeriesModel) model1).getName().compareToIgnoreCase(((SeriesModel) model2).getName());
                                }
                            }
                            break;
                        // The arguments are swapped relative to SORT_AZ, which gives descending
                        // name order.
                        case SORT_ZA:
                            if (model1 instanceof VodModel && model2 instanceof VodModel) {

                                return ((VodModel) model2).getName().compareToIgnoreCase(((VodModel) model1).getName());
                            } else {
                                if (model1 instanceof SeriesModel && model2 instanceof SeriesModel) {
                                    return ((SeriesModel) model2).getName().compareToIgnoreCase(((SeriesModel) model1).getName());
                                }
                            }
                            break;
                        // Newest first. model2's date is compared to model1's, so a later added
                        // (movies) or last_modified (series) value sorts earlier. Both strings
                        // pass through UtilMethods.normalizeDate and are parsed with the same
                        // pattern in the device locale.
                        case SORT_DATE:
                            try {
                                DateFormat df;
                                if (model1 instanceof VodModel && model2 instanceof VodModel) {
                                    df = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault());
                                    Date firstDate = df.parse(UtilMethods.normalizeDate(((VodModel) model1).getAdded()));
                                    return df.parse(UtilMethods.normalizeDate(((VodModel) model2).getAdded())).compareTo(firstDate);
                                } else {
                                    if (model1 instanceof SeriesModel && model2 instanceof SeriesModel) {
                                        df = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault());
                                        Date firstDate = df.parse(UtilMethods.normalizeDate(((SeriesModel) model1).getLast_modified()));
                                        return df.parse(UtilMethods.normalizeDate(((SeriesModel) model2).getLast_modified())).compareTo(firstDate);
                                    }


                                }
                            } catch (ParseException e) {
                                // A date that does not parse makes the pair compare equal instead
                                // of ending the sort.
                                e.printStackTrace();
                            }
                            break;
                    }

                    // Pairs of different types, unknown modes and failed parses all count as
                    // equal.
                    return 0;
                }
            });
        } catch (Exception ex) {
        }
    }

    /**
     * Deletes the recent-history row off the main thread, then tells the listener so that the
     * screen can drop the card. The adapter's own list is not changed here.
     */
    @SuppressLint("StaticFieldLeak")
    private void removeFromRecent(BaseModel item, final int position) {

        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {

                long connId = 0;
                String streamId = "";
                String streamType = "";

                // Movies are keyed by stream id with type "movie" and series by series id with
                // type "series". Any other type still calls removeRecent, with connection id 0 and
                // empty strings.
                if (item instanceof VodModel) {
                    VodModel vodModel = (VodModel) item;
                    connId = vodModel.getConnection_id();
                    streamId = vodModel.getStream_id();
                    streamType = "movie";
                } else if (item instanceof SeriesModel) {
                    SeriesModel seriesModel = (SeriesModel) item;
                    connId = seriesModel.getConnection_id();
                    streamId = seriesModel.getSeries_id();
                    streamType = "series";
                }

                AppDatabase.getInstance(context).removeRecent(connId, streamId, streamType);

                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (getListener() != null)
                    getListener().onRemovedFromRecent(position);
            }
        }.execute();

    }


    /**
     * Updates the database and the model's flag in the background, then refreshes the icon,
     * informs listeners and optionally syncs to the cloud. The stream fields set here are read
     * later by favouriteCallback, so they must be filled before syncCloudFavourite runs.
     */
    @SuppressLint("StaticFieldLeak")
    private void toggleFavourite(String type, BaseModel model, VodViewHolder vodViewHolder, int pos) {
        Log.e(TAG, "favouriteTask: " + "action" + type);

        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {

                // type is compared ignoring case, and anything other than "add" is treated as a
                // removal.
                if (model instanceof VodModel) {
                    isVod = true;
                    VodModel vodModel = (VodModel) model;

                    streamId = vodModel.getStream_id();
                    streamType = "movie";
                    connectionId = String.valueOf(vodModel.getConnection_id());

                    if (type.equalsIgnoreCase("add")) {
                        vodFavourite = true;
                        AppDatabase.getInstance(getContext()).setVodFavourite(vodModel.getConnection_id(), vodModel.getStream_id(), true);
                        vodModel.setFavourite(true);
                    } else {
                        vodFavourite = false;
                        UtilMethods.logDebug("favo1234_eee", "elseee");
                        AppDatabase.getInstance(getContext()).setVodFavourite(vodModel.getConnection_id(), vodModel.getStream_id(), false);
                        vodModel.setFavourite(false);
                    }

                } else if (model instanceof SeriesModel) {
                    // For series only seriesId is set, so streamId keeps its earlier value, which
                    // is empty after a reset, and the request's stream_id becomes "favorite_"
                    // followed by that value.
                    isVod = false;

                    SeriesModel seriesModel = (SeriesModel) model;
                    streamType = "series";

                    seriesId = seriesModel.getSeries_id();
                    connectionId = String.valueOf(seriesModel.getConnection_id());

                    if (type.equalsIgnoreCase("add")) {
                        seriesFavourite = true;
                        AppDatabase.getInstance(getContext()).setSeriesFavourite(seriesModel.getConnection_id(), seriesModel.getSeries_id(), true);
                        seriesModel.setFavourite(true);
                    } else {
                        seriesFavourite = false;
                        AppDatabase.getInstance(getContext()).setSeriesFavourite(seriesModel.getConnection_id(), seriesModel.getSeries_id(), false);
                        seriesModel.setFavourite(false);
                    }
                }

                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // The icon is updated directly on the holder that was long-pressed, without
                // rebinding the row.
                if (type.equalsIgnoreCase("add")) {
                    vodViewHolder.getFavouriteIcon().setVisibility(View.VISIBLE);
                } else {
                    vodViewHolder.getFavouriteIcon().setVisibility(View.GONE);
                }

                // The listener is told only about removals, so a screen listing favourites can
                // drop the card; additions only update the icon.
                if (getListener() != null && !type.equalsIgnoreCase("add")) {
                    Log.e(TAG, "onPostExecute: lis not null ");
                    getListener().onFavouriteChanged(pos);
                } else {
                    Log.e(TAG, "onPostExecute: lis  null ");
                }
                // FavouriteChangedEvent is posted on every change so other EventBus subscribers
                // can refresh.
                EventBus.getDefault().post(new FavouriteChangedEvent());

                // The cloud sync runs only when the remote config value equals the exact string
                // "true", a connection exists and the background step set a stream type. This
                // means an item that is neither a movie nor a series never syncs.
                if (remoteConfig != null && remoteConfig.getCloud_recent_fav() != null && remoteConfig.getCloud_recent_fav().equals("true") && connection != null && !streamType.equals("")) {
                    syncCloudFavourite();
                } else {
                    Log.e(TAG, "favouriteTask: " + "error");
                }
            }
        }.execute();

    }

    /**
     * Posts to the URL from the remote config. The request body and the result handling come from
     * favouriteCallback.
     */
    private void syncCloudFavourite() {
        String url = remoteConfig.getCloud_recent_fav_url();
        HttpTask task = new HttpTask(context, 11111, url, null, favouriteCallback);
        task.execute();
    }

    /**
     * Builds the favourite sync form from the adapter's fields and clears them through reset when
     * the request ends with either an error or success; onResponse and onStream ignore the
     * payload.
     */
    private ApiCallback favouriteCallback = new ApiCallback() {
        @Override
        public void onStart() {

        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onError(String text, int responseCode) {
            Log.e(TAG, "onError: called");
            // The fields are cleared even on failure, so the next toggle starts from empty values.
            reset();
        }

        @SuppressLint("StaticFieldLeak")
        @Override
        public RequestBody getRequestBody() {
            // Sends the about name, the connection's credentials and the ids stored by
            // toggleFavourite, each id prefixed with "favorite_". series_id stays empty when no
            // series id is set. reqtype is "add" when the stored favourite flag for the item's
            // kind is true and "del" otherwise; for example, removing a movie leaves vodFavourite
            // false, so the request sends "del".
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("fbname", getRemoteConfig().getAbout_name())
                    .addFormDataPart("friendlyname", getConnection().getFriendly_name())
                    .addFormDataPart("url", getConnection().getDomain_url())
                    .addFormDataPart("user", getConnection().getUsername())
                    .addFormDataPart("pass", getConnection().getPassword())
                    .addFormDataPart("type", "favorite")
                    .addFormDataPart("fav", "true")
                    .addFormDataPart("history", "false")
                    .addFormDataPart("stream_type", getStreamType())
                    .addFormDataPart("connectionId", getConnectionId())
                    .addFormDataPart("stream_id", "favorite_" + getStreamId())
                    .addFormDataPart("series_id", getSeriesId().equals("") ? "" : "favorite_" + getSeriesId())
                    .addFormDataPart("operation", "")
                    .addFormDataPart("id", "")
                    .addFormDataPart("reqtype", (isVod() ? !isVodFavourite() : !getSeriesFavourite()) ? "del" : "add")
                    .build();
        }

        @Override
        public void onResponse(String response) {


        }

        @Override
        public void onStream(@NotNull InputStream response) {
        }

        @Override
        public void onSuccess() {
            Log.e(TAG, "onSuccess: called");
            // The fields are cleared once the server accepts the request, as on error.
            reset();
        }
    };

    /**
     * Clears the live list and refills it from allItems. An empty or null query restores every
     * item after sorting the snapshot by the saved preference. Any other query keeps items whose
     * name or episode title contains it, ignoring case, in the snapshot's current order.
     */
    public void filterByName(String query) {

        // Clearing comes first so that both paths rebuild from scratch. Because items is the
        // caller's list, the caller sees the filtered contents too.
        items.clear();

        // Only the full-list path sorts. It also sorts allItems in place, so later filtered
        // results follow that order.
        if (query == null || query.isEmpty()) {
            sortItems(allItems);
            items.addAll(allItems);
            notifyDataSetChanged();
            return;
        }

        // Both the query and each title are lowered with the default locale, so matching is a
        // plain substring test; for example, "man" matches "Batman".
        String lowerQuery = query.toLowerCase();

        for (BaseModel item : allItems) {
            String matchString = null;

            if (item instanceof VodModel) {
                matchString = ((VodModel) item).getName();
            } else if (item instanceof SeriesModel) {
                matchString = ((SeriesModel) item).getName();
            } else if (item instanceof SeriesInfoModel.Episodes) {
                matchString = ((SeriesInfoModel.Episodes) item).getTitle();
            }

            // Items of other types, or with a null name, never match a non-empty query.
            if (matchString != null) {
                if (matchString.toLowerCase().contains(lowerQuery)) {
                    items.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns every favourite-sync field to its starting state; streamType being empty then blocks
     * a sync until toggleFavourite sets it again.
     */
    private void reset() {
        isVod = false;
        vodFavourite = false;
        seriesFavourite = false;
        seriesId = "";
        streamId = "";
        connectionId = "";
        streamType = "";
    }

    /**
     * Holds the views of one card, either the episode or the movie/series layout; both must
     * contain all the ids looked up here.
     */
    public class VodViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;
        public final TextView descriptionView;
        private final View frameView;
        private final LinearLayout bottomLayout;
        private final ImageView mediaImage;
        private final ImageView favouriteIcon;
        private final ImageView lockIcon;
        private final View bottomView;
        private final FrameLayout watchedFrame;

        @TargetApi(21)
        public VodViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.text_name);
            descriptionView = itemView.findViewById(R.id.text_description);
            bottomLayout = itemView.findViewById(R.id.linear_bottom);
            mediaImage = itemView.findViewById(R.id.media_image);
            frameView = itemView.findViewById(R.id.frame_vod);
            favouriteIcon = itemView.findViewById(R.id.img_favourite);
            lockIcon = itemView.findViewById(R.id.img_lock);
            watchedFrame = itemView.findViewById(R.id.flwatched);
            bottomView = itemView.findViewById(R.id.rl_bottomview);

            PlayerLauncher.isTvDevice(getContext());

            // Non-recyclable holders, together with the per-position view types, mean each bound
            // card keeps its own listeners and image state.
            setIsRecyclable(false);
        }

        public View getBottomView() {
            return bottomView;
        }

        public ImageView getMediaImage() {
            return mediaImage;
        }

        public FrameLayout getWatchedFrame() {
            return watchedFrame;
        }

        public ImageView getFavouriteIcon() {
            return favouriteIcon;
        }

        public ImageView getLockIcon() {
            return lockIcon;
        }


    }

    /**
     * Callbacks to the hosting screen. onItemClick receives the position captured at bind; the
     * other two are called after favourite removal and recent removal finish their database work.
     */
    public interface ItemActionListener {
        void onItemClick(RecyclerView.ViewHolder holder, BaseModel item, int position);

        void onFavouriteChanged(int position);

        void onRemovedFromRecent(int position);
    }

    public boolean getSeriesFavourite() {
        return seriesFavourite;
    }

    public ConnectionInfoModel getConnection() {
        return connection;
    }

    public RemoteConfigModel getRemoteConfig() {
        return remoteConfig;
    }

    public ItemActionListener getListener() {
        return listener;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Returns the live shown list itself, filtered or not, and the info action passes it on with a
     * position that refers to it.
     */
    public List getItems() {
        return items;
    }

    public boolean isVod() {
        return isVod;
    }

    public String getStreamId() {
        return streamId;
    }

    public String getStreamType() {
        return streamType;
    }

    public String getConnectionId() {
        return connectionId;
    }

    public boolean isVodFavourite() {
        return vodFavourite;
    }

    public String getSeriesId() {
        return seriesId;
    }
}
