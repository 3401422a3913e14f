/*
 * Subclasses leanback's HorizontalGridView without changes. It offers the three usual View
 * constructors, so it can be built in code or inflated from XML, with or without a style.
 */
package com.purpleplayer.iptv.android.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.leanback.widget.HorizontalGridView;

/** The horizontal grid of the live dashboard. */
public class LiveHorizontalGridView extends HorizontalGridView {
  public LiveHorizontalGridView(Context context) {
    super(context);
  }

  public LiveHorizontalGridView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public LiveHorizontalGridView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
}
