/*
 * Builds a small report dialog in code, with a title, a clickable issue line and a send button,
 * and posts the chosen issue as a multipart form through HttpTask. The issue line's text is the
 * selected value: the send button reads its current text, and the placeholder still being there
 * means nothing was picked. The dialog stays open until the server answers with success, so a
 * failed send can be tried again.
 */
package reporting;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.phoenix.purplev13.R;
import com.purpleplayer.iptv.android.MyApplication;
import com.purpleplayer.iptv.android.models.ConnectionInfoModel;
import com.purpleplayer.iptv.android.models.LiveChannelModel;
import com.purpleplayer.iptv.android.models.RemoteConfigModel;

import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;

import app.channel.classic.ClassicChannelAdapter;
import callbacks.ApiCallback;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import tasks.HttpTask;

/**
 * Lets the user report a channel: the issue is picked from the channel_issues list through
 * ClassicChannelAdapter.showIssuePopup, and the report is posted to the remote config's
 * channel_report_url.
 */
public class ChannelReporter {

    public void reportChannel(final LiveChannelModel channel, final ConnectionInfoModel connectionInfoModel, final Context context) {
        final RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
        // Shows an error toast before any UI is built when the connection, the remote config or
        // its report URL is missing, because the request needs all three.
        if (connectionInfoModel == null || remoteConfig == null || remoteConfig.getChannel_report_url() == null) {
            Toast.makeText(context, R.string.str_error_unknown, Toast.LENGTH_LONG).show();
            return;
        }
        // The dialog is created before the listeners so the send handler can pass it on to be
        // dismissed on success.
        final Dialog dialog = new Dialog(context, R.style.ThemeDialog);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        // report_title takes the channel name as its format argument.
        title.setText(context.getString(R.string.report_title, channel.getName()));
        final TextView issueView = new TextView(context);
        issueView.setText(R.string.select_issue);
        // Focusable, so the line can take focus and be clicked without touch.
        issueView.setFocusable(true);
        issueView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is anchored on the issue line and offered the channel_issues string
                // array.
                ClassicChannelAdapter.showIssuePopup(issueView,
                        Arrays.asList(context.getResources().getStringArray(R.array.channel_issues)), context);
            }
        });
        Button send = new Button(context);
        send.setText(R.string.report_send);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String issue = issueView.getText().toString();
                // Matching the placeholder text is how an issue that was never picked is detected.
                if (issue.equals(context.getString(R.string.select_issue))) {
                    Toast.makeText(context, R.string.report_select_issue, Toast.LENGTH_SHORT).show();
                    return;
                }
                send(context, remoteConfig, channel, connectionInfoModel, issue, dialog);
            }
        });
        layout.addView(title);
        layout.addView(issueView);
        layout.addView(send);
        dialog.setContentView(layout);
        dialog.show();
    }

    private void send(final Context context, final RemoteConfigModel remoteConfig, final LiveChannelModel channel,
                      final ConnectionInfoModel connectionInfoModel, final String issue, final Dialog dialog) {
        // 22222 is used only as the request code in HttpTask's failure log; with no query
        // parameters, the configured URL is used as it is.
        new HttpTask(context, 22222, remoteConfig.getChannel_report_url(), null, new ApiCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public HashMap<String, String> getHeaders() {
                // No extra headers; HttpTask skips a null map.
                return null;
            }

            @Override
            public RequestBody getRequestBody() {
                // A non-null body makes HttpTask send a POST; String.valueOf turns any null field
                // into the text null instead of passing null on.
                return new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("fbname", String.valueOf(remoteConfig.getAbout_name()))
                        .addFormDataPart("friendlyname", String.valueOf(connectionInfoModel.getFriendly_name()))
                        .addFormDataPart("url", String.valueOf(connectionInfoModel.getDomain_url()))
                        .addFormDataPart("user", String.valueOf(connectionInfoModel.getUsername()))
                        .addFormDataPart("type", "report")
                        .addFormDataPart("stream_type", String.valueOf(channel.getStream_type()))
                        .addFormDataPart("stream_id", String.valueOf(channel.getStream_id()))
                        .addFormDataPart("stream_name", String.valueOf(channel.getName()))
                        .addFormDataPart("issue", issue)
                        .build();
            }

            // The raw stream and the text of the reply are ignored; only success or failure
            // matters.
            @Override
            public void onStream(InputStream inputStream) {
            }

            @Override
            public void onResponse(String response) {
            }

            // Runs on the main thread after a successful status, so the dialog is closed and the
            // toast shown directly.
            @Override
            public void onSuccess() {
                dialog.dismiss();
                Toast.makeText(context, R.string.report_sent, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String message, int responseCode) {
                // A failure leaves the dialog open and shows the generic error, whatever the
                // status or message.
                Toast.makeText(context, R.string.str_error_unknown, Toast.LENGTH_LONG).show();
            }
        }).execute();
    }
}
