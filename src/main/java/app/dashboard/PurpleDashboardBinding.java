package app.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.phoenix.purplev13.R;
import com.purpleplayer.iptv.android.views.MarqueeView;

import j.o0_2;
import j.q0_2;
import p5.c_2;
import p5.d_2;

/**
 * Holds the root and 43 required children of R.layout.fragment_purple_dashboard. Every field is
 * final and non-null, because bind builds an instance only after all lookups succeed.
 */
public final class PurpleDashboardBinding implements c_2 {
  @o0_2
  public final FrameLayout rootView;

  @o0_2
  public final ImageView appLogo;

  @o0_2
  public final ImageView ivAppList;

  @o0_2
  public final ImageView ivLockAppList;

  @o0_2
  public final ImageView ivLogout;

  @o0_2
  public final ImageView ivRadio;

  @o0_2
  public final ImageView ivRefresh;

  @o0_2
  public final ImageView ivReminderList;

  @o0_2
  public final ImageView ivSearch;

  @o0_2
  public final ImageView ivSetting;

  @o0_2
  public final ImageView ivSwitchAccount;

  @o0_2
  public final ImageView ivWifi;

  @o0_2
  public final LinearLayout llCatchUp;

  @o0_2
  public final LinearLayout llEpg;

  @o0_2
  public final LinearLayout llFavourite;

  @o0_2
  public final LinearLayout llLiveTv;

  @o0_2
  public final LinearLayout llMovies;

  @o0_2
  public final LinearLayout llMultiScreen;

  @o0_2
  public final LinearLayout llRecent;

  @o0_2
  public final LinearLayout llRecording;

  @o0_2
  public final LinearLayout llSearch;

  @o0_2
  public final LinearLayout llSeries;

  @o0_2
  public final LinearLayout llSettings;

  @o0_2
  public final LinearLayout llTickerInfo;

  @o0_2
  public final LinearLayout llTime;

  @o0_2
  public final LinearLayout llUpgradeToPremium;

  @o0_2
  public final LinearLayout llVpn;

  @o0_2
  public final RelativeLayout rlTickerInfo;

  @o0_2
  public final TextView tvAccountName;

  @o0_2
  public final TextView tvExpireDate;

  @o0_2
  public final TextView tvCatchUpLabel;

  @o0_2
  public final TextView tvEpgLabel;

  @o0_2
  public final TextView tvFavLabel;

  @o0_2
  public final TextView tvHistoryLabel;

  @o0_2
  public final TextView tvLiveTvLabel;

  @o0_2
  public final TextView tvMultiScreenLabel;

  @o0_2
  public final TextView tvRecordingLabel;

  @o0_2
  public final TextView tvSearchLabel;

  @o0_2
  public final TextView tvSeriesLabel;

  @o0_2
  public final TextView tvSettingsLabel;

  @o0_2
  public final TextView tvVodLabel;

  @o0_2
  public final TextView tvVpnLabel;

  @o0_2
  public final TextView tvTickerTitle;

  /**
   * The view with id txttickertext must be a MarqueeView or a subclass of it. Otherwise the cast
   * in bind throws ClassCastException.
   */
  @o0_2
  public final MarqueeView tickerText;

