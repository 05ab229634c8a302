/*
 * Application subclass that sets up the libraries at start, keeps the screen size and the sound
 * and music flags in static fields, and plays looping background audio. onCreate assigns the
 * static context first, and the static helpers here (getAlbumDir, playStart, and AdConfig.isHuawei
 * through getContext) rely on that value, so they work only after onCreate has run. readSetting
 * loads the two flags from setting.xml, and setSetting writes them back. playStart and playStop
 * share one AsyncPlayer and use isPlay to track whether a loop is running.
 */
package com.ralvelio.paradise;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AsyncPlayer;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Environment;

import androidx.multidex.MultiDex;

import com.ralvelio.paradise.ad.AdConfig;
import com.ralvelio.paradise.util.FileUtils;
import com.ralvelio.paradise.util.RxHttpManager;
import com.ralvelio.paradise.util.SQLdm;
import com.ralvelio.paradise.util.Utils;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;

import org.litepal.LitePal;

public class App extends Application {
    private static final String TAG = "APP";
    private static App instance;
    private static App context;
    private static final String SETTING_NAME = "setting.xml";
    /**
     * These are the values playStart accepts; any value other than backgroud plays the game track.
     */
    public static final int backgroud = 0;
    public static final int game = 1;

    private static AsyncPlayer player;
    /**
     * True from playStart until playStop, so playStart can stop a running loop before it starts
     * another.
     */
    public static boolean isPlay = false;

    public static App getContext() {
        return context;
    }

    //是否开启音效
    public static boolean isSound;

    //是否开启音乐
    public static boolean isMusic;
    public static float height, realHeight, realWidth, width;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the other setup calls so that static getters already return this
        // instance while those calls run.
        context = this;
        XXPermissions.setScopedStorage(true);
        LitePal.initialize(this);
        QMUISwipeBackActivityManager.init(this);
        RxHttpManager.init(this);
        UMConfigure.preInit(this, AdConfig.UmengId, getString(R.string.channel));
        SQLdm sql = new SQLdm();
        sql.openDatabase(context);
        instance = this;

        // Both screen measurements are read once here and kept in static fields for the rest of
        // the process.
        realHeight = Utils.getScreenRealHeight(this);
        realWidth = Utils.getScreenRealWidth(this);

        width = Utils.getScreenWidth(this);
        height = Utils.getScreenHeight(this);
        readSetting();
        // The player is created last, so playStart must not run before onCreate has finished.
        player = new AsyncPlayer("App");
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so installing MultiDex here makes secondary dex
        // classes loadable during the setup in onCreate.
        MultiDex.install(this);

    }


    public static String getAlbumDir() {
        // The result always ends in a slash, for example <filesDir>/album/, and the directories
        // are created on the first call.
        String inPath = context.getFilesDir() + "/album/";
        File file = new File(inPath);

        if (!file.exists()) {
            file.mkdirs();
        }
        return inPath;
    }

    public String getImgPath() {
        // Returns the public Pictures path plus the app name whatever FileUtils.createFolder
        // reports; that result is only printed.
        File dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        String path = dirPath.getAbsolutePath() + "/" + getText(R.string.app_name);
        String result = FileUtils.createFolder(path);
        System.out.println(result);
        return path;
    }

    /*
     * 音频存储路径
     */
    public String getAudioPath() {
        // Appends a slash to the app-specific external directory named ringtones, so callers can
        // add a file name directly.
        return getExternalFilesDir("ringtones").getPath() + "/";
    }

    public void readSetting() {
        SharedPreferences p = getSharedPreferences(SETTING_NAME, Context.MODE_PRIVATE);
        // Both default to true when the file or key is missing, so a fresh install starts with
        // sound and music on.
        isSound = p.getBoolean("sound", true);
        isMusic = p.getBoolean("music", true);
    }

    public boolean setSetting(boolean sound, boolean music) {
        SharedPreferences p = getSharedPreferences(SETTING_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = p.edit();
        editor.putBoolean("sound", sound);
        editor.putBoolean("music", music);
        // commit writes synchronously and returns whether it succeeded; the static isSound and
        // isMusic keep their old values until readSetting runs again.
        return editor.commit();
    }

    public static void playStart(int type) {
        if (isPlay) {
            playStop();
        }
        if (type == backgroud) {
            player.play(instance.getApplicationContext(), Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.backgroud), true, AudioManager.STREAM_MUSIC);
        } else {
            player.play(instance.getApplicationContext(), Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.game), true, AudioManager.STREAM_MUSIC);
        }
        isPlay = true;
    }

    public static void playStop() {
        // Acts only when a loop is flagged as running, so repeated calls have no effect.
        if (isPlay) {
            player.stop();
            isPlay = false;
        }
    }

}
