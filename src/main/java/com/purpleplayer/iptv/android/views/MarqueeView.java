/*
 * The constructor selects the view because a TextView's marquee only scrolls while it is selected
 * or focused, and the repeat limit of -1 makes it loop without end.
 */
package com.purpleplayer.iptv.android.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/** A single-line text that scrolls as a marquee; it is selected so the marquee runs. */
public class MarqueeView extends TextView {
  public MarqueeView(Context context) {
    // Passes null attrs so that both constructors share the same setup.
    this(context, null);
  }

  public MarqueeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setSingleLine(true);
    setEllipsize(TextUtils.TruncateAt.MARQUEE);
    setMarqueeRepeatLimit(-1);
    setSelected(true);
  }
}
