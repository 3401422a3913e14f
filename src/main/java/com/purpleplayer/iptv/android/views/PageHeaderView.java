/*
 * A plain TextView subclass with the code and XML constructors; it adds no behaviour of its own.
 */
package com.purpleplayer.iptv.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The header of a page: shows the page title. */
public class PageHeaderView extends TextView {
  public PageHeaderView(Context context) {
    super(context);
  }

  public PageHeaderView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
