/*
 * Holds typed references to the views of the fragment_fourteen_dashboard layout, so screen code
 * can reach each view without repeated lookups. An instance comes either from inflate, which
 * builds the layout and then hands its root to bind, or from bind called directly on a root that
 * was already inflated. bind resolves every child by its ID in a fixed order and calls the
 * constructor only after all of them are found, so each field of a returned instance refers to a
 * real view. If any ID is absent, bind throws a NullPointerException that names the resource, and
 * no instance is made. Instances keep no state beyond the view references they are given.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.libsdk.utils.SkyRoundCornerLayout;
import com.phoenix.purplev13.R;
import com.purpleplayer.iptv.android.views.MarqueeView;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot while screen
 * code reads the typed fields directly.
 */
public final class FourteenDashboardBinding implements ViewBinding {
  /**
   * Each field below is set once in the constructor and never reassigned. When the instance comes
   * from bind, none of them is null, because bind throws before constructing if any lookup fails.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView appListIcon;

  @NonNull
  public final ImageView appLogo;

  /**
   * A leanback HorizontalGridView found under R.id.recycler_connections. It scrolls horizontally,
   * and filling it with items is left to the code that holds this binding.
   */
  @NonNull
  public final HorizontalGridView connectionsGrid;

  @NonNull
  public final ImageView backgroundManagerIcon;

  @NonNull
  public final LinearLayout catchUpLayout;

  @NonNull
  public final TextView catchUpLabel;

  @NonNull
  public final LinearLayout epgLayout;

  @NonNull
  public final TextView epgLabel;

  @NonNull
  public final LinearLayout favouriteLayout;

  @NonNull
  public final TextView favouriteLabel;

  @NonNull
  public final TextView historyLabel;

  @NonNull
  public final LinearLayout liveTvLayout;

  @NonNull
  public final TextView liveTvLabel;

  @NonNull
  public final LinearLayout moviesLayout;

  @NonNull
  public final LinearLayout multiScreenLayout;

  @NonNull
  public final TextView multiScreenLabel;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final ImageView lockAppListIcon;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final FrameLayout menuLayout;

  @NonNull
  public final ImageView logoutIcon;

  @NonNull
  public final LinearLayout recentLayout;

  @NonNull
  public final LinearLayout recordingLayout;

  @NonNull
  public final TextView recordingLabel;

  @NonNull
  public final ImageView radioIcon;

  @NonNull
  public final TextView accountNameText;

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final TextView expireDateText;

  @NonNull
  public final ImageView reminderListIcon;

  @NonNull
  public final SkyRoundCornerLayout roundCornerLayout;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView searchLabel;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final LinearLayout seriesLayout;

  @NonNull
  public final TextView seriesLabel;

  @NonNull
  public final LinearLayout settingsLayout;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final TextView settingLabel;

  @NonNull
  public final LinearLayout tickerInfoLayout;

  @NonNull
  public final RelativeLayout tickerInfoContainer;

  @NonNull
  public final TextView tickerTitleText;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final LinearLayout upgradeToPremiumLayout;

  @NonNull
  public final ImageView switchAccountIcon;

  @NonNull
  public final LinearLayout vpnLayout;

  @NonNull
  public final TextView vpnLabel;

  @NonNull
  public final ImageView wifiIcon;

  @NonNull
  public final LinearLayout vodLayout;

  @NonNull
  public final TextView vodLabel;

  /**
   * A second HorizontalGridView, found under R.id.vodserieshg. Its type matches connectionsGrid,
   * so the two can only be told apart by the ID each was found under.
   */
  @NonNull
  public final HorizontalGridView vodSeriesGrid;

  /**
   * Found under R.id.progressLoadingVodSeries. This class only stores it; when it is shown or
   * hidden is decided elsewhere.
   */
  @NonNull
  public final ProgressBar vodSeriesProgress;

  @NonNull
  public final MarqueeView tickerText;

