/*
 * Two thin wrappers over View.setScaleX and setScaleY that set one axis each, so callers set both
 * for an even zoom.
 */
package helpers;

import android.view.View;

/** Sets the zoom of a card; the adapters zoom a card in on focus and back out when it loses it. */
public class ViewScaler {

    public static void setScaleX(View view, float scale) {
        view.setScaleX(scale);
    }

    public static void setScaleY(View view, float scale) {
        view.setScaleY(scale);
    }
}
