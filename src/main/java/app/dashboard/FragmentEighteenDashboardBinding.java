/*
 * Wraps the inflated dashboard layout and keeps a typed, final reference to each required child
 * view, so callers reach them without repeated lookups. Control enters through either inflate
 * overload, which inflates the layout resource and passes its root to bind. bind can also be
 * called directly on a root that was inflated elsewhere. It resolves each child by resource ID,
 * stops at the first absent one and throws, and otherwise passes every view to the constructor,
 * which only stores them. Nothing is reassigned after construction, so an instance stays tied to
 * the one view tree it was built from.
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
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.libsdk.utils.SkyRoundCornerLayout;
import com.phoenix.purplev13.R;
import com.purpleplayer.iptv.android.views.MarqueeView;

/**
 * Implements ViewBinding so getRoot exposes the outer FrameLayout. Every field is final and marked
 * non-null because bind builds an instance only after each lookup has succeeded.
 */
public final class FragmentEighteenDashboardBinding implements ViewBinding {
  /**
   * Outer container returned by getRoot. bind casts whatever view it receives to FrameLayout, so
   * the layout's top-level element has to be one; otherwise a ClassCastException follows after
   * every child lookup has passed.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView appListIcon;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final ImageView backgroundManagerIcon;

  @NonNull
  public final LinearLayout catchUpLayout;

  @NonNull
  public final TextView catchupLabel;

  /**
   * Vertical grid found under recycler_connections; this class only stores it and sets no adapter
   * or rows on it.
   */
  @NonNull
  public final VerticalGridView connectionsGrid;

  @NonNull
  public final TextView epgLabel;

  @NonNull
  public final LinearLayout epgLayout;

  @NonNull
  public final ImageView lockAppListIcon;

  @NonNull
  public final ImageView logoutIcon;

  @NonNull
  public final TextView favLabel;

  @NonNull
  public final LinearLayout favouriteLayout;

  @NonNull
  public final TextView historyLabel;

  @NonNull
  public final LinearLayout liveTvLayout;

  @NonNull
  public final TextView liveTvLabel;

  @NonNull
  public final ImageView radioIcon;

  @NonNull
  public final TextView multiScreenLabel;

  @NonNull
  public final LinearLayout multiScreenLayout;

  @NonNull
  public final TextView historyText;

  @NonNull
  public final TextView accountNameText;

  @NonNull
  public final TextView expireDateText;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final FrameLayout menuLayout;

  @NonNull
  public final LinearLayout moviesLayout;

  @NonNull
  public final TextView recordingLabel;

  @NonNull
  public final LinearLayout recordingLayout;

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final ImageView reminderListIcon;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final TextView searchLabel;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView settingLabel;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final LinearLayout settingsLayout;

  /**
   * Held with its custom layout type, so bind accepts the skyRoundCorner element only if it is
   * that class or a subclass.
   */
  @NonNull
  public final SkyRoundCornerLayout skyroundCorner;

  @NonNull
  public final ImageView switchAccountIcon;

  @NonNull
  public final LinearLayout recentLayout;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final LinearLayout seriesLayout;

  @NonNull
  public final TextView seriesLabel;

  @NonNull
  public final TextView tickerTitleText;

  /**
   * Typed as the custom marquee view rather than TextView, unlike the ticker title next to it, so
   * the txttickertext element must be that class.
   */
  @NonNull
  public final MarqueeView tickerText;

  @NonNull
  public final RelativeLayout tickerInfoContainer;

  @NonNull
  public final LinearLayout tickerinfoLayout;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final LinearLayout upgradeToPremiumLayout;

  @NonNull
  public final LinearLayout vpnLayout;

  @NonNull
  public final TextView liveTvText;

  @NonNull
  public final TextView moviesText;

  @NonNull
  public final TextView vodLabel;

  @NonNull
  public final LinearLayout vodLayout;

  @NonNull
  public final ProgressBar vodSeriesProgress;

  /**
   * Horizontal grid looked up last in bind; a missing vodserieshg is therefore reported only after
   * every other child has been found.
   */
  @NonNull
  public final HorizontalGridView vodSeriesGrid;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final TextView seriesText;

  /**
   * Typed as plain View, so any element carrying viewTempBottom satisfies bind; the same holds for
   * tempTopView.
   */
  @NonNull
  public final View tempBottomView;

