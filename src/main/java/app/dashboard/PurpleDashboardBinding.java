/*
 * Binds the dashboard layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_purple_dashboard and hands its root to bind. bind finds 43 children by id,
 * casts each to its expected widget class, and passes them to the constructor together with the
 * root cast to FrameLayout. The result only holds final references, so callers reach buttons,
 * labels and the ticker through fields instead of repeated id lookups, and getRoot gives back the
 * view to place on screen. bind either returns a binding whose view fields are all set or throws
 * before any object exists, naming the first id it could not find.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.phoenix.purplev13.R;
import com.purpleplayer.iptv.android.views.MarqueeView;

/**
 * Every field is final and set once in the constructor, so a binding always refers to the single
 * view tree it was built from; a re-inflated layout needs a new binding.
 */
public final class PurpleDashboardBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns; bind casts whatever view it is given
   * to FrameLayout, so the layout's outermost element must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * The eleven ImageView fields from here to ivWifi are fetched first in bind, so a missing one is
   * reported before any missing container or label.
   */
  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final ImageView ivAppList;

  @NonNull
  public final ImageView ivLockAppList;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final ImageView ivRadio;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivReminderList;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivSwitchAccount;

  @NonNull
  public final ImageView ivWifi;

  /**
   * Fifteen LinearLayout fields run through llVpn; most names mirror their ids, but llLiveTv and
   * llTickerInfo are read from ll_livetv and ll_tickerinfo.
   */
  @NonNull
  public final LinearLayout llCatchUp;

  @NonNull
  public final LinearLayout llEpg;

  @NonNull
  public final LinearLayout llFavourite;

  @NonNull
  public final LinearLayout llLiveTv;

  @NonNull
  public final LinearLayout llMovies;

  @NonNull
  public final LinearLayout llMultiScreen;

  @NonNull
  public final LinearLayout llRecent;

  @NonNull
  public final LinearLayout llRecording;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSeries;

  @NonNull
  public final LinearLayout llSettings;

  @NonNull
  public final LinearLayout llTickerInfo;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llUpgradeToPremium;

  @NonNull
  public final LinearLayout llVpn;

  /**
   * The only RelativeLayout child, read from rl_tickerinfo; it and llTickerInfo are separate views
   * found under separate ids.
   */
  @NonNull
  public final RelativeLayout rlTickerInfo;

  /**
   * Fifteen TextView fields run through tvTickerTitle; only tvAccountName and tvExpireDate follow
   * their ids directly, so match fields to layout ids through bind, not by name.
   */
  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvCatchUpLabel;

  @NonNull
  public final TextView tvEpgLabel;

  @NonNull
  public final TextView tvFavLabel;

  @NonNull
  public final TextView tvHistoryLabel;

  @NonNull
  public final TextView tvLiveTvLabel;

  @NonNull
  public final TextView tvMultiScreenLabel;

  @NonNull
  public final TextView tvRecordingLabel;

  @NonNull
  public final TextView tvSearchLabel;

  @NonNull
  public final TextView tvSeriesLabel;

  @NonNull
  public final TextView tvSettingsLabel;

  @NonNull
  public final TextView tvVodLabel;

  @NonNull
  public final TextView tvVpnLabel;

  @NonNull
  public final TextView tvTickerTitle;

  /**
   * Typed as MarqueeView rather than TextView and read from txttickertext; the layout must declare
   * that class, or a subclass, at that id, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final MarqueeView tickerText;

  public PurpleDashboardBinding(@NonNull FrameLayout rootView, @NonNull ImageView appLogo,
      @NonNull ImageView ivAppList, @NonNull ImageView ivLockAppList, @NonNull ImageView ivLogout,
      @NonNull ImageView ivRadio, @NonNull ImageView ivRefresh, @NonNull ImageView ivReminderList,
      @NonNull ImageView ivSearch, @NonNull ImageView ivSetting, @NonNull ImageView ivSwitchAccount,
      @NonNull ImageView ivWifi, @NonNull LinearLayout llCatchUp, @NonNull LinearLayout llEpg,
      @NonNull LinearLayout llFavourite, @NonNull LinearLayout llLiveTv,
      @NonNull LinearLayout llMovies, @NonNull LinearLayout llMultiScreen,
      @NonNull LinearLayout llRecent, @NonNull LinearLayout llRecording,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llSeries,
      @NonNull LinearLayout llSettings, @NonNull LinearLayout llTickerInfo,
      @NonNull LinearLayout llTime, @NonNull LinearLayout llUpgradeToPremium,
      @NonNull LinearLayout llVpn, @NonNull RelativeLayout rlTickerInfo,
      @NonNull TextView tvAccountName, @NonNull TextView tvExpireDate,
      @NonNull TextView tvCatchUpLabel, @NonNull TextView tvEpgLabel, @NonNull TextView tvFavLabel,
      @NonNull TextView tvHistoryLabel, @NonNull TextView tvLiveTvLabel,
      @NonNull TextView tvMultiScreenLabel, @NonNull TextView tvRecordingLabel,
      @NonNull TextView tvSearchLabel, @NonNull TextView tvSeriesLabel,
      @NonNull TextView tvSettingsLabel, @NonNull TextView tvVodLabel,
      @NonNull TextView tvVpnLabel, @NonNull TextView tvTickerTitle,
      @NonNull MarqueeView tickerText) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.ivAppList = ivAppList;
    this.ivLockAppList = ivLockAppList;
    this.ivLogout = ivLogout;
    this.ivRadio = ivRadio;
    this.ivRefresh = ivRefresh;
    this.ivReminderList = ivReminderList;
    this.ivSearch = ivSearch;
    this.ivSetting = ivSetting;
    this.ivSwitchAccount = ivSwitchAccount;
    this.ivWifi = ivWifi;
    this.llCatchUp = llCatchUp;
    this.llEpg = llEpg;
    this.llFavourite = llFavourite;
    this.llLiveTv = llLiveTv;
    this.llMovies = llMovies;
    this.llMultiScreen = llMultiScreen;
    this.llRecent = llRecent;
    this.llRecording = llRecording;
    this.llSearch = llSearch;
    this.llSeries = llSeries;
    this.llSettings = llSettings;
    this.llTickerInfo = llTickerInfo;
    this.llTime = llTime;
    this.llUpgradeToPremium = llUpgradeToPremium;
    this.llVpn = llVpn;
    this.rlTickerInfo = rlTickerInfo;
    this.tvAccountName = tvAccountName;
    this.tvExpireDate = tvExpireDate;
    this.tvCatchUpLabel = tvCatchUpLabel;
    this.tvEpgLabel = tvEpgLabel;
    this.tvFavLabel = tvFavLabel;
    this.tvHistoryLabel = tvHistoryLabel;
    this.tvLiveTvLabel = tvLiveTvLabel;
    this.tvMultiScreenLabel = tvMultiScreenLabel;
    this.tvRecordingLabel = tvRecordingLabel;
    this.tvSearchLabel = tvSearchLabel;
    this.tvSeriesLabel = tvSeriesLabel;
    this.tvSettingsLabel = tvSettingsLabel;
    this.tvVodLabel = tvVodLabel;
    this.tvVpnLabel = tvVpnLabel;
    this.tvTickerTitle = tvTickerTitle;
    this.tickerText = tickerText;
  }

  /**
   * Satisfies ViewBinding with the narrower FrameLayout return type, so callers can use
   * FrameLayout methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have nothing to resolve against; use
   * the three-argument form when the parent is known.
   */
  @NonNull
  public static PurpleDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurpleDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and adds the view by hand afterwards: the parent still
    // supplies layout params for the root, and bind receives this layout's own root rather than
    // the parent, which the inflater returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_purple_dashboard, parent, false);
    // When attachToParent is true the caller must supply a non-null parent, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView; the lookups search beneath root only, so attaching
    // does not change which views they find.
    return bind(root);
  }

  /**
   * Accepts any view, not only one made by inflate, as long as it is a FrameLayout whose
   * descendants carry all 43 required ids with the expected classes.
   */
  @NonNull
  public static PurpleDashboardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends the block and is reported below.
    int id;
    // When the block breaks, id still holds the value of the lookup that failed, so the code after
    // the block knows which name to report; reaching the return inside means no lookup failed.
    missingId: {
      // Order matters only for error reporting: if app_logo and iv_wifi were both absent, id would
      // be R.id.app_logo when the block breaks, and only that name would appear in the exception.
      id = R.id.app_logo;
      // The cast runs before the null check; a view found under this id but of another class
      // throws ClassCastException here instead of the missing-view exception.
      ImageView appLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.iv_app_list;
      ImageView ivAppList = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAppList == null) {
        break missingId;
      }

      id = R.id.iv_lock_app_list;
      ImageView ivLockAppList = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLockAppList == null) {
        break missingId;
      }

      id = R.id.iv_logout;
      ImageView ivLogout = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.iv_radio;
      ImageView ivRadio = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRadio == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_reminder_list;
      ImageView ivReminderList = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivReminderList == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_switch_account;
      ImageView ivSwitchAccount = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchAccount == null) {
        break missingId;
      }

      id = R.id.iv_wifi;
      ImageView ivWifi = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWifi == null) {
        break missingId;
      }

      id = R.id.ll_catch_up;
      LinearLayout llCatchUp = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCatchUp == null) {
        break missingId;
      }

      id = R.id.ll_epg;
      LinearLayout llEpg = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEpg == null) {
        break missingId;
      }

      id = R.id.ll_favourite;
      LinearLayout llFavourite = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFavourite == null) {
        break missingId;
      }

      id = R.id.ll_livetv;
      LinearLayout llLiveTv = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLiveTv == null) {
        break missingId;
      }

      id = R.id.ll_movies;
      LinearLayout llMovies = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMovies == null) {
        break missingId;
      }

      id = R.id.ll_multi_screen;
      LinearLayout llMultiScreen = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMultiScreen == null) {
        break missingId;
      }

      id = R.id.ll_recent;
      LinearLayout llRecent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRecent == null) {
        break missingId;
      }

      id = R.id.ll_recording;
      LinearLayout llRecording = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRecording == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_series;
      LinearLayout llSeries = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSeries == null) {
        break missingId;
      }

      id = R.id.ll_settings;
      LinearLayout llSettings = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSettings == null) {
        break missingId;
      }

      id = R.id.ll_tickerinfo;
      LinearLayout llTickerInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTickerInfo == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_upgrade_to_premium;
      LinearLayout llUpgradeToPremium = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUpgradeToPremium == null) {
        break missingId;
      }

      id = R.id.ll_vpn;
      LinearLayout llVpn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llVpn == null) {
        break missingId;
      }

      id = R.id.rl_tickerinfo;
      RelativeLayout rlTickerInfo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTickerInfo == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_expire_date;
      TextView tvExpireDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      // Label ids use the txt_lable_ prefix while the fields use tv…Label; for example
      // txt_lable_his feeds tvHistoryLabel and txt_lable_vod feeds tvVodLabel.
      id = R.id.txt_lable_catchup;
      TextView tvCatchUpLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCatchUpLabel == null) {
        break missingId;
      }

      id = R.id.txt_lable_epg;
      TextView tvEpgLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEpgLabel == null) {
        break missingId;
      }

      id = R.id.txt_lable_fav;
      TextView tvFavLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFavLabel == null) {
        break missingId;
      }

      id = R.id.txt_lable_his;
      TextView tvHistoryLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryLabel == null) {
        break missingId;
      }

      id = R.id.txt_lable_livetv;
      TextView tvLiveTvLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTvLabel == null) {
        break missingId;
      }

      id = R.id.txt_lable_multiscreen;
      TextView tvMultiScreenLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMultiScreenLabel == null) {
        break missingId;
      }

      id = R.id.txt_lable_recording;
      TextView tvRecordingLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecordingLabel == null) {
        break missingId;
      }

      id = R.id.txt_lable_search;
      TextView tvSearchLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearchLabel == null) {
        break missingId;
      }

      id = R.id.txt_lable_series;
      TextView tvSeriesLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesLabel == null) {
        break missingId;
      }

      id = R.id.txt_lable_setting;
      TextView tvSettingsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsLabel == null) {
        break missingId;
      }

      id = R.id.txt_lable_vod;
      TextView tvVodLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVodLabel == null) {
        break missingId;
      }

      id = R.id.txt_lable_vpn;
      TextView tvVpnLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVpnLabel == null) {
        break missingId;
      }

      id = R.id.txt_tickertitle;
      TextView tvTickerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTickerTitle == null) {
        break missingId;
      }

      // Last lookup, so a missing txttickertext is reported only when all 42 earlier children were
      // found.
      id = R.id.txttickertext;
      MarqueeView tickerText = (MarqueeView) ViewBindings.findChildViewById(rootView, id);
      if (tickerText == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null; the root cast to
      // FrameLayout is the last check and throws ClassCastException after all child lookups have
      // run.
      return new PurpleDashboardBinding((FrameLayout) rootView, appLogo, ivAppList, ivLockAppList,
          ivLogout, ivRadio, ivRefresh, ivReminderList, ivSearch, ivSetting, ivSwitchAccount,
          ivWifi, llCatchUp, llEpg, llFavourite, llLiveTv, llMovies, llMultiScreen, llRecent,
          llRecording, llSearch, llSeries, llSettings, llTickerInfo, llTime, llUpgradeToPremium,
          llVpn, rlTickerInfo, tvAccountName, tvExpireDate, tvCatchUpLabel, tvEpgLabel, tvFavLabel,
          tvHistoryLabel, tvLiveTvLabel, tvMultiScreenLabel, tvRecordingLabel, tvSearchLabel,
          tvSeriesLabel, tvSettingsLabel, tvVodLabel, tvVpnLabel, tvTickerTitle, tickerText);
    }
    // Turns the numeric id into its package:type/entry resource name, so a missing iv_wifi yields
    // a name ending in id/iv_wifi that can be found in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers need no try block; a layout that
    // lacks any required view fails at bind time rather than on first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
