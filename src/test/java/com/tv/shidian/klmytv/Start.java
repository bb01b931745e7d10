/*
 * Starts the local API server on the port of api_url, builds MainActivity through Robolectric with
 * the EXTRA_LIVE flag, and drives the main looper in small steps until the page's lists are
 * filled. The other tests call open, liveList and idleUntil, and use page to recreate the activity
 * built last.
 */
package com.tv.shidian.klmytv;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import apiserver.ApiServer;
import com.shidian.SDK.pulltorefresh.PullToRefreshListView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start here: opens the app against the API stand-in (-Dlive=true: the live page), prints the visible
 * views and writes target/screen.png. The tests open their pages through it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /**
     * Set after the first start, so later opens reuse the running server.
     */
    private static boolean serving;
    /**
     * The controller of the last opened activity; tests call recreate on it.
     */
    static ActivityController<MainActivity> page;

    @Test
    public void start() throws Exception {
        // Boolean.getBoolean reads the system property live, so -Dlive=true opens the live page.
        View screen = open(Boolean.getBoolean("live")).getWindow().getDecorView();
        // The condition is always false, so all 50 rounds run: about 1 s of sleep and 5 s of
        // looper time.
        idleUntil(() -> false); // the images come in
        print(screen, "");
        // The bitmap takes the decor view's laid-out size; the target folder must already exist,
        // or FileOutputStream throws.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/screen.png"));
    }

    /** Opens a page and waits until its lists are filled. */
    static MainActivity open(boolean live) throws Exception {
        if (!serving) {
            // The server listens on the port that api_url names, so the app's requests reach it.
            String apiUrl = RuntimeEnvironment.getApplication().getString(R.string.api_url);
            ApiServer.start(Uri.parse(apiUrl).getPort(), new File("stubs/data"));
            serving = true;
        }
        page = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra(MainActivity.EXTRA_LIVE, live)).setup();
        MainActivity activity = page.get();
        // The live list counts a header row, so a count above 1 means at least one channel; the
        // video page must also show at least one on-demand program.
        idleUntil(() -> liveList(activity).getCount() > 1
                && (live || ((ListView) activity.findViewById(R.id.video_upload_list)).getCount() > 0));
        return activity;
    }

    static ListView liveList(MainActivity activity) {
        return ((PullToRefreshListView) activity.findViewById(R.id.video_listview)).getRefreshableView();
    }

    /**
     * Each round sleeps 20 ms of real time so the HTTP threads can answer, then runs 100 ms of
     * main-looper time. It returns whether the condition finally holds, so callers can assert on
     * the result.
     */
    static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return done.getAsBoolean();
    }

    private static void print(View view, String indent) {
        // A hidden view and its whole subtree are skipped; each level indents two more spaces, and
        // a TextView adds its text in quotes.
        if (view.isShown()) {
            System.out.println(indent + view.getClass().getSimpleName()
                    + (view instanceof TextView text ? " \"" + text.getText() + "\"" : ""));
            for (int i = 0; view instanceof ViewGroup group && i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
