/*
 * Declares the callbacks an HttpTask uses to build a request from headers and a body, and to hand
 * back its outcome as the raw stream, the body text, success, or an error message with a response
 * code.
 */
package callbacks;

import java.io.InputStream;
import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * What an HttpTask asks of its caller: the request (headers and body) and what to do with the
 * answer. onStart, onStream, onResponse, onSuccess and onError run on the main thread;
 * getHeaders and getRequestBody run on the task's background thread.
 */
public interface ApiCallback {

    void onStart();

    HashMap<String, String> getHeaders();

    RequestBody getRequestBody();

    void onStream(InputStream inputStream);

    void onResponse(String response);

    void onSuccess();

    void onError(String message, int responseCode);
}
