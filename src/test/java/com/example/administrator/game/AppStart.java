package com.example.administrator.game;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;

import com.example.administrator.game.activity.WelcomeActivity;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.PrefsUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start as its users see it, under Robolectric (the Android host here): the API server
 * stand-in runs, the data file's user is signed in, WelcomeActivity is launched, the consent dialog
 * is agreed to with the remote's OK key, and the screen the splash routes to is printed.
 * Run: mvn test -Dtest=AppStart (see README).
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("API server stand-in: http://127.0.0.1:" + server.port() + "/");
        PrefsUtil.putString("user", "userId", "1001");
        MyApplication.userId = "";
        RuntimeEnvironment.getApplication().onCreate(); // the app reads the stored user as at a new start
        System.out.println("Signed-in user: " + MyApplication.userId + ", channel: " + MyApplication.channel);

        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitUntil(() -> dialog.findViewById(R.id.dialog_ys_ty).isFocused());
        System.out.println("Consent dialog shown, focus on agree");
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));

        String next = nextStarted(welcome).getComponent().getShortClassName();
        System.out.println("Splash routed to: " + next.substring(next.lastIndexOf('.') + 1));
    }
}
