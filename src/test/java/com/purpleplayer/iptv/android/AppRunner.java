/*
 * Runs as one JUnit test in five steps: seeding the database, building the intent, starting the
 * activity, draining background work, then walking the view tree. The connection and the extras go
 * on the same intent before the activity is built. The tree is read only after the drain loop, so
 * text set by finished tasks is printed.
 */
package com.purpleplayer.iptv.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.purpleplayer.iptv.android.database.AppDatabase;
import com.purpleplayer.iptv.android.models.ConnectionInfoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;

import tasks.BackgroundTask;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, under Robolectric: fills the app database from the SQL file given as -Dapp.sql,
 * starts the activity given as -Dapp.activity (default: the manifest's launcher) with the stored
 * connection as connectionInfoModel and the string extras given as -Dapp.extras=name=value,...,
 * and prints what the screen shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // An empty app.sql skips seeding and leaves the database as the app creates it.
        String sql = System.getProperty("app.sql", "");
        if (!sql.isEmpty()) {
            SQLiteDatabase db = AppDatabase.getInstance(context).getWritableDatabase();
            for (String statement : new String(Files.readAllBytes(Paths.get(sql)))
                    .replaceAll("(?m)^--.*$", "").split(";\\s*\n")) {
                if (!statement.trim().isEmpty()) db.execSQL(statement);
            }
        }
        String name = System.getProperty("app.activity", "");
        Intent intent = name.isEmpty()
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent().setClassName(context, name.contains(".") ? name
                        : "com.purpleplayer.iptv.android.activities." + name);
        ConnectionInfoModel connection = AppDatabase.getInstance(context).getFirstConnection();
        // With no stored connection, the extra is left out.
        if (connection != null) intent.putExtra("connectionInfoModel", connection);
        for (String extra : System.getProperty("app.extras", "").split(",")) {
            // Only the first = splits, so a=b=c gives extra a with the value b=c; items without =
            // are ignored, which also covers the empty default.
            if (extra.contains("=")) intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
        }
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        // Each of the five rounds waits for all tasks already on the single worker, then runs the
        // main-looper messages they posted, which may queue more tasks; work chained deeper than
        // five hops may still be pending when printing starts.
        for (int i = 0; i < 5; i++) {
            BackgroundTask.EXECUTOR.submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden or gone view is skipped together with its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Any TextView with text is printed, buttons included, depth first in tree order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }
}
