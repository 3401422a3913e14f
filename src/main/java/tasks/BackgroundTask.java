/*
 * Every subclass shares one worker thread, so a slow doInBackground holds up every later task of
 * any kind. Fields set in doInBackground can be read in onPostExecute, which runs only after it.
 */
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs doInBackground on a background thread, then onPostExecute with its result on the main
 * thread. onPreExecute runs on the main thread before the background work starts. Tasks run one
 * after the other on EXECUTOR.
 */
public abstract class BackgroundTask<Params, Result> {

    /**
     * Public so callers can queue a no-op on it and wait, which tells them the earlier tasks are
     * done.
     */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public abstract Result doInBackground(Params... params);

    public void onPreExecute() {
    }

    public void onPostExecute(Result result) {
    }

    @SafeVarargs
    public final void execute(final Params... params) {
        // Off the main thread, the start is posted so that onPreExecute still runs on the main
        // thread, after the message currently running.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            start(params);
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    start(params);
                }
            });
        }
    }

    private void start(final Params[] params) {
        onPreExecute();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // An exception thrown here ends the runnable before the post, so onPostExecute is
                // never called; subclasses catch their own errors.
                final Result result = doInBackground(params);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        onPostExecute(result);
                    }
                });
            }
        });
    }
}
