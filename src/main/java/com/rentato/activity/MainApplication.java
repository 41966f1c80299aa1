package com.rentato.activity;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.android.link.sdk.Provider;
import com.android.link.sdk.ueSdk;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.qs.tattoo.MainActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class MainApplication extends Application {

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Kept static so code without a Context, such as HealthActivity, can reach it through
        // getContext.
        context = getApplicationContext();
        final String VIVO_AD_APPID = "YOUR_VIVO_AD_APPID";//vivo masId
        final String VIVO_GAME_APPID = "YOUR_VIVO_GAME_APPID";//vivo  APPID

        // ueSdk is set up before its ad init, and both run before the union SDK and the analytics
        // setups below.
        ueSdk.initApp(this);
        ueSdk.initAd(this, VIVO_AD_APPID, false, Provider.vivo);
        VivoUnionSDK.initSdk(this, VIVO_GAME_APPID, false);
        initOESdk();
        initUmeng();
    }

    public static Context getContext() {
        return context;
    }

    private void initUmeng() {
        // 参数：Context, appkey, channel, 设备类型, 推送通道密钥
        UMConfigure.init(context, "YOUR_UMENG_APPKEY", "vivo", UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO); //页面采集模式设置为自动采集模式
    }

    private void initOESdk() {
        InitConfig config = new InitConfig("YOUR_APPLOG_APPID", "vivo"); // "vivo market channel"
        config.setUriConfig(0);
        config.setEnablePlay(true);
        AppLog.setEnableLog(false); //日志打印
        AppLog.init(this, config);
    }

    /**
     * Needs MainActivity.staticInstance to be set. The process ends only on confirm; cancel leaves
     * the game running.
     */
    public static void ExitGame() {
        Log.i("ContentValues", "exit game");
        VivoUnionSDK.exit(MainActivity.staticInstance, new VivoExitCallback() {
            @Override
            public void onExitCancel() {

            }

            @Override
            public void onExitConfirm() {
                System.exit(0);
            }

        });

    }


}
