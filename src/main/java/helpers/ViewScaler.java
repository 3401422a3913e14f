package helpers;

import android.view.View;

/** Zooms a card when it gains focus and back when it loses it. */
public class ViewScaler {

    public static void setScaleX(View view, float scale) {
        view.setScaleX(scale);
    }

    public static void setScaleY(View view, float scale) {
        view.setScaleY(scale);
    }
}
