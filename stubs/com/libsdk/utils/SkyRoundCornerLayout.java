// Small working replacement of com.libsdk.utils.SkyRoundCornerLayout (an in-house library not
// served here): a FrameLayout that clips its children to a rounded rectangle.
package com.libsdk.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SkyRoundCornerLayout extends FrameLayout {
  private final Path clip = new Path();
  private final float radius = 8 * getResources().getDisplayMetrics().density;

  public SkyRoundCornerLayout(Context context) {
    this(context, null);
  }

  public SkyRoundCornerLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    clip.reset();
    clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
    int save = canvas.save();
    canvas.clipPath(clip);
    super.dispatchDraw(canvas);
    canvas.restoreToCount(save);
  }
}