  @NonNull
  public final TextView vpnLabel;

  @NonNull
  public final View tempTopView;

  @NonNull
  public final ImageView wifiIcon;

  @NonNull
  public final TextView favoriteText;

  /**
   * Stores each argument in the field of the same name and does nothing else: no null checks and
   * no changes to the views. Its parameter order differs from the field order, and bind must pass
   * arguments in exactly this order. Many neighbouring parameters share a type, such as the run of
   * ImageView parameters, so swapping two of them still compiles but wires the wrong view to a
   * field.
   */
  public FragmentEighteenDashboardBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView appLogo, @NonNull LinearLayout mainLayout,
      @NonNull FrameLayout menuLayout, @NonNull ImageView appListIcon,
      @NonNull ImageView backgroundManagerIcon, @NonNull ImageView lockAppListIcon,
      @NonNull ImageView logoutIcon, @NonNull ImageView radioIcon, @NonNull ImageView refreshIcon,
      @NonNull ImageView reminderListIcon, @NonNull ImageView searchIcon,
      @NonNull ImageView settingIcon, @NonNull ImageView switchAccountIcon,
      @NonNull ImageView wifiIcon, @NonNull LinearLayout catchUpLayout,
      @NonNull LinearLayout epgLayout, @NonNull LinearLayout favouriteLayout,
      @NonNull LinearLayout liveTvLayout, @NonNull LinearLayout moviesLayout,
      @NonNull LinearLayout multiScreenLayout, @NonNull LinearLayout recentLayout,
      @NonNull LinearLayout recordingLayout, @NonNull LinearLayout searchLayout,
      @NonNull LinearLayout seriesLayout, @NonNull LinearLayout settingsLayout,
      @NonNull LinearLayout tickerinfoLayout, @NonNull LinearLayout timeLayout,
      @NonNull LinearLayout upgradeToPremiumLayout, @NonNull LinearLayout vpnLayout,
      @NonNull LinearLayout vodLayout, @NonNull ProgressBar vodSeriesProgress,
      @NonNull VerticalGridView connectionsGrid, @NonNull RelativeLayout tickerInfoContainer,
      @NonNull SkyRoundCornerLayout skyroundCorner, @NonNull TextView noDataText,
      @NonNull TextView accountNameText, @NonNull TextView expireDateText,
      @NonNull TextView favoriteText, @NonNull TextView historyText,
      @NonNull TextView catchupLabel, @NonNull TextView epgLabel, @NonNull TextView favLabel,
      @NonNull TextView historyLabel, @NonNull TextView liveTvLabel,
      @NonNull TextView multiScreenLabel, @NonNull TextView recordingLabel,
      @NonNull TextView searchLabel, @NonNull TextView seriesLabel,
      @NonNull TextView settingLabel, @NonNull TextView vodLabel, @NonNull TextView vpnLabel,
      @NonNull TextView liveTvText, @NonNull TextView moviesText, @NonNull TextView searchText,
      @NonNull TextView seriesText, @NonNull TextView tickerTitleText,
      @NonNull MarqueeView tickerText, @NonNull View tempBottomView, @NonNull View tempTopView,
      @NonNull HorizontalGridView vodSeriesGrid) {
    // The order of these assignments has no effect; only the pairing of each parameter with its
    // field matters.
    this.rootView = rootView;
    this.appListIcon = appListIcon;
    this.appLogo = appLogo;
    this.backgroundManagerIcon = backgroundManagerIcon;
    this.catchUpLayout = catchUpLayout;
    this.catchupLabel = catchupLabel;
    this.connectionsGrid = connectionsGrid;
    this.epgLabel = epgLabel;
    this.epgLayout = epgLayout;
    this.lockAppListIcon = lockAppListIcon;
    this.logoutIcon = logoutIcon;
    this.favLabel = favLabel;
    this.favouriteLayout = favouriteLayout;
    this.historyLabel = historyLabel;
    this.liveTvLayout = liveTvLayout;
    this.liveTvLabel = liveTvLabel;
    this.radioIcon = radioIcon;
    this.multiScreenLabel = multiScreenLabel;
    this.multiScreenLayout = multiScreenLayout;
    this.historyText = historyText;
    this.accountNameText = accountNameText;
    this.expireDateText = expireDateText;
    this.mainLayout = mainLayout;
    this.menuLayout = menuLayout;
    this.moviesLayout = moviesLayout;
    this.recordingLabel = recordingLabel;
    this.recordingLayout = recordingLayout;
    this.refreshIcon = refreshIcon;
    this.reminderListIcon = reminderListIcon;
    this.noDataText = noDataText;
    this.searchLabel = searchLabel;
    this.searchIcon = searchIcon;
    this.settingLabel = settingLabel;
    this.settingIcon = settingIcon;
    this.settingsLayout = settingsLayout;
    this.skyroundCorner = skyroundCorner;
    this.switchAccountIcon = switchAccountIcon;
    this.recentLayout = recentLayout;
    this.searchLayout = searchLayout;
    this.seriesLayout = seriesLayout;
    this.seriesLabel = seriesLabel;
    this.tickerTitleText = tickerTitleText;
    this.tickerText = tickerText;
    this.tickerInfoContainer = tickerInfoContainer;
    this.tickerinfoLayout = tickerinfoLayout;
    this.timeLayout = timeLayout;
    this.upgradeToPremiumLayout = upgradeToPremiumLayout;
    this.vpnLayout = vpnLayout;
    this.liveTvText = liveTvText;
    this.moviesText = moviesText;
    this.vodLabel = vodLabel;
    this.vodLayout = vodLayout;
    this.vodSeriesProgress = vodSeriesProgress;
    this.vodSeriesGrid = vodSeriesGrid;
    this.searchText = searchText;
    this.seriesText = seriesText;
    this.tempBottomView = tempBottomView;
    this.vpnLabel = vpnLabel;
    this.tempTopView = tempTopView;
    this.wifiIcon = wifiIcon;
    this.favoriteText = favoriteText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout stored at construction. The covariant return type means callers need
    // no cast.
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params derived from a
   * parent and stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentEighteenDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Even when attachToParent is false, the parent is passed to the inflater, which lets it build
   * layout params for the root from that parent's type.
   */
  @NonNull
  public static FragmentEighteenDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done separately below. Inflating with
    // true would return the parent instead of the inflated root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.fragment_eightteen_dashboard, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; callers passing true must supply a non-null
      // parent, since it is dereferenced here.
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing child throws with the root already added to the
    // parent.
    return bind(root);
  }

  /**
   * Works on any root view, however it was inflated; it neither inflates nor attaches anything
   * itself.
   */
  @NonNull
  public static FragmentEighteenDashboardBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Labelled block: every failed lookup breaks out to the throw below and skips the constructor
    // call, while id still holds the resource ID that was being looked up. A fully successful pass
    // never falls out of the block, because it ends in a return.
    missingId: {
      // id is assigned before each lookup, rather than passing the constant directly, so that
      // after a break it identifies the lookup that failed.
      id = R.id.app_logo;
      // findChildViewById returns null when no descendant carries the ID. Its generic result is
      // assigned to ImageView without a check, so an element of another class under this ID fails
      // here with ClassCastException instead of reaching the null test.
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      // fl_mainlayout is bound as a LinearLayout while fl_menulayout below is a FrameLayout, so an
      // ID's prefix says nothing about the type the layout must use.
      id = R.id.fl_mainlayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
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

      id = R.id.ll_settings;
      LinearLayout settingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayout == null) {
        break missingId;
      }

      id = R.id.ll_tickerinfo;
      LinearLayout tickerinfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (tickerinfoLayout == null) {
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

      // The layout element must use this exact ID spelling, llvod, with no underscore unlike the
      // ll_ IDs around it, or the lookup returns null and bind throws.
      id = R.id.llvod;
      LinearLayout vodLayout = ViewBindings.findChildViewById(rootView, id);
      if (vodLayout == null) {
        break missingId;
      }

      id = R.id.progressLoadingVodSeries;
      ProgressBar vodSeriesProgress = ViewBindings.findChildViewById(rootView, id);
      if (vodSeriesProgress == null) {
        break missingId;
      }

      // Bound under recycler_connections yet typed as VerticalGridView; the layout element must be
      // that class or a subclass, or the assignment fails with ClassCastException.
      id = R.id.recycler_connections;
      VerticalGridView connectionsGrid = ViewBindings.findChildViewById(rootView, id);
      if (connectionsGrid == null) {
        break missingId;
      }

      // A RelativeLayout distinct from tickerinfoLayout, which is a LinearLayout under
      // ll_tickerinfo. Each ticker container has its own ID and its own field.
      id = R.id.rl_tickerinfo;
      RelativeLayout tickerInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (tickerInfoContainer == null) {
        break missingId;
      }

      id = R.id.skyRoundCorner;
      SkyRoundCornerLayout skyroundCorner = ViewBindings.findChildViewById(rootView, id);
      if (skyroundCorner == null) {
        break missingId;
      }

      id = R.id.text_no_data_found;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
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

      id = R.id.txtFavorite;
      TextView favoriteText = ViewBindings.findChildViewById(rootView, id);
      if (favoriteText == null) {
        break missingId;
      }

      id = R.id.txtHistory;
      TextView historyText = ViewBindings.findChildViewById(rootView, id);
      if (historyText == null) {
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

      id = R.id.txtLiveTV;
      TextView liveTvText = ViewBindings.findChildViewById(rootView, id);
      if (liveTvText == null) {
        break missingId;
      }

      id = R.id.txtMovies;
      TextView moviesText = ViewBindings.findChildViewById(rootView, id);
      if (moviesText == null) {
        break missingId;
      }

      id = R.id.txtSearch;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.txtSeries;
      TextView seriesText = ViewBindings.findChildViewById(rootView, id);
      if (seriesText == null) {
        break missingId;
      }

      id = R.id.txt_tickertitle;
      TextView tickerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tickerTitleText == null) {
        break missingId;
      }

      id = R.id.txttickertext;
      // Assigned as the custom marquee type, so a plain TextView under txttickertext fails here
      // with ClassCastException, not with the missing-view message.
      MarqueeView tickerText = ViewBindings.findChildViewById(rootView, id);
      if (tickerText == null) {
        break missingId;
      }

      id = R.id.viewTempBottom;
      // Any View subclass satisfies this lookup, so only absence, not type, can make it fail.
      View tempBottomView = ViewBindings.findChildViewById(rootView, id);
      if (tempBottomView == null) {
        break missingId;
      }

      id = R.id.viewTempTop;
      View tempTopView = ViewBindings.findChildViewById(rootView, id);
      if (tempTopView == null) {
        break missingId;
      }

      id = R.id.vodserieshg;
      HorizontalGridView vodSeriesGrid = ViewBindings.findChildViewById(rootView, id);
      if (vodSeriesGrid == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. Arguments follow the constructor's parameter
      // order, not the field order. The cast of rootView to FrameLayout happens only here, after
      // the child lookups, so a root of another type gets past every lookup and then fails with
      // ClassCastException instead of the missing-view message.
      return new FragmentEighteenDashboardBinding((FrameLayout) rootView, appLogo, mainLayout,
          menuLayout, appListIcon, backgroundManagerIcon, lockAppListIcon, logoutIcon, radioIcon,
          refreshIcon, reminderListIcon, searchIcon, settingIcon, switchAccountIcon, wifiIcon,
          catchUpLayout, epgLayout, favouriteLayout, liveTvLayout, moviesLayout, multiScreenLayout,
          recentLayout, recordingLayout, searchLayout, seriesLayout, settingsLayout,
          tickerinfoLayout, timeLayout, upgradeToPremiumLayout, vpnLayout, vodLayout,
          vodSeriesProgress, connectionsGrid, tickerInfoContainer, skyroundCorner, noDataText,
          accountNameText, expireDateText, favoriteText, historyText, catchupLabel, epgLabel,
          favLabel, historyLabel, liveTvLabel, multiScreenLabel, recordingLabel, searchLabel,
          seriesLabel, settingLabel, vodLabel, vpnLabel, liveTvText, moviesText, searchText,
          seriesText, tickerTitleText, tickerText, tempBottomView, tempTopView, vodSeriesGrid);
    }
    // Converts the numeric ID into its full resource name for the message. For example, if
    // iv_logout were absent, the block breaks with id equal to R.id.iv_logout, and the name comes
    // back in the package:id/iv_logout form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, with a message naming only the first missing view. If
    // several views are missing, each one is reported only after the earlier ones have been added
    // to the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
