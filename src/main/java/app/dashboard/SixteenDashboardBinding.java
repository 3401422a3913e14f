/*
 * Holds typed references to every view of the fragment_sixteen_dashboard layout that callers need,
 * so they can reach them without looking them up again. inflate builds the view tree from that
 * layout resource and hands its root to bind. bind looks up each required view by id in a fixed
 * order, stops at the first one it cannot find and throws a NullPointerException naming that id.
 * When all lookups succeed, bind passes the root and the found views to the constructor, which
 * stores them in public final fields. getRoot then returns the same root view that bind received,
 * cast to ConstraintLayout.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.libsdk.utils.SkyRoundCornerLayout;
import com.phoenix.purplev13.R;
import com.purpleplayer.iptv.android.views.MarqueeView;

/**
 * Instances are fixed holders: every field is final and set once by the constructor, so a binding
 * stays tied to the single view tree it was built from. Inflating or binding again gives a new
 * instance rather than refreshing this one.
 */
public final class SixteenDashboardBinding implements ViewBinding {
    /**
     * Root of the bound tree. It is the very view passed to bind, cast there, so bind throws
     * ClassCastException if that view is not a ConstraintLayout, even when every child lookup
     * would succeed.
     */
    @NonNull 
    public final ConstraintLayout rootLayout;
    
    @NonNull 
    public final ImageView appLogo;
    
    @NonNull 
    public final ConstraintLayout bottomLayout;
    
    /**
     * Found under R.id.clNavigation. Like bottomLayout and vodLayout it is a ConstraintLayout
     * nested inside the root, not the root itself.
     */
    @NonNull 
    public final ConstraintLayout navigationLayout;
    
    /**
     * Found under R.id.clVod. It is a different view from vodContainerLayout (R.id.llvod) and
     * moviesLayout (R.id.ll_movies), so check which id a change targets before using either.
     */
    @NonNull 
    public final ConstraintLayout vodLayout;
    
    @NonNull 
    public final FrameLayout menuLayout;
    
    /**
     * The ImageView fields from here through wifiIcon come from iv_ ids. Their types are checked
     * only when bind assigns each lookup result. A layout that gives one of these ids to another
     * view class makes bind fail with ClassCastException instead of the missing-view exception.
     */
    @NonNull 
    public final ImageView appListIcon;
    
    @NonNull 
    public final ImageView backgroundManagerIcon;
    
    @NonNull 
    public final ImageView lockAppListIcon;
    
    @NonNull 
    public final ImageView logoutIcon;
    
    @NonNull 
    public final ImageView radioIcon;
    
    @NonNull 
    public final ImageView refreshIcon;
    
    @NonNull 
    public final ImageView reminderListIcon;
    
    @NonNull 
    public final ImageView searchIcon;
    
    @NonNull 
    public final ImageView settingIcon;
    
    @NonNull 
    public final ImageView switchAccountIcon;
    
    @NonNull 
    public final ImageView wifiIcon;
    
    /**
     * The LinearLayout fields from here through vodContainerLayout come from ll_ or ll-prefixed
     * ids. They share one type, so the compiler cannot catch two of them being swapped in the
     * constructor call.
     */
    @NonNull 
    public final LinearLayout catchUpLayout;
    
    @NonNull 
    public final LinearLayout epgLayout;
    
    @NonNull 
    public final LinearLayout favouriteLayout;
    
    @NonNull 
    public final LinearLayout liveTvLayout;
    
    @NonNull 
    public final LinearLayout moviesLayout;
    
    @NonNull 
    public final LinearLayout multiScreenLayout;
    
    @NonNull 
    public final LinearLayout recentLayout;
    
    @NonNull 
    public final LinearLayout recordingLayout;
    
    @NonNull 
    public final LinearLayout searchLayout;
    
    /**
     * Found under R.id.ll_series. The similarly named seriesContainerLayout is a separate view
     * found under R.id.llSeries.
     */
    @NonNull 
    public final LinearLayout seriesLayout;
    
