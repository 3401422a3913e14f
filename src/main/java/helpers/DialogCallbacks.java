/*
 * Two listener interfaces that hand the dialog itself back, so the handler can close it.
 */
package helpers;

import android.app.Dialog;

/** Listeners of the dialogs in ConfirmDialogs. */
public class DialogCallbacks {

    public interface ParentalControlListener {
        void onCancel(Dialog dialog);

        void onConfirm(Dialog dialog);
    }

    public interface ConfirmListener {
        void onConfirm(Dialog dialog);
    }
}
