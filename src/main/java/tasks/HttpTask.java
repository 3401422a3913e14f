/*
 * The result crosses from the worker to the main thread only through responseCode, body and error:
 * doInBackground fills them, and onPostExecute reads them to choose between onError and the three
 * success callbacks. A non-null error is the only failure signal, whether it comes from a bad URL,
 * an exception or a non-2xx status. All tasks share one OkHttpClient.
 */
package tasks;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import callbacks.ApiCallback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the callback's request body to the URL (POST; GET when there is no body), with the
 * callback's headers and the optional query parameters. The callback hears onStart before the
 * request, then either onStream, onResponse and onSuccess, or onError, all on the main thread.
 */
public class HttpTask extends BackgroundTask<Void, Void> {

    private static final String TAG = "HttpTask";
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    private final int requestCode;
    private final String url;
    private final HashMap<String, String> queryParams;
    private final ApiCallback callback;
    /**
     * Stays -1 when no response arrived, so invalid URLs and network failures reach onError with
     * -1.
     */
    private int responseCode = -1;
    private byte[] body;
    private String error;

    public HttpTask(Context context, int requestCode, String url, HashMap<String, String> queryParams, ApiCallback callback) {
        this.requestCode = requestCode;
        this.url = url;
        this.queryParams = queryParams;
        this.callback = callback;
    }

    @Override
    public void onPreExecute() {
        callback.onStart();
    }

    @Override
    public Void doInBackground(Void... voids) {
        try {
            // HttpUrl.parse gives null for text it cannot read as an http or https URL, so a null
            // or malformed url ends as an error with no request sent.
            HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
            if (httpUrl == null) {
                error = "Invalid url: " + url;
                return null;
            }
            // Each name and value is encoded and appended after any query the URL already has;
            // HashMap iteration decides their order.
            if (queryParams != null) {
                HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
                for (Map.Entry<String, String> param : queryParams.entrySet()) {
                    urlBuilder.addQueryParameter(param.getKey(), param.getValue());
                }
                httpUrl = urlBuilder.build();
            }
            Request.Builder builder = new Request.Builder().url(httpUrl);
            HashMap<String, String> headers = callback.getHeaders();
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    builder.header(header.getKey(), header.getValue());
                }
            }
            RequestBody requestBody = callback.getRequestBody();
            // Without a body the builder keeps its default of GET.
            if (requestBody != null) builder.post(requestBody);
            try (Response response = CLIENT.newCall(builder.build()).execute()) {
                responseCode = response.code();
                // The whole body is read into memory before try-with-resources closes the
                // response, even for failed statuses.
                body = response.body() != null ? response.body().bytes() : new byte[0];
                if (!response.isSuccessful()) error = response.message();
            }
        } catch (Exception e) {
            Log.e(TAG, "request " + requestCode + " failed: " + e);
            // Timeouts and IO failures land here; String.valueOf keeps error non-null even when
            // the message is null, so the failure path is still taken.
            error = String.valueOf(e.getMessage());
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        if (error != null) {
            callback.onError(error, responseCode);
            return;
        }
        // onStream gets its own stream over the bytes, so onResponse can still decode the same
        // body as UTF-8 afterwards.
        callback.onStream(new ByteArrayInputStream(body));
        callback.onResponse(new String(body, StandardCharsets.UTF_8));
        callback.onSuccess();
    }
}