  /**
   * The argument order matches the field order. Long runs share a type (11 ImageViews, then 15
   * LinearLayouts, then 15 TextViews), so swapping two arguments still compiles and silently binds
   * the wrong view. Keep this list, the fields and the call in bind in step.
   */
  public PurpleDashboardBinding(@o0_2 FrameLayout rootView, @o0_2 ImageView appLogo,
      @o0_2 ImageView ivAppList, @o0_2 ImageView ivLockAppList, @o0_2 ImageView ivLogout,
      @o0_2 ImageView ivRadio, @o0_2 ImageView ivRefresh, @o0_2 ImageView ivReminderList,
      @o0_2 ImageView ivSearch, @o0_2 ImageView ivSetting, @o0_2 ImageView ivSwitchAccount,
      @o0_2 ImageView ivWifi, @o0_2 LinearLayout llCatchUp, @o0_2 LinearLayout llEpg,
      @o0_2 LinearLayout llFavourite, @o0_2 LinearLayout llLiveTv,
      @o0_2 LinearLayout llMovies, @o0_2 LinearLayout llMultiScreen,
      @o0_2 LinearLayout llRecent, @o0_2 LinearLayout llRecording,
      @o0_2 LinearLayout llSearch, @o0_2 LinearLayout llSeries,
      @o0_2 LinearLayout llSettings, @o0_2 LinearLayout llTickerInfo,
      @o0_2 LinearLayout llTime, @o0_2 LinearLayout llUpgradeToPremium,
      @o0_2 LinearLayout llVpn, @o0_2 RelativeLayout rlTickerInfo,
      @o0_2 TextView tvAccountName, @o0_2 TextView tvExpireDate,
      @o0_2 TextView tvCatchUpLabel, @o0_2 TextView tvEpgLabel, @o0_2 TextView tvFavLabel,
      @o0_2 TextView tvHistoryLabel, @o0_2 TextView tvLiveTvLabel,
      @o0_2 TextView tvMultiScreenLabel, @o0_2 TextView tvRecordingLabel,
      @o0_2 TextView tvSearchLabel, @o0_2 TextView tvSeriesLabel,
      @o0_2 TextView tvSettingsLabel, @o0_2 TextView tvVodLabel,
      @o0_2 TextView tvVpnLabel, @o0_2 TextView tvTickerTitle,
      @o0_2 MarqueeView tickerText) {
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
   * The return type is narrowed to FrameLayout, and the result is the same object as rootView.
   */
  @Override
  @o0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent, so the root is attached nowhere. The caller must add
   * getRoot() to a container itself.
   */
  @o0_2
  public static PurpleDashboardBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is only passed so the root gets layout params from it. The inflater is always told not
   * to attach, because attaching there would make it return parent instead of the inflated root,
   * and bind needs the root. With attachToParent true, parent must be non-null or addView throws
   * NullPointerException.
   */
  @o0_2
  public static PurpleDashboardBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_purple_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This method never returns null. A missing child ends in a NullPointerException that names its
   * id, and a wrong view class ends in ClassCastException. The root is cast to FrameLayout only
   * after all 43 lookups succeed, so a missing child is reported before a wrong root type.
   */
  @o0_2
  public static PurpleDashboardBinding bind(@o0_2 View rootView) {
    // Looks up each required child; the first missing one ends the block and is reported below.
    int id;
    missingId: {
      // Lookups run in field order. When several ids are absent, only the first one in this order
      // is named, so reordering the lookups changes the reported id.
      id = R.ViewIds.app_logo;
      // If a view with this id exists but has another class, this cast throws ClassCastException
      // rather than reaching the null check.
      ImageView appLogo = (ImageView) d_2.a(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.ViewIds.iv_app_list;
      ImageView ivAppList = (ImageView) d_2.a(rootView, id);
      if (ivAppList == null) {
        break missingId;
      }

      id = R.ViewIds.iv_lock_app_list;
      ImageView ivLockAppList = (ImageView) d_2.a(rootView, id);
      if (ivLockAppList == null) {
        break missingId;
      }

      id = R.ViewIds.iv_logout;
      ImageView ivLogout = (ImageView) d_2.a(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.ViewIds.iv_radio;
      ImageView ivRadio = (ImageView) d_2.a(rootView, id);
      if (ivRadio == null) {
        break missingId;
      }

      id = R.ViewIds.iv_refresh;
      ImageView ivRefresh = (ImageView) d_2.a(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.ViewIds.iv_reminder_list;
      ImageView ivReminderList = (ImageView) d_2.a(rootView, id);
      if (ivReminderList == null) {
        break missingId;
      }

      id = R.ViewIds.iv_search;
      ImageView ivSearch = (ImageView) d_2.a(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.ViewIds.iv_setting;
      ImageView ivSetting = (ImageView) d_2.a(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.ViewIds.iv_switch_account;
      ImageView ivSwitchAccount = (ImageView) d_2.a(rootView, id);
      if (ivSwitchAccount == null) {
        break missingId;
      }

      id = R.ViewIds.iv_wifi;
      ImageView ivWifi = (ImageView) d_2.a(rootView, id);
      if (ivWifi == null) {
        break missingId;
      }

      id = R.ViewIds.ll_catch_up;
      LinearLayout llCatchUp = (LinearLayout) d_2.a(rootView, id);
      if (llCatchUp == null) {
        break missingId;
      }

      id = R.ViewIds.ll_epg;
      LinearLayout llEpg = (LinearLayout) d_2.a(rootView, id);
      if (llEpg == null) {
        break missingId;
      }

      id = R.ViewIds.ll_favourite;
      LinearLayout llFavourite = (LinearLayout) d_2.a(rootView, id);
      if (llFavourite == null) {
        break missingId;
      }

      // The id is spelled ll_livetv, while the field is llLiveTv.
      id = R.ViewIds.ll_livetv;
      LinearLayout llLiveTv = (LinearLayout) d_2.a(rootView, id);
      if (llLiveTv == null) {
        break missingId;
      }

      id = R.ViewIds.ll_movies;
      LinearLayout llMovies = (LinearLayout) d_2.a(rootView, id);
      if (llMovies == null) {
        break missingId;
      }

      id = R.ViewIds.ll_multi_screen;
      LinearLayout llMultiScreen = (LinearLayout) d_2.a(rootView, id);
      if (llMultiScreen == null) {
        break missingId;
      }

      id = R.ViewIds.ll_recent;
      LinearLayout llRecent = (LinearLayout) d_2.a(rootView, id);
      if (llRecent == null) {
        break missingId;
      }

      id = R.ViewIds.ll_recording;
      LinearLayout llRecording = (LinearLayout) d_2.a(rootView, id);
      if (llRecording == null) {
        break missingId;
      }

      id = R.ViewIds.ll_search;
      LinearLayout llSearch = (LinearLayout) d_2.a(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.ViewIds.ll_series;
      LinearLayout llSeries = (LinearLayout) d_2.a(rootView, id);
      if (llSeries == null) {
        break missingId;
      }

      id = R.ViewIds.ll_settings;
      LinearLayout llSettings = (LinearLayout) d_2.a(rootView, id);
      if (llSettings == null) {
        break missingId;
      }

      id = R.ViewIds.ll_tickerinfo;
      LinearLayout llTickerInfo = (LinearLayout) d_2.a(rootView, id);
      if (llTickerInfo == null) {
        break missingId;
      }

      id = R.ViewIds.ll_time;
      LinearLayout llTime = (LinearLayout) d_2.a(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.ViewIds.ll_upgrade_to_premium;
      LinearLayout llUpgradeToPremium = (LinearLayout) d_2.a(rootView, id);
      if (llUpgradeToPremium == null) {
        break missingId;
      }

      id = R.ViewIds.ll_vpn;
      LinearLayout llVpn = (LinearLayout) d_2.a(rootView, id);
      if (llVpn == null) {
        break missingId;
      }

      id = R.ViewIds.rl_tickerinfo;
      RelativeLayout rlTickerInfo = (RelativeLayout) d_2.a(rootView, id);
      if (rlTickerInfo == null) {
        break missingId;
      }

      id = R.ViewIds.tv_account_name;
      TextView tvAccountName = (TextView) d_2.a(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_expire_date;
      TextView tvExpireDate = (TextView) d_2.a(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      // Label ids carry the txt_lable_ prefix as spelled in the layout. They map to tvXxxLabel
      // fields, e.g. txt_lable_his binds tvHistoryLabel and txt_lable_setting binds
      // tvSettingsLabel.
      id = R.ViewIds.txt_lable_catchup;
      TextView tvCatchUpLabel = (TextView) d_2.a(rootView, id);
      if (tvCatchUpLabel == null) {
        break missingId;
      }

      id = R.ViewIds.txt_lable_epg;
      TextView tvEpgLabel = (TextView) d_2.a(rootView, id);
      if (tvEpgLabel == null) {
        break missingId;
      }

      id = R.ViewIds.txt_lable_fav;
      TextView tvFavLabel = (TextView) d_2.a(rootView, id);
      if (tvFavLabel == null) {
        break missingId;
      }

      id = R.ViewIds.txt_lable_his;
      TextView tvHistoryLabel = (TextView) d_2.a(rootView, id);
      if (tvHistoryLabel == null) {
        break missingId;
      }

      id = R.ViewIds.txt_lable_livetv;
      TextView tvLiveTvLabel = (TextView) d_2.a(rootView, id);
      if (tvLiveTvLabel == null) {
        break missingId;
      }

      id = R.ViewIds.txt_lable_multiscreen;
      TextView tvMultiScreenLabel = (TextView) d_2.a(rootView, id);
      if (tvMultiScreenLabel == null) {
        break missingId;
      }

      id = R.ViewIds.txt_lable_recording;
      TextView tvRecordingLabel = (TextView) d_2.a(rootView, id);
      if (tvRecordingLabel == null) {
        break missingId;
      }

      id = R.ViewIds.txt_lable_search;
      TextView tvSearchLabel = (TextView) d_2.a(rootView, id);
      if (tvSearchLabel == null) {
        break missingId;
      }

      id = R.ViewIds.txt_lable_series;
      TextView tvSeriesLabel = (TextView) d_2.a(rootView, id);
      if (tvSeriesLabel == null) {
        break missingId;
      }

      id = R.ViewIds.txt_lable_setting;
      TextView tvSettingsLabel = (TextView) d_2.a(rootView, id);
      if (tvSettingsLabel == null) {
        break missingId;
      }

      id = R.ViewIds.txt_lable_vod;
      TextView tvVodLabel = (TextView) d_2.a(rootView, id);
      if (tvVodLabel == null) {
        break missingId;
      }

      id = R.ViewIds.txt_lable_vpn;
      TextView tvVpnLabel = (TextView) d_2.a(rootView, id);
      if (tvVpnLabel == null) {
        break missingId;
      }

      id = R.ViewIds.txt_tickertitle;
      TextView tvTickerTitle = (TextView) d_2.a(rootView, id);
      if (tvTickerTitle == null) {
        break missingId;
      }

      // This id has no underscores (txttickertext), unlike its neighbours.
      id = R.ViewIds.txttickertext;
      MarqueeView tickerText = (MarqueeView) d_2.a(rootView, id);
      if (tickerText == null) {
        break missingId;
      }

      // This is reached only when all 43 lookups returned non-null. Arguments must stay in
      // constructor order.
      return new PurpleDashboardBinding((FrameLayout) rootView, appLogo, ivAppList, ivLockAppList,
          ivLogout, ivRadio, ivRefresh, ivReminderList, ivSearch, ivSetting, ivSwitchAccount,
          ivWifi, llCatchUp, llEpg, llFavourite, llLiveTv, llMovies, llMultiScreen, llRecent,
          llRecording, llSearch, llSeries, llSettings, llTickerInfo, llTime, llUpgradeToPremium,
          llVpn, rlTickerInfo, tvAccountName, tvExpireDate, tvCatchUpLabel, tvEpgLabel, tvFavLabel,
          tvHistoryLabel, tvLiveTvLabel, tvMultiScreenLabel, tvRecordingLabel, tvSearchLabel,
          tvSeriesLabel, tvSettingsLabel, tvVodLabel, tvVpnLabel, tvTickerTitle, tickerText);
    }
    // This is reached only through a break. id still holds the id of the failed lookup, so the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