  /**
   * Parameters come in a different order from the field declarations and from the order bind looks
   * views up. Many parameters share a type, such as the ImageViews, LinearLayouts and TextViews.
   * Swapping two arguments of the same type still compiles but binds the wrong view to a field, so
   * any call must follow this parameter order exactly.
   */
  public FourteenDashboardBinding(@NonNull FrameLayout rootView, @NonNull ImageView appLogo,
      @NonNull FrameLayout mainLayout, @NonNull FrameLayout menuLayout,
      @NonNull ImageView appListIcon, @NonNull ImageView backgroundManagerIcon,
      @NonNull ImageView lockAppListIcon, @NonNull ImageView logoutIcon,
      @NonNull ImageView radioIcon, @NonNull ImageView refreshIcon,
      @NonNull ImageView reminderListIcon, @NonNull ImageView searchIcon,
      @NonNull ImageView settingIcon, @NonNull ImageView switchAccountIcon,
      @NonNull ImageView wifiIcon, @NonNull LinearLayout catchUpLayout,
      @NonNull LinearLayout epgLayout, @NonNull LinearLayout favouriteLayout,
      @NonNull LinearLayout liveTvLayout, @NonNull LinearLayout moviesLayout,
      @NonNull LinearLayout multiScreenLayout, @NonNull LinearLayout recentLayout,
      @NonNull LinearLayout recordingLayout, @NonNull LinearLayout searchLayout,
      @NonNull LinearLayout seriesLayout, @NonNull LinearLayout settingsLayout,
      @NonNull LinearLayout tickerInfoLayout, @NonNull LinearLayout timeLayout,
      @NonNull LinearLayout upgradeToPremiumLayout, @NonNull LinearLayout vpnLayout,
      @NonNull LinearLayout vodLayout, @NonNull ProgressBar vodSeriesProgress,
      @NonNull HorizontalGridView connectionsGrid, @NonNull RelativeLayout tickerInfoContainer,
      @NonNull SkyRoundCornerLayout roundCornerLayout, @NonNull TextView noDataText,
      @NonNull TextView accountNameText, @NonNull TextView expireDateText,
      @NonNull TextView catchUpLabel, @NonNull TextView epgLabel,
      @NonNull TextView favouriteLabel, @NonNull TextView historyLabel,
      @NonNull TextView liveTvLabel, @NonNull TextView multiScreenLabel,
      @NonNull TextView recordingLabel, @NonNull TextView searchLabel,
      @NonNull TextView seriesLabel, @NonNull TextView settingLabel,
      @NonNull TextView vodLabel, @NonNull TextView vpnLabel,
      @NonNull TextView tickerTitleText, @NonNull MarqueeView tickerText,
      @NonNull HorizontalGridView vodSeriesGrid) {
    // Plain reference copies with no checks. The @NonNull annotations are hints for tools and are
    // not enforced at runtime, so only bind guarantees that non-null views arrive here.
    this.rootView = rootView;
    this.appListIcon = appListIcon;
    this.appLogo = appLogo;
    this.connectionsGrid = connectionsGrid;
    this.backgroundManagerIcon = backgroundManagerIcon;
    this.catchUpLayout = catchUpLayout;
    this.catchUpLabel = catchUpLabel;
    this.epgLayout = epgLayout;
    this.epgLabel = epgLabel;
    this.favouriteLayout = favouriteLayout;
    this.favouriteLabel = favouriteLabel;
    this.historyLabel = historyLabel;
    this.liveTvLayout = liveTvLayout;
    this.liveTvLabel = liveTvLabel;
    this.moviesLayout = moviesLayout;
    this.multiScreenLayout = multiScreenLayout;
    this.multiScreenLabel = multiScreenLabel;
    this.noDataText = noDataText;
    this.lockAppListIcon = lockAppListIcon;
    this.mainLayout = mainLayout;
    this.menuLayout = menuLayout;
    this.logoutIcon = logoutIcon;
    this.recentLayout = recentLayout;
    this.recordingLayout = recordingLayout;
    this.recordingLabel = recordingLabel;
    this.radioIcon = radioIcon;
    this.accountNameText = accountNameText;
    this.refreshIcon = refreshIcon;
    this.expireDateText = expireDateText;
    this.reminderListIcon = reminderListIcon;
    this.roundCornerLayout = roundCornerLayout;
    this.searchLayout = searchLayout;
    this.searchLabel = searchLabel;
    this.searchIcon = searchIcon;
    this.seriesLayout = seriesLayout;
    this.seriesLabel = seriesLabel;
    this.settingsLayout = settingsLayout;
    this.settingIcon = settingIcon;
    this.settingLabel = settingLabel;
    this.tickerInfoLayout = tickerInfoLayout;
    this.tickerInfoContainer = tickerInfoContainer;
    this.tickerTitleText = tickerTitleText;
    this.timeLayout = timeLayout;
    this.upgradeToPremiumLayout = upgradeToPremiumLayout;
    this.switchAccountIcon = switchAccountIcon;
    this.vpnLayout = vpnLayout;
    this.vpnLabel = vpnLabel;
    this.wifiIcon = wifiIcon;
    this.vodLayout = vodLayout;
    this.vodLabel = vodLabel;
    this.vodSeriesGrid = vodSeriesGrid;
    this.vodSeriesProgress = vodSeriesProgress;
    this.tickerText = tickerText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout passed to the constructor. For an instance built by inflate,
    // that is the layout's own root view, even when it was attached to a parent.
    return rootView;
  }

