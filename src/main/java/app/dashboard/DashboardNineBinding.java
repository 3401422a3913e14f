/*
 * Holds direct references to the views of the fragment_dashboard_nine layout, so callers reach
 * each child without repeated lookups. Both inflate methods inflate the layout and end in bind;
 * bind can also be given a tree that is already inflated. bind resolves forty-three required
 * descendants by id, one after another. Only when every one is found does it call the constructor,
 * which stores them in final fields. The first missing child aborts the whole bind with a
 * NullPointerException naming its id, and the root must be a FrameLayout because bind casts it.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.TextureView;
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.phoenix.purplev13.R;
import com.purpleplayer.iptv.android.views.LiveHorizontalGridView;
import com.purpleplayer.iptv.android.views.MarqueeView;
import com.purpleplayer.iptv.android.views.SevenDashboardTextView;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from. Inflating again yields a new binding.
 */
public final class DashboardNineBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns. bind obtains it by casting the view it
   * was given, not by an id lookup.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final FrameLayout flPlayer;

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

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final SevenDashboardTextView llAddapps1;

  @NonNull
  public final SevenDashboardTextView llAppList;

  @NonNull
  public final SevenDashboardTextView llCatchUp;

  @NonNull
  public final SevenDashboardTextView llEpg;

  @NonNull
  public final SevenDashboardTextView llFavourite;

  @NonNull
  public final SevenDashboardTextView llLivetv;

  @NonNull
  public final SevenDashboardTextView llMovies;

  @NonNull
  public final SevenDashboardTextView llMultiScreen;

  @NonNull
  public final SevenDashboardTextView llRecent;

  @NonNull
  public final SevenDashboardTextView llRecording;

  @NonNull
  public final SevenDashboardTextView llRefreshdata;

  @NonNull
  public final SevenDashboardTextView llSearch;

  @NonNull
  public final SevenDashboardTextView llSeries;

  @NonNull
  public final SevenDashboardTextView llSettings;

  @NonNull
  public final LinearLayout llTickerinfo;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final SevenDashboardTextView llVpn;

  @NonNull
  public final ConstraintLayout llFirst;

  @NonNull
  public final LinearLayout llPlaylist;

  @NonNull
  public final ProgressBar progressBarPlayer;

  @NonNull
  public final RelativeLayout rlTickerinfo;

  @NonNull
  public final LiveHorizontalGridView rvApps;

  /**
   * Its id constant comes from the com.vastads.vastads R class rather than this package's R.
   */
  @NonNull
  public final TextureView textureView;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAccountName1;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvExpireDate1;

  @NonNull
  public final TextView txtTickertitle;

  @NonNull
  public final MarqueeView txttickertext;

  /**
   * Declared as a plain View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewNotFound;

  /**
   * Stores the arguments as given with no checks. A caller other than bind must itself pass
   * non-null views from rootView's tree, since nothing here verifies either.
   */
  public DashboardNineBinding(@NonNull FrameLayout rootView, @NonNull ImageView appLogo,
      @NonNull FrameLayout flPlayer, @NonNull ImageView ivAppList, @NonNull ImageView ivLockAppList,
      @NonNull ImageView ivLogout, @NonNull ImageView ivRadio, @NonNull ImageView ivRefresh,
      @NonNull ImageView ivReminderList, @NonNull ImageView ivSearch, @NonNull ImageView ivSetting,
      @NonNull ImageView ivSwitchAccount, @NonNull ImageView ivWifi,
      @NonNull LinearLayout llAccount, @NonNull SevenDashboardTextView llAddapps1,
      @NonNull SevenDashboardTextView llAppList, @NonNull SevenDashboardTextView llCatchUp,
      @NonNull SevenDashboardTextView llEpg, @NonNull SevenDashboardTextView llFavourite,
      @NonNull SevenDashboardTextView llLivetv, @NonNull SevenDashboardTextView llMovies,
      @NonNull SevenDashboardTextView llMultiScreen, @NonNull SevenDashboardTextView llRecent,
      @NonNull SevenDashboardTextView llRecording, @NonNull SevenDashboardTextView llRefreshdata,
      @NonNull SevenDashboardTextView llSearch, @NonNull SevenDashboardTextView llSeries,
      @NonNull SevenDashboardTextView llSettings, @NonNull LinearLayout llTickerinfo,
      @NonNull LinearLayout llTime, @NonNull SevenDashboardTextView llVpn,
      @NonNull ConstraintLayout llFirst, @NonNull LinearLayout llPlaylist,
      @NonNull ProgressBar progressBarPlayer, @NonNull RelativeLayout rlTickerinfo,
      @NonNull LiveHorizontalGridView rvApps, @NonNull TextureView textureView,
      @NonNull TextView tvAccountName, @NonNull TextView tvAccountName1,
      @NonNull TextView tvExpireDate, @NonNull TextView tvExpireDate1,
      @NonNull TextView txtTickertitle, @NonNull MarqueeView txttickertext,
      @NonNull View viewNotFound) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.flPlayer = flPlayer;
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
    this.llAccount = llAccount;
    this.llAddapps1 = llAddapps1;
    this.llAppList = llAppList;
    this.llCatchUp = llCatchUp;
    this.llEpg = llEpg;
    this.llFavourite = llFavourite;
    this.llLivetv = llLivetv;
    this.llMovies = llMovies;
    this.llMultiScreen = llMultiScreen;
    this.llRecent = llRecent;
    this.llRecording = llRecording;
    this.llRefreshdata = llRefreshdata;
    this.llSearch = llSearch;
    this.llSeries = llSeries;
    this.llSettings = llSettings;
    this.llTickerinfo = llTickerinfo;
    this.llTime = llTime;
    this.llVpn = llVpn;
    this.llFirst = llFirst;
    this.llPlaylist = llPlaylist;
    this.progressBarPlayer = progressBarPlayer;
    this.rlTickerinfo = rlTickerinfo;
    this.rvApps = rvApps;
    this.textureView = textureView;
    this.tvAccountName = tvAccountName;
    this.tvAccountName1 = tvAccountName1;
    this.tvExpireDate = tvExpireDate;
    this.tvExpireDate1 = tvExpireDate1;
    this.txtTickertitle = txtTickertitle;
    this.txttickertext = txttickertext;
    this.viewNotFound = viewNotFound;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to FrameLayout, so callers need no
   * cast to use the root as a frame.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the root gets no layout params from a container and is left
   * unattached; the caller adds it wherever it is needed.
   */
  @NonNull
  public static DashboardNineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardNineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching. A non-null parent still lets the inflater build layout
    // params for the root, while attaching by hand below keeps root the inflated FrameLayout
    // rather than the parent. The inflater would return the parent if it attached the view itself.
    View root = inflater.inflate(R.layout.fragment_dashboard_nine, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the required children under rootView and builds the binding, or throws when one is
   * absent. The cast of rootView to FrameLayout happens only in the final constructor call, so a
   * wrong root type surfaces as a ClassCastException after every lookup has succeeded.
   */
  @NonNull
  public static DashboardNineBinding bind(@NonNull View rootView) {
    // Looks up every required child in turn; the first one missing is reported by its resource name.
    int id;
    // The labeled block gives failures a single exit. Each break skips the return and lands on the
    // throw below, with id still holding the id of the lookup that failed. Example: if ll_epg is
    // absent, the sixteen lookups before it succeed, id is R.id.ll_epg at the break, and the
    // message ends with the id/ll_epg resource name.
    missingId: {
      id = R.id.app_logo;
      // findChildViewById searches rootView's descendants through its children, not rootView
      // itself, and returns null when nothing matches. Its result is cast to the local's declared
      // type, so a view of another class under that id throws a ClassCastException instead of
      // reaching the break.
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.fl_player;
      FrameLayout flPlayer = ViewBindings.findChildViewById(rootView, id);
      if (flPlayer == null) {
        break missingId;
      }

      id = R.id.iv_app_list;
      ImageView ivAppList = ViewBindings.findChildViewById(rootView, id);
      if (ivAppList == null) {
        break missingId;
      }

      id = R.id.iv_lock_app_list;
      ImageView ivLockAppList = ViewBindings.findChildViewById(rootView, id);
      if (ivLockAppList == null) {
        break missingId;
      }

      id = R.id.iv_logout;
      ImageView ivLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.iv_radio;
      ImageView ivRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivRadio == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_reminder_list;
      ImageView ivReminderList = ViewBindings.findChildViewById(rootView, id);
      if (ivReminderList == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_switch_account;
      ImageView ivSwitchAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchAccount == null) {
        break missingId;
      }

      id = R.id.iv_wifi;
      ImageView ivWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivWifi == null) {
        break missingId;
      }

      id = R.id.ll_account;
      LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_addapps1;
      SevenDashboardTextView llAddapps1 = ViewBindings.findChildViewById(rootView, id);
      if (llAddapps1 == null) {
        break missingId;
      }

      id = R.id.ll_app_list;
      SevenDashboardTextView llAppList = ViewBindings.findChildViewById(rootView, id);
      if (llAppList == null) {
        break missingId;
      }

      id = R.id.ll_catch_up;
      SevenDashboardTextView llCatchUp = ViewBindings.findChildViewById(rootView, id);
      if (llCatchUp == null) {
        break missingId;
      }

      id = R.id.ll_epg;
      SevenDashboardTextView llEpg = ViewBindings.findChildViewById(rootView, id);
      if (llEpg == null) {
        break missingId;
      }

      id = R.id.ll_favourite;
      SevenDashboardTextView llFavourite = ViewBindings.findChildViewById(rootView, id);
      if (llFavourite == null) {
        break missingId;
      }

      id = R.id.ll_livetv;
      SevenDashboardTextView llLivetv = ViewBindings.findChildViewById(rootView, id);
      if (llLivetv == null) {
        break missingId;
      }

      id = R.id.ll_movies;
      SevenDashboardTextView llMovies = ViewBindings.findChildViewById(rootView, id);
      if (llMovies == null) {
        break missingId;
      }

      id = R.id.ll_multi_screen;
      SevenDashboardTextView llMultiScreen = ViewBindings.findChildViewById(rootView, id);
      if (llMultiScreen == null) {
        break missingId;
      }

      id = R.id.ll_recent;
      SevenDashboardTextView llRecent = ViewBindings.findChildViewById(rootView, id);
      if (llRecent == null) {
        break missingId;
      }

      id = R.id.ll_recording;
      SevenDashboardTextView llRecording = ViewBindings.findChildViewById(rootView, id);
      if (llRecording == null) {
        break missingId;
      }

      id = R.id.ll_refreshdata;
      SevenDashboardTextView llRefreshdata = ViewBindings.findChildViewById(rootView, id);
      if (llRefreshdata == null) {
        break missingId;
      }

      id = R.id.ll_search;
      SevenDashboardTextView llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_series;
      SevenDashboardTextView llSeries = ViewBindings.findChildViewById(rootView, id);
      if (llSeries == null) {
        break missingId;
      }

      id = R.id.ll_settings;
      SevenDashboardTextView llSettings = ViewBindings.findChildViewById(rootView, id);
      if (llSettings == null) {
        break missingId;
      }

      id = R.id.ll_tickerinfo;
      LinearLayout llTickerinfo = ViewBindings.findChildViewById(rootView, id);
      if (llTickerinfo == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_vpn;
      SevenDashboardTextView llVpn = ViewBindings.findChildViewById(rootView, id);
      if (llVpn == null) {
        break missingId;
      }

      id = R.id.llfirst;
      ConstraintLayout llFirst = ViewBindings.findChildViewById(rootView, id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.llplaylist;
      LinearLayout llPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (llPlaylist == null) {
        break missingId;
      }

      id = R.id.progressBar_player;
      ProgressBar progressBarPlayer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPlayer == null) {
        break missingId;
      }

      id = R.id.rl_tickerinfo;
      RelativeLayout rlTickerinfo = ViewBindings.findChildViewById(rootView, id);
      if (rlTickerinfo == null) {
        break missingId;
      }

      id = R.id.rv_apps;
      LiveHorizontalGridView rvApps = ViewBindings.findChildViewById(rootView, id);
      if (rvApps == null) {
        break missingId;
      }

      // This lookup works only if the layout's texture view carries the same id value as this
      // constant.
      id = com.vastads.vastads.R.id.texture_view;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_account_name1;
      TextView tvAccountName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName1 == null) {
        break missingId;
      }

      id = R.id.tv_expire_date;
      TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_expire_date1;
      TextView tvExpireDate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate1 == null) {
        break missingId;
      }

      id = R.id.txt_tickertitle;
      TextView txtTickertitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTickertitle == null) {
        break missingId;
      }

      id = R.id.txttickertext;
      MarqueeView txttickertext = ViewBindings.findChildViewById(rootView, id);
      if (txttickertext == null) {
        break missingId;
      }

      id = R.id.viewnotfound;
      View viewNotFound = ViewBindings.findChildViewById(rootView, id);
      if (viewNotFound == null) {
        break missingId;
      }

      // Reached only after all forty-three lookups returned non-null. The arguments must follow
      // the constructor's parameter order exactly, because swapping same-typed neighbours, such as
      // two ImageViews or two SevenDashboardTextViews, still compiles and silently binds the wrong
      // fields.
      return new DashboardNineBinding((FrameLayout) rootView, appLogo, flPlayer, ivAppList,
          ivLockAppList, ivLogout, ivRadio, ivRefresh, ivReminderList, ivSearch, ivSetting,
          ivSwitchAccount, ivWifi, llAccount, llAddapps1, llAppList, llCatchUp, llEpg, llFavourite,
          llLivetv, llMovies, llMultiScreen, llRecent, llRecording, llRefreshdata, llSearch,
          llSeries, llSettings, llTickerinfo, llTime, llVpn, llFirst, llPlaylist, progressBarPlayer,
          rlTickerinfo, rvApps, textureView, tvAccountName, tvAccountName1, tvExpireDate,
          tvExpireDate1, txtTickertitle, txttickertext, viewNotFound);
    }
    // getResourceName gives the package:type/entry form of the failing id, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind's @NonNull result true for every normal
    // return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
