/*
 * Static dialog helpers built on AlertDialog. Recording runs from confirmRecording to
 * startRecording, which hands the stream to an external recording app; only if that app exists
 * does it save the recording to the database and then to preferences. A locked movie or series
 * goes through openWithParentalCheck, which runs the open action at once or only after
 * showParentalControlDialog accepts the stored PIN.
 */
package helpers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Toast;

import com.phoenix.purplev13.R;
import com.purpleplayer.iptv.android.MyApplication;
import com.purpleplayer.iptv.android.activities.DashBoardActivity;
import com.purpleplayer.iptv.android.database.AppDatabase;
import com.purpleplayer.iptv.android.models.BaseModel;
import com.purpleplayer.iptv.android.models.ConnectionInfoModel;
import com.purpleplayer.iptv.android.models.LiveChannelModel;
import com.purpleplayer.iptv.android.models.SeriesModel;
import com.purpleplayer.iptv.android.models.VodModel;
import com.purpleplayer.iptv.android.utils.UtilMethods;

import player.CastManager;
import tasks.BackgroundTask;

/** The app's confirm dialogs. */
public class ConfirmDialogs {

    /**
     * Asks to record the channel. On OK the recording plugin is sent the stream URL, the name and
     * the recording path; once it has started, the recording is stored so that the channel shows
     * as recording.
     */
    public static void confirmRecording(final Context context, final LiveChannelModel channel, final String name,
                                        final String url, final ConnectionInfoModel connectionInfoModel) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.dialog_start_recording)
                .setMessage(context.getString(R.string.recording_confirm, name))
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only OK starts anything; Cancel has a null listener, so it just closes
                        // the dialog.
                        startRecording(context, channel, name, url);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private static void startRecording(final Context context, final LiveChannelModel channel, final String name, final String url) {
        // The path is read at tap time, so a path changed in settings after the dialog opened is
        // still the one used.
        final String path = MyApplication.getInstance().getPrefManager().getRecordingPath();
        Intent intent = new Intent(Intent.ACTION_SEND);
        // Setting the package limits the ACTION_SEND intent to the recording plugin, so no chooser
        // appears and no other share target can receive it.
        intent.setPackage(CastManager.RECORDING_PLUGIN_PACKAGE);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, url);
        intent.putExtra("url", url);
        intent.putExtra("name", name);
        intent.putExtra("path", path);
        intent.putExtra("pkgname", context.getPackageName());
        intent.putExtra("ispathotgselected", DashBoardActivity.isOtgPathSelected());
        // resolveActivity returns null when no installed activity accepts this intent. Starting it
        // anyway would throw ActivityNotFoundException, so the user gets a toast instead and
        // nothing is saved.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            Toast.makeText(context, R.string.recording_plugin_missing, Toast.LENGTH_LONG).show();
            return;
        }
        context.startActivity(intent);
        // The database row is written in doInBackground. The name is added to preferences only in
        // onPostExecute, after that write, so the channel shows as recording once both steps are
        // done.
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                AppDatabase.getInstance(context).addRecording(channel.getConnection_id(), name);
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                MyApplication.getInstance().getPrefManager().addRecordingName(name);
                Toast.makeText(context, R.string.recording_started, Toast.LENGTH_SHORT).show();
            }
        }.execute();
    }

    /** Opens a tapped movie or series: at once, or after the parental PIN when it is locked and a PIN is set. */
    public static void openWithParentalCheck(Context context, BaseModel item, final Runnable open) {
        // Only VodModel and SeriesModel can be locked. Any other BaseModel, or null, counts as
        // unlocked, since instanceof is false for null.
        boolean locked = item instanceof VodModel ? ((VodModel) item).isParental_control()
                : item instanceof SeriesModel && ((SeriesModel) item).isParental_control();
        // A locked item still opens at once when no PIN is set; the prompt appears only for a
        // locked item when a PIN exists.
        if (!locked || !UtilMethods.isPinSet(MyApplication.getInstance().getPrefManager().getParentalPin())) {
            open.run();
            return;
        }
        showParentalControlDialog(context, new DialogCallbacks.ParentalControlListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                open.run();
            }

            @Override
            public void onCancel(Dialog dialog) {
            }
        });
    }

    /** Asks for the parental PIN; a right PIN confirms, Cancel cancels. */
    public static void showParentalControlDialog(final Context context, final DialogCallbacks.ParentalControlListener listener) {
        final EditText pinInput = new EditText(context);
        pinInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        pinInput.setHint(R.string.parental_pin_hint);
        // The buttons get null listeners here and real ones in onShow, because AlertDialog's own
        // button handling always dismisses the dialog, which would close it even on a wrong PIN.
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.parental_pin_title)
                .setView(pinInput)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, null)
                .create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                // getButton only returns the buttons once the dialog is shown, which is why the
                // listeners are attached in onShow.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                    String pin = MyApplication.getInstance().getPrefManager().getParentalPin();
                    // The entry must match the stored PIN exactly, and the PIN is read again on
                    // each press; a wrong entry leaves the dialog open for another try.
                    if (pinInput.getText().toString().equals(pin)) {
                        // Dismissed before onConfirm, so the open action runs after the dialog is
                        // already gone.
                        dialog.dismiss();
                        listener.onConfirm(dialog);
                    } else {
                        Toast.makeText(context, R.string.parental_pin_wrong, Toast.LENGTH_SHORT).show();
                    }
                });
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> {
                    dialog.dismiss();
                    listener.onCancel(dialog);
                });
            }
        });
        dialog.show();
    }

    /** Asks to confirm; the listener hears only a confirm. */
    public static void showConfirmDialog(Context context, String title, final DialogCallbacks.ConfirmListener listener) {
        // The DialogInterface passed to OK's click handler is cast to Dialog, which holds for the
        // AlertDialog built here.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(R.string.confirm_message)
                .setPositiveButton(R.string.ok, (dialog, which) -> listener.onConfirm((Dialog) dialog))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