    /**
     * Found under R.id.llSeries, which differs from R.id.ll_series only in underscore and case.
     * Each id is looked up on its own, and both must exist.
     */
    @NonNull 
    public final LinearLayout seriesContainerLayout;
    
    @NonNull 
    public final LinearLayout settingsLayout;
    
    /**
     * Found under R.id.ll_tickerinfo. tickerInfoContainer is a separate RelativeLayout under
     * R.id.rl_tickerinfo, and the two lookups do not depend on how these views are nested.
     */
    @NonNull 
    public final LinearLayout tickerInfoLayout;
    
    @NonNull 
    public final LinearLayout timeLayout;
    
    @NonNull 
    public final LinearLayout upgradeToPremiumLayout;
    
    @NonNull 
    public final LinearLayout vpnLayout;
    
    /**
     * Found under R.id.llvod. This is not vodLayout, which is the ConstraintLayout under
     * R.id.clVod.
     */
    @NonNull 
    public final LinearLayout vodContainerLayout;
    
    /**
     * Found under R.id.progressLoadingSeries. vodSeriesLoadingProgress below is a separate bar
     * under R.id.progressLoadingVodSeries.
     */
    @NonNull 
    public final ProgressBar seriesLoadingProgress;
    
    @NonNull 
    public final ProgressBar vodSeriesLoadingProgress;
    
    /**
     * Typed as the leanback HorizontalGridView even though its id is R.id.recycler_connections.
     * The type declared in the layout must match, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull 
    public final HorizontalGridView connectionsGrid;
    
    @NonNull 
    public final RelativeLayout tickerInfoContainer;
    
    /**
     * Found under R.id.seriesHG. vodSeriesGrid is a different HorizontalGridView found under
     * R.id.vodserieshg.
     */
    @NonNull 
    public final HorizontalGridView seriesGrid;
    
    /**
     * Found under R.id.skyRoundCorner and typed with the class imported from com.libsdk.utils.
     * bind checks only that such a view exists with that type.
     */
    @NonNull 
    public final SkyRoundCornerLayout skyRoundCornerLayout;
    
    /**
     * accountNameText and expireDateText come from tv_ ids, unlike most text fields here, which
     * come from txt ids.
     */
    @NonNull 
    public final TextView accountNameText;
    
    @NonNull 
    public final TextView expireDateText;
    
    /**
     * An ImageView despite its R.id.txtFav id. playIcon (R.id.txtPlay) and trailerIcon
     * (R.id.txtTrailer) follow the same pattern, so the txt prefix does not mean a TextView here.
     */
    @NonNull 
    public final ImageView favIcon;
    
    @NonNull 
    public final TextView imdbText;
    
    /**
     * The label fields from here through vpnLabel come from txt_lable_ ids. The field names use
     * "label", and the R.id names must keep their own spelling for the lookups to resolve.
     */
    @NonNull 
    public final TextView catchupLabel;
    
    @NonNull 
    public final TextView epgLabel;
    
    @NonNull 
    public final TextView favLabel;
    
    /**
     * Found under R.id.txt_lable_his. It is the only label whose field name does not repeat its id
     * suffix.
     */
    @NonNull 
    public final TextView historyLabel;
    
    @NonNull 
    public final TextView liveTvLabel;
    
    @NonNull 
    public final TextView multiScreenLabel;
    
    @NonNull 
    public final TextView recordingLabel;
    
    @NonNull 
    public final TextView searchLabel;
    
    @NonNull 
    public final TextView seriesLabel;
    
    @NonNull 
    public final TextView settingLabel;
    
    @NonNull 
    public final TextView vodLabel;
    
    @NonNull 
    public final TextView vpnLabel;
    
    /**
     * nameText, ratingText and imdbText come from R.id.txtName, R.id.txtRating and R.id.txtImdb.
     * They are plain TextViews, unlike the txt ids that are bound as ImageViews.
     */
    @NonNull 
    public final TextView nameText;
    
    @NonNull 
    public final ImageView playIcon;
    
    @NonNull 
    public final TextView ratingText;
    
    @NonNull 
    public final TextView recentlyMoviesText;
    
