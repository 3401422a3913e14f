/*
 * Inflates its tile layout as children of itself in the constructor. The one-argument form passes
 * null attrs, so tiles built in code and tiles inflated from XML get the same children.
 */
package com.purpleplayer.iptv.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import app.dashboard.SevenDashboardTextBinding;

/** A dashboard tile: holds the layout_seven_dashboard_text_view tile (image and text). */
public class SevenDashboardTextView extends LinearLayout {
  public SevenDashboardTextView(Context context) {
    this(context, null);
  }

  public SevenDashboardTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    SevenDashboardTextBinding.inflate(LayoutInflater.from(context), this, true);
  }
}
