package com.example.administrator.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import apiserver.ApiServer;

import com.baidu.mobstat.w;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Runs each test against the API server stand-in, started once, its data fresh for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final ApiServer server;

    static {
        try {
            server = ApiServer.start(0, new File("stubs/apiserver/data.json"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("api.base", "http://127.0.0.1:" + server.port() + "/");
    }

    @Before
    public void signIn() throws IOException {
        server.reload();
        MyApplication.userId = "1001";
        MyApplication.pageUrl = "";
        MyApplication.bgPlayer = null;
        w.consent = false;
        w.started = false;
        w.pages.clear();
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** ButterKnife takes clicks again only after a looper turn, which must not be lost with the test. */
    @After
    public void finishLooperTurn() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, 100 ms of app time a step, until the condition holds (10 s at most). */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition not reached");
    }

    protected static boolean soundPlaying() {
        return MyApplication.bgPlayer != null && MyApplication.bgPlayer.isPlaying();
    }

    /** Whether the view shows a picture (setImageBitmap(null) leaves an empty BitmapDrawable). */
    protected static boolean shows(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) view.getDrawable()).getBitmap() != null;
    }

    protected static Intent nextStarted(Activity activity) throws Exception {
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The activity that the intent starts, created and shown. */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