  @NonNull
  public static FourteenDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The inflated root therefore gets no layout params
    // from a parent and stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_fourteen_dashboard and binds it in one step. If attachToParent is true,
   * parent must be non-null; otherwise the addView call below throws a NullPointerException after
   * the layout has already been inflated.
   */
  @NonNull
  public static FourteenDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets LayoutInflater build the root's layout
    // params from parent, yet still return the layout's own root instead of the parent. That
    // returned view is what bind expects to receive.
    View root = inflater.inflate(R.layout.fragment_fourteen_dashboard, parent, false);
    // Attaching here, rather than through inflate, keeps the returned root as the layout view. As
    // a result bind and getRoot work on the same FrameLayout whether or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child view throws even though the root may
    // already sit in the parent's hierarchy.
    return bind(root);
  }

  /**
   * Works on any root view, not only one produced by inflate, such as a view handed over by a
   * fragment. The root must contain every ID below and must be a FrameLayout, or the cast at
   * construction throws a ClassCastException.
   */
  @NonNull
  public static FourteenDashboardBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // The labeled block acts as a single exit for failure. Any lookup that returns null breaks out
    // past the constructor call and lands on the error code below, with id still holding the ID
    // that failed.
    missingId: {
      // id is assigned before each lookup rather than afterwards. That way, whichever lookup
      // fails, the shared variable already names it when the break happens.
      id = R.id.app_logo;
      // ViewBindings.findChildViewById searches the views below rootView for the ID and returns
      // null if none matches. The result is assigned straight to the expected type, so a view of a
      // different class under the same ID would fail with a ClassCastException instead of a null.
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      // Stops at the first missing view, so later IDs are never checked. For example, if only
      // R.id.ll_epg were absent, the lookups for app_logo through ll_catch_up would succeed, the
      // ll_epg lookup would return null, and the error would name ll_epg alone.
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.fl_mainlayout;
      FrameLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.llvod;
      LinearLayout vodLayout = ViewBindings.findChildViewById(rootView, id);
      if (vodLayout == null) {
        break missingId;
      }

      // The same pattern repeats for each remaining ID. Adding a new view to the layout means
      // adding its own id assignment, lookup and null check inside this block, plus a matching
      // constructor argument.
      id = R.id.progressLoadingVodSeries;
      ProgressBar vodSeriesProgress = ViewBindings.findChildViewById(rootView, id);
      if (vodSeriesProgress == null) {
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

      id = R.id.skyRoundCorner;
      SkyRoundCornerLayout roundCornerLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundCornerLayout == null) {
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

      id = R.id.txt_lable_catchup;
      TextView catchUpLabel = ViewBindings.findChildViewById(rootView, id);
      if (catchUpLabel == null) {
        break missingId;
      }

      id = R.id.txt_lable_epg;
      TextView epgLabel = ViewBindings.findChildViewById(rootView, id);
      if (epgLabel == null) {
        break missingId;
      }

      id = R.id.txt_lable_fav;
      TextView favouriteLabel = ViewBindings.findChildViewById(rootView, id);
      if (favouriteLabel == null) {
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

      id = R.id.txt_tickertitle;
      TextView tickerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tickerTitleText == null) {
        break missingId;
      }

      id = R.id.txttickertext;
      MarqueeView tickerText = ViewBindings.findChildViewById(rootView, id);
      if (tickerText == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the statement after it means every required view was
      // found.
      id = R.id.vodserieshg;
      HorizontalGridView vodSeriesGrid = ViewBindings.findChildViewById(rootView, id);
      if (vodSeriesGrid == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments are listed in constructor order,
      // which is not the order of the lookups above, so the local names must be matched to
      // parameters by name and not by position.
      return new FourteenDashboardBinding((FrameLayout) rootView, appLogo, mainLayout, menuLayout,
          appListIcon, backgroundManagerIcon, lockAppListIcon, logoutIcon, radioIcon, refreshIcon,
          reminderListIcon, searchIcon, settingIcon, switchAccountIcon, wifiIcon, catchUpLayout,
          epgLayout, favouriteLayout, liveTvLayout, moviesLayout, multiScreenLayout, recentLayout,
          recordingLayout, searchLayout, seriesLayout, settingsLayout, tickerInfoLayout,
          timeLayout, upgradeToPremiumLayout, vpnLayout, vodLayout, vodSeriesProgress,
          connectionsGrid, tickerInfoContainer, roundCornerLayout, noDataText, accountNameText,
          expireDateText, catchUpLabel, epgLabel, favouriteLabel, historyLabel, liveTvLabel,
          multiScreenLabel, recordingLabel, searchLabel, seriesLabel, settingLabel, vodLabel,
          vpnLabel, tickerTitleText, tickerText, vodSeriesGrid);
    }
    // Runs only after a break. getResourceName turns the numeric ID into a readable
    // "package:type/entry" form, so a missing ll_epg is reported as its package followed by
    // ":id/ll_epg". If the ID has no resource entry at all, this call throws
    // Resources.NotFoundException instead of the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null. Callers therefore never receive
    // a partially bound instance, and a mismatched layout fails at bind time instead of when a
    // missing view is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