    @NonNull 
    public final TextView recentlySeriesText;
    
    /**
     * seriesNoDataText and vodNoDataText are separate TextViews, found under R.id.txtSeriesNoData
     * and R.id.txtVodNoData.
     */
    @NonNull 
    public final TextView seriesNoDataText;
    
    @NonNull 
    public final TextView tickerTitleText;
    
    @NonNull 
    public final ImageView trailerIcon;
    
    @NonNull 
    public final TextView vodNoDataText;
    
    /**
     * Found under R.id.txttickertext and typed as the app's MarqueeView. tickerTitleText is a
     * plain TextView under R.id.txt_tickertitle.
     */
    @NonNull 
    public final MarqueeView tickerText;
    
    /**
     * Found under R.id.vodserieshg. It is the last view bind looks up before it builds the
     * binding.
     */
    @NonNull 
    public final HorizontalGridView vodSeriesGrid;

    public SixteenDashboardBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull ImageView appLogo,
        @NonNull ConstraintLayout bottomLayout,
        @NonNull ConstraintLayout navigationLayout,
        @NonNull ConstraintLayout vodLayout,
        @NonNull FrameLayout menuLayout,
        @NonNull ImageView appListIcon,
        @NonNull ImageView backgroundManagerIcon,
        @NonNull ImageView lockAppListIcon,
        @NonNull ImageView logoutIcon,
        @NonNull ImageView radioIcon,
        @NonNull ImageView refreshIcon,
        @NonNull ImageView reminderListIcon,
        @NonNull ImageView searchIcon,
        @NonNull ImageView settingIcon,
        @NonNull ImageView switchAccountIcon,
        @NonNull ImageView wifiIcon,
        @NonNull LinearLayout catchUpLayout,
        @NonNull LinearLayout epgLayout,
        @NonNull LinearLayout favouriteLayout,
        @NonNull LinearLayout liveTvLayout,
        @NonNull LinearLayout moviesLayout,
        @NonNull LinearLayout multiScreenLayout,
        @NonNull LinearLayout recentLayout,
        @NonNull LinearLayout recordingLayout,
        @NonNull LinearLayout searchLayout,
        @NonNull LinearLayout seriesLayout,
        @NonNull LinearLayout seriesContainerLayout,
        @NonNull LinearLayout settingsLayout,
        @NonNull LinearLayout tickerInfoLayout,
        @NonNull LinearLayout timeLayout,
        @NonNull LinearLayout upgradeToPremiumLayout,
        @NonNull LinearLayout vpnLayout,
        @NonNull LinearLayout vodContainerLayout,
        @NonNull ProgressBar seriesLoadingProgress,
        @NonNull ProgressBar vodSeriesLoadingProgress,
        @NonNull HorizontalGridView connectionsGrid,
        @NonNull RelativeLayout tickerInfoContainer,
        @NonNull HorizontalGridView seriesGrid,
        @NonNull SkyRoundCornerLayout skyRoundCornerLayout,
        @NonNull TextView accountNameText,
        @NonNull TextView expireDateText,
        @NonNull ImageView favIcon,
        @NonNull TextView imdbText,
        @NonNull TextView catchupLabel,
        @NonNull TextView epgLabel,
        @NonNull TextView favLabel,
        @NonNull TextView historyLabel,
        @NonNull TextView liveTvLabel,
        @NonNull TextView multiScreenLabel,
        @NonNull TextView recordingLabel,
        @NonNull TextView searchLabel,
        @NonNull TextView seriesLabel,
        @NonNull TextView settingLabel,
        @NonNull TextView vodLabel,
        @NonNull TextView vpnLabel,
        @NonNull TextView nameText,
        @NonNull ImageView playIcon,
        @NonNull TextView ratingText,
        @NonNull TextView recentlyMoviesText,
        @NonNull TextView recentlySeriesText,
        @NonNull TextView seriesNoDataText,
        @NonNull TextView tickerTitleText,
        @NonNull ImageView trailerIcon,
        @NonNull TextView vodNoDataText,
        @NonNull MarqueeView tickerText,
        @NonNull HorizontalGridView vodSeriesGrid) {
        // Each assignment keeps the caller's reference to the same view object. No view is
        // detached, re-parented or wrapped, so changes made through a field show up in the live
        // tree.
        this.rootLayout = rootLayout;
        this.appLogo = appLogo;
        this.bottomLayout = bottomLayout;
        this.navigationLayout = navigationLayout;
        this.vodLayout = vodLayout;
        this.menuLayout = menuLayout;
        this.appListIcon = appListIcon;
        this.backgroundManagerIcon = backgroundManagerIcon;
        this.lockAppListIcon = lockAppListIcon;
        this.logoutIcon = logoutIcon;
        this.radioIcon = radioIcon;
        this.refreshIcon = refreshIcon;
        this.reminderListIcon = reminderListIcon;
        this.searchIcon = searchIcon;
        this.settingIcon = settingIcon;
        this.switchAccountIcon = switchAccountIcon;
        this.wifiIcon = wifiIcon;
        this.catchUpLayout = catchUpLayout;
        this.epgLayout = epgLayout;
        this.favouriteLayout = favouriteLayout;
        this.liveTvLayout = liveTvLayout;
        this.moviesLayout = moviesLayout;
        this.multiScreenLayout = multiScreenLayout;
        this.recentLayout = recentLayout;
        this.recordingLayout = recordingLayout;
        this.searchLayout = searchLayout;
        this.seriesLayout = seriesLayout;
        this.seriesContainerLayout = seriesContainerLayout;
        this.settingsLayout = settingsLayout;
        this.tickerInfoLayout = tickerInfoLayout;
        this.timeLayout = timeLayout;
        this.upgradeToPremiumLayout = upgradeToPremiumLayout;
        this.vpnLayout = vpnLayout;
        this.vodContainerLayout = vodContainerLayout;
        this.seriesLoadingProgress = seriesLoadingProgress;
        this.vodSeriesLoadingProgress = vodSeriesLoadingProgress;
        this.connectionsGrid = connectionsGrid;
        this.tickerInfoContainer = tickerInfoContainer;
        this.seriesGrid = seriesGrid;
        this.skyRoundCornerLayout = skyRoundCornerLayout;
        this.accountNameText = accountNameText;
        this.expireDateText = expireDateText;
        this.favIcon = favIcon;
        this.imdbText = imdbText;
        this.catchupLabel = catchupLabel;
        this.epgLabel = epgLabel;
        this.favLabel = favLabel;
        this.historyLabel = historyLabel;
        this.liveTvLabel = liveTvLabel;
        this.multiScreenLabel = multiScreenLabel;
        this.recordingLabel = recordingLabel;
        this.searchLabel = searchLabel;
        this.seriesLabel = seriesLabel;
        this.settingLabel = settingLabel;
        this.vodLabel = vodLabel;
        this.vpnLabel = vpnLabel;
        this.nameText = nameText;
        this.playIcon = playIcon;
        this.ratingText = ratingText;
        this.recentlyMoviesText = recentlyMoviesText;
        this.recentlySeriesText = recentlySeriesText;
        this.seriesNoDataText = seriesNoDataText;
        this.tickerTitleText = tickerTitleText;
        this.trailerIcon = trailerIcon;
        this.vodNoDataText = vodNoDataText;
        this.tickerText = tickerText;
        this.vodSeriesGrid = vodSeriesGrid;
    }

    /**
     * Implements the ViewBinding contract by returning the ConstraintLayout that bind received,
     * typed as ConstraintLayout so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and no attaching. Android then cannot resolve the layout root's
     * layout_ attributes against a parent, so use the three-argument form when a container is
     * known.
     */
    @NonNull
    public static SixteenDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, the root is added to parent after inflation, so a caller
     * passing true must also pass a non-null parent.
     */
    @NonNull
    public static SixteenDashboardBinding inflate(
            @NonNull LayoutInflater inflater, 
            @Nullable ViewGroup parent, 
            boolean attachToParent) {
        // Passes parent so the root's layout params are generated for that container, but never
        // asks the inflater to attach. With attachToRoot true, LayoutInflater returns the parent
        // instead of the inflated root, and bind would then search the wrong tree.
        View root = inflater.inflate(R.layout.fragment_sixteen_dashboard, parent, false);
        if (attachToParent) {
            // The root is attached here, before bind runs. The view therefore joins the parent
            // even if bind later throws for a missing child.
            parent.addView(root);
        }
        // Hands the freshly inflated root to bind, so inflation and binding share the same lookup
        // rules and the same exception on a missing view.
        return bind(root);
    }

    /**
     * Builds a binding from a tree that already exists, such as one inflated elsewhere. Callers
     * must pass the root of a fragment_sixteen_dashboard layout, or the ConstraintLayout cast and
     * the id lookups fail.
     */
    @NonNull
    public static SixteenDashboardBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name
        int id = R.id.app_logo;
        // The labeled block lets each failed lookup leave through one break, with id still set to
        // the view that was not found. Only the successful path reaches the return inside the
        // block. Any break falls through to the exception below it.
        missingId: {
            // ViewBindings.findChildViewById returns a generic type that is inferred from this
            // local's declared type. The compiler inserts the cast here, so a view of another
            // class under this id throws ClassCastException instead of yielding null.
            ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
            if (appLogo == null) {
                break missingId;
            }
            
            // Each step first reassigns id and then looks up that same id. This order keeps the
            // failure message correct: if R.id.app_logo and R.id.clBottomLayout are found but
            // R.id.clNavigation is not, id holds R.id.clNavigation when the break runs.
            id = R.id.clBottomLayout;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            
            id = R.id.clNavigation;
            ConstraintLayout navigationLayout = ViewBindings.findChildViewById(rootView, id);
            if (navigationLayout == null) {
                break missingId;
            }
            
            id = R.id.clVod;
            ConstraintLayout vodLayout = ViewBindings.findChildViewById(rootView, id);
            if (vodLayout == null) {
                break missingId;
            }
            
            id = R.id.fl_menulayout;
            FrameLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
            if (menuLayout == null) {
                break missingId;
            }
            
            id = R.id.iv_app_list;
            ImageView appListIcon = ViewBindings.findChildViewById(rootView, id);
            if (appListIcon == null) {
                break missingId;
            }
            
            id = R.id.iv_backgroundmanager;
            ImageView backgroundManagerIcon = ViewBindings.findChildViewById(rootView, id);
            if (backgroundManagerIcon == null) {
                break missingId;
            }
            
            id = R.id.iv_lock_app_list;
            ImageView lockAppListIcon = ViewBindings.findChildViewById(rootView, id);
            if (lockAppListIcon == null) {
                break missingId;
            }
            
            id = R.id.iv_logout;
            ImageView logoutIcon = ViewBindings.findChildViewById(rootView, id);
            if (logoutIcon == null) {
                break missingId;
            }
            
            id = R.id.iv_radio;
            ImageView radioIcon = ViewBindings.findChildViewById(rootView, id);
            if (radioIcon == null) {
                break missingId;
            }
            
            id = R.id.iv_refresh;
            ImageView refreshIcon = ViewBindings.findChildViewById(rootView, id);
            if (refreshIcon == null) {
                break missingId;
            }
            
            id = R.id.iv_reminder_list;
            ImageView reminderListIcon = ViewBindings.findChildViewById(rootView, id);
            if (reminderListIcon == null) {
                break missingId;
            }
            
            id = R.id.iv_search;
            ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }
            
            id = R.id.iv_setting;
            ImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
            if (settingIcon == null) {
                break missingId;
            }
            
            id = R.id.iv_switch_account;
            ImageView switchAccountIcon = ViewBindings.findChildViewById(rootView, id);
            if (switchAccountIcon == null) {
                break missingId;
            }
            
            id = R.id.iv_wifi;
            ImageView wifiIcon = ViewBindings.findChildViewById(rootView, id);
            if (wifiIcon == null) {
                break missingId;
            }
            
            id = R.id.ll_catch_up;
            LinearLayout catchUpLayout = ViewBindings.findChildViewById(rootView, id);
            if (catchUpLayout == null) {
                break missingId;
            }
            
            id = R.id.ll_epg;
            LinearLayout epgLayout = ViewBindings.findChildViewById(rootView, id);
            if (epgLayout == null) {
                break missingId;
            }
            
            id = R.id.ll_favourite;
            LinearLayout favouriteLayout = ViewBindings.findChildViewById(rootView, id);
            if (favouriteLayout == null) {
                break missingId;
            }
            
            id = R.id.ll_livetv;
            LinearLayout liveTvLayout = ViewBindings.findChildViewById(rootView, id);
            if (liveTvLayout == null) {
                break missingId;
            }
            
            id = R.id.ll_movies;
            LinearLayout moviesLayout = ViewBindings.findChildViewById(rootView, id);
            if (moviesLayout == null) {
                break missingId;
            }
            
            id = R.id.ll_multi_screen;
            LinearLayout multiScreenLayout = ViewBindings.findChildViewById(rootView, id);
            if (multiScreenLayout == null) {
                break missingId;
            }
            
            id = R.id.ll_recent;
            LinearLayout recentLayout = ViewBindings.findChildViewById(rootView, id);
            if (recentLayout == null) {
                break missingId;
            }
            
            id = R.id.ll_recording;
            LinearLayout recordingLayout = ViewBindings.findChildViewById(rootView, id);
            if (recordingLayout == null) {
                break missingId;
            }
            
            id = R.id.ll_search;
            LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }
            
            id = R.id.ll_series;
            LinearLayout seriesLayout = ViewBindings.findChildViewById(rootView, id);
            if (seriesLayout == null) {
                break missingId;
            }
            
            // R.id.llSeries is looked up on its own, right after R.id.ll_series. Finding one says
            // nothing about the other, because each lookup searches the whole tree under rootView.
            id = R.id.llSeries;
            LinearLayout seriesContainerLayout = ViewBindings.findChildViewById(rootView, id);
            if (seriesContainerLayout == null) {
                break missingId;
            }
            
            id = R.id.ll_settings;
            LinearLayout settingsLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingsLayout == null) {
                break missingId;
            }
            
            id = R.id.ll_tickerinfo;
            LinearLayout tickerInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (tickerInfoLayout == null) {
                break missingId;
            }
            
            id = R.id.ll_time;
            LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
            if (timeLayout == null) {
                break missingId;
            }
            
            id = R.id.ll_upgrade_to_premium;
            LinearLayout upgradeToPremiumLayout = ViewBindings.findChildViewById(rootView, id);
            if (upgradeToPremiumLayout == null) {
                break missingId;
            }
            
            id = R.id.ll_vpn;
            LinearLayout vpnLayout = ViewBindings.findChildViewById(rootView, id);
            if (vpnLayout == null) {
                break missingId;
            }
            
            // Lookups stop at the first missing view. If several are missing, for example
            // R.id.llvod and R.id.seriesHG, only R.id.llvod is reported, and the later one shows
            // up only after the first is fixed.
            id = R.id.llvod;
            LinearLayout vodContainerLayout = ViewBindings.findChildViewById(rootView, id);
            if (vodContainerLayout == null) {
                break missingId;
            }
            
            id = R.id.progressLoadingSeries;
            ProgressBar seriesLoadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (seriesLoadingProgress == null) {
                break missingId;
            }
            
            id = R.id.progressLoadingVodSeries;
            ProgressBar vodSeriesLoadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (vodSeriesLoadingProgress == null) {
                break missingId;
            }
            
            id = R.id.recycler_connections;
            HorizontalGridView connectionsGrid = ViewBindings.findChildViewById(rootView, id);
            if (connectionsGrid == null) {
                break missingId;
            }
            
            id = R.id.rl_tickerinfo;
            RelativeLayout tickerInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (tickerInfoContainer == null) {
                break missingId;
            }
            
            // seriesHG and vodserieshg are looked up far apart in this sequence. Their position
            // only changes which id a failure reports first, not what the binding holds.
            id = R.id.seriesHG;
            HorizontalGridView seriesGrid = ViewBindings.findChildViewById(rootView, id);
            if (seriesGrid == null) {
                break missingId;
            }
            
            id = R.id.skyRoundCorner;
            SkyRoundCornerLayout skyRoundCornerLayout = ViewBindings.findChildViewById(rootView, id);
            if (skyRoundCornerLayout == null) {
                break missingId;
            }
            
            id = R.id.tv_account_name;
            TextView accountNameText = ViewBindings.findChildViewById(rootView, id);
            if (accountNameText == null) {
                break missingId;
            }
            
            id = R.id.tv_expire_date;
            TextView expireDateText = ViewBindings.findChildViewById(rootView, id);
            if (expireDateText == null) {
                break missingId;
            }
            
            // Bound as an ImageView. If the layout declares R.id.txtFav as a TextView, this
            // assignment throws ClassCastException and the missing-view path is never reached.
            id = R.id.txtFav;
            ImageView favIcon = ViewBindings.findChildViewById(rootView, id);
            if (favIcon == null) {
                break missingId;
            }
            
            id = R.id.txtImdb;
            TextView imdbText = ViewBindings.findChildViewById(rootView, id);
            if (imdbText == null) {
                break missingId;
            }
            
            id = R.id.txt_lable_catchup;
            TextView catchupLabel = ViewBindings.findChildViewById(rootView, id);
            if (catchupLabel == null) {
                break missingId;
            }
            
            id = R.id.txt_lable_epg;
            TextView epgLabel = ViewBindings.findChildViewById(rootView, id);
            if (epgLabel == null) {
                break missingId;
            }
            
            id = R.id.txt_lable_fav;
            TextView favLabel = ViewBindings.findChildViewById(rootView, id);
            if (favLabel == null) {
                break missingId;
            }
            
            // Keeps the lookup for the his label with the other txt_lable_ lookups. The lookups
            // have no data dependence on each other, so their order only decides which failure is
            // reported first.
            id = R.id.txt_lable_his;
            TextView historyLabel = ViewBindings.findChildViewById(rootView, id);
            if (historyLabel == null) {
                break missingId;
            }
            
            id = R.id.txt_lable_livetv;
            TextView liveTvLabel = ViewBindings.findChildViewById(rootView, id);
            if (liveTvLabel == null) {
                break missingId;
            }
            
            id = R.id.txt_lable_multiscreen;
            TextView multiScreenLabel = ViewBindings.findChildViewById(rootView, id);
            if (multiScreenLabel == null) {
                break missingId;
            }
            
            id = R.id.txt_lable_recording;
            TextView recordingLabel = ViewBindings.findChildViewById(rootView, id);
            if (recordingLabel == null) {
                break missingId;
            }
            
            id = R.id.txt_lable_search;
            TextView searchLabel = ViewBindings.findChildViewById(rootView, id);
            if (searchLabel == null) {
                break missingId;
            }
            
            id = R.id.txt_lable_series;
            TextView seriesLabel = ViewBindings.findChildViewById(rootView, id);
            if (seriesLabel == null) {
                break missingId;
            }
            
            id = R.id.txt_lable_setting;
            TextView settingLabel = ViewBindings.findChildViewById(rootView, id);
            if (settingLabel == null) {
                break missingId;
            }
            
            id = R.id.txt_lable_vod;
            TextView vodLabel = ViewBindings.findChildViewById(rootView, id);
            if (vodLabel == null) {
                break missingId;
            }
            
            id = R.id.txt_lable_vpn;
            TextView vpnLabel = ViewBindings.findChildViewById(rootView, id);
            if (vpnLabel == null) {
                break missingId;
            }
            
            id = R.id.txtName;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            
            // R.id.txtPlay, like R.id.txtFav and R.id.txtTrailer, is taken as an ImageView, so a
            // layout change to TextView must also change this local and the matching field.
            id = R.id.txtPlay;
            ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
            if (playIcon == null) {
                break missingId;
            }
            
            id = R.id.txtRating;
            TextView ratingText = ViewBindings.findChildViewById(rootView, id);
            if (ratingText == null) {
                break missingId;
            }
            
            id = R.id.txtRecentlyMovies;
            TextView recentlyMoviesText = ViewBindings.findChildViewById(rootView, id);
            if (recentlyMoviesText == null) {
                break missingId;
            }
            
            id = R.id.txtRecentlySeries;
            TextView recentlySeriesText = ViewBindings.findChildViewById(rootView, id);
            if (recentlySeriesText == null) {
                break missingId;
            }
            
            id = R.id.txtSeriesNoData;
            TextView seriesNoDataText = ViewBindings.findChildViewById(rootView, id);
            if (seriesNoDataText == null) {
                break missingId;
            }
            
            id = R.id.txt_tickertitle;
            TextView tickerTitleText = ViewBindings.findChildViewById(rootView, id);
            if (tickerTitleText == null) {
                break missingId;
            }
            
            id = R.id.txtTrailer;
            ImageView trailerIcon = ViewBindings.findChildViewById(rootView, id);
            if (trailerIcon == null) {
                break missingId;
            }
            
            id = R.id.txtVodNoData;
            TextView vodNoDataText = ViewBindings.findChildViewById(rootView, id);
            if (vodNoDataText == null) {
                break missingId;
            }
            
            // The MarqueeView type must match the class declared in the layout for
            // R.id.txttickertext, since the inferred cast happens on this assignment.
            id = R.id.txttickertext;
            MarqueeView tickerText = ViewBindings.findChildViewById(rootView, id);
            if (tickerText == null) {
                break missingId;
            }
            
            id = R.id.vodserieshg;
            HorizontalGridView vodSeriesGrid = ViewBindings.findChildViewById(rootView, id);
            if (vodSeriesGrid == null) {
                break missingId;
            }

            // Reached only when every lookup above found its view. The root is cast to
            // ConstraintLayout here, and the arguments follow the constructor's parameter order
            // one for one.
            return new SixteenDashboardBinding(
                (ConstraintLayout) rootView,
                appLogo,
                bottomLayout,
                navigationLayout,
                vodLayout,
                menuLayout,
                appListIcon,
                backgroundManagerIcon,
                lockAppListIcon,
                logoutIcon,
                radioIcon,
                refreshIcon,
                reminderListIcon,
                searchIcon,
                settingIcon,
                switchAccountIcon,
                wifiIcon,
                catchUpLayout,
                epgLayout,
                favouriteLayout,
                liveTvLayout,
                moviesLayout,
                multiScreenLayout,
                recentLayout,
                recordingLayout,
                searchLayout,
                seriesLayout,
                seriesContainerLayout,
                settingsLayout,
                tickerInfoLayout,
                timeLayout,
                upgradeToPremiumLayout,
                vpnLayout,
                vodContainerLayout,
                seriesLoadingProgress,
                vodSeriesLoadingProgress,
                connectionsGrid,
                tickerInfoContainer,
                seriesGrid,
                skyRoundCornerLayout,
                accountNameText,
                expireDateText,
                favIcon,
                imdbText,
                catchupLabel,
                epgLabel,
                favLabel,
                historyLabel,
                liveTvLabel,
                multiScreenLabel,
                recordingLabel,
                searchLabel,
                seriesLabel,
                settingLabel,
                vodLabel,
                vpnLabel,
                nameText,
                playIcon,
                ratingText,
                recentlyMoviesText,
                recentlySeriesText,
                seriesNoDataText,
                tickerTitleText,
                trailerIcon,
                vodNoDataText,
                tickerText,
                vodSeriesGrid
            );
        }
        // Turns the numeric id into its full resource name, in the package:id/entry form. For the
        // case traced above, the message ends with id/clNavigation, which points to the missing
        // view in the layout file.
        String resourceName = rootView.getResources().getResourceName(id);
        // Every view in this binding is required, so a layout missing any of them fails here at
        // bind time rather than later when a field is used. The exception type is
        // NullPointerException even though nothing was dereferenced.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
