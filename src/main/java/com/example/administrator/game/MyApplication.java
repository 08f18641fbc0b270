package com.example.administrator.game;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.example.administrator.game.config.ApiUrls;
import com.example.administrator.game.utile.PrefsUtil;

public class MyApplication extends Application {
    /** The store channel, from the manifest's "CHANNEL" meta-data. */
    public static String channel = "";
    /** The signed-in user's id, kept in prefs "user"/"userId". */
    public static String userId = "";
    /** The web home page from the home config. */
    public static String pageUrl = "";
    /** Sound on or off, kept in prefs "user"/"yykz". */
    public static boolean soundEnabled = true;

    private static MyApplication instance;
    static MediaPlayer bgPlayer;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            channel = info.metaData == null ? "" : info.metaData.getString("CHANNEL", "");
        } catch (PackageManager.NameNotFoundException e) {
            channel = "";
        }
        userId = PrefsUtil.getString("user", "userId", "");
        soundEnabled = PrefsUtil.getBoolean("user", "yykz", true);
    }

    public static Context getContext() {
        return instance;
    }

    /** Applies the home config: the background sound plays when sound is on. */
    public static void applyConfig(int type) {
        if (soundEnabled) {
            startSound(type);
        }
    }

    /** Plays the background sound at ApiUrls.bgVoice in a loop; nothing when it plays already or has no address. */
    public static void startSound(int type) {
        if (!soundEnabled || bgPlayer != null || TextUtils.isEmpty(ApiUrls.bgVoice)) {
            return;
        }
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(ApiUrls.bgVoice);
            player.setLooping(true);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            player.prepareAsync();
            bgPlayer = player;
        } catch (Exception e) {
            player.release();
        }
    }

    public static void stopSound(int type) {
        if (bgPlayer != null) {
            bgPlayer.release();
            bgPlayer = null;
        }
    }

    /** Signs the user out: the stored user id is dropped. */
    public static void clearUser() {
        userId = "";
        PrefsUtil.putString("user", "userId", "");
    }
}
